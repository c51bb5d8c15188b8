/*
 * Binds a MeridianFilter as one bordered tag whose fill shows bean.isSelect. A tap flips isSelect
 * on the bean and restyles only this tag. It then reports the bean, its bind-time position twice
 * and the new state to the listener.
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

import com.app.hongxinglin.ui.model.entity.MeridianFilter;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One meridian filter option; a tap toggles it and calls onItemClick(option, position, position, selected).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MeridianFilterType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public MeridianFilterType(Context context, PlayerView2 listener) {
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
        MeridianFilter bean = (MeridianFilter) item;
        int position = holder.getBindingAdapterPosition();
        holder.root.removeAllViews();
        TextView tag = Rows.tag(holder.root, Rows.ACCENT);
        tag.setText(Rows.orEmpty(bean.name));
        // The style comes from the bean on every bind, so a recycled tag shows the right state;
        // the bean holds the selection, not the view.
        Rows.setFrame(tag, Rows.ACCENT, bean.isSelect);
        tag.setOnClickListener(v -> {
            // Each tap inverts the flag on the shared bean, so two taps on the same tag send true
            // and then false and leave it unselected.
            bean.isSelect = !bean.isSelect;
            Rows.setFrame(tag, Rows.ACCENT, bean.isSelect);
            listener.onItemClick(bean, position, position, bean.isSelect);
        });
    }
}
