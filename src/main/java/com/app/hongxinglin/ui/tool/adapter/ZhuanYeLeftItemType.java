/*
 * Binds one entry of a left-hand menu. The entry at selectedPosition gets a white background and
 * accent text; every other entry gets the LIGHT background and normal text. A tap stores its
 * position as selected and reports the bean to the PlayerView2 listener.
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

import com.app.hongxinglin.ui.model.entity.GongYiBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One specialty in the left menu; the chosen one is marked; a tap calls onItemClick(item, position, position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ZhuanYeLeftItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public ZhuanYeLeftItemType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }
    // Shared by every row of this binder and starting at 0, so the first entry is marked before
    // any tap.
    public int selectedPosition = 0;

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        GongYiBean bean = (GongYiBean) item;
        int position = holder.getBindingAdapterPosition();
        holder.root.removeAllViews();
        holder.root.setBackgroundColor(position == selectedPosition ? 0xFFFFFFFF : Rows.LIGHT);
        Rows.wide(holder.root, 14, position == selectedPosition ? Rows.ACCENT : Rows.TEXT).setText(Rows.orEmpty(bean.getName()));
        // The tap only records the new index and redraws no row here, so the mark moves once the
        // rows are bound again.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            listener.onItemClick(bean, position, position);
        });
    }
}
