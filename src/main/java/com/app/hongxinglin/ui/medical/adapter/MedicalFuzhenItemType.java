/*
 * Binds one PatientConsultation into a row container built by Rows. It adds a numbered heading,
 * then the date and effect fields, then two image groups: the treatment plan first and the
 * treatment effect second. The holder is made once per view and filled again on each bind.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.PatientConsultation;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One follow-up visit of a medical case ("第N次复诊"): date, effect and images.
 */
public class MedicalFuzhenItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public MedicalFuzhenItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        PatientConsultation visit = (PatientConsultation) item;
        // The number comes from the item's own position value, not from the adapter position, so a
        // position of 2 reads "第2次复诊".
        Rows.title(holder.root, "第" + visit.getPosition() + "次复诊");
        Rows.field(holder.root, "复诊日期", visit.getConsultationDate());
        Rows.field(holder.root, "诊疗效果", visit.getDiagnosisEffect());
        Rows.images(holder.root, visit.getTreatmentPlan());
        Rows.images(holder.root, visit.getTreatmentEffect());
    }
}
