/*
 * A RecyclerView binder for the "课程包含" section, reusing CourseGroupHolder and the
 * type_system_class layout. Every bind first sets the section title. It then adds one generated
 * TextView per goods item to holder.items, or a single line with the item's text when the item is
 * not goods data.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumClassData;
import com.app.hongxinglin.ui.model.entity.CurriculumGoodssBean;

import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * "课程包含": the goods that come with a course (CurriculumClassData), one line each. A text item
 * (the placeholder page's) is shown as the only line.
 */
public class ColumnClassType extends ItemViewBinder<CourseGroupHolder> {

    public ColumnClassType(Context context) {
    }

    @NonNull
    @Override
    public CourseGroupHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The holder is CourseGroupHolder, shared with other course group sections.
        return new CourseGroupHolder(inflater.inflate(R.layout.type_system_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseGroupHolder holder, @NonNull Object item) {
        // The title is set on every bind before any lines are added; the second argument is null.
        holder.bind("课程包含", null);
        // Goods data with a null goods list does not take this branch, so the else branch shows
        // String.valueOf of the whole item.
        if (item instanceof CurriculumClassData && ((CurriculumClassData) item).getCurriculumGoodss() != null) {
            for (CurriculumGoodssBean goods : ((CurriculumClassData) item).getCurriculumGoodss()) {
                addLine(holder, goods.getGoodsName());
            }
        } else {
            addLine(holder, String.valueOf(item));
        }
    }

    /**
     * Each line is a new 14sp dark TextView with 16dp padding at the sides and 6dp above and
     * below, added to holder.items in call order.
     */
    private void addLine(CourseGroupHolder holder, String text) {
        TextView line = new TextView(holder.itemView.getContext());
        line.setText(text);
        line.setTextSize(14);
        line.setTextColor(Color.parseColor("#333333"));
        line.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(6), DensityUtils.dp2px(16), DensityUtils.dp2px(6));
        holder.items.addView(line);
    }
}
