/*
 * Lists the point-press videos of a scheme, one VideoBean per row. The row at selectedPosition is
 * drawn in the accent colour, and the others in the text colour. A tap stores the new selection in
 * the binder and hands the bean and its position to the listener.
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

import com.app.hongxinglin.ui.model.entity.VideoBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One point-press video of a scheme: its acupoint; the chosen row is marked, and a tap calls onItemClick(item, position, position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class DianXueListItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;
    // Shared by every row of this binder; 0 marks the first row until a tap changes it.
    public int selectedPosition = 0;

    public DianXueListItemType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        VideoBean bean = (VideoBean) item;
        // Read at bind time and captured by the listener, so a tap reports the position the row
        // had when it was bound.
        int position = holder.getBindingAdapterPosition();
        holder.root.removeAllViews();
        TextView name = Rows.wide(holder.root, 14, position == selectedPosition ? Rows.ACCENT : Rows.TEXT);
        name.setText("▶ " + Rows.orEmpty(bean.getAcupoint()));
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            listener.onItemClick(bean, position, position);
        });
    }
}
