/*
 * Downloads the app configuration from a fixed URL and passes the raw body to the callback. On
 * request failure it falls back to ConfigManager.refresh. That loads the cached or bundled copy
 * through ConfigManager's own handler, which reports to the callback stored by the last load
 * rather than the one given here.
 */
package app.config.remote;

import android.content.Context;

import androidx.annotation.NonNull;

import app.adapter.NetworkUtils;
import app.config.ConfigCallback;

import okhttp3.Call;

public class AppConfigRemoteLoader {
    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public void fetch(@NonNull Context context, @NonNull ConfigCallback callback) {
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder request = com.zhy.http.okhttp.OkHttpUtils.get();
        request.url("https://app-config.example/config/xxpt_config.json");
        // A no-cache request header makes each fetch revalidate with the server instead of taking
        // a stored response.
        request.addHeader("Cache-Control", "no-cache");
        ((com.zhy.http.okhttp.builder.GetBuilder) request).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ConfigManager.getInstance().refresh(context);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // An exception thrown by the callback is caught and printed, so it
                            // does not escape into the HTTP library's thread.
                            callback.onSuccess(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
