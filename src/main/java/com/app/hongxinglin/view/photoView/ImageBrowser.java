/*
 * Builds a black full-screen dialog in code: one image scaled to fit, and an index label at the
 * top. setImageList copies the paths, clamps the start index and shows that picture. Each finger
 * lift on the image moves one picture, wrapping around at both ends. showAt is the only place that
 * moves the position, the picture and the n/total label, so the three stay in step.
 */
package com.app.hongxinglin.view.photoView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ImageLoader;

/**
 * Full-screen viewer of a list of pictures, starting at one: a tap on the right half shows the
 * next picture, on the left half the previous one; back closes it.
 */
public class ImageBrowser extends Dialog {
    /**
     * Filled by copying, so later changes to the caller's list are not seen.
     */
    private final List<String> images = new ArrayList<>();
    private final ImageView imageView;
    private final TextView indexView;
    private int position;

    public ImageBrowser(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setPadding(0, 40, 0, 0);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP && !images.isEmpty()) {
                // A lift right of the middle steps forward; a lift at or left of the middle steps
                // back.
                int step = event.getX() > v.getWidth() / 2f ? 1 : -1;
                // Adding size before the modulo keeps the index non-negative: with 5 pictures at
                // index 0, a step back gives (0-1+5)%5 = 4, and a step forward from 4 gives 0.
                showAt((position + step + images.size()) % images.size());
                v.performClick();
            }
            // Every event is consumed, so the view keeps receiving the gesture through to
            // ACTION_UP.
            return true;
        });
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
    }

    public void setImageList(List images, int position) {
        this.images.clear();
        // String.valueOf turns each element, of any type, into its text; a null element becomes
        // the text "null".
        for (Object image : images) {
            this.images.add(String.valueOf(image));
        }
        // Clamps the start: with 3 pictures, position 7 shows index 2 and a negative position
        // shows 0. With no pictures the index comes out 0, and showAt returns without drawing.
        showAt(Math.max(0, Math.min(position, this.images.size() - 1)));
    }

    private void showAt(int index) {
        // An empty list leaves the previous picture and label on screen.
        if (images.isEmpty()) {
            return;
        }
        position = index;
        ImageLoader.loadImage(getContext(), images.get(index), imageView);
        indexView.setText((index + 1) + "/" + images.size());
    }
}
