/*
 * A RecyclerView binder for ranking rows, fixed at construction to one source kind that only
 * changes the score's unit. Its static unit helper is also called by ClockMyRankItemType, so a
 * change here changes both rows. Each bind sets place, colour, avatar, name and score from one
 * ClockSortBean.
 */
package com.app.hongxinglin.ui.clock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.ClockSortBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One ranking place: place, avatar, name and score; the score's unit follows the source
 * (0 check-ins, 1 medical cases, 2 exams).
 */
public class ClockRankItemType extends ItemViewBinder<ClockRankItemType.ViewHolder> {
    public Context context;
    /**
     * The source code is read on every bind through unit(source); only 1 and 2 have their own
     * units.
     */
    public int source;

    public ClockRankItemType(Context context, int source) {
        this.context = context;
        this.source = source;
    }

    /**
     * Every source other than 1 or 2, including negative values, falls back to "次". For example,
     * unit(1) returns "份" and unit(7) returns "次".
     */
    public static String unit(int source) {
        return source == 1 ? "份" : source == 2 ? "分" : "次";
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ClockSortBean bean = (ClockSortBean) item;
        holder.place.setText(String.valueOf(bean.getSort()));
        // Any sort of 3 or less gets the accent colour. That covers places 1 to 3, and also 0 or
        // negative values.
        holder.place.setTextColor(bean.getSort() <= 3 ? Rows.ACCENT : Rows.HINT);
        ImageLoader.loadAvatar(context, bean.getHeadUrl(), holder.avatar);
        holder.name.setText(TextUtils.isEmpty(bean.getNickName()) ? "学员" : bean.getNickName());
        // A score of 12 with source 0 shows "12次".
        holder.score.setText(bean.getMateData() + unit(source));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView place, name, score;
        public final ImageView avatar;

        /**
         * Children are added left to right: place, avatar, a widened name, then the score.
         */
        public ViewHolder(LinearLayout root) {
            super(root);
            place = Rows.text(root, 16, Rows.HINT);
            avatar = Rows.image(root, 36, 36);
            name = Rows.wide(root, 15, Rows.TEXT);
            score = Rows.text(root, 14, Rows.ACCENT);
        }
    }
}
