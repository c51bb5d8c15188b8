/*
 * Shows the user's medical cards in a paged list, filtered to either expired or unexpired cards.
 * newInstance stores the filter in the arguments bundle, initArgs copies it into expiration, and
 * getData sends it with the inherited pageIndex to the presenter's loadMedicalCards. Pages come
 * back through onLoadList(list, nextPage), which hands them to ListHelper.dispatchList, and
 * provideAdapter renders each MedicalCardBean with MyMedicalCardItemType. The click, long press,
 * delete, play, next and back callbacks required by PlayerView2 are forwarded unchanged to
 * PlayerViewUtil, with this fragment as the first argument.
 */
package com.app.hongxinglin.ui.medicalcard.fragment;

import com.app.hongxinglin.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.app.hongxinglin.ui.medicalcard.mutitype.MyMedicalCardItemType;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;

import app.injection.component.DaggerFragmentComponent;
import app.injection.component.FragmentComponent;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.medicalcard.di.ListHelper;
import app.medicalcard.di.CardListView;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMedicalCardFragment extends BaseAppListFragment<MedicalCardPresenter> implements CardListView, PlayerView2 {
    // 1:已过期, 0:未过期
    public int expiration = 0;

    /**
     * 已过期 isExpiration=1
     * 未过期 isExpiration=0
     */
    public static MyMedicalCardFragment newInstance(int isExpiration) {
        // The flag is kept in the arguments bundle under the key "isExpiration" so that initArgs
        // can read it back. For example, newInstance(1) gives a fragment whose expiration becomes
        // 1 once initArgs runs.
        MyMedicalCardFragment fragment = new MyMedicalCardFragment();
        Bundle args = new Bundle();
        args.putInt("isExpiration", isExpiration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injection fills mPresenter, which getData dereferences, so injection has to
        // finish before any load.
        FragmentComponent.Builder builder = DaggerFragmentComponent.builder();
        builder.appComponent(appComponent);
        builder.fragment(this);
        builder.build().inject(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // The key has to match the one written in newInstance. A missing key falls back to 0,
            // the unexpired filter.
            expiration = bundle.getInt("isExpiration", 0);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.getRoot().setBackgroundResource(R.color.bg_white);
    }

    @Override
    public void getData() {
        // pageIndex comes from the base list fragment. For example, with expiration 1 this
        // requests page pageIndex of expired cards only.
        mPresenter.loadMedicalCards(pageIndex, expiration);
    }

    @Override
    public void onLoadList(List list) {
        super.onLoadList(list);
    }

    @Override
    public void onLoadList(List list, int nextPage) {
        ListHelper.dispatchList(this, list, nextPage);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // A raw map keyed by bean class, with only MedicalCardBean registered, so every row is
        // drawn by MyMedicalCardItemType.
        Map viewBinderMap = new HashMap<>();
        viewBinderMap.put(MedicalCardBean.class, new MyMedicalCardItemType(getContext()));
        // recyclerView and dataList are inherited fields, so the adapter draws rows from the same
        // list the base fragment fills.
        return AdapterFactory.createAdapter(recyclerView, dataList, viewBinderMap, new LinearLayoutManager(getContext()));
    }

    @Override
    public void onBack() {
        PlayerViewUtil.initPlayer(this);
    }

    @Override
    public void onItemClick(int position) {
        PlayerViewUtil.selectItem(this, position);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        PlayerViewUtil.handleItemClick(this, view, item, position);

    }

    @Override
    public void onItemClick(Object item, int position, int actionType) {
        PlayerViewUtil.handleItemPlay(this, item, position, actionType);
    }

    @Override
    public void onItemClick(Object item, int position, int actionType, Boolean result) {
        PlayerViewUtil.handleItemLongPress(this, item, position, actionType, result);

    }

    @Override
    public void onItemDeleteClick(int position) {
        PlayerViewUtil.handleItemDelete(this, position);

    }

    @Override
    public void onLongClick(int position) {
        PlayerViewUtil.handleLongClick(this, position);

    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);

    }

    @Override
    public void onPlay(View view, Object item, int position, int actionType) {
        PlayerViewUtil.handlePlay(this, view, item, position, actionType);
    }
}
