/*
 * Loads one order by its number and lists it as mixed rows: a status line, the order's detail
 * items, then the order object itself. provideAdapter maps each of those three classes to its own
 * binder, so the class of an element decides how it is drawn.
 */
package com.app.hongxinglin.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDiscussCommentTitleType;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.adapter.OrderDetailFooterItemType;
import com.app.hongxinglin.ui.user.adapter.OrderDetailHeaderType;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.AdapterFactory;
import app.api.page.ActivityHostI;
import app.injection.component.DaggerUserComponent;

/**
 * 售后详情: the after-sale state of an order (extra "orderNo"), then its items and facts.
 */
public class AfterSaleDetailActivity extends BaseAppListActivity<PersonPresenter> implements ActivityHostI {

    /**
     * Read from the "orderNo" key in initArgs. getData passes it to loadOrderDetail as it is, so
     * without the key null is sent.
     */
    private String orderNo;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setTitle("售后详情");
    }

    @Override
    public void getData() {
        mPresenter.loadOrderDetail(orderNo);
    }

    @Override
    public void onGetOrderTetail(OrderDetailData data) {
        // A raw list, because it mixes a String, OrderDetailsBean entries and the OrderDetailData.
        List list = new ArrayList();
        String state = data.getAfterSalesDTO() != null ? data.getAfterSalesDTO().getAfterStatusName() : null;
        // When the after-sale DTO or its status name is null, the line reads 处理中.
        list.add("售后状态：" + (state == null ? "处理中" : state));
        if (data.getOrderDetails() != null) {
            list.addAll(data.getOrderDetails());
        }
        // The whole order goes last. For example, two detail items give four rows: status, two
        // items, footer.
        list.add(data);
        super.onLoadList(list);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Keys are the exact element classes added in onGetOrderTetail; String covers the status
        // line.
        Map itemTypes = new HashMap();
        itemTypes.put(String.class, new ColumnDiscussCommentTitleType());
        itemTypes.put(OrderDetailsBean.class, new OrderDetailHeaderType(this));
        itemTypes.put(OrderDetailData.class, new OrderDetailFooterItemType(this));
        return AdapterFactory.createAdapter(recyclerView, dataList, itemTypes, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(this)
                .build()
                .injectAfterSaleDetailActivity(this);
    }
}
