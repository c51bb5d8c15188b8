package com.app.hongxinglin.view.player;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays an on-demand video given by file id and play signature: the play address is asked of the
 * video service's play-info endpoint, then streamed in a VideoView with standard controls. Play
 * states and errors go to the screen's callback.
 */
public class HxlSuperPlayerView extends FrameLayout {
    public static final String PLAY_INFO_URL = "https://playvideo.qcloud.com/getplayinfo/v4/%d/%s?psign=%s";

    private final VideoView videoView;
    private final TextView stateText;
    private final Handler main = new Handler(Looper.getMainLooper());
    private HxlSuperPlayerViewCallback callback;
    private Call pending;

    public HxlSuperPlayerView(Context context) {
        this(context, null);
    }

    public HxlSuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HxlSuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        stateText = new TextView(context);
        stateText.setTextColor(Color.WHITE);
        addView(stateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setMediaController(new MediaController(context));
        videoView.setOnPreparedListener(mp -> {
            stateText.setText("");
            if (callback != null) {
                callback.onPlaying();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onPlayEnd();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            fail(what, "视频播放失败");
            return true;
        });
    }

    public void setPlayerViewCallback(HxlSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        resetPlayer();
        if (model == null || model.videoId == null || model.videoId.fileId == null) {
            fail(-1, "没有可播放的视频");
            return;
        }
        stateText.setText("视频加载中…");
        String url = String.format(PLAY_INFO_URL, model.appId, model.videoId.fileId, model.videoId.pSign == null ? "" : model.videoId.pSign);
        pending = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        pending.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    main.post(() -> fail(-2, "网络异常，视频无法播放"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                String playUrl = null;
                try {
                    playUrl = findUrl(JsonParser.parseString(body));
                } catch (RuntimeException ignored) {
                    // not JSON: no address
                }
                String address = playUrl;
                main.post(() -> {
                    if (address == null) {
                        fail(response.code(), "未取到视频播放地址");
                    } else {
                        videoView.setVideoURI(Uri.parse(address));
                        videoView.start();
                    }
                });
            }
        });
    }

    /**
     * The first http(s) address named "url" in the play-info answer.
     */
    private static String findUrl(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                String url = findUrl(child);
                if (url != null) {
                    return url;
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if ("url".equals(entry.getKey()) && value.isJsonPrimitive() && value.getAsString().startsWith("http")) {
                    return value.getAsString();
                }
                String url = findUrl(value);
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    private void fail(int code, String message) {
        stateText.setText(message);
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    /**
     * Stops playback and any pending address request.
     */
    public void resetPlayer() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
        videoView.stopPlayback();
        stateText.setText("");
    }

    /**
     * The playing position in seconds.
     */
    public int getNowTime() {
        return videoView.getCurrentPosition() / 1000;
    }

    /**
     * Back is not taken by the player (it has no full-screen mode of its own): true lets the
     * screen handle it.
     */
    public boolean onBackPress() {
        resetPlayer();
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    }
}
