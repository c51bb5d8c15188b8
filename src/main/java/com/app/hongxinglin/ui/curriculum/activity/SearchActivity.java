/*
 * Entry screen for searching that opens a SearchView already expanded. Submitting a query starts
 * SearchSecondActivity with the text under "input" and closes this screen. Tapping the search view
 * expands it again, and the back button closes the screen. The list callbacks hand off to
 * TabAdapterUtils, and setupActivityComponent does nothing here.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import com.app.hongxinglin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.presenter.SearchPresenter;

import app.api.page.SearchView2;
import app.tabs.TabAdapterUtils;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.List;

public class SearchActivity extends BaseAppActivity<SearchPresenter> implements SearchView2 {
    /**
     * Filled by SearchActivity_ViewBinding, which also routes taps on this view to onClick.
     */
    @BindView(R.id.search_view)
    public SearchView searchView;

    @Override
    @RequiresApi(api = 16)
    public void initData(@Nullable Bundle savedInstanceState) {
        // Calling setIconified(false) opens the text field at once instead of showing only the
        // search icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(SearchActivity.this, SearchSecondActivity.class);
                intent.putExtra("input", query);
                startActivity(intent);
                // This screen is closed after launching the results, so back from the results does
                // not return here.
                finish();
                // A return of false tells SearchView that the listener did not fully handle the
                // submit, so its default action still runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public void showMessage(@NonNull String s) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @OnClick({R.id.back_button, R.id.search_view})
    @Override
    public void onClick(View view) {
        if (AdapterFactory.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_view:
                // Expands the action view again if it was collapsed, showing the input field.
                searchView.onActionViewExpanded();
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    /**
     * 加载下一页
     */
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    /**
     * 下拉刷新
     */
    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List data) {
        TabAdapterUtils.updateList(this, data);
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
