/*
 * Gives every item of a RecyclerView the same four offsets. The dp values are converted to pixels
 * once in the constructor and reused for every item.
 */
package com.app.hongxinglin.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DensityUtils;

/**
 * The same margins, in dp, around every item of a list.
 */
public class MyItemDecortion extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MyItemDecortion(int left, int top, int right, int bottom) {
        this.left = DensityUtils.dp2px(left);
        this.top = DensityUtils.dp2px(top);
        this.right = DensityUtils.dp2px(right);
        this.bottom = DensityUtils.dp2px(bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items add their margins: a top and bottom of 5 give 10dp between items and
        // 5dp at the list's ends.
        outRect.set(left, top, right, bottom);
    }
}
