/*
 * Builds a TextView row in code and binds each CurriculumGoodssBean to it as the prefix 赠品：
 * followed by the goods name. The holder keeps no fields, and binding casts itemView back to
 * TextView, which holds because onCreateViewHolder always passes a TextView.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.CurriculumGoodssBean;

import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A goods item that comes with the course, on the order confirmation page.
 */
public class ColumnPlayClassItemType extends ItemViewBinder<ColumnPlayClassItemType.ViewHolder> {

    public ColumnPlayClassItemType(Context context) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setTextSize(14);
        row.setTextColor(Color.parseColor("#333333"));
        // The padding is given in dp and converted with dp2px, so the 16 dp sides and the 8 dp top
        // and bottom keep the same physical size on every screen density.
        row.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(8), DensityUtils.dp2px(16), DensityUtils.dp2px(8));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ((TextView) holder.itemView).setText("赠品：" + ((CurriculumGoodssBean) item).getGoodsName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
