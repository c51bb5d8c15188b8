/*
 * Tabbed ranking screen built on BaseTabActivity. initArgs copies baseInfoId, currCode and type
 * from the Intent into public fields. initView swaps the base layout's title bar for a custom
 * header, and provideTitles and provideFrags supply four tab titles and four ClockRankFragment
 * pages in matching order. provideFrags reads the fields, so initArgs must have run before the
 * base class asks for fragments. The remaining ClockView callbacks each pass their argument and
 * this activity to a static helper in ClockViewBinder, TabAdapterUtils or TabDataUtils.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClockRankBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.fragment.ClockRankFragment;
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
import app.adapter.StatusBarUtils;
import app.clock.ClockView;
import app.clock.ClockViewBinder;
import app.tabs.CustomTab;
import app.tabs.TabAdapterUtils;
import app.tabs.TabDataUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**排行榜*/
public class ClockRankActivity extends BaseTabActivity<ClockPresenter> implements ClockView {



    /**
     * Set in initArgs and read by provideFrags for every page. It defaults to 0 when the extra is
     * missing.
     */
    public int baseInfoId;
    /**
     * Null when the Intent has no currCode extra. That null is then passed to all four fragments.
     */
    public String currCode;
    /**
     * Defaults to 0 when absent and is shared unchanged by all four fragments.
     */
    public int type;

