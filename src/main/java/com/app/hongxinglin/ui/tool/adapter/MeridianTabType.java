/*
 * Binds a MeridianTab as one 15sp label, in the accent colour when bean.isSelect is set and the
 * normal text colour otherwise. A tap reports only the row's position to the listener; this binder
 * never changes isSelect itself.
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

import com.app.hongxinglin.ui.model.entity.MeridianTab;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One section tab of a meridian or acupoint; the selected one is marked; a tap calls onItemClick(position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MeridianTabType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public MeridianTabType(Context context, PlayerView2 listener) {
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
        MeridianTab bean = (MeridianTab) item;
        holder.root.removeAllViews();
        TextView tab = Rows.text(holder.root, 15, bean.isSelect ? Rows.ACCENT : Rows.TEXT);
        tab.setText(Rows.orEmpty(bean.name));
        // The position is looked up when tapped, not captured at bind, so it matches the row's
        // current place. It is -1 (NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }
}
