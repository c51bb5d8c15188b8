/*
 * Wraps the player kit's view so that every constructor ends in the three-argument one. That
 * constructor points the kit's play-info requests at the app's server before any playback starts.
 */
package com.app.hongxinglin.view.player;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import app.api.ApiConfig;

/**
 * The app's video player: the player kit's view, which plays an on-demand video given by file id
 * and play signature and tells the screen's callback (HxlSuperPlayerViewCallback) its play states
 * and errors; the play information is asked of the app's server.
 */
public class HxlSuperPlayerView extends SuperPlayerView {

    public HxlSuperPlayerView(Context context) {
        this(context, null);
    }

    public HxlSuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HxlSuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor, so views inflated from layouts get the host too, not only views
        // made in code.
        setPlayInfoHost(ApiConfig.getBaseUrl());
    }

    /**
     * Back is not taken by the player (it has no full-screen mode of its own): true lets the
     * screen handle it.
     */
    public boolean onBackPress() {
        // The player is reset on every back press, whatever the screen then does.
        resetPlayer();
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    }
}
