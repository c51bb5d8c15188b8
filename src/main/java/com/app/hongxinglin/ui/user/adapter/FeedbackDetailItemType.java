/*
 * Binds a Feedback entry to the type_feedback_detail row. The content and createDate text are
 * shown exactly as stored, with no date formatting here. The images are not part of the layout.
 * Each bind rebuilds them as ImageViews added to llImages, one per URL in imgList, each loaded
 * through ImageLoader.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.Feedback;

import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One entry of a feedback thread (the feedback itself or a reply): its text, date and images.
 */
public class FeedbackDetailItemType extends ItemViewBinder<FeedbackDetailItemType.ViewHolder> {
    public Context context;

    public FeedbackDetailItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_feedback_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        Feedback bean = (Feedback) item;
        holder.tvContent.setText(bean.content);
        holder.tvTime.setText(bean.createDate);
        // Holders are reused, so the image views of the previously bound entry are removed first;
        // without this, images would pile up across binds.
        holder.llImages.removeAllViews();
        // A null imgList leaves the strip empty, just as an empty list does.
        if (bean.imgList != null) {
            for (String img : bean.imgList) {
                ImageView imageView = new ImageView(context);
                // Each image is a 72 dp square with an 8 dp gap on its right, so three images take
                // 3 × 80 = 240 dp, trailing gap included.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(72), DensityUtils.dp2px(72));
                params.rightMargin = DensityUtils.dp2px(8);
                // CENTER_CROP fills the square and trims the overflow, so images of any shape keep
                // their proportions.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.llImages.addView(imageView, params);
                // The view is attached to the strip before its image load is started.
                ImageLoader.loadImage(context, img, imageView);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvTime;
        public LinearLayout llImages;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            llImages = itemView.findViewById(R.id.ll_images);
        }
    }
}
