/*
 * Reuses the course row of ClassItemType for courses a coupon applies to. It inflates
 * type_class_list_item into a ClassItemType.ViewHolder and leaves all filling to
 * ClassItemType.bindCourse, which receives the row's root view.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A course a coupon can be used on: the course row of the course lists, opening the course.
 */
public class CouponClassItemType extends ItemViewBinder<ClassItemType.ViewHolder> {

    public CouponClassItemType(Context context) {
    }

    @NonNull
    @Override
    public ClassItemType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ClassItemType.ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassItemType.ViewHolder holder, @NonNull Object item) {
        // The item must be a CurriculumInfosBean; the cast fails for anything else.
        ClassItemType.bindCourse(holder.itemView, (CurriculumInfosBean) item);
    }
}
