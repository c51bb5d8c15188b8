/*
 * Shows one system-study curriculum as a list: a header for the curriculum, its introduction, then
 * one row per study type. getData asks the presenter for the detail, and onGetCurriculumDetail
 * turns it into rows through onLoadList. The title bar's share button builds a share dialog from
 * the same cached curriculum. Pay-success events with value 100 or 10 reload the detail, and the
 * CourseView callbacks are passed on to the interface's default methods or to CourseViewUtil.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.SsystemClassType;
import com.app.hongxinglin.ui.curriculum.adapter.SystemClassHeaderType;
import com.app.hongxinglin.ui.curriculum.adapter.SystemClassWebType1;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.CurriculumStudyTypesBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.SystemClassDetailPresenter;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import app.injection.component.DaggerSystemClassDetailComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.api.view.CourseView;
import app.api.view.CourseViewUtil;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemClassDetailActivity extends BaseAppListActivity<SystemClassDetailPresenter> implements CourseView {



    public String classId;
    /**
     * Last loaded detail and the source of share data, so sharing does nothing until the first
     * load has returned.
     */
    public CurriculumInfosBean curriculumInfo;
    @Override
    public void initArgs(Bundle bundle) {
        // The id is taken from the launching intent's "id" extra, and only when a bundle is
        // supplied.
        if (bundle != null){
            classId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LiveEvents.paySuccess().observe(this, (IntegerEvent event) -> onRefreshEvent(event));
    }

    @Override
    public void initPrepare() {
        showNoMoreFooter = false;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        setTitle("系统学习");
        binding.titleBar.txtShare.setVisibility(View.VISIBLE);
        binding.titleBar.txtShare.setOnClickListener(this);
        binding.loadingLayout.setOnLoadNetListener(this);
    }

    @Override
    public void getData() {
        mPresenter.loadCurriculumDetail(classId, false);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Refresh and load-more are turned off after every load, so the detail is shown once,
        // without paging or pull gestures.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onErrorNet(LoadingMenu status) {
       binding.loadingLayout.setmCurrentStatus(status);
    }

    @Override
    public void onGetCurriculumDetail(CurriculumInfosBean curriculumInfosBean) {
        curriculumInfo = curriculumInfosBean;
        if (curriculumInfosBean != null) {
            // Status 9 blocks the page. The dialog offers only a close button, which finishes the
            // activity, and no rows are loaded.
            if (curriculumInfosBean.getShowStatus() == 9) {
                IssueDialog dialog = new IssueDialog(getActivity());
                dialog.setMessage(getString(R.string.first_detail));
                dialog.setCancelText(getString(R.string.close));
                dialog.setConfirmVisible(false);
                dialog.setCancelListener(v-> onCloseClick(v));
                dialog.show();
                return;
            }
            // Status 20 only warns; execution continues and the rows are still loaded behind the
            // dialog.
            if (curriculumInfosBean.getShowStatus() == 20) {
                IssueDialog dialog = new IssueDialog(getActivity());
                dialog.setMessage(getString(R.string.inner_train_not_online));
                dialog.setCancelText(getString(R.string.close));
                dialog.setConfirmVisible(false);
                dialog.show();
            }
            // Row order is fixed: the curriculum bean first, then its introduction, then each
            // study type in the order received.
            List list = new ArrayList();
            list.add(curriculumInfosBean);
            list.add(curriculumInfosBean.getCurriculumIntroduce());
            list.addAll(curriculumInfosBean.getCurriculumStudyTypes());
            onLoadList(list);
        }
    }

    private void onCloseClick(View v){
        finish();
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Rows are matched to view types by class: CurriculumInfosBean as the header, String as
        // the web content row, and CurriculumStudyTypesBean as a study-type row bound to classId.
        Map typeMap = new HashMap();
        typeMap.put(CurriculumInfosBean.class, new SystemClassHeaderType(this));
        typeMap.put(String.class, new SystemClassWebType1(this));
        typeMap.put(CurriculumStudyTypesBean.class, new SsystemClassType(this, classId));
        return AdapterFactory.createAdapter(binding.recyclerView, dataList, typeMap, new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the fast-click window are ignored.
        if (AdapterFactory.isFastClick())
            return;
        if (v.getId() == R.id.txt_share) {
            if (curriculumInfo == null){
                return;
            }
            ShareDialog dialog = new ShareDialog(getActivity());
            dialog.setShareTitle(curriculumInfo.getCurriculumName());
            // The share link is a relative path carrying the curriculum code; code "A1" gives
            // "systemDetails?code=A1".
            dialog.setShareUrl("systemDetails?code=" + curriculumInfo.getCurriculumCode());
            dialog.setShareIcon(curriculumInfo.getCurriculumCover());
            dialog.setShareDesc(curriculumInfo.getCurriculumIntroduce());
            dialog.show();
        }
    }


    @Override
    public void onSignUpSuc() {
        CourseView.super.onSignUpSuc();
    }

    @Override
    public void resetCountDown() {
        CourseView.super.resetCountDown();
    }

    @Override
    public void closeBindPhoneDialog() {
        CourseView.super.closeBindPhoneDialog();
    }

    @Override
    public void forwardOrderConfirmPage() {
        CourseView.super.forwardOrderConfirmPage();
    }

    /**
     * Video playback, room exit and timer stop are handed to CourseViewUtil, with this activity as
     * the host.
     */
    public void onGetVideoPSign(VideoPSignBean bean) {
        CourseViewUtil.playSignedVideo(this, bean);
    }

    public void onGetVideoPSignActivity(VideoPSignBean bean) {
        CourseViewUtil.showSignedVideo(this, bean);
    }

    @Override
    public void onGetCurrMaxDiscount(CurrMaxDiscount maxDiscount) {
        CourseView.super.onGetCurrMaxDiscount(maxDiscount);
    }

    public void onGetRecordTime(SuperPlayerModel model) {
        CourseViewUtil.playVideo(this, model);
    }

    public void onExitRoom() {
        CourseViewUtil.releaseView(this);
    }

    public void onEnterBackRoom() {
        CourseViewUtil.stopTimer(this);
    }

    @Override
    public void onCollectionSuccess() {
        CourseView.super.onCollectionSuccess();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemClassDetailComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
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
     * Only event values 100 and 10 reload the detail; other values are ignored.
     */
    private void onRefreshEvent(IntegerEvent event){
        if (event.value == 100 || event.value == 10) {
            getData();
        }
    }
}
