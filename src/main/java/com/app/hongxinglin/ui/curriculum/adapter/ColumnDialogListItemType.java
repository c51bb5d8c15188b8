/*
 * A RecyclerView binder for a horizontal strip of lesson chips, each built in code as a TextView.
 * The binder holds selectedIndex for the whole adapter, and each bind compares the holder's
 * adapter position with it to choose the colours. A tap stores the new index and passes the lesson
 * and its position to the listener.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;

import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * A lesson chip of the video screen's lesson strip. The playing lesson (first the one at
 * selectedIndex, then the last one tapped) is highlighted; a tap is passed on through
 * onItemClick(view, lesson, position).
 */
public class ColumnDialogListItemType extends ItemViewBinder<ColumnDialogListItemType.ViewHolder> {
    /**
     * An adapter position, not a lesson id. It starts at the constructor's value and is
     * overwritten by each tap.
     */
    public int selectedIndex;
    public PlayerView2 listener;

    public ColumnDialogListItemType(Context context, int selectedIndex, PlayerView2 listener) {
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView chip = new TextView(parent.getContext());
        int padding = DensityUtils.dp2px(10);
        chip.setPadding(padding, padding, padding, padding);
        chip.setTextSize(13);
        // Long lesson names wrap to at most two lines within 160dp, so one chip cannot take over
        // the strip.
        chip.setMaxWidth(DensityUtils.dp2px(160));
        chip.setMaxLines(2);
        // Chips take their own width and the strip's full height, with 6dp gaps on each side.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(DensityUtils.dp2px(6), 0, DensityUtils.dp2px(6), 0);
        chip.setLayoutParams(params);
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        CurriculumContentsBean lesson = (CurriculumContentsBean) item;
        TextView chip = (TextView) holder.itemView;
        // Compared by position, so inserting or removing lessons ahead of the playing one moves
        // the highlight to a different lesson.
        boolean selected = holder.getAdapterPosition() == selectedIndex;
        chip.setText(lesson.getContentName());
        chip.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        // The playing chip is white text on green; the others are dark text on light grey.
        chip.setBackgroundColor(selected ? Color.parseColor("#2E7D5B") : Color.parseColor("#EDEDED"));
        chip.setOnClickListener(v -> {
            // Only the index changes here; no chip is repainted. Colours change when the adapter
            // rebinds the chips.
            selectedIndex = holder.getAdapterPosition();
            listener.onItemClick(v, lesson, selectedIndex);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
