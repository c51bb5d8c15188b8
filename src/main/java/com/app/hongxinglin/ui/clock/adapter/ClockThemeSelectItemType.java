/*
 * A RecyclerView binder for a single-choice theme list. The binder holds selectedPosition for the
 * whole adapter, and each bind draws the check mark by comparing the holder's position with it. A
 * tap updates the tapped row directly and reports the old and new positions, so the screen can
 * rebind the old row and clear its mark.
 */
package com.app.hongxinglin.ui.clock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One theme to pick: title, explanation and a check mark on the picked row. A tap marks the row
 * and calls onItemClick(item, previously picked position, position, true), so the screen can
 * redraw the old row and take the new one.
 */
public class ClockThemeSelectItemType extends ItemViewBinder<ClockThemeSelectItemType.ViewHolder> {
    public Context context;
    public PlayerView2 listener;
    /**
     * -1 means no theme has been picked yet. Only a tap changes this value.
     */
    public int selectedPosition = -1;
    public int source;

    public ClockThemeSelectItemType(Context context, PlayerView2 listener, int source) {
        this.context = context;
        this.listener = listener;
        this.source = source;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ClockThemeBean bean = (ClockThemeBean) item;
        // The position is captured at bind time; both the mark and the value reported on click use
        // this captured value.
        int position = holder.getBindingAdapterPosition();
        holder.title.setText(Rows.orEmpty(bean.getThemeTitle()));
        holder.explain.setText(Rows.orEmpty(bean.getThemeExplain()));
        // "✔" marks the picked row and "○" marks every other row.
        holder.check.setText(position == selectedPosition ? "✔" : "○");
        holder.check.setTextColor(position == selectedPosition ? Rows.ACCENT : Rows.HINT);
        holder.itemView.setOnClickListener(v -> {
            // On the first tap there is no old row, so the new position is reported twice. For
            // example, a first tap on row 2 reports (2, 2), and a later tap on row 5 reports (2,
            // 5).
            int previous = selectedPosition < 0 ? position : selectedPosition;
            selectedPosition = position;
            // The tapped row is repainted here at once. The previously picked row keeps its mark
            // until the screen rebinds it.
            holder.check.setText("✔");
            holder.check.setTextColor(Rows.ACCENT);
            // The last argument is always true.
            listener.onItemClick(bean, previous, position, true);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, explain, check;

        /**
         * Title and explanation are stacked in a nested box, and the check mark is added after
         * that box, on the root.
         */
        public ViewHolder(LinearLayout root) {
            super(root);
            LinearLayout text = Rows.box(root, true, 1);
            title = Rows.text(text, 15, Rows.TEXT);
            explain = Rows.text(text, 12, Rows.HINT);
            check = Rows.text(root, 18, Rows.HINT);
        }
    }
}
