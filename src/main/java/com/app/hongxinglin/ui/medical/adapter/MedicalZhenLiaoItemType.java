/*
 * Binds the treatment section of a MedicalDetailBean. It adds a fixed heading, then three labelled
 * fields from the case's medical history, then the plan images followed by the effect images. The
 * order of the Rows calls is the order they appear on screen.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The treatment part of a medical case: technique, operation, effect, and the plan and effect
 * images.
 */
public class MedicalZhenLiaoItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public MedicalZhenLiaoItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        // The heading is added before the null check, so a case without a medical history still
        // shows the section title, with nothing under it.
        Rows.title(holder.root, "诊疗");
        MedicalDetailBean.MedicalHistoryBean history = ((MedicalDetailBean) item).getMedicalHistory();
        if (history == null) {
            return;
        }
        Rows.field(holder.root, "治疗手法", history.getAppliedTechnologyName());
        Rows.field(holder.root, "具体操作", history.getSpecificOperation());
        Rows.field(holder.root, "诊疗效果", history.getDiagnosisEffect());
        Rows.images(holder.root, history.getTreatmentPlan());
        Rows.images(holder.root, history.getTreatmentEffect());
    }
}
