/*
 * Binds a course-type bean (ShopCurriculumTypesBean) to a CourseGroupHolder, which shows the type
 * name with its courses. It also makes the holder's title open TagListActivity for that type. The
 * click reads teacherId when the title is tapped, so setTeacherId must be called before the first
 * tap.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;
import com.app.hongxinglin.ui.model.entity.ShopCurriculumTypesBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One course type of a teacher's page: its name over the teacher's courses of that type; the title lists the teacher's courses of that type.
 */
public class TeacherType extends ItemViewBinder<CourseGroupHolder> {
    public Context context;
    /**
     * Read only inside the click lambda, at tap time rather than at bind time; it stays 0 until
     * setTeacherId is called.
     */
    public int teacherId;

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public TeacherType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CourseGroupHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CourseGroupHolder(inflater.inflate(R.layout.type_system_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseGroupHolder holder, @NonNull Object item) {
        ShopCurriculumTypesBean bean = (ShopCurriculumTypesBean) item;
        holder.bind(bean.getTypeName(), bean.getCurriculumInfos());
        // Type 1 and source 3 are fixed for every row of this binder, sourceId is the bean's id,
        // and the title extra reuses the type name.
        holder.title.setOnClickListener(v -> context.startActivity(new Intent(context, TagListActivity.class)
                .putExtra("type", 1).putExtra("teacherId", teacherId).putExtra("title", bean.getTypeName())
                .putExtra("sourceId", bean.getId()).putExtra("source", 3)));
    }
}
