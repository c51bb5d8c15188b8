/*
 * Binds an ExamInfoBean row using ExamListItemType's shared layout, holder and bindExam. It passes
 * the course code fixed at construction, not one read from the exam.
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
 * An exam of a course's exam list (the course given by currCode): the exam row of ExamListItemType.
 */
public class ClassExamListItemType extends ItemViewBinder<ExamListItemType.ViewHolder> {
    public String currCode;
    public ClassExamListItemType(Context context, String currCode) {
        // Every row of this binder opens the introduction with this same currCode, passed through
        // unchanged even when null.
        this.currCode = currCode;
    }

    @NonNull
    @Override
    public ExamListItemType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ExamListItemType.ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExamListItemType.ViewHolder holder, @NonNull Object item) {
        ExamInfoBean exam = (ExamInfoBean) item;
        ExamListItemType.bindExam(holder.itemView, exam, currCode);
    }
}
