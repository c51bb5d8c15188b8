// Stand-in for the Tencent UGC upload demo's TXUGCPublish: uploads the video (and cover) with its signature
// in one multipart POST and tells the listener, on the main thread, the bytes sent and the result.
// It posts to the server the app's requests go to: the configured domain (RetrofitUrlManager's global domain)
// + vod/ugc/upload. The server answers in the app's envelope:
// {"code":200,"msg":..,"data":{"videoId":..,"videoURL":..,"coverURL":..}}.
// Parts: "signature" (text), "video" (file), "cover" (file, when coverPath names one).
package com.tencent.ugcupload.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Sends the signature, video and cover in one multipart POST to the app's own server in this stub.
 * The kit's publisher instead uses the signature to ask Tencent's video-on-demand service for an
 * upload and then sends the files to Tencent's cloud storage.
 */
public class TXUGCPublish {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Set<Call> RUNNING = ConcurrentHashMap.newKeySet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private Call call;

    /** Stops every running upload; each reports a failure. */
    static void cancelAll() {
        for (Call running : RUNNING) {
            running.cancel();
        }
    }

    /**
     * Both arguments are ignored in this stub, while the kit's publisher keeps the context for its
     * upload.
     */
    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload; 0 when started, 1 when the signature or video file is missing, 2 when the app has no
     * server domain, 3 while an earlier upload of this publisher still runs.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        File video = param.videoPath == null ? null : new File(param.videoPath);
        if (param.signature == null || param.signature.isEmpty() || video == null || !video.isFile()) {
            return 1;
        }
        HttpUrl domain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (domain == null) {
            return 2;
        }
        if (call != null) {
            return 3;
        }
        File cover = param.coverPath == null ? null : new File(param.coverPath);
        boolean withCover = cover != null && cover.isFile();
        long total = video.length() + (withCover ? cover.length() : 0);
        long[] sent = {0};
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("video", video.getName(), fileBody(video, sent, total));
        if (withCover) {
            body.addFormDataPart("cover", cover.getName(), fileBody(cover, sent, total));
        }
        call = CLIENT.newCall(new Request.Builder().url(domain.resolve("vod/ugc/upload")).post(body.build()).build());
        RUNNING.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(c, -1, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                try {
                    JSONObject json = new JSONObject(text);
                    int code = json.optInt("code", response.code());
                    finish(c, code == 200 ? 0 : code, json.optString("msg"), json.optJSONObject("data"));
                } catch (JSONException e) {
                    finish(c, -1, "HTTP " + response.code() + ": " + text, null);
                }
            }
        });
        return 0;
    }

    private void finish(Call c, int retCode, String descMsg, JSONObject data) {
        RUNNING.remove(c);
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = retCode;
        result.descMsg = descMsg;
        if (data != null) {
            result.videoId = data.optString("videoId", null);
            result.videoURL = data.optString("videoURL", null);
            result.coverURL = data.isNull("coverURL") ? null : data.optString("coverURL");
        }
        mainHandler.post(() -> {
            call = null;
            if (listener != null) {
                listener.onPublishComplete(result);
            }
        });
    }

    /** The file's bytes, telling the listener of the running total as they go out. */
    private RequestBody fileBody(File file, long[] sent, long total) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    Buffer buffer = new Buffer();
                    long read;
                    while ((read = source.read(buffer, 8192)) != -1) {
                        sink.write(buffer, read);
                        sent[0] += read;
                        long done = sent[0];
                        mainHandler.post(() -> {
                            if (listener != null) {
                                listener.onPublishProgress(done, total);
                            }
                        });
                    }
                }
            }
        };
    }
}
