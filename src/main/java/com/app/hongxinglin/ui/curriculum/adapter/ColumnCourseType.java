/*
 * A RecyclerView binder for recommended course rows that reuses ClassItemType's layout and
 * ViewHolder. It fills the views itself instead of calling bindCourse, because a
 * RecommendCurriculumBean carries only a sell price and has no sign-up or coupon fields. Any other
 * kind of item only sets the name text.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.RecommendCurriculumBean;

import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import app.api.view.CourseNavigator;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A recommended course under a course's introduction: cover, name, price; a tap opens it. An item
 * that is not a RecommendCurriculumBean (the placeholder page's) shows only its text.
 */
public class ColumnCourseType extends ItemViewBinder<ClassItemType.ViewHolder> {

    public ColumnCourseType(Context context) {
    }

    @NonNull
    @Override
    public ClassItemType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The same layout and holder as course list rows, so the ids R.id.img, txt_name, txt_info
        // and txt_price all exist.
        return new ClassItemType.ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassItemType.ViewHolder holder, @NonNull Object item) {
        View row = holder.itemView;
        // For a plain text item only the name is set, and the method returns before any click
        // listener is attached.
        if (!(item instanceof RecommendCurriculumBean)) {
            ((TextView) row.findViewById(R.id.txt_name)).setText(String.valueOf(item));
            return;
        }
        RecommendCurriculumBean course = (RecommendCurriculumBean) item;
        ImageLoader.loadImage(row.getContext(), course.getCurriculumCover(), (ImageView) row.findViewById(R.id.img));
        ((TextView) row.findViewById(R.id.txt_name)).setText(course.getCurriculumName());
        ((TextView) row.findViewById(R.id.txt_info)).setText("相关推荐");
        ((TextView) row.findViewById(R.id.txt_price)).setText(course.getSellPrice() > 0 ? "￥" + AdapterFactory.formatPrice(course.getSellPrice()) : "免费");
        // As in ClassItemType, categories below 1 are raised to 1. Unlike that class, this one has
        // no fast-click guard.
        row.setOnClickListener(v -> CourseNavigator.navigator.openCurriculumDetail(v.getContext(), course.getCurriculumCode(),
                Math.max(course.getCurriculumCategory(), 1)));
    }
}
