/*
 * Shows a shop's home page as one refreshable list: the shop detail as a header row, then the
 * shop's class groups, or a single empty-data row when there is nothing to show. Loading is a
 * two-step chain. getData asks the presenter for the shop detail, onGetData(Object) stores it in
 * shopDetail and requests the classes, and onGetData(List, int) rebuilds dataList from the stored
 * detail plus the returned groups. Pull-to-refresh, the loading frame's retry listener and
 * pay-success events with value 100 or 10 all restart that chain through getData.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ShopClassType;
import com.app.hongxinglin.ui.curriculum.adapter.ShopHeaderItemType;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.app.hongxinglin.ui.presenter.TeacherPresenter;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.app.hongxinglin.view.MyDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.injection.component.ShopComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.api.view.TeacherView;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeActivity extends BaseAppActivity<TeacherPresenter> implements TeacherView, LodingFrameLayout.OnLoadNetListener {

    @BindView(R.id.btnBack)
    public FrameLayout btnBack;
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadingFrame)
    public LodingFrameLayout loadingFrame;

    /**
     * Backing list shared with the adapter created in initRecycler; onGetData(List, int) clears
     * and refills it on every result.
     */
    public List dataList = new ArrayList();
    public MultiTypeAdapter adapter;
    /**
     * Read from the "shopId" intent extra, defaulting to 0 when the extra is absent.
     */
    public int shopId;
    /**
     * Cached by the first step of the load chain so the second step can put it at the top of the
     * rebuilt list.
     */
    public ShopDetailBean shopDetail;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_homepage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("店铺主页");
        // Must be read before initRecycler runs, because ShopClassType takes shopId when it is
        // constructed.
        shopId = getIntent().getIntExtra("shopId", 0);
        initRecycler();
        loadingFrame.setOnLoadNetListener(this);
        loadingFrame.show();

        LiveEvents.paySuccess().observe(this, (IntegerEvent value) -> onRefreshEvent(value));
    }

    private void onRefreshEvent(IntegerEvent event){
        if (event.value == 100 || event.value == 10) {
            getData();
        }
    }

    public final void initRecycler() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Only pull-to-refresh is used; the whole page is reloaded at once, so there is no paging.
        swipeRefreshLayout.setEnableLoadMore(false);
        // The adapter chooses a row type by each item's class: ShopDetailBean renders as the
        // header and ShopClassBean as a class group.
        Map typeMap = new HashMap();
        typeMap.put(ShopDetailBean.class, new ShopHeaderItemType(getActivity()));
        typeMap.put(ShopClassBean.class, new ShopClassType(this, shopId));
        adapter = AdapterFactory.createAdapter(recyclerView, dataList, typeMap, new LinearLayoutManager(this));
    }

    @Override
    public void getData() {
        // Skipped when the presenter has not been injected.
        if (mPresenter != null)
            mPresenter.loadShopDetail(shopId);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ShopComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .injectShopHomeActivity(this);
    }




    @Override
    public void setViewVisible(boolean visible) {
        swipeRefreshLayout.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        MyDialog.stopLoading();
        // Also ends the pull-to-refresh animation, so a refresh started by swiping stops once the
        // request finishes.
        swipeRefreshLayout.finishRefresh();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onErrorNet(LoadingMenu status) {
        loadingFrame.setmCurrentStatus(status);
    }



    @Override
    public void onError(Throwable throwable) {
        loadingFrame.setError(throwable);
    }

    @Override
    public void onGetTeacherDetail(TeacherBean teacher) {

    }

    @Override
    public void onGetData(Object obj) {
        // Only the detail arrives here; the class list is requested next, and its result builds
        // the visible list.
        shopDetail = (ShopDetailBean) obj;
        mPresenter.loadShopClasses(shopId);
    }



    @Override
    public void onGetData(List obj, int where) {
        // The list is rebuilt from scratch each time: the header goes first if a detail is cached,
        // then rows depending on where.
        dataList.clear();
        if (shopDetail != null) {
            dataList.add(shopDetail);
        }
        // where 0 adds no rows itself; a non-empty result only triggers another class request.
        if (where == 0) {
            if (obj != null && obj.size() > 0) {
                mPresenter.loadShopClasses(shopId);
            }
        } else if (where == 1) {
            // where 1 carries class groups, and a group is kept only when it has at least one
            // curriculum. For example, groups with 3 curricula, 0 curricula and a null list leave
            // only the first.
            if (obj != null && obj.size() > 0) {
                for (Object item : obj) {
                    ShopClassBean curr = (ShopClassBean) item;
                    if (curr.getCurriculumInfos() != null && curr.getCurriculumInfos().size() > 0) {
                        dataList.add(item);
                    }
                }
            }
        }
        // With no detail and no usable groups, a single EmptyDataBean row is shown instead of a
        // blank list.
        if (dataList.size() == 0) {
            EmptyDataBean empty = new EmptyDataBean();
            dataList.add(empty);
        }
        adapter.refreshData(dataList);
    }


}
