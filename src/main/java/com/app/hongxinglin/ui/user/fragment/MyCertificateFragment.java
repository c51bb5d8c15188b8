/*
 * Lists certificates of one type page by page, matching the merged fragment but loading through
 * loadCertificates and injecting with injectMyCertificate. newInstance stores the type and
 * initArgs reads it. getData requests the current page. Pages that carry a total count go to
 * ListHelper, and pages without one fall back to the base list logic. Item and player callbacks
 * are forwarded to PlayerViewUtil.
 */
package com.app.hongxinglin.ui.user.fragment;

import com.app.hongxinglin.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.user.adapter.MyCertificateItemType;
import com.app.hongxinglin.view.LodingFrameLayout;

import app.adapter.AdapterFactory;
import app.injection.component.CertificateComponent;
import app.injection.component.DaggerCertificateComponent;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.medicalcard.di.CardListView;
import app.medicalcard.di.ListHelper;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCertificateFragment extends BaseAppListFragment<MedicalCardPresenter>
        implements CardListView, PlayerView2, LodingFrameLayout.OnLoadNetListener {

    /**
     * The key must match the one read in initArgs.
     */
    public static MyCertificateFragment newInstance(int certificateType) {
        Bundle bundle = new Bundle();
        bundle.putInt("certificateType", certificateType);
        MyCertificateFragment instance = new MyCertificateFragment();
        instance.setArguments(bundle);
        return instance;
    }

    public int certificateType;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CertificateComponent.Builder builder = DaggerCertificateComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectMyCertificate(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        bundle = getArguments();
        // Reads the fragment's arguments, not the parameter, with no null check. The fragment must
        // be created through newInstance, or a null bundle throws here.
        certificateType = bundle.getInt("certificateType", 0);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        recyclerView.setBackgroundResource(R.color.bg_white);
    }

    @Override
    public void getData() {
        // Page first, then type, the same order CertificateMergeFragment uses for
        // loadMergedCertificates.
        mPresenter.loadCertificates(pageIndex, certificateType);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Only CertificateDataBean rows are registered, with one shared binder instance.
        Map<Class, ItemViewBinder> map = new HashMap();
        map.put(CertificateDataBean.class, new MyCertificateItemType(getContext()));
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(getContext()));
    }

    @Override
    public void onBack() {
        // This and the other player and item callbacks pass this fragment to PlayerViewUtil
        // unchanged.
        PlayerViewUtil.initPlayer(this);
    }

    @Override
    public void onItemClick(int position) {
        PlayerViewUtil.selectItem(this, position);
    }

    @Override
    public void onItemClick(View view, Object item, int state) {
        PlayerViewUtil.handleItemClick(this, view, item, state);
    }

    @Override
    public void onItemClick(Object item, int state, int time) {
        PlayerViewUtil.handleItemPlay(this, item, state, time);
    }

    @Override
    public void onItemClick(Object item, int state, int time, Boolean isVisible) {
        PlayerViewUtil.handleItemLongPress(this, item, state, time, isVisible);
    }

    @Override
    public void onItemDeleteClick(int position) {
        PlayerViewUtil.handleItemDelete(this, position);
    }

    @Override
    public void onLoadList(List list) {
        // Pages without a total count use the base list's handling unchanged.
        super.onLoadList(list);
    }

    @Override
    public void onLoadList(List list, int count) {
        // Pages with a total count are not merged here. They are handed to ListHelper together
        // with this fragment.
        ListHelper.dispatchList(this, list, count);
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
    public void onPlay(View view, Object item, int time, int progress) {
        PlayerViewUtil.handlePlay(this, view, item, time, progress);
    }

}
