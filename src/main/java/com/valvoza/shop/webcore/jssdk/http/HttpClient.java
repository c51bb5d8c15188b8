/*
 * One shared OkHttp client and main-thread handler serve every upload. upload builds the multipart
 * form and wraps it in ProgressBody so each write reports bytes sent. It then adds the headers and
 * enqueues the call without blocking the caller. Progress, success and error all pass through
 * deliver, which picks the thread the callback runs on.
 */
package com.valvoza.shop.webcore.jssdk.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Multipart uploads of the SDK's JS APIs (images, recordings) to the shop server.
 */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    /**
     * A single OkHttpClient shares its connection pool and threads across all uploads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * POSTs the params as a multipart form (a File value becomes a file part) with the headers;
     * the callback runs on the main thread when onMainThread is set, else on the network thread.
     */
    public void upload(boolean onMainThread, String url, Map<String, Object> params, Map<String, String> headers, UploadCallback callback) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File uploadFile = null;
        // Every File value becomes a file part, but file keeps only the last one seen; that is the
        // one named in progress and success.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() instanceof File) {
                uploadFile = (File) param.getValue();
                // The part is sent as generic binary, with the file's own name as its filename.
                form.addFormDataPart(param.getKey(), uploadFile.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile));
            } else {
                // String.valueOf sends numbers and booleans as text, and a null value as "null".
                form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        final File file = uploadFile;
        Request.Builder request = new Request.Builder().url(url).post(new ProgressBody(form.build(), (total, current) ->
                deliver(onMainThread, () -> callback.onProgress(total, current, file == null ? null : file.getPath()))));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(onMainThread, () -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full here, before the status check, so an error message can
                // include the server's text.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    deliver(onMainThread, () -> callback.onSuccess(file, body));
                } else {
                    // For example, a 500 answer with body "busy" reports "HTTP 500 busy".
                    deliver(onMainThread, () -> callback.onError("HTTP " + response.code() + " " + body));
                }
            }
        });
    }

    private void deliver(boolean onMainThread, Runnable task) {
        if (onMainThread) {
            // post queues the task, so it runs later on the main thread, after the current call
            // returns.
            mainHandler.post(task);
        } else {
            // Runs on the calling thread: OkHttp's dispatcher thread for answers and failures, and
            // the thread writing the body for progress.
            task.run();
        }
    }

    private interface ProgressListener {
        void onProgress(long total, long current);
    }

    /**
     * A request body that counts the bytes written out.
     */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ProgressListener listener;

        ProgressBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total is -1 when any part's length is unknown, and progress then reports -1 as the
            // total.
            long total = contentLength();
            // Wrapping the sink lets every chunk pass through write, where it is counted before it
            // goes on.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // written is cumulative; for example, two 8192-byte chunks report 8192 and
                    // then 16384.
                    written += byteCount;
                    listener.onProgress(total, written);
                }
            });
            body.writeTo(counting);
            // The flush pushes the last buffered bytes out to the real sink, and so through the
            // counter.
            counting.flush();
        }
    }
}
