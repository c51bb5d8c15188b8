// Stand-in for okhttputils' RequestCall: runs the request on OkHttp's threads and calls the
// callback back on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    /**
     * Unlike okhttputils, a null callback gets no default, onBefore and onAfter never run, and
     * success is judged by isSuccessful, not by the callback's validateReponse.
     */
    public <T> void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response res = response) {
                    if (!res.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + res.code());
                    }
                    T result = callback.parseNetworkResponse(res, id);
                    mainHandler.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
