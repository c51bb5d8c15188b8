/*
 * Overrides only the snap preference. With snapToStart the target is aligned to the list's start
 * on both axes, so one scroller serves vertical and horizontal lists. Otherwise
 * LinearSmoothScroller's own preference is kept.
 */
package com.app.hongxinglin.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth-scrolls a list so that the target item ends at the top (or start) of the list, as the
 * letter indexes need, instead of just coming into view.
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {
    private final boolean snapToStart;

    public LinearTopSmoothScroller(Context context, boolean snapToStart) {
        super(context);
        this.snapToStart = snapToStart;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return snapToStart ? SNAP_TO_START : super.getVerticalSnapPreference();
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return snapToStart ? SNAP_TO_START : super.getHorizontalSnapPreference();
    }
}
