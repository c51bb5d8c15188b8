/*
 * Fills the shared shop header layout from a CurriculumInfosBean: the cover goes into the image
 * through ImageLoader, the course name into the name field, and the learner count followed by 人学习
 * into the introduction field. The holder repeats ShopHeaderItemType's lookups of the same three
 * ids.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The head of a system course: its cover, name and number of learners.
 */
public class SystemClassHeaderType extends ItemViewBinder<SystemClassHeaderType.ViewHolder> {
    public Context context;

    public SystemClassHeaderType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_shop_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        CurriculumInfosBean bean = (CurriculumInfosBean) item;
        ImageLoader.loadImage(context, bean.getCurriculumCover(), holder.img);
        holder.name.setText(bean.getCurriculumName());
        // The count is joined to the suffix by string concatenation, so a count of 120 reads
        // 120人学习.
        holder.introduce.setText(bean.getStudyNum() + "人学习");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView img;
        public final TextView name;
        public final TextView introduce;

        /**
         * The three views are looked up once per inflated view, and binding only sets their
         * content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.txt_name);
            introduce = itemView.findViewById(R.id.txt_introduce);
        }
    }
}
