/*
 * Reuses the shop header layout but shows only its name field: binding hides the image and the
 * introduction and puts the BaseResponse message in the name. No code here makes the hidden views
 * visible again, so these holders always show the message alone.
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
import com.app.hongxinglin.ui.model.entity.BaseResponse;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The head of a single course page; the placeholder item (a BaseResponse) gives only its message.
 */
public class SingleDetailHeaderType extends ItemViewBinder<SingleDetailHeaderType.ViewHolder> {
    public Context context;

    public SingleDetailHeaderType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_shop_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // Every bound item must be a BaseResponse; any other type throws ClassCastException here.
        BaseResponse bean = (BaseResponse) item;
        // GONE takes the image and the introduction out of the layout, not just out of sight, so
        // the message alone sets the row's height.
        holder.img.setVisibility(View.GONE);
        holder.name.setText(bean.getMsg());
        holder.introduce.setVisibility(View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView img;
        public final TextView name;
        public final TextView introduce;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.txt_name);
            introduce = itemView.findViewById(R.id.txt_introduce);
        }
    }
}
