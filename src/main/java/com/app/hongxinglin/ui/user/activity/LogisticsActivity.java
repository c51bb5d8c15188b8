/*
 * Shows an order's details, its goods and the courier tracking in one list. getData asks the
 * presenter for the order by orderNo. onGetOrderTetail turns the reply into rows, hands them to
 * the base list and, when there is an express number, requests tracking. The tracking events
 * arrive through onGetData(List, int) with tag 0 and also go to onLoadList. provideAdapter maps
 * each row class to the item type that draws it.
 */
package com.app.hongxinglin.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;
import com.app.hongxinglin.ui.model.entity.OrderGoodsData;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.adapter.LogisticInfoItemType;
import com.app.hongxinglin.ui.user.adapter.LogisticInfoType;
import com.app.hongxinglin.ui.user.adapter.OrderDetailHeaderType;
import com.app.hongxinglin.ui.user.adapter.OrderGoodsClassType;

import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import app.api.page.ActivityHostI;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单物流详情
public class LogisticsActivity extends BaseAppListActivity<PersonPresenter> implements ActivityHostI {

    /**
     * Read from the launch bundle; stays null when no bundle is given.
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
    public void getData() {
        mPresenter.loadOrderDetail(orderNo);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setTitle("物流信息");
        // 10 dp converted to pixels and used as equal padding on all four sides.
        int spac = DensityUtils.dpToPx(10);
        binding.contentLayout.setPadding(spac, spac, spac, spac);
    }

    @Override
    public void onGetData(List data, int tag) {
        // Set on every call, before the tag and null checks.
        pageIndex = 2;
        if (tag == 0 && data != null) {
            // Marks the first and last events; a single event gets both flags.
            if (!data.isEmpty()) {
                ((LogisticInfoBean) data.get(0)).setFirst(true);
                ((LogisticInfoBean) data.get(data.size() - 1)).setLast(true);
            }
            // An empty tracking reply becomes a one-row list holding the placeholder, and that
            // list is what onLoadList receives.
            if (data.size() == 0) {
                addEmptyPlaceholder(data);


            }
            super.onLoadList(data);
        }
    }

    /**
     * Static and public so it can fill any list; adds one row carrying the no-record text and the
     * empty-state image.
     */
    public static void addEmptyPlaceholder(List list) {
        EmptyDataBean emptyDataBean = new EmptyDataBean();
        emptyDataBean.content = "暂无物流记录";
        emptyDataBean.imgResource = R.mipmap.bg_empty_layout_home;
        list.add(emptyDataBean);
    }

    @Override
    public void onGetOrderTetail(OrderDetailData data) {
        List list = new ArrayList();
        // Rows are added in this order: the order detail entries, one goods group wrapping all
        // goods, then the order itself as the express info row.
        if (data.getOrderDetails() != null && data.getOrderDetails().size() > 0) {
            list.addAll(data.getOrderDetails());
        }

        if (data.getGoods() != null && data.getGoods().size() > 0) {
            OrderGoodsData orderGoodsData = new OrderGoodsData();
            orderGoodsData.setCurriculumGoodss(data.getGoods());
            list.add(orderGoodsData);
        }

        // The two checks differ: an empty express number adds no info row but still requests
        // tracking, while a null one skips the request and adds the placeholder instead.
        if (!TextUtils.isEmpty(data.getExpressNo())) {
            list.add(data);
        }
        if (data.getExpressNo() != null) {
            // The courier name passed is a fixed string, not read from data.
            mPresenter.loadLogisticNo(data.getExpressNo(), "申通快递");
        } else {
            addEmptyPlaceholder(list);
        }
        super.onLoadList(list);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Each row class maps to the item type that draws it; the keys match the classes that
        // onGetOrderTetail and onGetData put into the list.
        Map itemTypes = new HashMap();
        itemTypes.put(OrderDetailsBean.class, new OrderDetailHeaderType(this));
        itemTypes.put(OrderGoodsData.class, new OrderGoodsClassType(this));
        itemTypes.put(OrderDetailData.class, new LogisticInfoType(this));
        itemTypes.put(LogisticInfoBean.class, new LogisticInfoItemType(this));


        return AdapterFactory.createAdapter(recyclerView, dataList, itemTypes, new LinearLayoutManager(this));
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component and injects this activity, which provides mPresenter for
        // getData and onGetOrderTetail.
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectLogisticsActivity(this);
    }


}
