/*
 * Shows the user's coupons as three tabs, each a CouponListFragment built with 0, 1 or 2 and
 * titled unused, used or expired. The tab base class takes the fragments, titles and custom tabs
 * from the provide methods. No components are injected.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.user.fragment.CouponListFragment;

import app.tabs.CustomTab;
import app.tabs.TabDataUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 优惠券列表Activity
 * </p>
 */
public class CouponListActivity extends BaseTabActivity {
    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(getString(R.string.title_my_coupon));
    }

    @Override
    public List<Fragment> provideFrags() {
        // Listed in the same order as the titles in provideTitles: 0 unused, 1 used, 2 expired.
        List<Fragment> fragments = new ArrayList();
        fragments.add(CouponListFragment.newInstance(0));
        fragments.add(CouponListFragment.newInstance(1));
        fragments.add(CouponListFragment.newInstance(2));
        return fragments;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        // Custom tabs come from TabDataUtils, which is handed this activity.
        return TabDataUtils.collectTitles(this);
    }

    @Override
    public List<String> provideTitles() {
        // Order has to match provideFrags so each title sits over its own list.
        List<String> titles = new ArrayList();
        titles.add(getString(R.string.text_unused));
        titles.add(getString(R.string.text_used));
        titles.add(getString(R.string.text_expired));
        return titles;
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

}
