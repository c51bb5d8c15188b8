/*
 * Renders exams into the type_class_list_item row and opens ExamIntroduceActivity on tap. The
 * static bindExam does all the filling and click wiring, so the course-exam and my-exam binders
 * reuse it with the same ViewHolder. This binder's own bind only works out the course code from
 * the exam's curriculum info.
 */
package com.app.hongxinglin.ui.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.exam.activity.ExamIntroduceActivity;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;

import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * An exam of the exam list: picture, name, questions / minutes / full score, and how many took it;
 * a tap opens its introduction (for the course the exam belongs to).
 */
public class ExamListItemType extends ItemViewBinder<ExamListItemType.ViewHolder> {
    public Context context;

    public ExamListItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ExamInfoBean exam = (ExamInfoBean) item;
        // An exam with no curriculum info gets a null currCode extra.
        bindExam(holder.itemView, exam, exam.getCurriculumInfo() != null ? exam.getCurriculumInfo().getCurriculumCode() : null);
    }

    /**
     * Fills a type_class_list_item row with the exam and makes it open the exam's introduction.
     */
    public static void bindExam(View row, ExamInfoBean exam, String currCode) {
        // Views are looked up by id on every bind because the shared ViewHolder keeps no view
        // fields. For the info line, 20 questions, 60 minutes and score 100 give "20题 · 60分钟 ·
        // 满分100".
        ImageLoader.loadImage(row.getContext(), exam.getExamImg(), (ImageView) row.findViewById(R.id.img));
        ((TextView) row.findViewById(R.id.txt_name)).setText(exam.getExamName());
        ((TextView) row.findViewById(R.id.txt_info)).setText(exam.getSubjectNumber() + "题 · " + exam.getExamTimeLong() + "分钟 · 满分" + exam.getExamScore());
        ((TextView) row.findViewById(R.id.txt_price)).setText(exam.getExamUserNumber() + "人已参加");
        row.setOnClickListener(v -> {
            // The tap is dropped whenever AdapterFactory.isFastClick() returns true.
            if (AdapterFactory.isFastClick()) return;
            // The activity starts from the tapped view's context, since this static helper has no
            // stored context.
            v.getContext().startActivity(new Intent(v.getContext(), ExamIntroduceActivity.class)
                    .putExtra("currCode", currCode).putExtra("examId", exam.getId()));
        });
    }

    /**
     * A bare holder shared by all the exam binders; the row's views are found in bindExam instead.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
