/*
 * Shows an OrderDetailData as one labeled express-number line, using the same line-building holder
 * as the other order info rows.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.OrderDetailData;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The express number of an order on its logistics page.
 */
public class LogisticInfoType extends ItemViewBinder<InfoLinesHolder> {

    public LogisticInfoType(Context context) {
    }

    @NonNull
    @Override
    public InfoLinesHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InfoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoLinesHolder holder, @NonNull Object item) {
        OrderDetailData bean = (OrderDetailData) item;
        // Clearing before adding the line makes a recycled row show exactly one line instead of
        // piling them up.
        holder.clear();
        holder.line("快递单号：" + bean.getExpressNo(), 15, "#222222");
    }
}
