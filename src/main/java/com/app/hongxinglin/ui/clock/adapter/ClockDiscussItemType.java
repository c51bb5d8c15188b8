/*
 * A RecyclerView binder for comment rows. It binds one ClockCommentBean into views built by the
 * ViewHolder and sets no click listeners, so comment rows do not react to taps. Because every
 * field is set on each bind, recycled holders carry nothing over from a previous comment.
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

import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One comment: avatar, name, date and text.
 */
public class ClockDiscussItemType extends ItemViewBinder<ClockDiscussItemType.ViewHolder> {
    /**
     * This context is passed only to ImageLoader.loadAvatar.
     */
    public Context context;

    public ClockDiscussItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        ClockCommentBean bean = (ClockCommentBean) item;
        // The avatar goes through loadAvatar rather than loadImage, which is what the other
        // binders use for profile pictures.
        ImageLoader.loadAvatar(context, bean.getHeadUrl(), holder.avatar);
        // An empty or null nickname shows "学员", matching the post and ranking rows.
        holder.name.setText(TextUtils.isEmpty(bean.getNickName()) ? "学员" : bean.getNickName());
        holder.date.setText(Rows.orEmpty(bean.getCreateDate()));
        holder.comment.setText(Rows.orEmpty(bean.getComment()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name, date, comment;

        /**
         * The avatar is added to the root; name, date and comment are stacked in a nested box
         * beside it.
         */
        public ViewHolder(LinearLayout root) {
            super(root);
            avatar = Rows.image(root, 32, 32);
            LinearLayout text = Rows.box(root, true, 1);
            name = Rows.text(text, 14, Rows.TEXT);
            date = Rows.text(text, 11, Rows.HINT);
            comment = Rows.text(text, 14, Rows.TEXT);
        }
    }
}
