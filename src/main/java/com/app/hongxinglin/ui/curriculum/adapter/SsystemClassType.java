/*
 * Binds CurriculumStudyTypesBean items into a CourseGroupHolder, with the type name as the title
 * and the course list as the rows. The title starts TagListActivity with type 3, the bean's id as
 * levelId, the systemCode given at construction, and the type name as title.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;
import com.app.hongxinglin.ui.model.entity.CurriculumStudyTypesBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One study stage of a system course: its name over its courses; the name lists the courses of
 * that level.
 */
public class SsystemClassType extends ItemViewBinder<CourseGroupHolder> {
    public Context context;
    public String systemCode;

    public SsystemClassType(Context context, String systemCode) {
        this.context = context;
        this.systemCode = systemCode;
    }

    @NonNull
    @Override
    public CourseGroupHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CourseGroupHolder(inflater.inflate(R.layout.type_system_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseGroupHolder holder, @NonNull Object item) {
        CurriculumStudyTypesBean bean = (CurriculumStudyTypesBean) item;
        holder.bind(bean.getTypeName(), bean.getCurriculumInfos());
        // The extras come from the bean captured at this bind, so a recycled row opens the stage
        // it now shows.
        holder.title.setOnClickListener(v -> context.startActivity(new Intent(context, TagListActivity.class).putExtra("type", 3)
                .putExtra("levelId", bean.getId()).putExtra("systemCode", systemCode).putExtra("title", bean.getTypeName())));
    }
}
