/*
 * Shows a one-page list of anatomy entries and lets the user open a search screen or share the
 * section. The tool code comes from the launching intent in initData and, in this class, is only
 * used to build the share link. getData asks the injected FindPresenter for the list, and the
 * adapter from provideAdapter draws each AnatomyBean with AnatomyType. Results come back through
 * the MassageView callbacks, which all hand the data to MassageViewHelper together with this
 * activity.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityAnotomyBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.AnatomyType;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageView;
import app.api.page.MassageViewHelper;
import app.adapter.AdapterFactory;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：解剖学  =>  肌肉组织<br>
 * </p>
 */
public class AnatomyActivity extends BaseAppListActivity<FindPresenter> implements MassageView {


    /**
     * Created in initView(Bundle); the list, refresh and loading views and both clickable buttons
     * are all read from it, so it must be set before any of them is used.
     */
    public ActivityAnotomyBinding binding;
    /**
     * Value of the toolCode intent extra; null when the extra is absent.
     */
    public String toolCode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // binding must be assigned here, because every other method reaches its views through it.
        binding = ActivityAnotomyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before the superclass step, so toolCode is already set for anything that step
        // triggers.
        toolCode = getIntent().getStringExtra("toolCode");
        super.initData(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // The three shared list fields are filled from the binding before super.initView(view)
        // runs, so the superclass method sees these views and not null.
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        loadingLayout = binding.loadingLayout;
        setTitle(getString(R.string.anatomy_title));
        super.initView(view);
        // Both buttons go to onClick below, which tells them apart by view id.
        binding.header.button.setOnClickListener(this);
        binding.entryButton.setOnClickListener(this);
    }


    @Override
    public void getData() {
        // The argument is an empty string; the response comes back through the MassageView
        // callbacks below.
        mPresenter.getAnatomyList("");
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Raw map from item class to binder: every AnatomyBean in dataList is drawn by
        // AnatomyType, and no other item class has a binder here.
        Map typeBinders = new HashMap<>();
        typeBinders.put(AnatomyBean.class, new AnatomyType(this));
        return AdapterFactory.createAdapter(recyclerView, dataList, typeBinders, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectAnatomyActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_help:
                // Opens the search screen; no extras are passed.
                ArmsUtils.startActivity(SearchAnatomyActivity.class);
                break;
            case R.id.btn_bar_respond:

                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.setShareTitle(getString(R.string.anatomy_title));
                // The share target is a relative path ending in the tool code; with toolCode null,
                // string concatenation makes it end in "studyCode=null".
                shareDialog.setShareUrl("discovers/muscel?studyCode=" + toolCode);
                shareDialog.setShareIconRes(R.mipmap.ic_share_anatomy);
                shareDialog.setShareDesc(getString(R.string.anatomy_share_desc));
                shareDialog.show();
                break;

        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Load-more is switched off each time loading ends, so the refresh layout never offers a
        // further page for this list.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    /**
     * The callbacks from here on add no logic of their own: each passes this activity and its
     * payload to the matching MassageViewHelper method.
     */
    @Override
    public void onGetData(Object data) {
        MassageViewHelper.showData(this, data);
    }

    @Override
    public void onGetData(List data, List data1) {
        MassageViewHelper.showDataPair(this, data, data1);
    }

    @Override
    public void onGetData(List data, int nextPage) {
        MassageViewHelper.showDataWithIndex(this, data, nextPage);
    }

    @Override
    public void onGetMeridianListSuc(List<MeridianBean> list) {
        MassageViewHelper.showMeridianList(this, list);
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean bean) {
        MassageViewHelper.showMassageDetail(this, bean);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        MassageViewHelper.showPatientList(this, data);
    }

    @Override
    public void onRefreshXue(RefreshXueBean data) {
        MassageViewHelper.showRefreshXue(this, data);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean bean) {
        MassageViewHelper.showMeridianDetail(this, bean);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        MassageViewHelper.showVideoSign(this, videoPSignBean);
    }
}
