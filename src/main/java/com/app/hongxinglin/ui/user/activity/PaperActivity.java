/*
 * Shows the activity_paper layout under the paper-order title; it has no presenter and injects
 * nothing, and it only forwards finish and launch requests to ActivityHelper.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;

import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

public class PaperActivity extends BaseAppActivity {
    /**
     * Left empty, so no component is built and nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.paper_order));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns a layout id here, unlike OrderDetailActivity, which sets its content through
        // view binding.
        return R.layout.activity_paper;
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
