/*
 * Binds one case summary from the user's file to a row. The creation date becomes the title, the
 * disease name and the Chinese-medicine diagnosis become fields, and a tap hands the case to the
 * shared listener.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MeddicalMyBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One case in a patient's file: date, disease and diagnosis; a tap calls onItemClick(item,
 * position, case id).
 */
public class MedicaRecordItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public MedicaRecordItemType(Context context, PlayerView2 listener) {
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
        MeddicalMyBean bean = (MeddicalMyBean) item;
        Rows.title(holder.root, Rows.orEmpty(bean.getCreateDate()));
        Rows.field(holder.root, "疾病名称", bean.getWmDiseaseName());
        Rows.field(holder.root, "中医诊断", bean.getCmDiagnosisReport());
        // The position is read when the tap happens, not at bind, so it reflects any moves since
        // then; the case id is passed alongside the item for the listener to use.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean, holder.getBindingAdapterPosition(), bean.getId()));
    }
}
