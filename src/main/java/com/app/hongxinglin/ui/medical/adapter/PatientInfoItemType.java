/*
 * Binds the patient section of a case from the MedicalDetailBean inside a MedicalWrapperBean. The
 * patient fields and the visit date come from two separate parts of the detail. Each part is
 * checked for null on its own, so either can appear without the other, and a missing detail leaves
 * only the heading.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MedicalWrapperBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The patient of a medical case: name, sex, age, occupation and the visit date.
 */
public class PatientInfoItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public PatientInfoItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        Rows.title(holder.root, "患者信息");
        MedicalDetailBean detail = ((MedicalWrapperBean) item).medicalDetailBean;
        if (detail == null) {
            return;
        }
        if (detail.getPatientInfo() != null) {
            Rows.field(holder.root, "姓名", detail.getPatientInfo().getPatientName());
            // Sex 0 shows "男"; every other value, not only 1, shows "女".
            Rows.field(holder.root, "性别", detail.getPatientInfo().getSex() == 0 ? "男" : "女");
            // A non-null age string is shown as it is. When it is null, "岁" is appended to the
            // numeric age, so an age of 35 shows "35岁" and an unset age shows "0岁".
            Rows.field(holder.root, "年龄", detail.getPatientInfo().getAgeString() == null
                    ? detail.getPatientInfo().getAge() + "岁" : detail.getPatientInfo().getAgeString());
            Rows.field(holder.root, "职业", detail.getPatientInfo().getOccupation());
        }
        if (detail.getMedicalHistory() != null) {
            Rows.field(holder.root, "就诊日期", detail.getMedicalHistory().getConsultationDate());
        }
    }
}
