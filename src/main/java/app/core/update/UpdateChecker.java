/*
 * Eager singleton that reads a stored notice from preferences and shows it as a toast; no network
 * check happens here.
 */
package app.core.update;

import android.content.Context;
import android.text.TextUtils;

import app.adapter.AppPrefs;
import app.adapter.ToastUtils;

/**
 * Tells the user about a new version: the update notice last received (the "updateDesc" pref), or
 * that the app is up to date. A silent check only speaks when there is an update.
 */
public final class UpdateChecker {
    private static final UpdateChecker INSTANCE = new UpdateChecker();

    private UpdateChecker() {
    }

    public static UpdateChecker getInstance() {
        return INSTANCE;
    }

    public void checkUpdate(Context context, boolean silent) {
        String updateDesc = AppPrefs.getInstance().getUpdateDesc();
        // A stored notice is shown whether or not silent is set; silent only suppresses the
        // up-to-date message.
        if (!TextUtils.isEmpty(updateDesc)) {
            ToastUtils.show(context, updateDesc);
        } else if (!silent) {
            ToastUtils.show(context, "当前已是最新版本");
        }
    }
}
