/*
 * Binds ClockSortBean ranking rows into the type_teacher_query_item layout. The avatar loads
 * through ImageLoader.loadHeadImage with the binder's context. Place and nickname share one text,
 * and the score text shows getMateData.
 */
package com.app.hongxinglin.ui.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.ClockSortBean;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A row of an exam's ranking: place, avatar, name and score.
 */
public class ExamRunkItemType extends ItemViewBinder<ExamRunkItemType.ViewHolder> {
    public Context context;

    public ExamRunkItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_teacher_query_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ClockSortBean rank = (ClockSortBean) item;
        ImageLoader.loadHeadImage(context, rank.getHeadUrl(), holder.head);
        // Place and name go into one TextView; for example, sort 3 with nickname A gives "第3名  A".
        holder.name.setText("第" + rank.getSort() + "名  " + rank.getNickName());
        // The score is whatever getMateData returns, followed by 分.
        holder.score.setText(rank.getMateData() + "分");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView head;
        public final TextView name;
        public final TextView score;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ids come from the teacher-query layout, whose txt_introduce view holds the score
            // here.
            head = itemView.findViewById(R.id.img_header);
            name = itemView.findViewById(R.id.txt_name);
            score = itemView.findViewById(R.id.txt_introduce);
        }
    }
}
