/*
 * Lists the facts of an OrderDetailData as InfoLinesHolder lines and reuses OrderType.statusName,
 * so the state text matches the order list.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import android.text.TextUtils;

import app.adapter.AdapterFactory;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The facts of an order under its goods: number, status, amount and express number.
 */
public class OrderDetailFooterItemType extends ItemViewBinder<InfoLinesHolder> {

    public OrderDetailFooterItemType(Context context) {
    }

    @NonNull
    @Override
    public InfoLinesHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InfoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoLinesHolder holder, @NonNull Object item) {
        OrderDetailData bean = (OrderDetailData) item;
        // The line count varies (three lines, or four when an express number exists), so the
        // holder must be cleared before adding lines.
        holder.clear();
        holder.line("订单编号：" + bean.getOrderNo(), 14, "#333333");
        holder.line("订单状态：" + OrderType.statusName(bean.getOrderStatus()), 14, "#333333");
        holder.line("订单金额：￥" + AdapterFactory.formatPrice(bean.getOrderPrice()), 14, "#333333");
        // TextUtils.isEmpty covers both null and empty, so an order without an express number gets
        // no express line.
        if (!TextUtils.isEmpty(bean.getExpressNo())) {
            holder.line("快递单号：" + bean.getExpressNo(), 14, "#333333");
        }
    }
}
