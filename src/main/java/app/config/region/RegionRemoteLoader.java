/*
 * Sends an asynchronous GET for all areas to the configured API base URL, with the common request
 * parameters. It passes the JSON text of the response's "data" member to the callback. Network
 * errors and parse failures never reach the callback.
 */
package app.config.region;

import android.content.Context;

import androidx.annotation.NonNull;

import app.adapter.NetworkUtils;
import app.api.ApiConfig;
import app.api.network.CommonParams;
import app.config.ConfigCallback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Call;

public class RegionRemoteLoader {
    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public void fetchRegions(@NonNull Context context, @NonNull ConfigCallback callback) {
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder request = com.zhy.http.okhttp.OkHttpUtils.get();
        request.url(ApiConfig.getBaseUrl() + "/common-server/region/allAreas");
        request.params(CommonParams.build());
        ((com.zhy.http.okhttp.builder.GetBuilder) request).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String data, int id) {
                        try {
                            // A body that is not a JSON object, or one without "data" (Gson get
                            // returns null), throws here and is only printed. toString serialises
                            // the member back to JSON: {"data":[1]} yields [1].
                            JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                            callback.onSuccess(jsonObject.get("data").toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
