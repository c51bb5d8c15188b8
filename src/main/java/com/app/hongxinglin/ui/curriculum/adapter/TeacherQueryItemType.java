/*
 * Inflates type_teacher_query_item and binds a TeacherBean's avatar, name and introduction, then
 * makes the whole row open TeacherActivity with the teacher's id as teacherId. Its public
 * ViewHolder is also used by ShopType, which binds the same views without the click.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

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
import com.app.hongxinglin.ui.curriculum.activity.TeacherActivity;
import com.app.hongxinglin.ui.model.entity.TeacherBean;

import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A teacher row of the teacher lists and search: avatar, name, introduction; a tap opens the
 * teacher's page.
 */
public class TeacherQueryItemType extends ItemViewBinder<TeacherQueryItemType.ViewHolder> {
    public Context context;

    public TeacherQueryItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_teacher_query_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        TeacherBean teacher = (TeacherBean) item;
        ImageLoader.loadHeadImage(context, teacher.getHeadUrl(), holder.head);
        holder.name.setText(teacher.getTeacherName());
        holder.introduce.setText(teacher.getTeacherIntroduce());
        // The listener is replaced on every bind, so it always captures the teacher the recycled
        // row now shows.
        holder.itemView.setOnClickListener(v -> {
            // When AdapterFactory.isFastClick returns true, the tap is ignored and no activity
            // starts.
            if (AdapterFactory.isFastClick()) return;
            context.startActivity(new Intent(context, TeacherActivity.class).putExtra("teacherId", teacher.getId()));
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView head;
        public final TextView name;
        public final TextView introduce;

        public ViewHolder(View itemView) {
            super(itemView);
            // The avatar id here is img_header, which belongs to this layout; ColumnDiscussType's
            // layout uses img_head instead.
            head = itemView.findViewById(R.id.img_header);
            name = itemView.findViewById(R.id.txt_name);
            introduce = itemView.findViewById(R.id.txt_introduce);
        }
    }
}
