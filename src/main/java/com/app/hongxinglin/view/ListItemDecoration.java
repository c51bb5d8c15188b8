/*
 * Adds no behaviour of its own: context and orientation, DividerItemDecoration's VERTICAL or
 * HORIZONTAL, go straight to the superclass.
 */
package com.app.hongxinglin.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A thin divider between list items, in the theme's list divider.
 */
public class ListItemDecoration extends DividerItemDecoration {

    public ListItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
