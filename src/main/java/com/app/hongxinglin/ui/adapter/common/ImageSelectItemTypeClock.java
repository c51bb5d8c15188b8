/*
 * Passes its context and listener unchanged to ImageSelectItemType and overrides nothing, so it
 * draws cells and handles taps exactly as that class does.
 */
package com.app.hongxinglin.ui.adapter.common;

import android.content.Context;

import app.listener.PlayerView2;

/**
 * The picked-images grid cell of the check-in, feedback and form screens; it works like
 * ImageSelectItemType.
 */
public class ImageSelectItemTypeClock extends ImageSelectItemType {

    public ImageSelectItemTypeClock(Context context, PlayerView2 listener) {
        super(context, listener);
    }
}
