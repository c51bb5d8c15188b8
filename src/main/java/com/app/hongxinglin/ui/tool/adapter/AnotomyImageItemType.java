/*
 * Shows one muscle picture per row. The item is turned into a string and loaded into an image
 * built by Rows, and a tap reports the row's adapter position to the listener.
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
 * One picture of a muscle; a tap calls onItemClick(position) (to browse the pictures).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AnotomyImageItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public AnotomyImageItemType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        holder.root.removeAllViews();
        // String.valueOf accepts any item, so a null item becomes the text "null" instead of
        // throwing.
        ImageLoader.loadImage(context, String.valueOf(item), Rows.image(holder.root, 0, 200));
        // The position is read when the tap happens, not at bind time, so it follows rows that
        // have moved; it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }
}
