/*
 * Inflates a layout with three score views and fills each one with a label, a line break and a
 * number. The holder looks the three views up once, when it is created, and binding only sets
 * their text. When the bound item is of another type, binding uses a new bean with all three
 * scores at 5.0.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.EvalAverageVoBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The course's average ratings (course, content, service) above its comments. An item that is
 * not an EvalAverageVoBean (the placeholder page's) shows full marks.
 */
public class ColumnDiscussHeaderType extends ItemViewBinder<ColumnDiscussHeaderType.ViewHolder> {

    public ColumnDiscussHeaderType(Context context) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_column_discuss_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // The instanceof test keeps an item of another type from throwing ClassCastException, and
        // the fallback bean is built again on every bind.
        EvalAverageVoBean eval = item instanceof EvalAverageVoBean ? (EvalAverageVoBean) item : new EvalAverageVoBean(5.0, 5.0, 5.0);
        // The label and the score are joined by a line break, so each takes its own line in the
        // TextView.
        holder.curriculum.setText("课程评分\n" + eval.getCurriculumScore());
        holder.content.setText("内容评分\n" + eval.getCurriculumContet());
        holder.service.setText("服务评分\n" + eval.getServiceScore());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView curriculum;
        public final TextView content;
        public final TextView service;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are found once per inflated row, so rebinding a recycled row does not
            // search the view tree again; an id missing from the layout leaves its field null.
            curriculum = itemView.findViewById(R.id.txt_curriculum_score);
            content = itemView.findViewById(R.id.txt_content_score);
            service = itemView.findViewById(R.id.txt_service_score);
        }
    }
}
