/*
 * Shows a single bold 18sp TextView as the title row; it is built in code once per holder and is
 * itself the holder's itemView, so binding only sets its text from a CurriculumContentsBean.
 */
package com.app.hongxinglin.ui.adapter.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;

import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The title row of an image-text content page: the content's name.
 */
public class ImageTextTitleItemType extends ItemViewBinder<ImageTextTitleItemType.ViewHolder> {
    public Context context;

    public ImageTextTitleItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(16), DensityUtils.dp2px(16), DensityUtils.dp2px(8));
        // Full row width, with the height taken from the text and its 16dp top and 8dp bottom
        // padding.
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(title);
    }

    /**
     * The item must be a CurriculumContentsBean, and the itemView cast holds because
     * onCreateViewHolder always makes it a TextView.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ((TextView) holder.itemView).setText(((CurriculumContentsBean) item).getContentName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
