/*
 * Shows one tracking step of a LogisticInfoBean as two text lines in a shared InfoLinesHolder: the
 * step's text on top and its time below, with both lines rebuilt on every bind.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One tracking step of a parcel: what happened and when; the newest step (first) is highlighted.
 */
public class LogisticInfoItemType extends ItemViewBinder<InfoLinesHolder> {

    public LogisticInfoItemType(Context context) {
    }

    @NonNull
    @Override
    public InfoLinesHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InfoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoLinesHolder holder, @NonNull Object item) {
        LogisticInfoBean bean = (LogisticInfoBean) item;
        // Holders are recycled, so the lines are cleared first; without this a reused row would
        // keep the previous step's lines and grow longer on each bind.
        holder.clear();
        // When isFirst is true, both lines use the same color; otherwise each line gets its own
        // color.
        String color = bean.isFirst() ? "#2E7D5B" : "#666666";
        holder.line(bean.getContext(), 14, color);
        holder.line(bean.getTime(), 12, bean.isFirst() ? "#2E7D5B" : "#999999");
    }
}
