/*
 * Binds a PatientIIllnessBean as a row with the illness name and a check mark. Only the row whose
 * position equals selectedPosition is ticked. A tap stores that position and reports it to the
 * listener, so the choice lives in this binder, not in the beans.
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

import com.app.hongxinglin.ui.model.entity.PatientIIllnessBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One illness to treat; the chosen one is marked; a tap marks it and calls onItemClick(position).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class PatientConditionItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public PatientConditionItemType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }
    // -1 matches no row, so nothing is ticked until the first tap.
    public int selectedPosition = -1;

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        PatientIIllnessBean bean = (PatientIIllnessBean) item;
        int position = holder.getBindingAdapterPosition();
        holder.root.removeAllViews();
        Rows.wide(holder.root, 15, Rows.TEXT).setText(Rows.orEmpty(bean.getName()));
        TextView check = Rows.text(holder.root, 18, position == selectedPosition ? Rows.ACCENT : Rows.HINT);
        check.setText(position == selectedPosition ? "✔" : "○");
        holder.itemView.setOnClickListener(v -> {
            // Only the field changes here. The tapped row and the previously ticked one keep their
            // old marks until the adapter binds them again.
            selectedPosition = position;
            listener.onItemClick(position);
        });
    }
}
