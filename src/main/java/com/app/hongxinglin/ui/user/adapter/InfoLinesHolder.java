/*
 * Builds its whole card in code instead of inflating a layout. The constructor makes a vertical
 * white LinearLayout, uses it as itemView and keeps it in card. Binders call clear and then line
 * once per row of text. line returns the new TextView so the caller can style it further.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DensityUtils;

/**
 * The holder of a white card of text lines (order facts, logistics, coupons): the binders clear it
 * and add their lines.
 */
public class InfoLinesHolder extends RecyclerView.ViewHolder {
    public final LinearLayout card;

    public InfoLinesHolder(ViewGroup parent) {
        super(new LinearLayout(parent.getContext()));
        card = (LinearLayout) itemView;
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(14);
        // Horizontal padding is 14 dp and vertical padding is half of that in pixels by integer
        // division, so at 3× density 42 px becomes 21 px.
        card.setPadding(padding, padding / 2, padding, padding / 2);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8 dp top margin spaces consecutive cards apart. RecyclerView.LayoutParams is used
        // because the card's parent is the RecyclerView.
        params.topMargin = DensityUtils.dp2px(8);
        card.setLayoutParams(params);
    }

    public void clear() {
        card.removeAllViews();
    }

    public TextView line(CharSequence text, int sp, String color) {
        TextView line = new TextView(card.getContext());
        line.setText(text);
        line.setTextSize(sp);
        // color must be a string that Color.parseColor accepts, such as #222222; anything else
        // throws IllegalArgumentException.
        line.setTextColor(Color.parseColor(color));
        line.setPadding(0, DensityUtils.dp2px(4), 0, DensityUtils.dp2px(4));
        card.addView(line);
        return line;
    }
}
