/*
 * Shows an OrderGoodsData as a heading line followed by one line per CurriculumGoodssBean name in
 * an InfoLinesHolder.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.OrderGoodsData;
import com.app.hongxinglin.ui.model.entity.CurriculumGoodssBean;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The gifts that come with an order, one line each.
 */
public class OrderGoodsClassType extends ItemViewBinder<InfoLinesHolder> {

    public OrderGoodsClassType(Context context) {
    }

    @NonNull
    @Override
    public InfoLinesHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InfoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoLinesHolder holder, @NonNull Object item) {
        OrderGoodsData bean = (OrderGoodsData) item;
        // The number of lines depends on the gift count, so the holder must be cleared first.
        holder.clear();
        holder.line("赠品", 15, "#222222");
        // A null gift list still leaves the heading, so the row shows only 赠品.
        if (bean.getCurriculumGoodss() != null) {
            for (CurriculumGoodssBean goods : bean.getCurriculumGoodss()) {
                holder.line(goods.getGoodsName(), 14, "#333333");
            }
        }
    }
}
