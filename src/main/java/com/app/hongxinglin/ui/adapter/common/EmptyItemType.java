/*
 * Builds the empty-list row in code: a vertical, centered LinearLayout with an ImageView over a
 * gray TextView, padded 60dp above and below. onCreateViewHolder builds the views once and the
 * ViewHolder keeps them, so onBindViewHolder only fills them from an EmptyDataBean.
 */
package com.app.hongxinglin.ui.adapter.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.EmptyDataBean;

import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The placeholder row of an empty list: the bean's image (when set) above its text, or "暂无数据".
 */
public class EmptyItemType extends ItemViewBinder<EmptyItemType.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(0, DensityUtils.dp2px(60), 0, DensityUtils.dp2px(60));
        // RecyclerView.LayoutParams make the row full width, with its height set by its content.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        root.addView(image, new LinearLayout.LayoutParams(DensityUtils.dp2px(120), DensityUtils.dp2px(120)));
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.GRAY);
        text.setTextSize(14);
        text.setPadding(0, DensityUtils.dp2px(12), 0, 0);
        root.addView(text);
        return new ViewHolder(root, image, text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // The adapter only sends EmptyDataBean items here; any other item would fail this cast.
        EmptyDataBean bean = (EmptyDataBean) item;
        // 0 stands for no image, and the ImageView is then GONE so the text moves up into its
        // space rather than sitting under an empty 120dp box.
        if (bean.imgResource != 0) {
            holder.image.setImageResource(bean.imgResource);
            holder.image.setVisibility(ImageView.VISIBLE);
        } else {
            holder.image.setVisibility(ImageView.GONE);
        }
        // An empty or null content falls back to the default text, so the row is never blank.
        holder.text.setText(TextUtils.isEmpty(bean.content) ? "暂无数据" : bean.content);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public ViewHolder(LinearLayout itemView, ImageView image, TextView text) {
            super(itemView);
            this.image = image;
            this.text = text;
        }
    }
}
