/*
 * Binds one MeddicalMyBean as a card of labelled fields with a hint-coloured date line under them,
 * and passes taps to the MedicalItemListener given at construction. The listener receives the
 * bound bean, its adapter position at tap time and a fixed group value of 0.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MeddicalMyBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;
import h.app.core.mvp.listener.MedicalItemListener;

/**
 * One of the user's medical cases: disease, diagnosis, patient, activity and date; a tap calls
 * onItemClick(item, position, 0).
 */
public class MedicalMyItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public MedicalItemListener listener;

    public MedicalMyItemType(Context context, MedicalItemListener listener) {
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
        // A null disease name falls back to the generic heading "医案", so the card always has a
        // title.
        Rows.title(holder.root, bean.getWmDiseaseName() == null ? "医案" : bean.getWmDiseaseName());
        Rows.field(holder.root, "中医诊断", bean.getCmDiagnosisReport());
        Rows.field(holder.root, "患者", bean.getPatientName());
        Rows.field(holder.root, "活动", bean.getActivityTitle());
        Rows.text(holder.root, 12, Rows.HINT).setText(Rows.orEmpty(bean.getCreateDate()));
        // The position is read when the tap happens rather than at bind time, so it follows later
        // moves in the list. It can be RecyclerView.NO_POSITION if the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean, holder.getBindingAdapterPosition(), 0));
    }
}
