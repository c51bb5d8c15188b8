/*
 * A RecyclerView binder for the row showing the current user's own ranking. It takes the same
 * source code as ClockRankItemType and borrows that class's static unit, so both rows always show
 * matching score units. Each bind fills the avatar, the place text and the score from one
 * ClockSortMeBean.
 */
package com.app.hongxinglin.ui.clock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The user's own place in a ranking ("暂无" when not ranked), with the score in the source's unit.
 */
public class ClockMyRankItemType extends ItemViewBinder<ClockMyRankItemType.ViewHolder> {
    public Context context;
    /**
     * Uses the same codes as ClockRankItemType.unit: 1 gives "份", 2 gives "分", anything else gives
     * "次".
     */
    public int source;

    public ClockMyRankItemType(Context context, int source) {
        this.context = context;
        this.source = source;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout root = Rows.root(parent.getContext(), false);
        // The LIGHT background is set once when the holder is created, which sets this row apart
        // from the ordinary ranking rows.
        root.setBackgroundColor(Rows.LIGHT);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ClockSortMeBean bean = (ClockSortMeBean) item;
        ImageLoader.loadAvatar(context, bean.getHeadUrl(), holder.avatar);
        // A sort of 5 shows "我的排名：第5名"; a sort of 0 or below shows "我的排名：暂无".
        holder.place.setText("我的排名：" + (bean.getSort() > 0 ? "第" + bean.getSort() + "名" : "暂无"));
        // With source 2 and a score of 88, this shows "88分".
        holder.score.setText(bean.getMateData() + ClockRankItemType.unit(source));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView place, score;

        public ViewHolder(LinearLayout root) {
            super(root);
            avatar = Rows.image(root, 36, 36);
            place = Rows.wide(root, 15, Rows.TEXT);
            score = Rows.text(root, 14, Rows.ACCENT);
        }
    }
}
