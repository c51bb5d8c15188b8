/*
 * Hosts a ranking screen as tabbed fragments under a custom header that has its own back button.
 * Three values from the launching intent, baseInfoId, currCode and type, feed both the clock rank
 * request and every MedicalRankFragment this activity builds. When a ClockRankBean reaches
 * onGetClockRunk, its join count decides whether a second tab is added next to the one created at
 * startup. The tab strip starts hidden and is shown only when that second tab appears. List paging
 * hooks go to TabAdapterUtils, and the other MedicalView callbacks go to MedicalViewUtil.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMedicalRankBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.fragment.MedicalRankFragment;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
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
import com.jess.arms.di.component.AppComponent;

import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.tabs.CustomTab;
import app.tabs.TabAdapterUtils;
import app.tabs.TabDataUtils;
import app.ui.medical.MedicalView;
import app.ui.medical.MedicalViewUtil;
import app.adapter.StatusBarUtils;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class MedicalRankActivity extends BaseTabActivity<MedicalPresenter> implements MedicalView {

    /**
     * Read from the launching intent in initArgs and passed unchanged to loadClockRank and to each
     * MedicalRankFragment created here. baseInfoId and type default to 0 when the extra is
     * missing, and currCode to null.
     */
    public int baseInfoId;
    public String currCode;
    public int type;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // The extras are read from getIntent(); the bundle parameter is only handed to the base
        // class.
        baseInfoId = getIntent().getIntExtra("baseInfoId", 0);
        currCode = getIntent().getStringExtra("currCode");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The base title bar is hidden because the inflated header carries its own title bar,
        // whose back button is wired to finish this activity.
        binding.titleBar.getRoot().setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        ActivityMedicalRankBinding barBinding = ActivityMedicalRankBinding.inflate(getLayoutInflater(), binding.headerLayout, true);
        barBinding.titleBar.backButton.setOnClickListener(this::onBackClicked);
        // The tab strip stays hidden while only the first tab exists; onGetClockRunk shows it once
        // a second tab is added.
        binding.mainTab.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requests the clock rank with the three intent values; the literals 1, 0 and -1 are
        // passed as they stand. The ClockRankBean result is handled in onGetClockRunk, the only
        // place a second tab is added.
        mPresenter.loadClockRank(baseInfoId, currCode, 1, 0, type, -1);
    }

    @Override
    public void onGetClockRunk(ClockRankBean data) {
        // a second ranking tab is only shown when more than one participant joined
        if (data.getJoinCount() > 1) {
            // For example, a join count of 3 shows the strip, appends the second title and a
            // fragment built with index 1, and notifies the pager adapter so it picks up the new
            // page. A count of 1, 0 or a negative number keeps one tab and hides the strip. The
            // new pair is appended after the existing entries, so the first tab keeps position 0.
            // Each qualifying call appends one more pair; nothing here checks whether the second
            // tab is already present.
            binding.mainTab.setVisibility(View.VISIBLE);
            titles.add(getString(R.string.rank_of_claim));
            fragments.add(MedicalRankFragment.newInstance(baseInfoId, 1, currCode, type));
            pagerAdapter.notifyDataSetChanged();
        } else binding.mainTab.setVisibility(View.GONE);
    }

    private void onBackClicked(View view) {
        // Closes this activity with finish directly rather than through killMyself.
        finish();
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        // Tab labels are built by TabDataUtils from this activity.
        return TabDataUtils.collectTitles(this);
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> list = new ArrayList<>();
        // The activity starts with one page: a fragment with index 0, paired with the single title
        // from provideTitles. The page with index 1 is only added in onGetClockRunk.
        list.add(MedicalRankFragment.newInstance(baseInfoId, 0, currCode, type));
        return list;
    }

    @Override
    public List<String> provideTitles() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.personnel_information));
        return list;
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // The adapter comes from TabAdapterUtils instead of a binder map built here.
        return TabAdapterUtils.createAdapter(this);
    }

    /**
     * Left empty, so calls to showLoading on this activity display nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onGetData(Object data) {
        // The Object result goes to showResultData, while the List overload below goes to
        // showRecommendList.
        MedicalViewUtil.showResultData(this, data);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Same Dagger wiring as the other medical screens: the app component plus this activity as
        // the view, then inject fills this activity's injected members.
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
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
    public void onGetData(List data) {
        MedicalViewUtil.showRecommendList(this, data);
    }

    /**
     * loadNext calls attachView and loadRefresh calls detachView on TabAdapterUtils; this activity
     * keeps no paging state of its own.
     */
    @Override
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    @Override
    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List data) {
        // Loaded lists go to TabAdapterUtils.updateList instead of the base class's onLoadList,
        // since super is not called.
        TabAdapterUtils.updateList(this, data);
    }

    /**
     * Each MedicalView callback from here on forwards this activity and its argument unchanged to
     * one MedicalViewUtil helper and keeps no state. onGetClockRunk above is the only result this
     * class acts on directly.
     */
    @Override
    public void onGetMedicalHonor(List<MedicalHonorBean> data) {
        MedicalViewUtil.showActivityList(this, data);
    }

    @Override
    public void onGetMedicalWay(List<MedicalWayBean> data) {
        MedicalViewUtil.showRecordList(this, data);
    }

    @Override
    public void onGetMedicalRunk(List<MedicalRunkBean> data) {
        MedicalViewUtil.showHonorList(this, data);
    }

    @Override
    public void onGetMyMedicalRunk(MedicalMyRunkBean data) {
        MedicalViewUtil.showMyMedicalRank(this, data);
    }

    @Override
    public void onGetMedicalClass(List<MedicalClassBean> data) {
        MedicalViewUtil.showFavoriteList(this, data);
    }

    @Override
    public void onUserComment() {
        MedicalViewUtil.showSubmitSuccess(this);
    }

    @Override
    public void onGetShareError(Object data) {
        MedicalViewUtil.showSaveResult(this, data);
    }

    @Override
    public void onNeverGetPermission() {
        MedicalViewUtil.showNeverPermission(this);
    }

    /**
     * A granted permission hides loading, while a failed server time in onGetServerTimeFailed
     * shows it.
     */
    @Override
    public void onGetPermission() {
        MedicalViewUtil.hideLoading(this);
    }

    @Override
    public void showConfirmDialog(List data) {
        MedicalViewUtil.showUploadImages(this, data);
    }

    @Override
    public void onGetClassify(List<ClassifyDataBean> data) {
        MedicalViewUtil.showThemeList(this, data);
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean data) {
        MedicalViewUtil.showMedicalDetail(this, data);
    }

    @Override
    public void onGetMedicalList(List<MedicalBean> data) {
        MedicalViewUtil.showClockList(this, data);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        MedicalViewUtil.showRankList(this, data);
    }

    @Override
    public void onGetMedicalDiscuss(List<ClockCommentBean> data) {
        MedicalViewUtil.showTeacherList(this, data);
    }

    @Override
    public void onGetExamList(List<PageBean<ExamInfoBean>> data) {
        MedicalViewUtil.showTopicList(this, data);
    }

    @Override
    public void onGetExamDetail(List<ExamBean> data) {
        MedicalViewUtil.showAnnouncementList(this, data);
    }

    @Override
    public void onGetExamResult(ExamIntroduceBean data) {
        MedicalViewUtil.showExamIntroduceDetail(this, data);
    }

    @Override
    public void onGetExamRank(PageBean<ExamRankBean> data) {
        MedicalViewUtil.showRankPage(this, data);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean data) {
        MedicalViewUtil.showExamCertificate(this, data);
    }

    @Override
    public void onGetClockList(List<PageBean<ClockActivityBean>> data) {
        MedicalViewUtil.showSortList(this, data);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> data) {
        MedicalViewUtil.showCommentList(this, data);
    }

    @Override
    public void onGetClockComment(PageBean<ClockCommentBean> data) {
        MedicalViewUtil.showClockPage(this, data);
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> data) {
        MedicalViewUtil.showWayList(this, data);
    }

    @Override
    public void setCountDownComplete() {
        MedicalViewUtil.showCommentSuccess(this);
    }

    @Override
    public void setCountDown(String countdown) {
        MedicalViewUtil.showShareUrl(this, countdown);
    }

    /**
     * The result code and the boxed time are both forwarded as received; nothing here unboxes the
     * Long.
     */
    @Override
    public void onGetServerTimeSuccess(int code, Long time) {
        MedicalViewUtil.showCountDown(this, code, time);
    }

    @Override
    public void onGetServerTimeFailed() {
        MedicalViewUtil.showLoading(this);
    }

    @Override
    public void onGetLetters(List<LetterBean> data) {
        MedicalViewUtil.showHistoryList(this, data);
    }

    @Override
    public void onGetStudyRecord(PageBean<CurriculumInfosBean> data) {
        MedicalViewUtil.showActivityPage(this, data);
    }

    @Override
    public void onUploadImage(List<UploadImageBean> data) {
        MedicalViewUtil.showUploadImageList(this, data);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean data) {
        MedicalViewUtil.showClockMeRank(this, data);
    }

    @Override
    public void onGetStudyRanking(List<StudyRunkBean> data) {
        MedicalViewUtil.showDiscussList(this, data);
    }

    @Override
    public void onGetMyClockRank(MyClockRankBean data) {
        MedicalViewUtil.showMyClockRank(this, data);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean data) {
        MedicalViewUtil.showClockTheme(this, data);
    }

    @Override
    public void onStudyTime(StudyTimeBean data) {
        MedicalViewUtil.showStudyTime(this, data);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean data) {
        MedicalViewUtil.showVideoSign(this, data);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean data) {
        MedicalViewUtil.showMedicalCard(this, data);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean data) {
        MedicalViewUtil.showClockNotice(this, data);
    }

    @Override
    public void onGetClockDataList(List<ClockDataBean> data) {
        MedicalViewUtil.showNoticeList(this, data);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean data) {
        MedicalViewUtil.showClockData(this, data);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean data) {
        MedicalViewUtil.showClockDetail(this, data);
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean data) {
        MedicalViewUtil.showExamIntroduce(this, data);
    }

    /**
     * The int results of giving up and of deleting a clock entry pass through as received; this
     * class reads no meaning into the number.
     */
    @Override
    public void onMedicalGiveUp(int data) {
        MedicalViewUtil.showGiveUpResult(this, data);
    }

    @Override
    public void onDeleteClockSuccess(int data) {
        MedicalViewUtil.showRankPosition(this, data);
    }
}
