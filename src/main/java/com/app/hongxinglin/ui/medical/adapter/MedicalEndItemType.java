/*
 * Builds the closing row of a case detail from the wrapped detail: a wide comment-count label, a
 * like tag showing the like count, and a delete tag. Both taps go to the same listener through two
 * different onItemClick overloads, so the listener tells a like from a delete by which overload is
 * called.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.mvp.listener.MyPlayerView;
import com.app.hongxinglin.ui.model.entity.MedicaEndBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The foot of a medical case: likes and comment counts, a like button (onItemClick(item,
 * position, position)) and, on one's own case, a delete button (onItemClick(position)).
 */
public class MedicalEndItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public MyPlayerView listener;

    public MedicalEndItemType(Context context, MyPlayerView listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        MedicaEndBean end = (MedicaEndBean) item;
        MedicalDetailBean detail = end.medicalDetailBean;
        // The position is taken once at bind and captured by both handlers, so a tap reports the
        // index the row had when it was last bound.
        int position = holder.getBindingAdapterPosition();
        LinearLayout root = holder.root;
        root.removeAllViews();
        TextView comments = Rows.wide(root, 13, Rows.HINT);
        comments.setText("评论 " + (detail == null ? 0 : detail.getPlNumber()));
        TextView like = Rows.tag(root, Rows.ACCENT);
        like.setText("赞 " + (detail == null ? 0 : detail.getGiveNumber()));
        like.setOnClickListener(v -> listener.onItemClick(end, position, position));
        TextView delete = Rows.tag(root, Rows.HINT);
        delete.setText("删除");
        // Delete shows only when the detail exists and marks the case as the user's own; without a
        // detail, both counts fall back to 0.
        delete.setVisibility(detail != null && detail.isIsMy() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> listener.onItemClick(position));
    }
}
