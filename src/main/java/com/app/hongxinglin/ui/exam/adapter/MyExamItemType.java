/*
 * Binds the user's exams exactly as ExamListItemType does: the same layout, holder and bindExam.
 * The course code comes from the exam's curriculum info, or is null when it has none.
 */
package com.app.hongxinglin.ui.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * An exam the user took or may take (my exams): the exam row of ExamListItemType.
 */
public class MyExamItemType extends ItemViewBinder<ExamListItemType.ViewHolder> {

    /**
     * Nothing is stored, because bindExam and the tap both use the row's own context.
     */
    public MyExamItemType(Context context) {
    }

    @NonNull
    @Override
    public ExamListItemType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ExamListItemType.ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExamListItemType.ViewHolder holder, @NonNull Object item) {
        ExamInfoBean exam = (ExamInfoBean) item;
        ExamListItemType.bindExam(holder.itemView, exam, exam.getCurriculumInfo() != null ? exam.getCurriculumInfo().getCurriculumCode() : null);
    }
}
