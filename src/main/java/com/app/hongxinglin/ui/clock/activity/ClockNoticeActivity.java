/*
 * Shows one clock-in notice. initData reads two int ids from the launching Intent and asks the
 * presenter to load the notice. The presenter answers through onGetClockNotice, which fills the
 * title, time and content views. initData dereferences mPresenter, so the component built in
 * setupActivityComponent must already have injected this activity. Every other ClockView callback
 * hands its argument, together with this activity, to a static helper in ClockViewBinder or
 * TabAdapterUtils, and none of them keeps state of its own.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClockNoticeBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.ExamRankBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.MedicalBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.model.entity.MedicalMyRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.MyClockRankBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;
import app.clock.ClockView;
import app.clock.ClockViewBinder;
import app.tabs.TabAdapterUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.List;

/**
 * @Description: 打卡公告
 */
public class ClockNoticeActivity extends BaseAppActivity<ClockPresenter> implements ClockView {


    /**
     * View binding created in initView. Every view access in this class goes through it, so it is
     * null until initView runs, and onGetClockNotice must not arrive before that.
     */
    public ActivityClockNoticeBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The binding is inflated without a parent and its root becomes the whole content view.
        binding = ActivityClockNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(getString(R.string.clock_notice));
        // Each id defaults to 0 when its extra is absent, and the 0 is passed on unchanged. For
        // example, an Intent carrying only baseInfoId=5 results in loadClockNotice(5, 0).
        int baseInfoId = getIntent().getIntExtra("baseInfoId", 0);
        int activityId = getIntent().getIntExtra("activityId", 0);
        mPresenter.loadClockNotice(baseInfoId,activityId);

    }

    @Override
    public void onGetClockNotice(ClockNoticeBean bean) {
        // A null bean means there is no notice: title and time are hidden and the content shows
        // the not_notice string resource.
        if (bean == null) {
            binding.tvTime.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvContent.setText(R.string.not_notice);
        } else {
            // A null title or creation date becomes an empty string.
            binding.tvTitle.setText(bean.getNoticeTitle() == null ? "" : bean.getNoticeTitle());
            binding.tvTime.setText(bean.getCreateDate() != null ? bean.getCreateDate() : "");
            // A null content falls back to a literal string, not to the R.string.not_notice
            // resource used in the null-bean branch.
            binding.tvContent.setText(bean.getNoticeContent() == null ? "暂无公告" : bean.getNoticeContent());

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder takes the app-wide component and this activity as the clock module's
        // argument. It then injects this instance through injectClockNoticeActivity.
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectClockNoticeActivity(this);
    }

    @Override
    public void killMyself() {
        // Closing the screen is delegated to ActivityHelper with this activity.
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starting another screen is delegated to ActivityHelper, which receives this activity as
        // the caller context.
        ActivityHelper.launchActivity(this, intent);
    }

    // The remaining callbacks forward to the shared view defaults
    public void loadNext() {
        // loadNext attaches this view through TabAdapterUtils, and loadRefresh below detaches it.
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    public void onCommitSuccess(ExamIntroduceBean bean) {
        ClockViewBinder.setExamIntro(this,bean);
    }

    @Override
    public void onDeleteClockSuccess(int code) {
        ClockViewBinder.setClockState(this,code);
    }

    public void onGetCertificateDetail(MedicalCardBean bean) {
        ClockViewBinder.setMedicalCard(this,bean);
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> calendarBeans) {
        // The calendar list is passed to ClockViewBinder.setDetailList without any null or empty
        // check here.
        ClockViewBinder.setDetailList(this,calendarBeans);
    }

    public void onGetClockComment(PageBean<ClockCommentBean> page) {
        ClockViewBinder.setCommentPage(this,page);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean clockDataBean) {
        ClockViewBinder.setClockData(this,clockDataBean);
    }

    public void onGetClockDataList(List<ClockDataBean> clockData) {
        ClockViewBinder.setSortList(this,clockData);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean clockDetailBean) {
        ClockViewBinder.setClockDetail(this,clockDetailBean);
    }

    public void onGetClockList(List<PageBean<ClockActivityBean>> page) {
        ClockViewBinder.setCommentList(this,page);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean clockSortMe) {
        ClockViewBinder.setSortMe(this,clockSortMe);
    }

    @Override
    public void onGetClockRunk(ClockRankBean clockRank) {
        ClockViewBinder.setClockRank(this,clockRank);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> clockTheme) {
        ClockViewBinder.setThemeList(this, clockTheme);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean clockThemeBean) {
        ClockViewBinder.setThemeDetail(this,clockThemeBean);
    }

    /**
     * Java picks an onGetData overload at compile time from the argument's static type. A call
     * whose argument is typed List goes to onGetData(List) and then to setMedicalList. Any other
     * reference, including a List held in an Object variable, reaches this method and goes to
     * setShareData.
     */
    @Override
    public void onGetData(Object bean) {
        ClockViewBinder.setShareData(this,bean);
    }

    public void onGetData(List beans) {
        ClockViewBinder.setMedicalList(this,beans);
    }

    public void onGetExamCertificate(ExamCertificateBean bean) {
        ClockViewBinder.setExamCertificate(this,bean);
    }

    public void onGetExamDetail(List<ExamBean> certificateBeans) {
        ClockViewBinder.setExamList(this,certificateBeans);
    }

    public void onGetExamList(List<PageBean<ExamInfoBean>> examInfoBeans) {
        ClockViewBinder.setMedicalRankList(this,examInfoBeans);
    }

    public void onGetExamRank(PageBean<ExamRankBean> page) {
        ClockViewBinder.setPageDetail(this,page);
    }

    public void onGetExamResult(ExamIntroduceBean bean) {
        ClockViewBinder.setExamDetail(this,bean);
    }

    public void onGetLetters(List<LetterBean> letterBeans) {
        ClockViewBinder.setMedicalCardList(this,letterBeans);
    }

    public void onGetMedicalClass(List<MedicalClassBean> classBeans) {
        ClockViewBinder.setMedicalDetailList(this,classBeans);
    }

    public void onGetMedicalDetail(MedicalDetailBean medicalDetail) {
        ClockViewBinder.setMedicalDetail(this,medicalDetail);
    }

    public void onGetMedicalDiscuss(List<ClockCommentBean> commentBeans) {
        ClockViewBinder.setStudyList(this,commentBeans);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> honorBeans) {
        ClockViewBinder.setRecordList(this,honorBeans);
    }

    public void onGetMedicalList(List<MedicalBean> medicalBeans) {
        ClockViewBinder.setActivities(this,medicalBeans);
    }

    public void onGetMedicalPatient(List<PatientInfoBean> infoBeans) {
        ClockViewBinder.setThemes(this,infoBeans);
    }

    public void onGetMedicalRunk(List<MedicalRunkBean> runkBeans) {
        ClockViewBinder.setCalendarDays(this,runkBeans);
    }

    public void onGetMedicalWay(List<MedicalWayBean> wayBeans) {
        ClockViewBinder.setDataList(this,wayBeans);
    }

    public void onGetMyClockRank(MyClockRankBean myClockRank) {
        ClockViewBinder.setMyRank(this,myClockRank);
    }

    public void onGetMyMedicalRunk(MedicalMyRunkBean myRunkBean) {
        ClockViewBinder.setMedicalMyRank(this,myRunkBean);
    }

    @Override
    public void onGetPermission() {
        // The permission-granted callback forwards to ClockViewBinder.showLoading.
        // onNeverGetPermission further down forwards to onUserCommentDone instead.
        ClockViewBinder.showLoading(this);
    }

    public void onGetServerTimeFailed() {
        ClockViewBinder.hideLoading(this);
    }

    /**
     * time is a boxed Long and is passed along as-is, together with the view id, so a null value
     * reaches showDeleteResult untouched.
     */
    public void onGetServerTimeSuccess(int viewId, Long time) {
        ClockViewBinder.showDeleteResult(this,viewId,time);
    }

    @Override
    public void onGetShareError(Object o) {
        ClockViewBinder.setShareError(this,o);
    }

    public void onGetStudyRanking(List<StudyRunkBean> studyRunkBeans) {
        ClockViewBinder.setMeRankList(this,studyRunkBeans);
    }

    public void onGetStudyRecord(PageBean<CurriculumInfosBean> page) {
        ClockViewBinder.setPageActivities(this,page);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        ClockViewBinder.setVideoSign(this,bean);
    }

    @Override
    public void onLoadList(List list) {
        // The raw, untyped list goes straight to TabAdapterUtils.updateList. No element type is
        // checked here.
        TabAdapterUtils.updateList(this, list);
    }

    public void onMedicalGiveUp(int code) {
        ClockViewBinder.setClockCount(this,code);
    }

    public void onNeverGetPermission() {
        ClockViewBinder.onUserCommentDone(this);
    }

    public void onStudyTime(StudyTimeBean studyTime) {
        ClockViewBinder.setStudyTime(this,studyTime);
    }

    public void onUploadImage(List<UploadImageBean> imageBean) {
        ClockViewBinder.setUploadImages(this,imageBean);
    }

    @Override
    public void onUserComment() {
        ClockViewBinder.showUserComment(this);
    }

    /**
     * Nothing here caches the adapter, so every call asks TabAdapterUtils.createAdapter again for
     * this activity.
     */
    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    public void setCountDown(String time) {
        // The countdown text is handed to ClockViewBinder.showMessage. When the countdown
        // finishes, setCountDownComplete below calls refreshData.
        ClockViewBinder.showMessage(this,time);
    }

    public void setCountDownComplete() {
        ClockViewBinder.refreshData(this);
    }

    public void showConfirmDialog(List list) {
        // The dialog list is forwarded to ClockViewBinder.setNoticeList. No dialog is built in
        // this class.
        ClockViewBinder.setNoticeList(this,list);
    }
}
