/*
 * Draws the cells of a picked-images grid, where every item is a String and the add placeholder
 * shares the list with the image paths. One cell layout, built in code, stacks an image, a gray
 * "+" cover and a small "×" corner button; binding only toggles which of them show and where taps
 * go. Taps are passed to the PlayerView2 given at construction together with the row's current
 * adapter position, so the screen decides what adding or deleting does.
 */
package com.app.hongxinglin.ui.adapter.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * A square cell of a picked-images grid. The items are image paths or URLs; the add placeholder
 * the screens keep at the end of the list (a text starting with "选择") is drawn as a "+" cell.
 * Tapping the placeholder calls onItemClick(position); the corner "×" of an image calls
 * onItemDeleteClick(position).
 */
public class ImageSelectItemType extends ItemViewBinder<ImageSelectItemType.ViewHolder> {
    public Context context;
    public PlayerView2 listener;

    public ImageSelectItemType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FrameLayout cell = new FrameLayout(parent.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Passing the width spec as the height spec makes every cell a square as wide as
                // its grid column.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView add = new TextView(parent.getContext());
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(Color.GRAY);
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // The "+" cover is added after the image, so it is drawn on top of it when visible.
        cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(parent.getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(Color.parseColor("#99000000"));
        // Added last, the delete button sits above both the image and the cover in the top end
        // corner.
        cell.addView(delete, new FrameLayout.LayoutParams(DensityUtils.dp2px(20), DensityUtils.dp2px(20), Gravity.TOP | Gravity.END));
        return new ViewHolder(cell, image, add, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        String path = (String) item;
        // Any string that starts with this prefix counts as the add cell, whatever follows it;
        // items must be non-null Strings or the cast or call fails.
        boolean isAddCell = path.startsWith("选择");
        holder.add.setVisibility(isAddCell ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(isAddCell ? View.GONE : View.VISIBLE);
        if (isAddCell) {
            // Views are reused by RecyclerView, so the old picture is cleared here and an image
            // cell's click listener is removed below; otherwise a recycled cell would show or act
            // on a previous item.
            holder.image.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
        } else {
            ImageLoader.loadImage(context, path, holder.image);
            holder.itemView.setOnClickListener(null);
        }
        // The position is read when tapped, not at binding time, so it stays right after rows
        // above were removed.
        holder.delete.setOnClickListener(v -> listener.onItemDeleteClick(holder.getBindingAdapterPosition()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView add;
        public final TextView delete;

        public ViewHolder(View itemView, ImageView image, TextView add, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }
}
