/*
 * Base fragment for the app's MVP screens with the same hooks as BaseAppActivity. initPrepare and
 * initArgs run after super.onCreate, initView(View) runs once the view exists, and initData
 * forwards to loadData. Loading and messages go through MyDialog and ToastUtils. When a hidden
 * fragment is shown again, it reports itself to OrderCache.
 */
package com.app.hongxinglin.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.view.MyDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import app.adapter.ToastUtils;
import app.tabs.TabHostView;
import lib.app.common.module.manager.OrderCache;

public abstract class BaseAppFragment<P extends IPresenter> extends BaseFragment<P> implements TabHostView, View.OnClickListener {

    public void initPrepare() {

    }

    public void onErrorNet(LoadingMenu currentStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPrepare();
        // getArguments() is null when no arguments were set, so initArgs must accept null; unlike
        // the activity, these hooks run after super.onCreate.
        initArgs(getArguments());
    }

    public void initArgs(Bundle bundle) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(getView());
    }

    public void initView(View view){

    }

    public void loadData() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData();
    }

    @Override
    public void showLoading() {
        // requireContext() throws when the fragment is not attached, so loading and messages only
        // work while it is attached.
        MyDialog.showLoading(requireContext());
    }

    @Override
    public void hideLoading() {
        MyDialog.stopLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(requireContext(), message);
    }

    @Override
    public void onLoadError(String message) {
        showMessage(message);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible is reported, using the same call AdverFragmentLifecycle makes
        // when a fragment is created.
        if (!hidden) {
            OrderCache.getInstance().onFragmentVisible(this, getParentFragment(), false);
        }
    }
}
