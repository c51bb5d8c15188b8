/*
 * Receives the outcome of a config URL request: a successful URL goes straight to the activity's
 * onConfigResponse, while an error is passed to ConfigResults.deliver together with this listener.
 */
package app.ui.config;

import com.app.hongxinglin.ui.user.activity.ConfigUrlActivity;

import app.config.ConfigCallback;
import app.config.ConfigResults;

public final class ConfigUrlListener implements ConfigCallback {
    public final ConfigUrlActivity activity;

    public ConfigUrlListener(ConfigUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        ConfigResults.deliver(this, error);
    }

    @Override
    public final void onSuccess(String url) {
        activity.onConfigResponse(url);
    }
}
