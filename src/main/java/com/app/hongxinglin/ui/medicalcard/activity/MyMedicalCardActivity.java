/*
 * Tab screen for the user's medical cards: it supplies two MyMedicalCardFragment pages, created
 * with 0 and 1, titled available and unavailable. It also receives CardListView list callbacks and
 * PlayerView2 item and playback events. Each of these is forwarded to TabAdapterUtils, ListHelper,
 * TabDataUtils or PlayerViewUtil with this activity as the first argument. The activity keeps no
 * state of its own beyond what the base tab class holds.
 */
package com.app.hongxinglin.ui.medicalcard.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.app.hongxinglin.ui.medicalcard.fragment.MyMedicalCardFragment;

import app.injection.component.DaggerFragmentComponent;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.medicalcard.di.CardListView;
import app.medicalcard.di.ListHelper;
import app.tabs.CustomTab;
import app.tabs.TabAdapterUtils;
import app.tabs.TabDataUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MyMedicalCardActivity extends BaseTabActivity<MedicalCardPresenter> implements CardListView, PlayerView2 {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the MedicalCardPresenter and other fields through the same component the detail
        // screen uses.
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        setTitle(getString(R.string.my_medical_card));
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> list = new ArrayList<>();
        // Fragment order has to match the titles list: index 0 pairs with available and index 1
        // with unavailable.
        list.add(MyMedicalCardFragment.newInstance(0));
        list.add(MyMedicalCardFragment.newInstance(1));
        return list;
    }

    @Override
    public List<String> provideTitles() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.available));
        list.add(getString(R.string.unavailable));
        return list;
    }


    @Override
    public void killMyself() {
        super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        super.launchActivity(intent);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // The adapter is built by TabAdapterUtils around this activity rather than created here.
        return TabAdapterUtils.createAdapter(this);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public void onLoadList(List list, int mergeCount) {
        ListHelper.dispatchList(this, list, mergeCount);
    }


    @Override
    public List<CustomTab> provideCustomTabs() {
        // The custom tab data is collected by TabDataUtils from this activity, separately from
        // provideTitles.
        return TabDataUtils.collectTitles(this);
    }

    @Override
    public void onItemDeleteClick(int position) {
        PlayerViewUtil.handleItemDelete(this, position);
    }

    @Override
    public void onItemClick(int position) {
        PlayerViewUtil.selectItem(this, position);
    }

    @Override
    public void onLongClick(int pos) {
        PlayerViewUtil.handleLongClick(this, pos);
    }

    @Override
    public void onItemClick(View view, Object obj, int pos) {
        PlayerViewUtil.handleItemClick(this, view, obj, pos);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public void onBack() {
        // onBack is forwarded to PlayerViewUtil.initPlayer.
        PlayerViewUtil.initPlayer(this);
    }

    /**
     * The onItemClick overloads are told apart only by their parameter lists, and each goes to a
     * different PlayerViewUtil handler.
     */
    @Override
    public void onItemClick(Object obj, int pos, int type) {
        PlayerViewUtil.handleItemPlay(this, obj, pos, type);
    }

    @Override
    public void onItemClick(Object obj, int pos, int type, Boolean isPlayingOrPause) {
        PlayerViewUtil.handleItemLongPress(this, obj, pos, type, isPlayingOrPause);
    }

    public void onItemClick(Object obj, int pos, int type, int playingType, Boolean isLongClick) {
        PlayerViewUtil.handleItemSwitch(this, obj, pos, type, playingType, isLongClick);
    }

    @Override
    public void onPlay(View view, Object o, int pos, int type) {
        PlayerViewUtil.handlePlay(this, view, o, pos, type);
    }
}
