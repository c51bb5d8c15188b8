/*
 * Binds one MedicalHonorBean as a centred tile with three parts: the badge loaded into a 72 by 72
 * image view, the honour's name, and a status line. The status line compares the shared count with
 * the honour's need number. count starts at 0 and is read on every bind, so setCount must be
 * called before the list binds. If it is called later, the tiles show the old value until they are
 * bound again.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One honour in the honours grid: badge, name, and whether the user's number of cases (setCount)
 * reaches the number the honour needs.
 */
public class MedicalHonorItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    /**
     * The user's number of cases, shared by every tile this binder draws.
     */
    public int count;

    public MedicalHonorItemType(Context context) {
        this.context = context;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Rows.Holder holder = new Rows.Holder(Rows.root(parent.getContext(), true));
        holder.root.setGravity(Gravity.CENTER_HORIZONTAL);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        MedicalHonorBean bean = (MedicalHonorBean) item;
        // Views are reused by the list, so the previous badge, name and status are cleared before
        // new ones are added; otherwise rows would stack.
        holder.root.removeAllViews();
        ImageLoader.loadImage(context, bean.getImagePath(), Rows.image(holder.root, 72, 72));
        Rows.text(holder.root, 14, Rows.TEXT).setText(Rows.orEmpty(bean.getName()));
        // Example: with count 3 and a need number of 5 the honour is not reached, and the line
        // shows "还差2份医案" in the hint colour. With count 5 or more it shows "已获得" in the accent
        // colour.
        boolean reached = count >= bean.getNeedNumber();
        TextView state = Rows.text(holder.root, 12, reached ? Rows.ACCENT : Rows.HINT);
        state.setText(reached ? "已获得" : "还差" + (bean.getNeedNumber() - count) + "份医案");
    }
}
