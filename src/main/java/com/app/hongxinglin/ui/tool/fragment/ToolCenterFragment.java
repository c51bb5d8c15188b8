/*
 * Shows the tool list as a two-column grid loaded from the presenter in a single page. Data is
 * reloaded on payment events with values 100 or 10 and each time the fragment becomes visible
 * again. The adapter, the grid decoration and the padding all assume two columns, and onLoadList
 * turns off load-more after each load because getData has no page argument.
 */
package com.app.hongxinglin.ui.tool.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.api.page.MassageView;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.injection.component.DaggerToolComponent;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.ToolItemType;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.adapter.StatusBarUtils;
import com.app.hongxinglin.view.GridSpaceItemDecoration;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolCenterFragment extends BaseAppListFragment<FindPresenter> implements MassageView, LodingFrameLayout.OnLoadNetListener {



    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerToolComponent.builder()
                .appComponent(appComponent)
                .toolModule(this)
                .build()
                .injectToolCenterFragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The observer is bound to this fragment's lifecycle, so events stop arriving once it is
        // destroyed.
        LiveEvents.paySuccess().observe(this, event -> handleRefreshEvent(event));

    }

    private void handleRefreshEvent(IntegerEvent event) {
        // Reloads only for the event values 100 and 10; other values are ignored.
        if (event.value == 100 || event.value == 10) {
            getData();
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);

        // Padding of 15dp on all sides frames the grid, and items are spaced 10dp apart both ways.
        int gridPadding = DensityUtils.dp2px(15);
        int gridSpace = DensityUtils.dp2px(10);


        recyclerView.setPadding(gridPadding, gridPadding, gridPadding, gridPadding);
        // The column count 2 here must match the GridLayoutManager span in provideAdapter, or
        // spacing would be computed for the wrong layout.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, gridSpace, gridSpace));
    }

    @Override
    public void getData() {
        mPresenter.loadToolList();
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map map = new HashMap<>();
        // The presenter is handed to the item type so a tapped tool can act on it directly.
        map.put(FindBean.class, new ToolItemType(mContext, mPresenter));
        return AdapterFactory.createAdapter(
                recyclerView, dataList, map,
                new GridLayoutManager(mContext, 2));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Coming back into view sets the status bar back to white, tells the presenter tab 1 is
        // current, and reloads the list.
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);
            mPresenter.setCurrentTab(1);
            getData();
        }
    }

    @Override
    public void onLoadList(List list) {
        super.onLoadList(list);
        // Set after the base handling so load-more stays off even if the base enabled it for this
        // page.
        super.binding.refreshLayout.setEnableLoadMore(false);
    }
}
