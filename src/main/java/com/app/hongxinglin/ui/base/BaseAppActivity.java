/*
 * Base activity for the app's MVP screens. It wraps the context and resources through
 * LocaleManager and runs setup hooks around the framework's onCreate. It routes loading, message
 * and error calls to MyDialog and ToastUtils. Subclasses fill the empty hooks: initPrepare and
 * initArgs run before super.onCreate, initView(View) runs each time content is set, and initData
 * forwards to loadData.
 */
package com.app.hongxinglin.ui.base;

import com.app.hongxinglin.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.view.MyDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import lib.app.common.util.LocaleManager;
import app.adapter.ToastUtils;
import app.tabs.TabHostView;
import shared.framework.base.mvp.ActivityHelper;

public abstract class BaseAppActivity<P extends IPresenter> extends BaseActivity<P> implements TabHostView, View.OnClickListener {

    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    @Override
    public void attachBaseContext(Context base) {
        // The activity's base context is the LocaleManager wrapper rather than the raw context it
        // was given.
        super.attachBaseContext(LocaleManager.getInstance().wrapContext(base));
    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup, including the background colour in onCreate, so the
        // update is repeated each time.
        LocaleManager localeManager = LocaleManager.getInstance();
        Resources resources = super.getResources();
        localeManager.updateResources(resources);
        return resources;
    }

    public void initPrepare() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These hooks run before super.onCreate, so fields they set are ready for anything
        // super.onCreate calls. getExtras() is null when the intent carries no extras, so initArgs
        // must accept null.
        initPrepare();
        initArgs(getIntent().getExtras());
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.app_background));
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The layout-id overload has no root view in hand, so initView gets the
        // android.R.id.content container that holds the inflated layout.
        initView(findViewById(android.R.id.content));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView(view);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData only forwards to loadData, so subclasses override loadData to start their
        // requests.
        loadData();
    }

    @Override
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public void initArgs(Bundle bundle) {

    }

    public void initView(View view) {

    }

    public void loadData() {

    }

    @Override
    public void showLoading() {
        MyDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MyDialog.stopLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }


    public void onError(Throwable t) {

    }

    public void onErrorNet(LoadingMenu currentStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void onLoadError(String message) {
        // Load errors are shown as a toast through showMessage; override this to handle them
        // differently.
        showMessage(message);
    }

}
