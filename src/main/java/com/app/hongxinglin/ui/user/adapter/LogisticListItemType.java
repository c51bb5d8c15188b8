/*
 * Shows each LogisticListBean as two lines, the company and then the labeled number, and reports
 * taps to the PlayerView2 given to the constructor; whoever owns the list decides what to track
 * for the reported position.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.LogisticListBean;

import app.listener.PlayerView2;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One parcel of an order: express company and number; a tap asks to track it (onItemClick with its position).
 */
public class LogisticListItemType extends ItemViewBinder<InfoLinesHolder> {

    /**
     * Must be non-null, because the click handler calls it without a check.
     */
    public PlayerView2 listener;

    public LogisticListItemType(Context context, PlayerView2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public InfoLinesHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InfoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoLinesHolder holder, @NonNull Object item) {
        LogisticListBean bean = (LogisticListBean) item;
        holder.clear();
        holder.line(bean.getExpressCompany(), 15, "#222222");
        holder.line("快递单号：" + bean.getExpressNo(), 13, "#666666");
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // rows above are inserted or removed; it is RecyclerView.NO_POSITION (-1) while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }
}
