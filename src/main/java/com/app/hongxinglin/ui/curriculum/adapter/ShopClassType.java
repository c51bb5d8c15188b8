/*
 * Binds ShopClassBean items into the shared CourseGroupHolder, with the bean's type name as the
 * title and its course list as the rows. The title becomes a link that starts
 * ShopAllClassActivity, passing the shop id given at construction as shopId and the bean's id as
 * selectId.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.ShopAllClassActivity;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One class of a shop's home page: its name over its recommended courses; the name opens the
 * shop's classes with this one chosen.
 */
public class ShopClassType extends ItemViewBinder<CourseGroupHolder> {
    public Context context;
    public int shopId;

    public ShopClassType(Context context, int shopId) {
        this.context = context;
        this.shopId = shopId;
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
        // The listener captures this bind's bean and is set again on every bind, so a recycled row
        // opens the class it now shows, not one it showed before.
        holder.title.setOnClickListener(v -> context.startActivity(new Intent(context, ShopAllClassActivity.class)
                .putExtra("shopId", shopId).putExtra("selectId", bean.getId())));
    }
}
