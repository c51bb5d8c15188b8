/*
 * Binds the diagnosis section of a case, reaching the MedicalDetailBean through the
 * MedicaZhenDuanInfoBean wrapper. It adds a fixed heading, three labelled fields from the medical
 * history and one group of report images, in that order.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MedicaZhenDuanInfoBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The diagnosis part of a medical case: TCM diagnosis, disease name, class and images.
 */
public class MedicalZhenduanItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public MedicalZhenduanItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        // The heading goes in first. If the wrapper holds no detail, or the detail holds no
        // history, binding stops there and the section shows only its title.
        Rows.title(holder.root, "诊断");
        MedicalDetailBean detail = ((MedicaZhenDuanInfoBean) item).medicalDetailBean;
        if (detail == null || detail.getMedicalHistory() == null) {
            return;
        }
        // Both levels were checked for null above, so history is non-null from here on.
        MedicalDetailBean.MedicalHistoryBean history = detail.getMedicalHistory();
        Rows.field(holder.root, "中医诊断", history.getCmDiagnosisReport());
        Rows.field(holder.root, "疾病名称", history.getWmDiseaseName());
        Rows.field(holder.root, "病症分类", history.getTypesName());
        Rows.images(holder.root, history.getWsReportImg());
    }
}
