/*
 * Binds each joinable activity as a title plus a check mark, with one selected index shared by
 * every row this binder renders. Each bind rebuilds the row and draws the mark from that index,
 * and a tap moves the index to the tapped row.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MedicalActiviteBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One activity a case can join, with a check mark on the chosen one. A tap marks the row and calls
 * onItemClick(item, previously chosen position, this row's index, true).
 */
public class MedicalActivityItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;
    /**
     * A value of -1 means nothing has been chosen yet; otherwise it holds the adapter index of the
     * chosen row.
     */
    public int selectedPosition = -1;

    public MedicalActivityItemType(Context context, PlayerView2 listener) {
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
        MedicalActiviteBean bean = (MedicalActiviteBean) item;
        int position = holder.getBindingAdapterPosition();
        holder.root.removeAllViews();
        Rows.wide(holder.root, 15, Rows.TEXT).setText(Rows.orEmpty(bean.getActivityTitle()));
        TextView check = Rows.text(holder.root, 18, position == selectedPosition ? Rows.ACCENT : Rows.HINT);
        check.setText(position == selectedPosition ? "✔" : "○");
        holder.itemView.setOnClickListener(v -> {
            // With nothing chosen, previous falls back to the tapped index: a first tap on row 2
            // reports (2, 2), and a later tap on row 5 reports (2, 5). Only this row's mark is
            // changed here; other rows redraw from selectedPosition when they are bound again.
            int previous = selectedPosition < 0 ? position : selectedPosition;
            selectedPosition = position;
            check.setText("✔");
            check.setTextColor(Rows.ACCENT);
            listener.onItemClick(bean, previous, position, true);
        });
    }
}