    @Override
    public void initArgs(Bundle bundle) {
        // The base class handles the bundle first. The three fields are then read from
        // getIntent(), not from the bundle argument.
        super.initArgs(bundle);
        baseInfoId = getIntent().getIntExtra("baseInfoId", 0);
        currCode = getIntent().getStringExtra("currCode");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The status bar is tinted with the app_primary_bg color resource, which
        // getResources().getColor resolves.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_primary_bg));
        // The base layout's header container is shown and its own title bar hidden, so only the
        // custom bar inflated below appears.
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.titleBar.getRoot().setVisibility(View.GONE);
        // attachToParent is true, so the rank header is added to headerLayout right away. The
        // binding is kept only in this local variable, used to wire the back button and
        // background.
        ActivityClockRankBinding mView = ActivityClockRankBinding.inflate(getLayoutInflater(), binding.headerLayout, true);

        // The back arrow calls onBackClick, which just finishes this activity.
        mView.titleBar.ivBack.setOnClickListener(this::onBackClick);
        // The header's title bar gets the bt_blue color resource as its background, set separately
        // from the status bar color above.
        mView.titleBar.getRoot().setBackgroundResource(R.color.bt_blue);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public List<String> provideTitles() {
        // Titles are listed by index, and index i labels fragment i in provideFrags. Reordering
        // one list without the other mislabels the tabs.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.yousuimeiriku));
        titles.add(getString(R.string.youshuimeiyue));
        titles.add(getString(R.string.youshuideka));
        titles.add(getString(R.string.youshuidongjing));
        return titles;
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> fragments = new ArrayList<>();
        // The second argument differs per tab: 1, 2 and 3 for the first three, and -1 for the
        // fourth rather than 4. For example, the first tab receives (baseInfoId, 1, currCode,
        // type).
        fragments.add(ClockRankFragment.newInstance(baseInfoId, 1, currCode, type));
        fragments.add(ClockRankFragment.newInstance(baseInfoId, 2, currCode, type));
        fragments.add(ClockRankFragment.newInstance(baseInfoId, 3, currCode, type));
        fragments.add(ClockRankFragment.newInstance(baseInfoId, -1, currCode, type));
        return fragments;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Same injection pattern as the notice screen, but the built component injects through
        // injectClockRankActivity.
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectClockRankActivity(this);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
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

    @Override
    public MultiTypeAdapter provideAdapter() {
        // No adapter is cached here. Each call gets one from TabAdapterUtils.createAdapter.
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        // Custom tab data comes from TabDataUtils.collectTitles for this activity. provideTitles
        // above builds its list independently of that helper.
        return TabDataUtils.collectTitles(this);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        ClockViewBinder.setVideoSign(this,bean);
    }

    public void showConfirmDialog(List list) {
        ClockViewBinder.setNoticeList(this,list);
    }

    @Override
    public void onGetShareError(Object o) {
        ClockViewBinder.setShareError(this,o);
    }

    public void onGetClockList(List<PageBean<ClockActivityBean>> page) {
        ClockViewBinder.setCommentList(this,page);
    }

    public void onGetExamList(List<PageBean<ExamInfoBean>> examInfoBeans) {
        ClockViewBinder.setMedicalRankList(this,examInfoBeans);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> honorBeans) {
        ClockViewBinder.setRecordList(this,honorBeans);
    }

    public void onGetMedicalPatient(List<PatientInfoBean> infoBeans) {
        ClockViewBinder.setThemes(this,infoBeans);
    }

    public void onGetExamRank(PageBean<ExamRankBean> page) {
        ClockViewBinder.setPageDetail(this,page);
    }

    public void onGetStudyRanking(List<StudyRunkBean> studyRunkBeans) {
        ClockViewBinder.setMeRankList(this,studyRunkBeans);
    }

    public void onStudyTime(StudyTimeBean studyTime) {
        ClockViewBinder.setStudyTime(this,studyTime);
    }

    public void onGetExamCertificate(ExamCertificateBean bean) {
        ClockViewBinder.setExamCertificate(this,bean);
    }

    public void onGetStudyRecord(PageBean<CurriculumInfosBean> page) {
        ClockViewBinder.setPageActivities(this,page);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean bean) {
        // This screen does not render the notice itself. The bean, which may be null, goes to
        // ClockViewBinder.setClockNotice.
        ClockViewBinder.setClockNotice(this,bean);
    }

    @Override
    public void onDeleteClockSuccess(int code) {
        ClockViewBinder.setClockState(this,code);
    }

    public void onMedicalGiveUp(int code) {
        ClockViewBinder.setClockCount(this,code);
    }

    public void onGetMedicalDetail(MedicalDetailBean medicalDetail) {
        ClockViewBinder.setMedicalDetail(this,medicalDetail);
    }

    public void onGetMyClockRank(MyClockRankBean myClockRank) {
        ClockViewBinder.setMyRank(this,myClockRank);
    }

    @Override
    public void onUserComment() {
        ClockViewBinder.showUserComment(this);
    }

    public void onGetMedicalDiscuss(List<ClockCommentBean> commentBeans) {
        ClockViewBinder.setStudyList(this,commentBeans);
    }

    public void onGetClockComment(PageBean<ClockCommentBean> page) {
        ClockViewBinder.setCommentPage(this,page);
    }

    public void onGetExamResult(ExamIntroduceBean bean) {
        ClockViewBinder.setExamDetail(this,bean);
    }

    public void onUploadImage(List<UploadImageBean> imageBean) {
        ClockViewBinder.setUploadImages(this,imageBean);
    }

    public void onGetExamDetail(List<ExamBean> certificateBeans) {
        ClockViewBinder.setExamList(this,certificateBeans);
    }

    public void onCommitSuccess(ExamIntroduceBean bean) {
        ClockViewBinder.setExamIntro(this,bean);
    }

    public void onGetCertificateDetail(MedicalCardBean bean) {
        ClockViewBinder.setMedicalCard(this,bean);
    }

    public void onGetMedicalWay(List<MedicalWayBean> wayBeans) {
        ClockViewBinder.setDataList(this,wayBeans);
    }

    public void onGetLetters(List<LetterBean> letterBeans) {
        ClockViewBinder.setMedicalCardList(this,letterBeans);
    }

    public void onGetMedicalClass(List<MedicalClassBean> classBeans) {
        ClockViewBinder.setMedicalDetailList(this,classBeans);
    }

    public void onGetMedicalList(List<MedicalBean> medicalBeans) {
        ClockViewBinder.setActivities(this,medicalBeans);
    }

    public void onGetMedicalRunk(List<MedicalRunkBean> runkBeans) {
        ClockViewBinder.setCalendarDays(this,runkBeans);
    }

    public void onGetMyMedicalRunk(MedicalMyRunkBean myRunkBean) {
        ClockViewBinder.setMedicalMyRank(this,myRunkBean);
    }

    /**
     * Overload chosen at compile time: an argument statically typed List lands here and goes to
     * setMedicalList. Any other reference goes to onGetData(Object) at the end of the class.
     */
    public void onGetData(List beans) {
        ClockViewBinder.setMedicalList(this,beans);
    }

    @Override
    public void onGetPermission() {
        // Permission granted forwards to showLoading, while onNeverGetPermission forwards to
        // onUserCommentDone.
        ClockViewBinder.showLoading(this);
    }

    public void onNeverGetPermission() {
        ClockViewBinder.onUserCommentDone(this);
    }

    public void setCountDown(String time) {
        ClockViewBinder.showMessage(this,time);
    }

    public void setCountDownComplete() {
        ClockViewBinder.refreshData(this);
    }

    public void onGetServerTimeSuccess(int viewId, Long time) {
        // The boxed Long time is forwarded as-is, so a null value is not unboxed here.
        ClockViewBinder.showDeleteResult(this,viewId,time);
    }

    public void onGetServerTimeFailed() {
        // A failed server-time request only forwards to ClockViewBinder.hideLoading with this
        // activity.
        ClockViewBinder.hideLoading(this);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean clockDetailBean) {
        ClockViewBinder.setClockDetail(this,clockDetailBean);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean clockSortMe) {
        ClockViewBinder.setSortMe(this,clockSortMe);
    }

    @Override
    public void onGetClockRunk(ClockRankBean clockRank) {
        ClockViewBinder.setClockRank(this,clockRank);
    }

    public void onGetClockDataList(List<ClockDataBean> clockData) {
        ClockViewBinder.setSortList(this,clockData);
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> calendarBeans) {
        ClockViewBinder.setDetailList(this,calendarBeans);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> clockTheme) {
        ClockViewBinder.setThemeList(this, clockTheme);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean clockDataBean) {
        ClockViewBinder.setClockData(this,clockDataBean);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean clockThemeBean) {
        ClockViewBinder.setThemeDetail(this,clockThemeBean);
    }

    @Override
    public void onGetData(Object bean) {
        // Reached by any onGetData call whose argument is not statically a List. It forwards to
        // setShareData.
        ClockViewBinder.setShareData(this,bean);
    }
}
