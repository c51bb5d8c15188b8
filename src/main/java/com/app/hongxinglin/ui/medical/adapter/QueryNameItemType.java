/*
 * Binds each search result as a single wide text line showing String.valueOf(item), so any item
 * type can be shown. Taps are reported by position to the PlayerView2 listener.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One disease name found by a search; a tap calls onItemClick(position).
 */
public class QueryNameItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public QueryNameItemType(Context context, PlayerView2 listener) {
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
        // Reused views are cleared first so that only one line of text remains in the row.
        holder.root.removeAllViews();
        Rows.wide(holder.root, 15, Rows.TEXT).setText(String.valueOf(item));
        // Only the position is passed, so the listener must look the name up in its own list.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }
}
