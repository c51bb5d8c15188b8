/*
 * Static no-op handlers, one per player callback event; each receives the callback it stands for
 * and does nothing with it, and onError ignores its code and message as well. A callback
 * implementation can route an event it does not handle here to get the empty behaviour. The
 * private constructor keeps the class from being instantiated.
 */
package app.lib.core.widget.player;

import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;

/**
 * The default (empty) handling of player callbacks, for screens that pass a callback on unchanged.
 */
public final class PlayerCallbackDefaults {

    private PlayerCallbackDefaults() {
    }

    public static void onClickFloatCloseBtn(HxlSuperPlayerViewCallback callback) {
    }

    public static void onClickSmallReturnBtn(HxlSuperPlayerViewCallback callback) {
    }

    public static void onStartFloatWindowPlay(HxlSuperPlayerViewCallback callback) {
    }

    public static void onPlaying(HxlSuperPlayerViewCallback callback) {
    }

    public static void onPlayPause(HxlSuperPlayerViewCallback callback) {
    }

    public static void onPlayEnd(HxlSuperPlayerViewCallback callback) {
    }

    public static void onError(HxlSuperPlayerViewCallback callback, int code, String message) {
    }

    public static void onShowCacheListClick(HxlSuperPlayerViewCallback callback) {
    }
}
