/*
 * Shows one dictionary entry: its name and description, or an empty view when the description is
 * blank. initArgs takes the entry code and title from the bundle, initView shows the title, and
 * loadData asks FindPresenter for the entry with getDictDetail(code). The answer comes back
 * through onGetData(Object), which acts only on a DictData. List work is delegated to
 * TabAdapterUtils, and the other MassageView callbacks forward to MassageViewHelper.
 */
package com.app.hongxinglin.ui.tool.activity;

import com.app.hongxinglin.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivityDictDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.DictData;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageView;
import app.api.page.MassageViewHelper;
import app.tabs.TabAdapterUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.List;

public class DictDetailActivity extends BaseAppActivity<FindPresenter> implements MassageView {

    /**
     * Entry code sent to getDictDetail; null when the bundle is missing or has no "code".
     */
    public String code;
    /**
     * Screen title; stays null when the bundle itself is null, and setTitle then receives null.
     */
    public String title;
    /**
     * Created in initView(Bundle); holds the content layout, the empty view and both texts.
     */
    public ActivityDictDetailBinding binding;


    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            code = bundle.getString("code");
            // Bundle.getString with a default returns dict_detail_title only when "title" is
            // absent or mapped to null; an empty string is kept as it is.
            title = bundle.getString("title", getString(R.string.dict_detail_title));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityDictDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void loadData() {
        // A null code is still sent; the result arrives in onGetData(Object).
        mPresenter.getDictDetail(code);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // The adapter, and the list operations below, are all built and run by TabAdapterUtils
        // with this activity.
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectDictDetailActivity(this);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // title is set by initArgs, which must run before this for the title to show.
        setTitle(title);
    }


    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List list) {
        // List results are not drawn here; TabAdapterUtils updates the list for this activity.
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public void onGetData(Object data) {
        // Any other payload type is ignored. TextUtils.isEmpty treats both null and "" as empty,
        // so either one shows the empty view in place of the content.
        if (data instanceof DictData) {
            DictData dictData = (DictData) data;
            if (TextUtils.isEmpty(dictData.description)) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                binding.descriptionText.setText(dictData.description);
                // nameText is only set when there is a description, so with an empty description
                // the name is not shown either.
                binding.nameText.setText(dictData.dictName);
            }
        }
    }

    @Override
    public void onGetData(List data, List data1) {
        // The callbacks from here on add no logic: each passes this activity and its payload to
        // the matching MassageViewHelper method.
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
