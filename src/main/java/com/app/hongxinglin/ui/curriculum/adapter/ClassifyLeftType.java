/*
 * A RecyclerView binder for the left column of the category page, building each row as a plain
 * TextView. The binder holds selectedId for the whole adapter, and each bind compares a row's
 * category id with it to pick the colours. A tap updates selectedId, repaints the tapped row and
 * reports the tap to the listener.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;

import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * A category of the category page's left column. The selected one (first the category with
 * sourceId, then the last one tapped) is highlighted; a tap is passed on through
 * onItemClick(view, category, position).
 */
public class ClassifyLeftType extends ItemViewBinder<ClassifyLeftType.ViewHolder> {
    /**
     * Starts as the sourceId passed to the constructor and is overwritten by each tap. Rows are
     * matched by category id, not by position.
     */
    public int selectedId;
    public PlayerView2 listener;

    public ClassifyLeftType(Context context, int sourceId, PlayerView2 listener) {
        this.selectedId = sourceId;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setGravity(Gravity.CENTER);
        row.setTextSize(14);
        // Each row is fixed at 50dp high and fills the column's width.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50)));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ClassifyDataBean category = (ClassifyDataBean) item;
        TextView row = (TextView) holder.itemView;
        boolean selected = category.getId() == selectedId;
        row.setText(category.getTypeName());
        // The selected row has green text on white; other rows have dark text on a light grey
        // background.
        row.setTextColor(selected ? Color.parseColor("#2E7D5B") : Color.parseColor("#333333"));
        row.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        row.setOnClickListener(v -> {
            // Only the tapped row is repainted here. The row that was selected before keeps its
            // highlight until it is rebound.
            selectedId = category.getId();
            row.setTextColor(Color.parseColor("#2E7D5B"));
            row.setBackgroundColor(Color.WHITE);
            // The position is read when the click happens, not at bind time.
            listener.onItemClick(v, category, holder.getAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
