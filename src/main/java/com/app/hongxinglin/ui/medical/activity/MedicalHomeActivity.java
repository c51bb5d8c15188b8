/*
 * Shows the detail page of one clock activity: a header with cover image, counts and a status
 * button, plus two tab lists of entries. The code and id read in initArgs are sent to the
 * presenter by getData, and the presenter's answer arrives in onGetClockDetail. That method fills
 * the header and passes the same bean to both list fragments, so provideFrags must have built them
 * first. Clicks open related screens using activityId and the stored detail. The remaining
 * MedicalView callbacks each forward their argument to a MedicalViewUtil or TabAdapterUtils helper
 * together with this activity.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClockHomeBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.clock.activity.ClockNoticeActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.fragment.MedicalListFragment;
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

import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.tabs.CustomTab;
import app.tabs.TabAdapterUtils;
import app.api.view.CourseNavigator;
import app.ui.medical.MedicalView;
import app.ui.medical.MedicalViewUtil;
import app.adapter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MedicalHomeActivity extends BaseTabActivity<MedicalPresenter> implements MedicalView {
    /**
     * Set from the launching intent's "code" and "id" extras. activityId is later parsed with
     * Integer.parseInt, so a null or non-numeric id throws NumberFormatException in provideFrags
     * and in several click branches.
     */
    public String activityCode;
    public String activityId;
    public ActivityClockHomeBinding binding;
    /**
     * Holds the last bean delivered to onGetClockDetail and stays null until then; click handlers
     * pass it on or read from it.
     */
    public ClockDetailBean clockDetail;
    /**
     * Tab 0 and tab 1 fragments, created in provideFrags; onGetClockDetail and onActivityResult
     * call into both without a null check.
     */
    public MedicalListFragment firstListFragment;
    public MedicalListFragment secondListFragment;

    /**
     * Starts the detail request; the result comes back through onGetClockDetail rather than as a
     * return value, so callers just fire it and wait.
     */
    public final void getData() {
        this.mPresenter.requestClockDetail(this.activityCode, this.activityId);
    }

    /**
     * The extras are read from getIntent(), not from the bundle argument, but only when that
     * argument is non-null; otherwise both fields keep their previous values.
     */
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            this.activityCode = getIntent().getStringExtra("code");
            this.activityId = getIntent().getStringExtra("id");
        }
    }

    /**
     * Runs the first detail load once base setup is done, using the code and id captured in
     * initArgs.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        getData();
    }

    /**
     * Inflates the view binding and sets its root as the content view here, so the binding field
     * exists before initView(View) and onGetClockDetail touch it.
     */
    @Override
    public int initView(@Nullable Bundle bundle) {
        this.binding = ActivityClockHomeBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 1 comes back from MedicalWriteActivity; reload the page and both lists
            if (requestCode == 1) {
                getData();
                this.firstListFragment.setClockDetail(null);
                this.secondListFragment.setClockDetail(null);
            }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the writing page only when the status text equals the write label, which
            // onGetClockDetail sets for statuses other than 0 and 2; request code 1 is what
            // onActivityResult checks to reload.
            case R.id.bt_resolve          :
                if (binding.statusText.getText().equals(getString(R.string.medical_home_write))) {
                    Intent intent = new Intent(this, MedicalWriteActivity.class);
                    intent.putExtra("clockDetailBean", clockDetail);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_gift          :
                com.jess.arms.utils.ArmsUtils.startActivity(MedicalHonorActivity.class);
                break;
            // Opens the rank page with type 1; it reads the curriculum code from clockDetail,
            // which is set only after onGetClockDetail has run.
            case R.id.tv_sort          :
                Intent intent2 = new Intent(this, MedicalRankActivity.class);
                intent2.putExtra("baseInfoId", Integer.parseInt(activityId));
                intent2.putExtra("currCode", clockDetail.getCurriculumCode());
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.ll_quest          :
                Intent intent3 = new Intent(this, MyMedicalActivity.class);
                intent3.putExtra("activityId", Integer.parseInt(activityId));
                intent3.putExtra("clockDetailBean", clockDetail);
                startActivity(intent3);
                break;
            case R.id.tx_announce          :
                Intent intent4 = new Intent(this, ClockNoticeActivity.class);
                intent4.putExtra("activityId", Integer.parseInt(activityId));
                startActivity(intent4);
                break;
            // Unlike the other branches this one checks both clockDetail and its curriculum info
            // for null, and does nothing when either is missing.
            case R.id.tv_curriculum          :
                if (!(clockDetail == null || clockDetail.getCurriculumInfo() == null)) {
                    CourseNavigator.navigator.openCurriculumDetail(getActivity(), clockDetail.getCurriculumInfo().getCurriculumCode(), clockDetail.getCurriculumInfo().getCurriculumCategory());
                    break;
                }
        }
    }

    @Override
    public void onGetClockDetail(ClockDetailBean bean) {
        this.clockDetail = bean;
        setTitle(bean.getActivityTitle());
        ImageLoader.load(this, bean.getImagePath(), this.binding.coverImage);
        // Fills the data line with the participant count and the punch count in that order; for
        // example partakeNum 12 and punchNum 30 are passed as the format arguments 12 and 30.
        this.binding.clockDataText.setText(getString(R.string.medical_home_data, new Object[]{Integer.valueOf(bean.getPartakeNum()), Integer.valueOf(bean.getPunchNum())}));
        // Only the last branch sets the text that onClick accepts for opening the writing page
        if (bean.getStatus() == 2) {
            this.binding.statusText.setText(R.string.medical_home_ended);
            this.binding.statusText.setTextColor(getResources().getColor(R.color.bg_white));
            this.binding.statusButton.setBackgroundResource(R.drawable.bg_button_disabled);
        } else if (bean.getStatus() == 0) {
            this.binding.statusText.setText(getString(R.string.medical_home_start_later, new Object[]{bean.getDownTime()}));
            // The value 0 is View.VISIBLE, so the countdown area is shown only for status 0; the
            // other branches leave its visibility unchanged.
            this.binding.countdownLayout.setVisibility(0);
            this.binding.statusText.setTextColor(getResources().getColor(R.color.bg_white));
            this.binding.statusButton.setBackgroundResource(R.drawable.bg_button_disabled);
        } else {
            this.binding.statusText.setText(R.string.medical_home_write);
        }
        // Both fragments get the same bean, so this method must run after provideFrags has created
        // them.
        this.firstListFragment.setClockDetail(bean);
        this.secondListFragment.setClockDetail(bean);
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        return createCustomTabs();
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 and 1 select the two lists; this order must match the titles in provideTitles,
        // where the all tab comes before the mine tab.
        this.firstListFragment = MedicalListFragment.newInstance(Integer.parseInt(this.activityId), 0);
        this.secondListFragment = MedicalListFragment.newInstance(Integer.parseInt(this.activityId), 1);
        fragments.add(this.firstListFragment);
        fragments.add(this.secondListFragment);
        return fragments;
    }

    @Override
    public List<String> provideTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.clock_tab_all));
        titles.add(getString(R.string.clock_tab_mine));
        return titles;
    }

    /**
     * Builds the Dagger component with the app component and this activity as the view, then
     * injects this activity, which supplies the mPresenter used by getData.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    /**
     * Sets the tab mode, tab layout and view pager from the binding before calling super.initView,
     * so those fields are in place when the base setup runs. It then sets the notice and question
     * labels and registers this activity as the click listener for the six entry views handled in
     * onClick.
     */
    @Override
    public void initView(View view) {
        this.tabMode = 0;
        this.tabLayout = this.binding.tabLayout;
        this.viewPager = this.binding.viewPager;
        super.initView(view);
        this.binding.noticeText.setText(R.string.medical_home_notice);
        // With the drawable passed in the second (top) slot, the icon sits above the label text,
        // with no drawables on the other sides.
        this.binding.noticeText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_medical_notice, 0, 0);
        this.binding.questionText.setText(R.string.medical_home_question);
        this.binding.questionText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_medical_question, 0, 0);
        this.binding.statusButton.setOnClickListener(this);
        this.binding.curriculumEntry.setOnClickListener(this);
        this.binding.rankEntry.setOnClickListener(this);
        this.binding.noticeText.setOnClickListener(this);
        this.binding.questionText.setOnClickListener(this);
        this.binding.honorEntry.setOnClickListener(this);
    }

    @Override
    public void killMyself() {
        shared.framework.base.mvp.ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        shared.framework.base.mvp.ActivityHelper.launchActivity(this, intent);
    }

    /**
     * Paging hooks are forwarded to TabAdapterUtils: loadNext attaches this view and loadRefresh
     * detaches it.
     */
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    /**
     * From here on, each callback passes its argument unchanged to one MedicalViewUtil method
     * along with this activity and does no work of its own.
     */
    public void onCommitSuccess(ExamIntroduceBean exam) {
        MedicalViewUtil.showExamIntroduce(this, exam);
    }

    public void onDeleteClockSuccess(int position) {
        MedicalViewUtil.showRankPosition(this, position);
    }

    public void onGetCertificateDetail(MedicalCardBean card) {
        MedicalViewUtil.showMedicalCard(this, card);
    }

    public void onGetClassify(List<ClassifyDataBean> classifyData) {
        MedicalViewUtil.showThemeList(this, classifyData);
    }

    public void onGetClockCalendar(List<ClockCalendarBean> calendars) {
        MedicalViewUtil.showWayList(this, calendars);
    }

    public void onGetClockComment(PageBean<ClockCommentBean> bean) {
        MedicalViewUtil.showClockPage(this, bean);
    }

    public void onGetClockDataDetail(ClockDataBean bean) {
        MedicalViewUtil.showClockData(this, bean);
    }

    public void onGetClockDataList(List<ClockDataBean> clockDatas) {
        MedicalViewUtil.showNoticeList(this, clockDatas);
    }

    public void onGetClockList(List<PageBean<ClockActivityBean>> bean) {
        MedicalViewUtil.showSortList(this, bean);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean clockSortMeBean) {
        MedicalViewUtil.showClockSortMe(this, clockSortMeBean);
    }

    public void onGetClockNotice(ClockNoticeBean clockNoticeBeans) {
        MedicalViewUtil.showClockNotice(this, clockNoticeBeans);
    }

    @Override
    public void onGetClockRunk(ClockRankBean clockRankBeanList) {
        MedicalViewUtil.showClockRank(this, clockRankBeanList);
    }

    public void onGetClockTheme(List<ClockThemeBean> themes) {
        MedicalViewUtil.showCommentList(this, themes);
    }

    public void onGetClockThemeDetail(ClockThemeBean theme) {
        MedicalViewUtil.showClockTheme(this, theme);
    }

    /**
     * Two overloads share this name; Java picks one at compile time, so a call whose argument has
     * static type List goes to onGetData(List), and any other object goes here.
     */
    @Override
    public void onGetData(Object data) {
        MedicalViewUtil.showResultData(this, data);
    }

    public void onGetData(List data) {
        MedicalViewUtil.showRecommendList(this, data);
    }

    public void onGetExamCertificate(ExamCertificateBean exam) {
        MedicalViewUtil.showExamCertificate(this, exam);
    }

    public void onGetExamDetail(List<ExamBean> bean) {
        MedicalViewUtil.showAnnouncementList(this, bean);
    }

    public void onGetExamList(List<PageBean<ExamInfoBean>> bean) {
        MedicalViewUtil.showTopicList(this, bean);
    }

    public void onGetExamRank(PageBean<ExamRankBean> exams) {
        MedicalViewUtil.showRankPage(this, exams);
    }

    public void onGetExamResult(ExamIntroduceBean exam) {
        MedicalViewUtil.showExamIntroduceDetail(this, exam);
    }

    public void onGetLetters(List<LetterBean> letters) {
        MedicalViewUtil.showHistoryList(this, letters);
    }

    @Override
    public void onGetMedicalClass(List<MedicalClassBean> medicalClassBeans) {
        MedicalViewUtil.showFavoriteList(this, medicalClassBeans);
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean medicalDetailBeans) {
        MedicalViewUtil.showMedicalDetail(this, medicalDetailBeans);
    }

    @Override
    public void onGetMedicalDiscuss(List<ClockCommentBean> medicalDiscussBeans) {
        MedicalViewUtil.showTeacherList(this, medicalDiscussBeans);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> medicalHonor) {
        MedicalViewUtil.showActivityList(this, medicalHonor);
    }

    public void onGetMedicalList(List<MedicalBean> bean) {
        MedicalViewUtil.showClockList(this, bean);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> patients) {
        MedicalViewUtil.showRankList(this, patients);
    }

    public void onGetMedicalRunk(List<MedicalRunkBean> medicalRunks) {
        MedicalViewUtil.showHonorList(this, medicalRunks);
    }

    @Override
    public void onGetMedicalWay(List<MedicalWayBean> medicals) {
        MedicalViewUtil.showRecordList(this, medicals);
    }

    public void onGetMyClockRank(MyClockRankBean clockRankBean) {
        MedicalViewUtil.showMyClockRank(this, clockRankBean);
    }

    public void onGetMyMedicalRunk(MedicalMyRunkBean bean) {
        MedicalViewUtil.showMyMedicalRank(this, bean);
    }

    public void onGetPermission() {
        MedicalViewUtil.hideLoading(this);
    }

    public void onGetServerTimeFailed() {
        MedicalViewUtil.showLoading(this);
    }

    /**
     * The position and server time are passed straight through to the countdown helper, and a null
     * time reaches it unchanged.
     */
    public void onGetServerTimeSuccess(int position, Long time) {
        MedicalViewUtil.showCountDown(this, position, time);
    }

    @Override
    public void onGetShareError(Object obj) {
        MedicalViewUtil.showSaveResult(this, obj);
    }

    public void onGetStudyRanking(List<StudyRunkBean> medicals) {
        MedicalViewUtil.showDiscussList(this, medicals);
    }

    public void onGetStudyRecord(PageBean<CurriculumInfosBean> bean) {
        MedicalViewUtil.showActivityPage(this, bean);
    }

    public void onGetVideoPSign(VideoPSignBean bean) {
        MedicalViewUtil.showVideoSign(this, bean);
    }

    /**
     * Lists delivered by the presenter go to TabAdapterUtils.updateList, the same helper class
     * that builds the adapter in provideAdapter.
     */
    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public void onMedicalGiveUp(int position) {
        MedicalViewUtil.showGiveUpResult(this, position);
    }

    @Override
    public void onNeverGetPermission() {
        MedicalViewUtil.showNeverPermission(this);
    }

    public void onStudyTime(StudyTimeBean bean) {
        MedicalViewUtil.showStudyTime(this, bean);
    }

    @Override
    public void onUploadImage(List<UploadImageBean> upImages) {
        MedicalViewUtil.showUploadImages(this, upImages);
    }

    @Override
    public void onUserComment() {
        MedicalViewUtil.showSubmitSuccess(this);
    }

    /**
     * The list adapter is created by TabAdapterUtils for this activity rather than built here.
     */
    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    /**
     * The time string is forwarded unchanged to MedicalViewUtil.showShareUrl.
     */
    public void setCountDown(String time) {
        MedicalViewUtil.showShareUrl(this, time);
    }

    public void setCountDownComplete() {
        MedicalViewUtil.showCommentSuccess(this);
    }

    public void showConfirmDialog(List badges) {
        MedicalViewUtil.showConfirmDialog(this, badges);
    }
}
