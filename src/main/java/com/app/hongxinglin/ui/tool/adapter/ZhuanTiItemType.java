/*
 * Binds one topic row: its typeName as a title and its typeExplain in 13-size hint text beneath
 * it. A tap hands the bean to the PlayerView2 listener, with the bind-time position in both
 * position arguments.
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

import com.app.hongxinglin.ui.model.entity.WuXingBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One topic: its name and explanation; a tap calls onItemClick(item, position, position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ZhuanTiItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public ZhuanTiItemType(Context context, PlayerView2 listener) {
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
        WuXingBean bean = (WuXingBean) item;
        // Fixed when the row is bound, so the listener receives the position from that bind, not
        // the row's place at tap time.
        int position = holder.getBindingAdapterPosition();
        Rows.title(holder.root, Rows.orEmpty(bean.getTypeName()));
        Rows.text(holder.root, 13, Rows.HINT).setText(Rows.orEmpty(bean.getTypeExplain()));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean, position, position));
    }
}
