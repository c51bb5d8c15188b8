package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One class of a shop's home page: its name over its recommended courses.
 */
public class ShopClassType extends ItemViewBinder<CourseGroupHolder> {
    public Context context;

    public ShopClassType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CourseGroupHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CourseGroupHolder(inflater.inflate(R.layout.type_system_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseGroupHolder holder, @NonNull Object item) {
        ShopClassBean bean = (ShopClassBean) item;
        holder.bind(bean.getTypeName(), bean.getCurriculumInfos());
    }
}
