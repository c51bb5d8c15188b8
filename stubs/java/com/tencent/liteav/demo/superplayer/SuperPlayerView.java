// Stand-in for the Tencent player demo kit's SuperPlayerView. The kit is an outside renderer: this view draws
// nothing. It takes the model, asks the play-info service (the host set by setPlayInfoHost: the app's own server,
// never Tencent's) how long the file is, then plays on the main looper's clock, from the model's startTime, one
// second a second, and tells its callback when it plays, pauses, ends or fails.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Draws nothing and decodes no file in this stub, unlike the kit's view, which plays the video on
 * screen. Here the position is only a counter that the main looper moves on by one second a
 * second. The length comes from the play-info host's answer, and each reset bumps run so that a
 * late answer for an earlier file is dropped.
 */
public class SuperPlayerView extends FrameLayout {

    /** What the player tells its screen. */
    public interface OnSuperPlayerViewCallback {
        default void onPlaying() {
        }

        default void onPlayPause() {
        }

        default void onPlayEnd() {
        }

        default void onError(int code, String message) {
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private OnSuperPlayerViewCallback callback;
    private String playInfoHost;
    private int run;
    private int position;
    private int duration;
    private boolean playing;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The play-info service's base address (ends with "/"). */
    public void setPlayInfoHost(String host) {
        this.playInfoHost = host;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Plays the model's file (appId, fileId, pSign) from its startTime: the play-info answer
     * ({code, message, media: {basicInfo: {duration}}}, code 0 = ok) gives the length.
     */
    public void playWithModel(SuperPlayerModel model) {
        resetPlayer();
        int thisRun = run;
        if (model == null || model.videoId == null || model.videoId.fileId == null) {
            fail(-1, "没有可播放的视频");
            return;
        }
        position = model.startTime;
        String url = playInfoHost + "vod/getplayinfo/v4?appId=" + model.appId + "&fileId=" + encode(model.videoId.fileId)
                + "&psign=" + encode(model.videoId.pSign);
        new Thread(() -> {
            int code;
            String message;
            int length = 0;
            try (Reader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
                code = answer.get("code").getAsInt();
                message = answer.has("message") ? answer.get("message").getAsString() : "";
                if (code == 0) {
                    length = answer.getAsJsonObject("media").getAsJsonObject("basicInfo").get("duration").getAsInt();
                }
            } catch (Exception e) {
                code = -2;
                message = "网络异常，视频无法播放";
            }
            int answerCode = code;
            String answerMessage = message;
            int answerLength = length;
            main.post(() -> {
                if (thisRun != run) {
                    return;
                }
                if (answerCode != 0) {
                    fail(answerCode, answerMessage);
                } else {
                    duration = answerLength;
                    onResume();
                }
            });
        }).start();
    }

    /** Goes on playing (the play button). */
    public void onResume() {
        if (!playing && duration > 0 && position < duration) {
            playing = true;
            if (callback != null) {
                callback.onPlaying();
            }
            main.postDelayed(tick, 1000);
        }
    }

    /** Pauses (the pause button). */
    public void onPause() {
        if (playing) {
            playing = false;
            main.removeCallbacks(tick);
            if (callback != null) {
                callback.onPlayPause();
            }
        }
    }

    /** Stops playback and forgets the file. */
    public void resetPlayer() {
        run++;
        playing = false;
        main.removeCallbacks(tick);
        position = 0;
        duration = 0;
    }

    /** The playing position in seconds. */
    public int getNowTime() {
        return position;
    }

    private void tick() {
        position = Math.min(position + 1, duration);
        if (position < duration) {
            main.postDelayed(tick, 1000);
            return;
        }
        playing = false;
        if (callback != null) {
            callback.onPlayEnd();
        }
    }

    private void fail(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
