/*
 * Shows one line in an InfoLinesHolder card: the express company and tracking number separated by
 * two spaces, at 15 sp in #222222.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.LogisticListBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The parcel whose tracking follows: express company and number.
 */
public class LogisticHeaderItemType extends ItemViewBinder<InfoLinesHolder> {

    public LogisticHeaderItemType(Context context) {
    }

    @NonNull
    @Override
    public InfoLinesHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InfoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoLinesHolder holder, @NonNull Object item) {
        LogisticListBean bean = (LogisticListBean) item;
        // The card is cleared first because a recycled holder may still hold a previous parcel's
        // line; without this, lines would accumulate.
        holder.clear();
        holder.line(bean.getExpressCompany() + "  " + bean.getExpressNo(), 15, "#222222");
    }
}
