/*
 * Builds a coupon row as four InfoLinesHolder lines from a CouponBean: amount and name, threshold,
 * validity, and state. The first line's color and the last line's text both follow getStatus. A
 * tap opens CouponDetailActivity with the coupon's id and status.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.CouponBean;
import android.content.Intent;

import com.app.hongxinglin.ui.user.activity.CouponDetailActivity;

import app.adapter.AdapterFactory;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A coupon of the user's coupon list: amount, name, threshold, validity and state; a tap opens its detail.
 */
public class MyCouponItemType extends ItemViewBinder<InfoLinesHolder> {

    public Context context;

    public MyCouponItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public InfoLinesHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InfoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoLinesHolder holder, @NonNull Object item) {
        CouponBean bean = (CouponBean) item;
        holder.clear();
        // Status 0 (unused) gets the highlight color and every other status is grayed; amounts are
        // printed through AdapterFactory.formatPrice.
        holder.line("￥" + AdapterFactory.formatPrice(bean.getFaceAmount()) + "  " + bean.getCouponName(), 17,
                bean.getStatus() == 0 ? "#C8161D" : "#999999");
        // An isThreshold of 1 prints the minimum spend taken from usedAmount; any other value
        // shows the no-threshold text.
        holder.line(bean.getIsThreshold() == 1 ? "满" + AdapterFactory.formatPrice(bean.getUsedAmount()) + "元可用" : "无门槛", 13, "#666666");
        // A preformatted startEndDate wins; when it is null, the start and end dates are joined
        // with " 至 ".
        holder.line("有效期：" + (bean.getStartEndDate() != null ? bean.getStartEndDate() : bean.getStartDate() + " 至 " + bean.getEndDate()), 12, "#999999");
        // Status 0 reads unused, 1 used, and any other value expired; for example, status 2 shows
        // 已过期.
        holder.line(bean.getStatus() == 0 ? "未使用" : bean.getStatus() == 1 ? "已使用" : "已过期", 12, "#999999");
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, CouponDetailActivity.class)
                .putExtra("couponId", bean.getId()).putExtra("status", bean.getStatus())));
    }
}
