/*
 * Binds one acupoint row. The row is cleared, then a 64 by 64 image loaded from getImgUrl and the
 * acupoint name in a wide text view are added. A tap passes the bean to the PlayerView2 listener.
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

import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One acupoint of a scheme: image and name; a tap calls onItemClick(item, position, position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class WuXingListItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public WuXingListItemType(Context context, PlayerView2 listener) {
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
        WuXingDetailBean.AcupointConfigListBean bean = (WuXingDetailBean.AcupointConfigListBean) item;
        // Read once at bind time. The click lambda reports this value, so a row that moves later
        // without a rebind still reports its old position.
        int position = holder.getBindingAdapterPosition();
        // Clearing first keeps a reused row from stacking a second image and name after the
        // earlier ones.
        holder.root.removeAllViews();
        ImageLoader.loadImage(context, bean.getImgUrl(), Rows.image(holder.root, 64, 64));
        Rows.wide(holder.root, 14, Rows.TEXT).setText(Rows.orEmpty(bean.getAcupoint()));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean, position, position));
    }
}
