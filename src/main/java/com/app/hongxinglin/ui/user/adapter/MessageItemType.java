/*
 * Inflates type_notify_item rows and fills their three TextViews straight from a NoticeBean's
 * public fields; the holder looks the views up once, so each bind only sets text.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.NoticeBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One notice: title, text and date.
 */
public class MessageItemType extends ItemViewBinder<MessageItemType.ViewHolder> {
    public Context context;

    public MessageItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_notify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        NoticeBean bean = (NoticeBean) item;
        holder.tvTitle.setText(bean.title);
        holder.tvContent.setText(bean.content);
        // createDate is shown exactly as stored, with no formatting here; each bind overwrites all
        // three texts, so a recycled row needs no clearing.
        holder.tvTime.setText(bean.createDate);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvTime;

        /**
         * Looks up the three views once per inflated row; the ids must exist in type_notify_item,
         * or the fields stay null and the first setText throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
