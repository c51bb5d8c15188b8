/*
 * Shows a title and a message passed as extras; callers open it through startActivity, and it has
 * no presenter or injection.
 */
package com.app.hongxinglin.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivityNoDataBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;

import com.jess.arms.di.component.AppComponent;

public class NoDataActivity extends BaseAppActivity {
    public ActivityNoDataBinding binding;
    public String content;

    /**
     * Both strings travel as extras that initData reads back.
     */
    public static void startActivity(Activity activity, String content, String title) {
        Intent intent = new Intent(activity, NoDataActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        content = getIntent().getStringExtra("content");
        // Relies on initView having inflated binding first; a missing content or title extra gives
        // null.
        binding.contentView.setText(content);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        binding = ActivityNoDataBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
