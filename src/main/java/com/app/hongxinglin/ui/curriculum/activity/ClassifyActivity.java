/*
 * Hosts the two-pane category screen: a category list fragment in container_classify and a course
 * list fragment in container_class. Both fragments are built from this activity's intent extras,
 * so they start from the same source, sourceId and shopId values. The panes reach each other
 * through LiveEvents rather than through this activity, and the ClassView callbacks and list hooks
 * here only forward to MainViewHelper or TabAdapterUtils.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClassifyBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;

import app.injection.component.DaggerClassifyComponent;
import app.api.page.ClassView;
import app.api.page.MainViewHelper;
import app.tabs.TabAdapterUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.List;

/**
 * 分类
 */
public class ClassifyActivity extends BaseAppActivity<ClassifyPresenter> implements ClassView {
    /**
     * The containers the fragment transactions target sit inside this layout, so its root must
     * already be the content view when those commits run.
     */
    public ActivityClassifyBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityClassifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerClassifyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectClassifyActivity(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        setTitle(R.string.classify_title);

        // Both fragments get the same extras bundle; newInstance skips setArguments when the
        // activity was started without extras, and each fragment then falls back to its field
        // defaults.
        Fragment fragClassify = ClassifyFragment.newInstance(getIntent().getExtras());
        Fragment fragClass = ClassifyClassFragment.newInstance(getIntent().getExtras());

        // On recreation the fragment manager restores fragments by tag, so this check keeps a
        // second copy from being stacked in the container; the instances built above are then
        // simply discarded.
        if (getSupportFragmentManager().findFragmentByTag("fragClassify") == null) {
            // commitNow runs the add synchronously, so the fragment is attached before initView
            // returns, and the state-loss variant does not throw if state was already saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_classify, fragClassify, "fragClassify")
                    .commitNowAllowingStateLoss();
        }
        if (getSupportFragmentManager().findFragmentByTag("fragClass") == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_class, fragClass, "fragClass")
                    .commitNowAllowingStateLoss();
        }
    }


    @Override
    public void onGetAllClass(List<ClassifyDataBean> data) {
        MainViewHelper.showClassifies(this, data);
    }

    public void onGetClassList(List<CurriculumInfosBean> items) {
        MainViewHelper.showClassifyNames(this, items);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void onLoadList(List result) {
        TabAdapterUtils.updateList(this, result);
    }
}
