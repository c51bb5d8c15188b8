/*
 * Shows a confirmation screen whose one button opens CurriculumDetailActivity.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivityCollectSuccessBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;

import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

/**
 * 收集资料成功后的提示
 */

public class CollectSuccessActivity extends BaseAppActivity {

    public ActivityCollectSuccessBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Inflates the binding that the View overload of initView wires up, so this must run
        // first.
        binding = ActivityCollectSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        binding.btnToCurriculum.setOnClickListener(view -> {
            if (AdapterFactory.isFastClick()) return;
            // Fast repeated taps are dropped; the detail screen is started without extras.
            ArmsUtils.startActivity(CurriculumDetailActivity.class);
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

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
