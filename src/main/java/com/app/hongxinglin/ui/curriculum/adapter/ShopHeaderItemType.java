/*
 * Inflates type_shop_header_item and binds a ShopDetailBean to it: the icon is loaded through
 * ImageLoader with the context given at construction, and the name and introduction are set as
 * text. SingleDetailHeaderType and SystemClassHeaderType reuse the same layout and view ids, each
 * with its own holder class.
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
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The head of a shop's home page: its logo, name and introduction.
 */
public class ShopHeaderItemType extends ItemViewBinder<ShopHeaderItemType.ViewHolder> {
    public Context context;

    public ShopHeaderItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_shop_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ShopDetailBean bean = (ShopDetailBean) item;
        // The holder's ImageView is the load target, so a recycled row receives the icon of the
        // shop it is now bound to.
        ImageLoader.loadImage(context, bean.getShopIcon(), holder.img);
        holder.name.setText(bean.getShopName());
        holder.introduce.setText(bean.getShopIntroduce());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView img;
        public final TextView name;
        public final TextView introduce;

        /**
         * The three ids must exist in type_shop_header_item, because the holder looks them up
         * once, when the view is inflated.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.txt_name);
            introduce = itemView.findViewById(R.id.txt_introduce);
        }
    }
}
