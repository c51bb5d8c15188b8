/*
 * Binds one entry of a video list as a tag numbered from one, filled when its position equals
 * selectPosition. The item itself is never read, so only row order matters. A tap on the tag or
 * the row stores that position and reports it to the listener.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One video of a massage plan ("视频 N"); the playing one is marked (setSelectPosition); a tap calls onItemClick(position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Massage2LiveItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public Massage2LiveItemType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }
    // Starts at 0, so the first video is marked before any tap or call to setSelectPosition.
    public int selectPosition = 0;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        int position = holder.getBindingAdapterPosition();
        holder.root.removeAllViews();
        TextView name = Rows.tag(holder.root, Rows.ACCENT);
        name.setText("视频 " + (position + 1));
        Rows.setFrame(name, Rows.ACCENT, position == selectPosition);
        View.OnClickListener play = v -> {
            // Only the field changes here. For example, tapping the third row stores 2, but the
            // first tag stays filled and the third stays outlined until both rows are bound again.
            selectPosition = position;
            listener.onItemClick(position);
        };
        name.setOnClickListener(play);
        holder.itemView.setOnClickListener(play);
    }
}
