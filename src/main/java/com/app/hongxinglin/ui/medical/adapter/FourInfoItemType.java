/*
 * Renders the four-examination block of a case into a reused row holder. It always writes the
 * section title first, then reads the wrapped detail's medical history and adds one labelled field
 * per history entry, followed by the report images. When the wrapper carries no detail, or the
 * detail has no history, only the title is written.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MedicalWrapperFourBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The four-examination part of a medical case: complaint, present illness, the histories, the examinations and their report images.
 */
public class FourInfoItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public FourInfoItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        Rows.title(holder.root, "四诊信息");
        MedicalDetailBean detail = ((MedicalWrapperFourBean) item).medicalDetailBean;
        // A null detail or a null history ends the bind after the title, so the getters below
        // never run on a missing history.
        if (detail == null || detail.getMedicalHistory() == null) {
            return;
        }
        MedicalDetailBean.MedicalHistoryBean history = detail.getMedicalHistory();
        // Fields are added in the order of these calls, so their on-screen order follows this
        // sequence.
        Rows.field(holder.root, "主诉", history.getComplaint());
        Rows.field(holder.root, "现病史", history.getIllnessReport());
        Rows.field(holder.root, "既往史", history.getIllnessHistory());
        Rows.field(holder.root, "个人史", history.getPersonalHistory());
        Rows.field(holder.root, "婚育史", history.getMcHistory());
        Rows.field(holder.root, "家族史", history.getFamilyHistory());
        Rows.field(holder.root, "体格检查", history.getChineseMedicine());
        Rows.field(holder.root, "辅助检查", history.getWesternMedicine());
        Rows.images(holder.root, history.getIllnessReportImg());
    }
}
