/*
 * Gives the kit's player callback empty default bodies, so a screen can be passed as the callback
 * while implementing only, say, onPlayEnd.
 */
package com.app.hongxinglin.view.player;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * What the video player tells its screen: full-screen changes, play states and errors. Every
 * callback does nothing unless the screen overrides it.
 */
public interface HxlSuperPlayerViewCallback extends SuperPlayerView.OnSuperPlayerViewCallback {

    default void onStartFullScreenPlay() {
    }

    default void onStopFullScreenPlay() {
    }

    default void onClickFloatCloseBtn() {
    }

    default void onClickSmallReturnBtn() {
    }

    default void onStartFloatWindowPlay() {
    }

    default void onPlaying() {
    }

    default void onPlayPause() {
    }

    default void onPlayEnd() {
    }

    /**
     * The default drops the error, so a screen that reports errors must override this.
     */
    default void onError(int code, String message) {
    }

    default void onShowCacheListClick() {
    }
}
