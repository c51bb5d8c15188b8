/*
 * Builds the no-more footer as one centered gray 12sp TextView whose text is set when the holder
 * is created. Since that text never depends on the item, binding has nothing to do and the
 * footer's item object is ignored.
 */
package com.app.hongxinglin.ui.adapter.common;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The footer row that ends a paged list once the last page has been loaded.
 */
public class NoMoreType extends ItemViewBinder<NoMoreType.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.GRAY);
        text.setTextSize(12);
        text.setPadding(0, DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16));
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setText("没有更多了");
        return new ViewHolder(text);
    }

    /**
     * Empty: a recycled footer already carries the fixed text, and the NoMoreBean passed in is
     * never read.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
