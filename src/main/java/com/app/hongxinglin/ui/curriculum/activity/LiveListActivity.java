/*
 * List screen titled "直播" built on BaseAppListActivity, with a TagListPresenter injected through
 * Dagger. provideAdapter adds ten Integer items and creates the adapter with an empty type map,
 * and getData loads nothing. The PlayerView2 callbacks pass this activity to static PlayerViewUtil
 * helpers, except onItemClick(int), which refreshes a single row.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.presenter.TagListPresenter;

import app.injection.component.TagListComponent;
import app.injection.component.DaggerTagListComponent;
import app.api.view.CourseBaseHelper;
import app.api.view.CourseBaseView;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;

public class LiveListActivity extends BaseAppListActivity<TagListPresenter> implements CourseBaseView, PlayerView2 {

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("直播");
    }

    @Override
    public void getData() {

    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // The map stays empty, so no row type is registered for the Integer items added below.
        HashMap typeMap = new HashMap();

        // ten placeholder items
        for (int i = 0; i < 10; i++) {
            // Appends the Integers 0 through 9 to the inherited dataList before the adapter is
            // built.
            dataList.add(i);
        }
        return AdapterFactory.createAdapter(recyclerView, dataList, typeMap, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder gets the app component and this activity as the view, and then inject fills
        // the presenter field.
        TagListComponent.Builder builder = DaggerTagListComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void onItemClick(View view, Object mInfo, int position) {
        PlayerViewUtil.handleItemClick(this, view, mInfo, position);
    }

    @Override
    public void onItemClick(Object mInfo, int position, int type) {
        PlayerViewUtil.handleItemPlay(this, mInfo, position, type);
    }

    @Override
    public void onItemClick(Object mInfo, int position, int type, Boolean showSwitch) {
        PlayerViewUtil.handleItemLongPress(this, mInfo, position, type, showSwitch);
    }

    public void onItemClick(Object mInfo, int position, int type, int index, Boolean showSwitch) {
        PlayerViewUtil.handleItemSwitch(this, mInfo, position, type, index, showSwitch);
    }

    @Override
    public void onItemDeleteClick(int position) {
        PlayerViewUtil.handleItemDelete(this, position);
    }

    @Override
    public void onItemClick(int position) {
        // The payload 0 is passed to the adapter's bind call, which allows a partial rebind of
        // that row instead of a full one.
        adapter.notifyItemChanged(position, 0);
    }

    @Override
    public void onLongClick(int position) {
        PlayerViewUtil.handleLongClick(this, position);
    }

    @Override
    public void onBack() {
        PlayerViewUtil.initPlayer(this);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public void onPlay(View mBox, Object mInfo, int position, int type) {
        PlayerViewUtil.handlePlay(this, mBox, mInfo, position, type);
    }

    public void setCountDown() {
        // No countdown state is kept here, because all the work is handed to CourseBaseHelper with
        // this activity.
        CourseBaseHelper.init(this);
    }
}
