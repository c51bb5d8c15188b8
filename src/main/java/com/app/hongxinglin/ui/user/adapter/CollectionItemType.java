/*
 * Binds a CollectionDataBean into the type_collection_item row. The cover is loaded from the
 * bean's URL through ImageLoader, and the course name is set as text. Only the cancel text is
 * clickable, and it reports the holder's adapter position to ItemActionListener. The listener must
 * map that position back to its own list to know which course to remove.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;

import app.adapter.ImageLoader;
import app.base.core.api.listener.ItemActionListener;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One collected course: cover and name, with a "取消收藏" button that reports the row's position.
 */
public class CollectionItemType extends ItemViewBinder<CollectionItemType.ViewHolder> {
    public Context context;
    public ItemActionListener listener;

    public CollectionItemType(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_collection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // The cast assumes only CollectionDataBean items are routed to this binder.
        CollectionDataBean bean = (CollectionDataBean) item;
        ImageLoader.loadImage(context, bean.getCurriculumCover(), holder.ivCover);
        holder.tvName.setText(bean.getCurriculumName());
        // The position is taken when tapped, so it matches the list even after earlier rows were
        // removed. It can be NO_POSITION (-1) during a removal animation.
        holder.tvCancel.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvName;
        public TextView tvCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
        }
    }
}
