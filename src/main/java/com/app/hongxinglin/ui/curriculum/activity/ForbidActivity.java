/*
 * Shows the activity_forbid layout and nothing else, since initData and setupActivityComponent are
 * empty and starting or closing screens is passed to ActivityHelper.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;

import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

public class ForbidActivity extends BaseAppActivity {

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_forbid;
    }

    /**
     * Nothing is loaded, so the screen is only its static layout.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }
}
