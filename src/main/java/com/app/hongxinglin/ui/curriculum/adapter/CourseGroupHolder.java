/*
 * Holds a title and a LinearLayout and fills the layout with one inflated course row per course,
 * each bound through ClassItemType.bindCourse. ShopClassType and SsystemClassType both create this
 * holder and call bind from their onBindViewHolder.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import java.util.List;

/**
 * The holder of a type_system_class row: a title over a group of course rows.
 */
public class CourseGroupHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final LinearLayout items;

    public CourseGroupHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.txt_title);
        items = itemView.findViewById(R.id.ll_items);
    }

    public void bind(String titleText, List<CurriculumInfosBean> courses) {
        title.setText(titleText);
        // The old rows are removed first because the holder is recycled; without this, a rebind
        // would add rows after the previous group's rows. A null list leaves only the title, with
        // no rows under it.
        items.removeAllViews();
        if (courses == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (CurriculumInfosBean course : courses) {
            View row = inflater.inflate(R.layout.type_class_list_item, items, false);
            ClassItemType.bindCourse(row, course);
            items.addView(row);
        }
    }
}
