/*
 * Shows a paged list of check-in activities that belong to one course code. newInstance stores the
 * code in the fragment arguments, and initArgs reads it back into currCode. getData sends that
 * code and the base class's pageIndex to ClockPresenter.loadActivityList. provideAdapter renders
 * each ClockActivityBean row with ClockActivityListItemType. setupFragmentComponent has Dagger
 * inject the presenter first.
 */
package com.app.hongxinglin.ui.clock.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;
import app.clock.ClockView;
import app.adapter.AdapterFactory;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.adapter.ClockActivityListItemType;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;

import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 属于这个分组下的打卡
 */
public class ClockActivityListFragment extends BaseAppListFragment<ClockPresenter> implements ClockView {

    public String currCode;

    public static ClockActivityListFragment newInstance(String currCode) {

        Bundle args = new Bundle();
        // The "currCode" key has to match the key that initArgs reads.
        args.putString("currCode", currCode);
        ClockActivityListFragment fragment = new ClockActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectClockActivityListFragment(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // With no arguments, currCode stays null and is passed to the presenter unchanged.
        if (bundle != null) {
            currCode = bundle.getString("currCode");
        }
    }

    @Override
    public void getData() {
        mPresenter.loadActivityList(currCode, pageIndex);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map accessory = new HashMap<>();
        // Only ClockActivityBean has an item type, so this map is the only place that decides how
        // a row is drawn.
        accessory.put(ClockActivityBean.class, new ClockActivityListItemType(mContext));
        return AdapterFactory.createAdapter(recyclerView, dataList, accessory, new LinearLayoutManager(mContext));
    }
}
