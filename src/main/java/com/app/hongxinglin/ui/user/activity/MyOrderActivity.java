/*
 * Order screen with five tabs, each an OrderFragment for status 0 to 4, opened on the tab given by
 * the "type" extra. Titles and fragments are matched by position, and the route annotation lets
 * the screen be opened by path.
 */
package com.app.hongxinglin.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.user.fragment.OrderFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 我的订单
 */
@Route(path = "/hxl/app/order")
public class MyOrderActivity extends BaseTabActivity {

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Defaults to 0, the first tab, when the "type" extra is absent.
        currentItem = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView(View view) {
        setTitle(getString(R.string.order_my));
        // The title and tabMode are set before the base initView runs.
        tabMode = 0;
        super.initView(view);
    }

    @Override
    public List<String> provideTitles() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.order_status_0));
        list.add(getString(R.string.order_status_1));
        list.add(getString(R.string.order_status_2));
        list.add(getString(R.string.order_status_3));
        list.add(getString(R.string.order_status_4));
        return list;
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> list = new ArrayList<>();
        // Each fragment's argument equals its tab position, so fragment n sits under title
        // order_status_n.
        list.add(OrderFragment.newInstance(0));
        list.add(OrderFragment.newInstance(1));
        list.add(OrderFragment.newInstance(2));
        list.add(OrderFragment.newInstance(3));
        list.add(OrderFragment.newInstance(4));
        return list;
    }

    /**
     * No component is built, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}
