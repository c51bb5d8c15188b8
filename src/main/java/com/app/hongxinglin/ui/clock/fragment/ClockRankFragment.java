/*
 * Shows one page at a time of a check-in ranking. newInstance and initArgs place the activity id,
 * course code, source and time type in fields, and getData sends them with pageIndex to
 * loadClockRank. Ranking rows are drawn by ClockRankItemType, and the current user's own entry is
 * drawn by ClockMyRankItemType. Both item types receive source. onGetClockMeRank adds the user's
 * entry at the top of the list, but only while the first page is showing.
 */
package com.app.hongxinglin.ui.clock.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;
import app.clock.ClockView;
import app.adapter.AdapterFactory;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.adapter.ClockMyRankItemType;
import com.app.hongxinglin.ui.clock.adapter.ClockRankItemType;
import com.app.hongxinglin.ui.model.entity.ClockSortBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;

import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 打卡排行
 */
public class ClockRankFragment extends BaseAppListFragment<ClockPresenter> implements ClockView {

    public int clockId;
    public int rankType;
    public String currCode;
    public int source;
    public int timeType;

    public static ClockRankFragment newInstance(int clockId, int types, String currCode, int source) {

        Bundle args = new Bundle();
        args.putInt("id", clockId);
        args.putInt("timeType", types);
        args.putString("currCode", currCode);
        args.putInt("source", source);
        ClockRankFragment fragment = new ClockRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectClockRankFragment(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            clockId = bundle.getInt("id");
            rankType = bundle.getInt("types");
            currCode = bundle.getString("currCode");
            // When a key is missing, source falls back to 0 and timeType falls back to -1, not to
            // the Bundle default of 0.
            source = bundle.getInt("source", 0);
            timeType = bundle.getInt("timeType", -1);
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // Replaces the base class's empty-state text with the text for an empty ranking.
        emptyItem.content = getString(R.string.empty_clock_rank);
    }

    @Override
    public void getData() {
        mPresenter.loadClockRank(clockId, currCode, pageIndex, rankType, source, timeType);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map accessory = new HashMap<>();
        accessory.put(ClockSortBean.class, new ClockRankItemType(mContext, source));
        accessory.put(ClockSortMeBean.class, new ClockMyRankItemType(mContext, source));
        return AdapterFactory.createAdapter(recyclerView, dataList, accessory, new LinearLayoutManager(mContext));
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean bean) {
        // The entry is inserted only on page 1, so loading pages 2 and later does not add it
        // again. A null bean is ignored. Example: with pageIndex 1 and rows [A, B], the list
        // becomes [me, A, B].
        if (pageIndex == 1 && bean != null) {
            dataList.add(0, bean);
            adapter.refreshData(dataList);
        }
    }
}
