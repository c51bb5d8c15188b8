/*
 * A screen with a single tab, titled 售后订单, that hosts one OrderFragment for after-sale orders.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.user.fragment.OrderFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后: the user's orders in after-sale (status 7), in the order list of "my orders".
 */
public class AfterSaleActivity extends BaseTabActivity {

    /**
     * OrderFragment asks for status type - 1, so type 8 lists the after-sale orders.
     */
    private static final int AFTER_SALE_TYPE = 8;

    @Override
    public void initView(View view) {
        setTitle("售后");
        // Assigned before super.initView, so the value is already in place while that call runs.
        tabMode = 0;
        super.initView(view);
    }

    @Override
    public List<String> provideTitles() {
        List<String> list = new ArrayList<>();
        list.add("售后订单");
        return list;
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> list = new ArrayList<>();
        list.add(OrderFragment.newInstance(AFTER_SALE_TYPE));
        return list;
    }

    /**
     * Left empty, so this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
