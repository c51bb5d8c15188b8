/*
 * Shows a paged list of certificates of one type as MyCertificateItemType rows on a white
 * background. newInstance stores the type in the arguments and initArgs reads it back. getData
 * asks the injected presenter for the current page, and onLoadList merges each page into dataList
 * with empty-placeholder and no-more-footer markers. Item and player callbacks are forwarded
 * unchanged to PlayerViewUtil.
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
import app.adapter.ListUtils;
import app.injection.component.CertificateComponent;
import app.injection.component.DaggerCertificateComponent;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.medicalcard.di.CardListView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificateMergeFragment extends BaseAppListFragment<MedicalCardPresenter>
        implements CardListView, PlayerView2, LodingFrameLayout.OnLoadNetListener {


    /**
     * Keeping the type in the arguments bundle lets it survive fragment re-creation.
     */
    public static CertificateMergeFragment newInstance(int certificateType) {
        Bundle bundle = new Bundle();
        bundle.putInt("certificateType", certificateType);
        CertificateMergeFragment instance = new CertificateMergeFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Stays 0 when the bundle is null or lacks the key.
     */
    public int certificateType;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CertificateComponent.Builder builder = DaggerCertificateComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        // Injects through the merge-specific method; MyCertificateFragment uses its own method on
        // the same component.
        builder.build().injectMergeCertificate(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            certificateType = bundle.getInt("certificateType", 0);
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        recyclerView.setBackgroundResource(R.color.bg_white);
    }

    @Override
    public void getData() {
        // pageIndex is the base list's current page, and page 1 counts as a fresh load in
        // onLoadList.
        mPresenter.loadMergedCertificates(pageIndex, certificateType);
    }

    @Override
    public void onLoadList(List list, int count) {
        // Clears the in-flight flag first so that a further load may start.
        loading = false;
        if (dataList == null) {
            dataList = new ArrayList();
        }
        // Page 1 replaces the whole list, and later pages append to it.
        if (pageIndex == 1) {
            dataList.clear();
        }
        if (ListUtils.isNotEmpty(list)) {
            // A footer left from an earlier page is removed before new items are appended, or it
            // would sit in the middle of the list.
            if (dataList.contains(noMoreItem)) {
                dataList.remove(noMoreItem);
            }
            dataList.addAll(list);
        }
        if (showEmptyPlaceholder) {
            // The placeholder appears only for an empty first page; an empty later page keeps the
            // items already shown.
            if (pageIndex == 1 && ListUtils.isEmpty(list)) {
                dataList.add(emptyItem);
            }
        }
        if (showNoMoreFooter) {
            if (pageIndex > 1) {
                // On later pages the footer is added when the page is empty, has fewer than 5
                // items, or the total is reached. For example, with count 12 and pages of 5, page
                // 3 brings 2 items, the list reaches 12, and the footer is shown.
                if (ListUtils.isEmpty(list) || list.size() < 5 || dataList.size() >= count) {
                    dataList.add(noMoreItem);
                }
            }
        }

        if (refreshLayout != null) {
            // Load-more stays on only while the list holds fewer entries than count, and
            // placeholder or footer entries count toward that size. With count 0 or an empty list
            // it is switched off.
            refreshLayout.setEnableLoadMore(ListUtils.isNotEmpty(dataList) && dataList.size() < count);
        }
        adapter.refreshData(dataList);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Only CertificateDataBean is registered here, with one shared binder instance.
        Map<Class, ItemViewBinder> map = new HashMap();
        map.put(CertificateDataBean.class, new MyCertificateItemType(getContext()));
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(getContext()));
    }

    @Override
    public void onBack() {
        // This and the following player and item callbacks pass this fragment to PlayerViewUtil,
        // which does the work.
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
