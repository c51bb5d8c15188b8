/*
 * A RecyclerView binder for a list of check-in activities that builds each row in code through the
 * Rows helpers. onCreateViewHolder makes an empty root and the ViewHolder fills it.
 * onBindViewHolder copies one ClockActivityBean into those views and sets a click listener that
 * launches ClockHomeActivity with the two extras.
 */
package com.app.hongxinglin.ui.clock.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.clock.activity.ClockHomeActivity;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One check-in activity: cover, title, period and number of participants; a tap opens its home
 * screen (extras "code" = course code, "id" = activity id as text).
 */
public class ClockActivityListItemType extends ItemViewBinder<ClockActivityListItemType.ViewHolder> {
    /**
     * The context loads images and starts ClockHomeActivity. If it is not an Activity, Android
     * requires FLAG_ACTIVITY_NEW_TASK, and this intent does not set it.
     */
    public Context context;

    public ClockActivityListItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ClockActivityBean bean = (ClockActivityBean) item;
        ImageLoader.loadImage(context, bean.getImagePath(), holder.cover);
        holder.title.setText(Rows.orEmpty(bean.getActivityTitle()));
        // Joins the two dates with " 至 ", giving "start 至 end"; each date goes through
        // Rows.orEmpty first.
        holder.period.setText(Rows.orEmpty(bean.getValidStartDate()) + " 至 " + Rows.orEmpty(bean.getValidEndDate()));
        // A partake number of 12 shows as "12人参与".
        holder.count.setText(bean.getPartakeNum() + "人参与");
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ClockHomeActivity.class);
            intent.putExtra("code", bean.getCurriculumCode());
            // The id is turned into text, so the receiving screen must read it with
            // getStringExtra, not getIntExtra.
            intent.putExtra("id", String.valueOf(bean.getId()));
            context.startActivity(intent);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title, period, count;

        /**
         * The cover is added to the root first, then a nested box that stacks title, period and
         * count in that order.
         */
        public ViewHolder(LinearLayout root) {
            super(root);
            cover = Rows.image(root, 100, 64);
            LinearLayout text = Rows.box(root, true, 1);
            title = Rows.text(text, 15, Rows.TEXT);
            period = Rows.text(text, 12, Rows.HINT);
            count = Rows.text(text, 12, Rows.ACCENT);
        }
    }
}
