/*
 * Shows one course's cover and name above a DiscussListFragment for the same course code. initArgs
 * reads the code, initView adds the fragment with it, and loadData asks the presenter for the
 * course. onGetCurriculumnDetail fills the header from that result and passes the course to the
 * fragment.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.AppActivityMyEvaluateBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.fragment.DiscussListFragment;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;

import app.injection.component.ActivityComponent;
import app.injection.component.DaggerActivityComponent;
import app.api.page.CoursePlayView;
import app.adapter.ImageLoader;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

/**
 * description: 我的评价
 */
public class ColumnMyEvaluateActivity extends BaseAppActivity<ColumnSuggestPresenter> implements CoursePlayView {

    public AppActivityMyEvaluateBinding binding;
    public DiscussListFragment discussFragment;
    public String code;
    public CurriculumInfosBean curriculum;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Read from the intent, not from the bundle argument; null when the extra is missing.
        code = getIntent().getStringExtra("code");

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = AppActivityMyEvaluateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityComponent.CurriculumComponentBuilder builder = DaggerActivityComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectColumnMyEvaluateActivity(this);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setTitle("我的评价");
        // The code is passed twice, along with two fixed 1 arguments.
        discussFragment = DiscussListFragment.newInstance(code, 1, 1, code);
        // commitNowAllowingStateLoss adds the fragment synchronously and does not throw if state
        // was already saved, so discussFragment is attached before the detail callback can reach
        // it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, discussFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void loadData() {
        mPresenter.loadCurriculumDetail(code);
    }

    @Override
    public void onGetCurriculumnDetail(CurriculumInfosBean details) {
        // A null result leaves the header as laid out, and the fragment is not told.
        if (details == null) return;
        curriculum = details;
        ImageLoader.loadImage(this, details.getCurriculumCover(), binding.ivCover);
        binding.tvCurriculumName.setText(curriculum.getCurriculumName());
        if (discussFragment != null) {
            discussFragment.onCurriculumLoaded(curriculum);
        }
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
