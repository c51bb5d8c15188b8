/*
 * Binds a MassageRecordBean into a vertical row, with the problem name as a bold title and the
 * record's time string below in small hint text. A tap on the row passes the bean and its
 * bind-time position, given twice, to the listener.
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

import com.app.hongxinglin.ui.model.entity.MassageRecordBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One past massage of a patient (problem and time); a tap calls onItemClick(item, position, position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MassageRecordItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public MassageRecordItemType(Context context, PlayerView2 listener) {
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
        MassageRecordBean bean = (MassageRecordBean) item;
        int position = holder.getBindingAdapterPosition();
        Rows.title(holder.root, Rows.orEmpty(bean.getQuestionName()));
        // getCTime is shown exactly as the bean returns it, with no parsing or formatting; null
        // shows as empty.
        Rows.text(holder.root, 12, Rows.HINT).setText(Rows.orEmpty(bean.getCTime()));
        // The position comes from the last bind. If records are inserted above without a rebind,
        // the listener receives the old index together with the correct bean.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean, position, position));
    }
}
