/*
 * Draws a TeacherBean with TeacherQueryItemType's holder and type_teacher_query_item layout,
 * putting 讲师介绍 · before the name and lifting any line limit on the introduction. Unlike
 * TeacherQueryItemType, it sets no click listener on the row.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.TeacherBean;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The closing card of a teacher's page: the teacher's avatar, name and full introduction.
 */
public class ShopType extends ItemViewBinder<TeacherQueryItemType.ViewHolder> {
    public Context context;

    public ShopType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TeacherQueryItemType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TeacherQueryItemType.ViewHolder(inflater.inflate(R.layout.type_teacher_query_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherQueryItemType.ViewHolder holder, @NonNull Object item) {
        TeacherBean teacher = (TeacherBean) item;
        ImageLoader.loadHeadImage(context, teacher.getHeadUrl(), holder.head);
        holder.name.setText("讲师介绍 · " + teacher.getTeacherName());
        // The limit is raised to Integer.MAX_VALUE so the whole introduction shows, whatever line
        // limit the shared layout carries.
        holder.introduce.setMaxLines(Integer.MAX_VALUE);
        holder.introduce.setText(teacher.getTeacherIntroduce());
    }
}
