/*
 * A RecyclerView binder for the header row above a comment list. It is bound to a PageBean, reads
 * only its total, and forwards the write button's tap to a MyPlayerView listener.
 */
package com.app.hongxinglin.ui.clock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.mvp.listener.MyPlayerView;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The header of a comment list, bound to the comment page: "评论 (total)" and a write button that
 * calls onItemClick(position).
 */
public class ClockDetailDiscussHeaderType extends ItemViewBinder<ClockDetailDiscussHeaderType.ViewHolder> {
    public Context context;
    /**
     * This receives the write button tap; it must be set, because the click lambda calls it
     * without a null check.
     */
    public MyPlayerView listener;

    public ClockDetailDiscussHeaderType(Context context, MyPlayerView listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // The item must be a PageBean or the cast throws. A total of 5 reads "评论 (5)".
        holder.title.setText("评论 (" + ((PageBean) item).getTotal() + ")");
        // The position is read when the click happens, not at bind time, so it stays correct after
        // items above it move.
        holder.write.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, write;

        /**
         * The title is added with Rows.wide before the write tag, so it sits in front of the
         * button.
         */
        public ViewHolder(LinearLayout root) {
            super(root);
            title = Rows.wide(root, 16, Rows.TEXT);
            write = Rows.tag(root, Rows.ACCENT);
            write.setText("写评论");
        }
    }
}
