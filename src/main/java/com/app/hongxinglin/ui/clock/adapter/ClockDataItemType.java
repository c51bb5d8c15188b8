/*
 * A RecyclerView binder for check-in posts, with every tap forwarded to a PlayerView2 listener.
 * onBindViewHolder rebuilds the media strip on each bind because holders are recycled. It chooses
 * a video cover when the post has a video and otherwise up to three pictures, then hides the strip
 * if it stayed empty. tabPosition decides whether the owner menu "…" appears.
 */
package com.app.hongxinglin.ui.clock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One check-in: author, time, theme, text, up to three pictures or a video cover, and a like
 * button. Taps go to the listener: the theme → onItemClick(position); the row → onItemClick(item,
 * position, 0) (detail); the like → onItemClick(item, position, position, liked); the video →
 * onPlay(view, video, position, id); the "…" menu (shown on one's own check-ins, i.e. every tab but
 * the first of a list) → onItemClick(view, item, position).
 */
public class ClockDataItemType extends ItemViewBinder<ClockDataItemType.ViewHolder> {
    public Context context;
    public PlayerView2 listener;
    /**
     * 0 hides the "…" menu; any other value shows it.
     */
    public int tabPosition;

    public ClockDataItemType(Context context, PlayerView2 listener) {
        // The default of 1 means a list built with this constructor always shows the "…" menu.
        this(context, listener, 1);
    }

    public ClockDataItemType(Context context, PlayerView2 listener, int tabPosition) {
        this.context = context;
        this.listener = listener;
        this.tabPosition = tabPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ClockDataBean bean = (ClockDataBean) item;
        // The position is read once at bind time, and every click lambda below reports that
        // captured value.
        int position = holder.getBindingAdapterPosition();
        ImageLoader.loadAvatar(context, bean.getHeadUrl(), holder.avatar);
        // An empty or null nickname falls back to "学员".
        holder.name.setText(TextUtils.isEmpty(bean.getNickName()) ? "学员" : bean.getNickName());
        holder.time.setText(Rows.orEmpty(bean.getPunchTime()));
        holder.theme.setText("#" + Rows.orEmpty(bean.getThemeTitle()));
        holder.theme.setOnClickListener(v -> listener.onItemClick(position));
        holder.content.setText(Rows.orEmpty(bean.getLogContent()));
        // Recycled holders still carry the previous post's pictures, and without this they would
        // pile up.
        holder.images.removeAllViews();
        // A video takes precedence: when getLogPravideo is non-empty, the picture list is ignored
        // even if it has entries.
        if (!TextUtils.isEmpty(bean.getLogPravideo())) {
            ImageView cover = Rows.image(holder.images, 160, 100);
            ImageLoader.loadImage(context, bean.getCoverUrl(), cover);
            TextView play = Rows.text(holder.images, 14, Rows.ACCENT);
            play.setText("▶ 播放");
            // The cover and the play label report the same onPlay call, so either one starts the
            // video.
            play.setOnClickListener(v -> listener.onPlay(v, bean.getLogPravideo(), position, bean.getId()));
            cover.setOnClickListener(v -> listener.onPlay(v, bean.getLogPravideo(), position, bean.getId()));
        } else if (bean.getPraiseList() != null) {
            // At most three pictures are shown. With five entries, only indexes 0, 1 and 2 get
            // views.
            for (int i = 0; i < bean.getPraiseList().size() && i < 3; i++) {
                ImageLoader.loadImage(context, bean.getPraiseList().get(i), Rows.image(holder.images, 90, 90));
            }
        }
        // The strip is gone when the post has no video and no pictures, or a null picture list, so
        // it leaves no blank gap.
        holder.images.setVisibility(holder.images.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // isGive 1 with 8 likes shows "已赞 8"; any other isGive value shows "赞 8" in the hint
        // colour.
        holder.like.setText((bean.getIsGive() == 1 ? "已赞 " : "赞 ") + bean.getUserGiveNum());
        holder.like.setTextColor(bean.getIsGive() == 1 ? Rows.ACCENT : Rows.HINT);
        // The boolean is the liked state before this tap, so the listener must toggle it. The
        // position is passed twice.
        holder.like.setOnClickListener(v -> listener.onItemClick(bean, position, position, bean.getIsGive() == 1));
        holder.more.setVisibility(tabPosition == 0 ? View.GONE : View.VISIBLE);
        holder.more.setOnClickListener(v -> listener.onItemClick(v, bean, position));
        // The trailing 0 tells the listener this tap came from the row itself.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean, position, 0));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name, time, more, theme, content, like;
        public final LinearLayout images;

        public ViewHolder(LinearLayout root) {
            super(root);
            LinearLayout head = Rows.box(root, false, 0);
            avatar = Rows.image(head, 36, 36);
            LinearLayout who = Rows.box(head, true, 1);
            name = Rows.text(who, 15, Rows.TEXT);
            time = Rows.text(who, 12, Rows.HINT);
            more = Rows.text(head, 18, Rows.HINT);
            more.setText("…");
            theme = Rows.text(root, 13, Rows.ACCENT);
            content = Rows.text(root, 14, Rows.TEXT);
            images = Rows.box(root, false, 0);
            like = Rows.text(root, 13, Rows.HINT);
        }
    }
}
