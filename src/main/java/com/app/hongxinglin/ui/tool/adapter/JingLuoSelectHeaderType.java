/*
 * Binds any item as a filter summary row. The item's string form follows the label and takes the
 * remaining width, with a bordered clear tag at the end. Tapping clear reports the row's adapter
 * position through onItemDeleteClick.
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
 * The active filter above the meridian list ("筛选：…") with a clear button that calls onItemDeleteClick(position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class JingLuoSelectHeaderType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public JingLuoSelectHeaderType(Context context, PlayerView2 listener) {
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
        holder.root.removeAllViews();
        Rows.wide(holder.root, 14, Rows.TEXT).setText("筛选：" + item);
        TextView clear = Rows.tag(holder.root, Rows.HINT);
        clear.setText("清除");
        // The position is read when tapped, not at bind time, so it stays right if rows above were
        // added or removed without rebinding this one. It is -1 (NO_POSITION) while the row is
        // being removed.
        clear.setOnClickListener(v -> listener.onItemDeleteClick(holder.getBindingAdapterPosition()));
    }
}
