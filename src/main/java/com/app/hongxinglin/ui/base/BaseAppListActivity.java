/*
 * Adds a paged list to BaseAppActivity: a RecyclerView with a MultiTypeAdapter, a
 * SmartRefreshLayout for pull-to-refresh and load more, and a LodingFrameLayout for full-screen
 * load status. Requests go through getData using pageIndex and pageSize. onLoadList merges each
 * page into dataList and adds an empty placeholder or a no-more footer; onLoadError rolls back a
 * raised page. hideLoading closes the refresh animations and sets the status layout, so the status
 * only changes when it is called.
 */
package com.app.hongxinglin.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.databinding.ActivityBaseListBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.NoMoreBean;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.ListUtils;
import app.tabs.TabAdapterUtils;
import app.tabs.TabListView;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *  此类主要为activity提供一套列表加载、刷新与分页逻辑
 */
public abstract class BaseAppListActivity<P extends IPresenter> extends BaseAppActivity<P> implements TabListView, LodingFrameLayout.OnLoadNetListener {
    public ActivityBaseListBinding binding;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LodingFrameLayout loadingLayout;
    /**
     * Raw list passed to the adapter; it holds data rows plus the emptyItem and noMoreItem
     * markers.
     */
    public List dataList = new ArrayList<>();
    public int pageIndex = 1;
    public int pageSize = 10;
    public NoMoreBean noMoreItem = new NoMoreBean();
    public boolean showNoMoreFooter = true;
    public boolean showEmptyPlaceholder = true;
    public EmptyDataBean emptyItem = new EmptyDataBean();
    /**
     * Starts true, so showLoading is ignored until a first result or error arrives; each new load
     * sets it again.
     */
    public boolean loading = true;
    /**
     * True only between loadNext raising pageIndex and the result or error for that page.
     */
    public boolean pageRaised;


    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Setting the binding root as content triggers initView(View) through the setContentView
        // override, so binding must be assigned first.
        binding = ActivityBaseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setViewVisible(boolean visible){

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Views are taken from the binding only when a subclass has not already set them, so a
        // subclass can supply its own.
        if (recyclerView == null && binding != null) {
            recyclerView = binding.recyclerView;
        }
        if (refreshLayout == null && binding != null) {
            refreshLayout = binding.refreshLayout;
        }
        if (loadingLayout == null && binding != null) {
            loadingLayout = binding.loadingLayout;
        }
        if (loadingLayout != null) {
            loadingLayout.setOnLoadNetListener(this);
        }
        if (refreshLayout != null) {
            // Refresh and load more start disabled: refresh is turned on by the first
            // finishRefreshing, and load more only once a page comes back full.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableAutoLoadMore(true);

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    loadRefresh();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadNext();
                }
            });
        }

        // provideAdapter must not return null; the default builds the adapter with
        // TabAdapterUtils.
        adapter = provideAdapter();
        if (adapter == null) {
            throw new RuntimeException("recycler adapter must not null");
        }
        if (emptyItem == null) {
            emptyItem = new EmptyDataBean();
        }
        if (noMoreItem == null) {
            noMoreItem = new NoMoreBean();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (loadingLayout != null) {
            loadingLayout.show();
        }
    }

    @Override
    public void onErrorNet(LoadingMenu currentStatus) {
        super.onErrorNet(currentStatus);
        onLoadError("");
    }

    public void hideBaseLoading() {
        super.hideLoading();
    }

    @Override
    public void hideLoading() {
        hideBaseLoading();
        finishRefreshing();
    }

    public void finishRefreshing() {
        if (loadingLayout != null) {
            // Worked case: the first page comes back empty with showEmptyPlaceholder on, so
            // onLoadList adds emptyItem, dataList is not empty, and the status is LOADED with the
            // placeholder row. With the placeholder off, the error status shows instead.
            if (pageIndex == 1 && ListUtils.isEmpty(dataList)) {
                loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADERROR);
            } else {
                loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADED);
            }
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // loadNext and loadRefresh turn refresh off while a load runs; it is turned back on
            // here.
            refreshLayout.setEnableRefresh(true);
        }
    }

    /**
     * 下一页
     */

    public void loadNext() {
        // pageIndex is raised before the request; onLoadError steps it back if the request fails,
        // so the next load more asks for the same page again.
        loading = true;
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(false);
        }
        pageIndex += 1;
        pageRaised = true;
        getData();
    }

    /**
     * 刷新
     */

    public void loadRefresh() {
        loading = true;
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(false);
        }
        // A refresh always restarts at page 1, and onLoadList clears the old rows when it sees
        // page 1.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadList(List list) {
        loading = false;
        // Clearing pageRaised means a later error will not step back past the page that just
        // loaded.
        pageRaised = false;
        if (dataList == null) {
            dataList = new ArrayList();
        }

        if (pageIndex == 1) {
            dataList.clear();
        }

        if (ListUtils.isNotEmpty(list)) {
            // The footer is removed before new rows are appended, so it stays the last row.
            if (dataList.contains(noMoreItem)) {
                dataList.remove(noMoreItem);
            }
            dataList.addAll(list);
        }

        if (showEmptyPlaceholder && pageIndex == 1 && ListUtils.isEmpty(list)) {
            dataList.add(emptyItem);
        }

        // With pageSize 10: page 1 with 10 rows adds no footer and enables load more; page 2 with
        // 4 rows appends the footer and disables load more. A short first page gets no footer and
        // only has load more turned off.
        if (showNoMoreFooter && pageIndex > 1 && (ListUtils.isEmpty(list) || list.size() < pageSize)) {
            dataList.add(noMoreItem);
        }

        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(ListUtils.isNotEmpty(list) && list.size() >= pageSize ? true : false);
        }

        adapter.refreshData(dataList);
    }

    /**
     * 显示发生错误，此方法可重写
     */

    @Override
    public void onLoadError(String message) {
        super.onLoadError(message);
        loading = false;
        // Errors on later pages keep the rows already shown and step pageIndex back to the last
        // loaded page.
        if (pageIndex == 1) {
            if (loadingLayout != null) {
                loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADERROR);
            }
        } else if (pageRaised) {
            pageIndex -= 1;
        }
        pageRaised = false;
    }

    @Override
    public void showLoading() {
        // Skipped while a list load runs, since the status layout or the refresh animation already
        // shows progress.
        if (!loading) {
            super.showLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list, adapter and markers; no list callback should arrive after this, because
        // adapter is then null.
        if (dataList != null) {
            dataList.clear();
        }
        dataList = null;
        adapter = null;
        recyclerView = null;
        binding = null;
        emptyItem = null;
        noMoreItem = null;
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);
}
