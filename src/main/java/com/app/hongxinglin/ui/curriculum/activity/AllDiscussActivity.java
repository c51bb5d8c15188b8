/*
 * Shows the paged list of every evaluation for one course. The course arrives as the serializable
 * "detail" intent extra, read once in initData, and each page request in getData sends its
 * curriculum code and the current pageIndex to the presenter. Results land in dataList, where
 * average-score beans and single discussion beans are drawn by two separate row types. The
 * course-playback view callbacks the activity must implement are each handed, with this activity,
 * to CoursePlayViewHelper.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDiscussHeaderType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDiscussType;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.EvalAverageVoBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import app.injection.component.DaggerActivityComponent;
import app.api.page.CoursePlayView;
import app.api.page.CoursePlayViewHelper;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部评价
 */
public class AllDiscussActivity extends BaseAppListActivity<ColumnSuggestPresenter> implements CoursePlayView {
    /**
     * Null when the "detail" extra is absent, which getData turns into a load error instead of a
     * request.
     */
    public CurriculumInfosBean curriculumInfo;

    @Override
    public void getData() {
        // Without the course there is no code to query, so the page goes to the error state and
        // the presenter is never called.
        if (curriculumInfo == null) {
            onLoadError("参数错误");
            return;
        }
        // Only the curriculum code and pageIndex can differ between calls; the other three
        // arguments are the same for every page.
        mPresenter.loadDiscussList(curriculumInfo.getCurriculumCode(), pageIndex, 0, null, 1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Read here rather than in getData, so every page request reuses the same course object; a
        // missing extra gives null, and a value of another type would make this cast throw
        // ClassCastException.
        curriculumInfo = (CurriculumInfosBean) getIntent().getSerializableExtra("detail");
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        setTitle("全部评价");
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Keys are the runtime classes of items in dataList, so one list can mix the average-score
        // header bean with discussion beans, each drawn by its own delegate.
        Map typeDelegateMap = new HashMap<>();
        typeDelegateMap.put(EvalAverageVoBean.class, new ColumnDiscussHeaderType(this));
        typeDelegateMap.put(DiscussBean.class, new ColumnDiscussType(this));
        return AdapterFactory.createAdapter(recyclerView, dataList, typeDelegateMap, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // getData dereferences mPresenter, which this injection supplies, so it has to finish
        // before the first page is requested.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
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
     * Like the other CoursePlayView callbacks below, this only hands the activity to
     * CoursePlayViewHelper, so any visible effect is decided there.
     */
    @Override
    public void onAddContentMessageSuccess() {
        CoursePlayViewHelper.showAddContentSuccess(this);
    }

    @Override
    public void onCollectionSuccess() {
        CoursePlayViewHelper.showCollectionSuccess(this);
    }

    @Override
    public void onGetRefundTip(AgreementBean data) {
        CoursePlayViewHelper.showRefundTip(this, data);
    }

    public void onNeverGetPermission() {
        CoursePlayViewHelper.showEmptyView(this);
    }

    @Override
    public void startPlayVideo(SuperPlayerModel model) {
        CoursePlayViewHelper.playVideo(this, model);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean data) {
        CoursePlayViewHelper.showVideoSign(this, data);
    }

    @Override
    public void onEvaluateLikeStatus(int status) {
        CoursePlayViewHelper.showLikeStatus(this, status);
    }

    public void onGetDiscuss(List<DiscussBean> result) {
        CoursePlayViewHelper.showChapterList(this, result);
    }

    public void onEnterBackRoom() {
        CoursePlayViewHelper.showFeedbackSuccess(this);
    }

    public void onPressSu(List<String> result) {
        CoursePlayViewHelper.showPlayList(this, result);
    }

    @Override
    public void onFeedbackSuc() {
        CoursePlayViewHelper.requestPermission(this);
    }

    @Override
    public void onGetCurriculumnDetail(CurriculumInfosBean data) {
        CoursePlayViewHelper.showCurriculumDetail(this, data);
    }

    public void onFeedbackUpImgSuc(List<String> result) {
        CoursePlayViewHelper.showClassList(this, result);
    }

    @Override
    public void onGetTcVideoData(TcVideoData data) {
        CoursePlayViewHelper.showTcVideo(this, data);
    }

    @Override
    public void onGetPermission() {
        CoursePlayViewHelper.clearPlayState(this);

    }

    public void onExitRoom() {
        CoursePlayViewHelper.hideLoading(this);
    }

    @Override
    public void onGetLiveInfoSuc(LiveInfoStatusBean data) {
        CoursePlayViewHelper.showLiveStatus(this, data);
    }
}
