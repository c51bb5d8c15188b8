/*
 * Builds a bold TextView row in code, with no layout file, and binds any item to it through
 * String.valueOf, so the item's toString gives the title. The holder keeps no view fields, so
 * binding reaches the text through itemView.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A title line in a comment list (the item is its text).
 */
public class ColumnDiscussCommentTitleType extends ItemViewBinder<ColumnDiscussCommentTitleType.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        title.setTextSize(15);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setBackgroundColor(Color.WHITE);
        // dp2px turns the 16, 12, 16 and 8 dp insets into pixels for the current screen density,
        // which leaves more space above the title than below it.
        title.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(12), DensityUtils.dp2px(16), DensityUtils.dp2px(8));
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(title);
    }

    /**
     * String.valueOf calls the item's toString, so an item of any type can be bound; a String
     * shows as itself.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ((TextView) holder.itemView).setText(String.valueOf(item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
