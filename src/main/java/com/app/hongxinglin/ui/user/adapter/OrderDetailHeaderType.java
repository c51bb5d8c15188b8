/*
 * Binds an OrderDetailsBean into the course list's type_class_list_item layout. It borrows
 * ClassItemType.ViewHolder but looks the views up itself on each bind, and loads the picture
 * through ImageLoader with this binder's context.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A bought item of an order: its picture and name.
 */
public class OrderDetailHeaderType extends ItemViewBinder<ClassItemType.ViewHolder> {
    public Context context;

    public OrderDetailHeaderType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ClassItemType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ClassItemType.ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassItemType.ViewHolder holder, @NonNull Object item) {
        OrderDetailsBean detail = (OrderDetailsBean) item;
        // The views are found by id on every bind instead of being cached in the holder, so the
        // layout must keep img, txt_name and txt_info.
        View row = holder.itemView;
        // All three views are written on every bind, and the info text is 已评价 only when isEvaluate
        // is 1 and blank otherwise, so no stale text survives recycling.
        ImageLoader.loadImage(context, detail.getGoodsImg(), (ImageView) row.findViewById(R.id.img));
        ((TextView) row.findViewById(R.id.txt_name)).setText(detail.getGoodsName());
        ((TextView) row.findViewById(R.id.txt_info)).setText(detail.getIsEvaluate() == 1 ? "已评价" : "");
    }
}
