/*
 * Shows a titled screen whose only content is a ValvoZaLiveListFragment added into
 * R.id.containerMain. Dependencies come from the XiaoetComponent builder in
 * setupActivityComponent, which injects this activity. The ValvoZaLiveView callbacks and the load
 * methods add no logic of their own. Each passes the activity to a static helper in
 * TabAdapterUtils or ValvoZaLiveViewHelper. killMyself and launchActivity go through
 * ActivityHelper in the same way.
 */
package com.app.hongxinglin.ui.xiaoet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityXiaoetLiveListBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;
import com.app.hongxinglin.ui.presenter.ValvoZaSdkPresenter;
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment;

import app.injection.component.XiaoetComponent2;
import app.injection.component.XiaoetComponent;
import app.api.page.ValvoZaLiveView;
import shared.framework.base.mvp.ActivityHelper;
import app.tabs.TabAdapterUtils;
import app.api.page.ValvoZaLiveViewHelper;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * Screen that hosts a ValvoZaLiveListFragment for the longer live list; the view callbacks below
 * only forward to the ValvoZaLiveView defaults.
 */
public class ValvoZaLiveLiseMoreActivity extends BaseAppActivity<ValvoZaSdkPresenter> implements ValvoZaLiveView, View.OnClickListener {
    /**
     * Created in the int-returning initView and kept so the inflated layout's views stay
     * reachable.
     */
    public ActivityXiaoetLiveListBinding binding;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Inflates through view binding and sets the binding's root as the content view directly.
        binding = ActivityXiaoetLiveListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder receives the app-wide component first, then this activity as the module, and
        // is then built and used to inject this activity's members.
        XiaoetComponent2.Builder builder = XiaoetComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().injectValvoZaLiveLiseMoreActivity(this);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("更多直播");
        // The argument 2 is passed to the fragment unchanged; its meaning is set by
        // ValvoZaLiveListFragment.
        ValvoZaLiveListFragment fiveFragment = ValvoZaLiveListFragment.newInstance(2);
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before
        // this method returns, and it does not throw if the activity's state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().add(R.id.containerMain, fiveFragment).commitNowAllowingStateLoss();
    }


    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    /**
     * Only asks ValvoZaLiveViewHelper to hide the login dialog; no token or SDK state is touched
     * in this class.
     */
    public void onLogoutSuccess() {
        ValvoZaLiveViewHelper.hideLoginDialog(this);
    }

    @Override
    public void onLoginFail() {
        ValvoZaLiveViewHelper.showLoginFailure(this);
    }

    @Override
    public void onLoginSuccess(ValvoZaLoginBean liveInfoListBean) {
        ValvoZaLiveViewHelper.showLoginSuccess(this, liveInfoListBean);
    }

    /**
     * The raw List is handed on unchanged; its element type is decided by the caller and by
     * TabAdapterUtils.updateList.
     */
    @Override
    public void onLoadList(List resources) {
        TabAdapterUtils.updateList(this, resources);
    }

    @Override
    public void onGetLiveDetail(ValvoZaLiveBean liveContent, int type) {
        ValvoZaLiveViewHelper.showLiveDetail(this, liveContent, type);
    }
}
