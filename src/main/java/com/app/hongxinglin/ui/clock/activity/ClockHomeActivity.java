/*
 * Shows one clock-in activity: it reads a curriculum code and an id from the launch bundle, asks
 * the presenter for the activity's detail, and then draws the status, counts, cover image and
 * button state when onGetClockDetail returns. That detail is kept in clockDetail and passed to two
 * ClockListFragment tabs, and clicks do nothing until it arrives. A refresh event, or a successful
 * return from ToClockActivity with request code 1, loads the detail again and first gives the
 * fragments null. The share and certificate buttons set shareMode before calling the presenter,
 * and onGetData reads that field to choose which page opens with the returned image URL. Many of
 * the remaining view callbacks pass their data straight on to ClockViewBinder.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClockHomeBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.fragment.ClockListFragment;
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

import app.adapter.ImageLoader;
import app.clock.ClockView;
import app.clock.ClockViewBinder;
import app.tabs.CustomTab;
import app.tabs.TabAdapterUtils;
import app.api.view.CourseNavigator;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ClockHomeActivity extends BaseTabActivity<ClockPresenter> implements ClockView {

    /**
     * Created in initView(Bundle). initView(View) and onGetClockDetail read its child views, so
     * both need the binding to exist first.
     */
    public ActivityClockHomeBinding binding;
    /**
     * Read from bundle key "code" and sent only to loadClockDetail. The URL and page flows use the
     * detail's own curriculum code.
     */
    public String curriculumCode;
    /**
     * Read from bundle key "id" as a string and parsed with Integer.parseInt at each use. A null
     * or non-numeric value makes provideFrags and the click handlers throw NumberFormatException.
     */
    public String baseInfoId;
    // 1 opens the share page, anything else the certificate page
    public int shareMode;

    /**
     * Last detail accepted by onGetClockDetail. It stays null until the first non-null result, and
     * this class assigns it only there, so a null reload result keeps the previous detail.
     */
    public ClockDetailBean clockDetail;

    @Override
    public void initArgs(Bundle bundle) {
        // A null bundle leaves both ids null, and the later parses of baseInfoId then fail.
        super.initArgs(bundle);
        if (bundle != null) {
            curriculumCode = bundle.getString("code");
            baseInfoId = bundle.getString("id");
        }
    }

    public final void getData() {
        // Only starts the request. The result comes back through onGetClockDetail, or not at all,
        // so nothing can be read from clockDetail right after this call.
        mPresenter.loadClockDetail(curriculumCode, baseInfoId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceBundle) {
        // The binding root becomes the content view here, so the views exist before the tab setup
        // in initView(View) reads binding.
        binding = ActivityClockHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceBundle) {
        super.initData(savedInstanceBundle);
        getData();
        // Every refresh event reloads through refreshData. The integer carried by the event is not
        // read.
        LiveEvents.refreshClock().observe(this, this::refreshData);
    }

    /**
     * Reloads the detail and gives the list fragments null until onGetClockDetail passes them the
     * new detail.
     */
    private void refreshData(IntegerEvent integerEvent) {
        getData();
        updateListFragments(null);
    }

    @Override
    public List<Fragment> provideFrags() {
        // Both tabs get the same parsed id, with second argument 0 and 1. This matches the order
        // of provideTitles, where the "all" title is first and the "mine" title second.
        List<Fragment> strings = new ArrayList<>();
        strings.add(ClockListFragment.newInstance(Integer.parseInt(baseInfoId), 0));
        strings.add(ClockListFragment.newInstance(Integer.parseInt(baseInfoId), 1));
        return strings;
    }

    /**
     * Walks the fragments list held by the base class and skips a null list. Only fragments that
     * are already added receive the bean, so a fragment attached later does not get this value. A
     * null bean is passed on as it is.
     */
    public final void updateListFragments(ClockDetailBean bean) {
        List<Fragment> fragments = this.fragments;
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ClockListFragment && fragment.isAdded()) {
                    ((ClockListFragment) fragment).setClockDetail(bean);
                }
            }
        }
    }

    @Override
    public List<String> provideTitles() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.clock_tab_all));
        strings.add(getString(R.string.clock_tab_mine));
        return strings;
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        return createCustomTabs();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module made from this activity,
        // then injects this activity into it.
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectClockHomeActivity(this);
    }

    @Override
    public void initView(View view) {
        // These three fields are set before super.initView(view) runs, so the base call can use
        // this activity's own tab layout and view pager.
        this.tabMode = 0;
        this.tabLayout = binding.tabLayout;
        this.viewPager = binding.viewPager;
        super.initView(view);
        binding.tvClockMine.setVisibility(View.VISIBLE);
        // Every listener is this activity, so all of these clicks go through onClick.
        binding.rlToClock.setOnClickListener(this);
        binding.btnClockCertificate.setOnClickListener(this);
        binding.btnClockShare.setOnClickListener(this);
        binding.rlClockChapter.setOnClickListener(this);
        binding.rlMine.setOnClickListener(this);
        binding.tvClockMine.setOnClickListener(this);
        binding.btnClockNotice.setOnClickListener(this);
        binding.rlRank.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each click is ignored, including the plain navigation ones, until a detail has loaded.
        if (clockDetail == null) return;
        switch (v.getId()) {
            case R.id.rl_to_clock:
                // Opens the clock-in screen only while status is 1 and today's count is below the
                // daily limit. For example, with dayNum 2 a todayPunchNumber of 1 opens it and 2
                // does nothing. Request code 1 is matched again in onActivityResult.
                if (clockDetail.getStatus() == 1 && clockDetail.getTodayPunchNumber() < clockDetail.getDayNum()) {
                    Intent intent = new Intent(this, ToClockActivity.class);
                    intent.putExtra("clockDetailBean", clockDetail);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_clock_chapter:
                // Needs curriculum info on the detail. Without it the click does nothing.
                if (clockDetail != null && clockDetail.getCurriculumInfo() != null) {
                    CourseNavigator.navigator.openCurriculumDetail(getActivity(), clockDetail.getCurriculumInfo().getCurriculumCode(), clockDetail.getCurriculumInfo().getCurriculumCategory());
                }
                break;
            case R.id.btn_clock_share:
                // shareMode is set before the request because onGetData reads it when the image
                // URL arrives. A value of 0 leads to ClockShareActivity.
                shareMode = 0;
                mPresenter.shareClock(Integer.parseInt(baseInfoId), clockDetail.getCurriculumCode(), shareMode);
                break;
            case R.id.btn_clock_certificate:
                // Same request as share, but a value of 1 makes onGetData open
                // ClockCertificateActivity.
                shareMode = 1;
                mPresenter.shareClock(Integer.parseInt(baseInfoId), clockDetail.getCurriculumCode(), shareMode);
                break;
            case R.id.rl_mine:
            case R.id.tv_clock_mine:
                // Both "mine" views open the same page with the parsed id, the curriculum code and
                // the whole detail bean.
                Intent intent2 = new Intent(this, ClockMyActivity.class);
                intent2.putExtra("baseInfoId", Integer.parseInt(baseInfoId));
                intent2.putExtra("currCode", clockDetail.getCurriculumCode());
                intent2.putExtra("clockDetailBean", clockDetail);
                startActivity(intent2);
                break;
            case R.id.rl_rank:
                // The rank page gets the id and curriculum code but not the detail bean.
                Intent intent3 = new Intent(this, ClockRankActivity.class);
                intent3.putExtra("baseInfoId", Integer.parseInt(baseInfoId));
                intent3.putExtra("currCode", clockDetail.getCurriculumCode());
                startActivity(intent3);
                break;
            case R.id.btn_clock_notice:
                Intent intent4 = new Intent(this, ClockNoticeActivity.class);
                intent4.putExtra("baseInfoId", Integer.parseInt(baseInfoId));
                startActivity(intent4);
                break;

        }

    }

    @Override
    public void killMyself() {
        shared.framework.base.mvp.ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        shared.framework.base.mvp.ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean clockDetailBean) {
        // A null result is ignored and leaves the screen and clockDetail unchanged.
        if (clockDetailBean == null) return;
        // The repair layout shows only when haveRepair is exactly 1. Any other value hides it.
        if (clockDetailBean.getHaveRepair() == 1) {
            binding.repairLayout.setVisibility(View.VISIBLE);
        } else {
            binding.repairLayout.setVisibility(View.GONE);
        }
        setTitle(clockDetailBean.getActivityTitle());
        // Stored only after the null check. From this point onClick stops returning early.
        clockDetail = clockDetailBean;
        ImageLoader.load(this, clockDetailBean.getImagePath(), binding.coverImage);
        // Joins the participant and punch counts with fixed labels. For example, 12 and 30 give
        // "12人参与     30次打卡".
        binding.clockDataText.setText(clockDetailBean.getPartakeNum() + "人参与     " + clockDetailBean.getPunchNum() + "次打卡");
        // Status 2 shows the ended text, status 0 shows downTime with the countdown layout, and
        // any other status goes to the daily check below. The ended and not-started cases give the
        // button the disabled background.
        if (clockDetailBean.getStatus() == 2) {
            binding.statusText.setText("已结束");
            binding.statusText.setTextColor(getResources().getColor(R.color.bg_white));
            binding.rlToClock.setBackgroundResource(R.drawable.bg_button_disabled);
        } else if (clockDetailBean.getStatus() == 0) {
            binding.statusText.setText(clockDetailBean.getDownTime() + "后开始");
            binding.statusText.setTextColor(getResources().getColor(R.color.bg_white));
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.rlToClock.setBackgroundResource(R.drawable.bg_button_disabled);
        } else {
            // Only exact equality between today's count and dayNum shows the done-for-today text
            // and the disabled background. Separately, onClick requires status 1 and
            // todayPunchNumber below dayNum before it opens the clock-in page.
            if (clockDetailBean.getTodayPunchNumber() == clockDetailBean.getDayNum()) {
                binding.statusText.setText("今日已打卡,明天再来吧");
                binding.statusText.setTextColor(getResources().getColor(R.color.bg_white));
                binding.countdownLayout.setVisibility(View.GONE);
                binding.rlToClock.setBackgroundResource(R.drawable.bg_button_disabled);
            } else {
                binding.statusText.setText("立即打卡");
                binding.statusText.setTextColor(getResources().getColor(R.color.bg_white));
                binding.countdownLayout.setVisibility(View.GONE);
                binding.rlToClock.setBackgroundResource(R.drawable.bg_button_enabled);
            }
        }
        // Passes the new detail to the attached list fragments after the header is drawn.
        updateListFragments(clockDetailBean);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean clockNoticeBean) {
        // From here on, many callbacks hand their argument, together with this activity, to
        // ClockViewBinder without reading it. What appears on screen depends on that class.
        ClockViewBinder.setClockNotice(this, clockNoticeBean);
    }

    @Override
    public void onGetPermission() {
        ClockViewBinder.showLoading(this);
    }

    @Override
    public void onDeleteClockSuccess(int i) {
        ClockViewBinder.setClockState(this, i);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        ClockViewBinder.setVideoSign(this, videoPSignBean);
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> calendarBeans) {
        ClockViewBinder.setDetailList(this, calendarBeans);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean clockSortMeBean) {
        ClockViewBinder.setSortMe(this, clockSortMeBean);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean dataBean) {
        ClockViewBinder.setClockData(this, dataBean);
    }

    @Override
    public void onUserComment() {
        ClockViewBinder.setUserComment(this);
    }

    @Override
    public void onGetClockRunk(ClockRankBean clockRankBean) {
        ClockViewBinder.setClockRank(this, clockRankBean);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> clockThemeBeans) {
        ClockViewBinder.setThemeList(this, clockThemeBeans);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean themeBean) {
        ClockViewBinder.setThemeDetail(this, themeBean);
    }

    @Override
    public void onGetData(Object o) {
        // The result's string form is the image URL, and an empty string opens nothing. With
        // shareMode 0 the share page opens, and with any other value the certificate page opens.
        if (!TextUtils.isEmpty(o.toString())) {
            if (shareMode ==0) {
                Intent intent = new Intent(getActivity(), ClockShareActivity.class);
                intent.putExtra("imgUrl", o.toString());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ClockCertificateActivity.class);
                intent.putExtra("imgUrl", o.toString());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onGetShareError(Object o) {
        // A failure always opens the share page, even after a certificate click. It passes the
        // error text and type -1 in place of an image URL.
        Intent intent = new Intent(getActivity(), ClockShareActivity.class);
        intent.putExtra("errorMsg", o.toString());
        intent.putExtra("type", -1);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 1 from ToClockActivity reloads and clears the
        // fragments' detail. A cancelled return leaves everything as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData();
            updateListFragments(null);
        }
    }

    /**
     * Not marked as an override. It forwards to ClockViewBinder.onUserCommentDone with this
     * activity.
     */
    public void onNeverGetPermission() {
        ClockViewBinder.onUserCommentDone(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // The adapter comes entirely from TabAdapterUtils, built around this activity.
        return TabAdapterUtils.createAdapter(this);
    }

    public void loadNext() {
        // loadNext attaches and loadRefresh detaches through TabAdapterUtils. Neither one calls
        // the presenter here.
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List list) {
        // The raw list is passed to TabAdapterUtils without a type check or a null check.
        TabAdapterUtils.updateList(this,list);
    }

    public void onGetLetters(List<LetterBean> list) {
        ClockViewBinder.setMedicalCardList(this, list);
    }

    public void onGetCertificateDetail(MedicalCardBean detailBean) {
        ClockViewBinder.setMedicalCard(this, detailBean);
    }

    public void onGetMedicalDiscuss(List<ClockCommentBean> headerBeans) {
        ClockViewBinder.setStudyList(this, headerBeans);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> list) {
        ClockViewBinder.setRecordList(this, list);
    }

    public void onGetMedicalWay(List<MedicalWayBean> medicalWayBeans) {
        ClockViewBinder.setDataList(this, medicalWayBeans);
    }

    public void onGetMedicalRunk(List<MedicalRunkBean> list) {
        ClockViewBinder.setCalendarDays(this, list);
    }

    public void onGetMyMedicalRunk(MedicalMyRunkBean medicalMyRunkBean) {
        ClockViewBinder.setMedicalMyRank(this, medicalMyRunkBean);
    }

    public void onGetMedicalDetail(MedicalDetailBean medicalDetailBean) {
        ClockViewBinder.setMedicalDetail(this, medicalDetailBean);

    }

    public void onGetMedicalClass(List<MedicalClassBean> detailBeans) {
        ClockViewBinder.setMedicalDetailList(this, detailBeans);
    }

    public void onMedicalGiveUp(int distinctId) {
        ClockViewBinder.setClockCount(this, distinctId);
    }

    public void onGetMedicalPatient(List<PatientInfoBean> medicalClassBeans) {
        ClockViewBinder.setThemes(this, medicalClassBeans);
    }

    public void onGetMedicalList(List<MedicalBean> headerBeans) {
        ClockViewBinder.setActivities(this, headerBeans);
    }

    public void onGetExamDetail(List<ExamBean> detailBeans) {
        ClockViewBinder.setExamList(this, detailBeans);

    }

    public void onGetExamList(List<PageBean<ExamInfoBean>> headerBeans) {
        ClockViewBinder.setMedicalRankList(this, headerBeans);
    }

    /**
     * An overload of onGetData(Object). A call whose argument has the static type List picks this
     * method, so the list goes to ClockViewBinder.setMedicalList and not to the share flow.
     */
    public void onGetData(List list) {
        ClockViewBinder.setMedicalList(this, list);
    }



    /**
     * Passes the study time bean on unchanged. Whether it is null is not checked.
     */
    public void onStudyTime(StudyTimeBean studyTimeBean) {
        ClockViewBinder.setStudyTime(this, studyTimeBean);
    }

    public void onGetStudyRecord(PageBean<CurriculumInfosBean> headerListBean) {
        ClockViewBinder.setPageActivities(this, headerListBean);
    }

    public void onGetStudyRanking(List<StudyRunkBean> studyRunkBeans) {
        ClockViewBinder.setMeRankList(this, studyRunkBeans);

    }

    public void onCommitSuccess(ExamIntroduceBean introduceBean) {
        ClockViewBinder.setExamIntro(this, introduceBean);
    }

    public void onGetExamRank(PageBean<ExamRankBean> rankBeanPageBean) {
        ClockViewBinder.setPageDetail(this, rankBeanPageBean);
    }

    public void onGetExamResult(ExamIntroduceBean introduceBean) {
        ClockViewBinder.setExamDetail(this, introduceBean);
    }

    public void onGetExamCertificate(ExamCertificateBean certificateBean) {
        ClockViewBinder.setExamCertificate(this, certificateBean);
    }

    public void onUploadImage(List<UploadImageBean> list) {
        ClockViewBinder.setRankList(this, list);
    }

    public void onGetClockComment(PageBean<ClockCommentBean> clockCommentBeanPageBean) {
        ClockViewBinder.setCommentPage(this, clockCommentBeanPageBean);
    }

    public void onGetClockList(List<PageBean<ClockActivityBean>> headerListBeans) {
        ClockViewBinder.setCommentList(this, headerListBeans);
    }

    public void onGetClockDataList(List<ClockDataBean> headerListBeans) {
        ClockViewBinder.setSortList(this, headerListBeans);
    }

    public void onGetMyClockRank(MyClockRankBean headerListBeans) {
        ClockViewBinder.setMyRank(this, headerListBeans);
    }

    public void onGetServerTimeFailed() {
        ClockViewBinder.hideLoading(this);
    }

    /**
     * Passes the business type and the server time on unchanged. A null Long is passed through as
     * it is.
     */
    public void onGetServerTimeSuccess(int bussinessType, Long time) {
        ClockViewBinder.showDeleteResult(this, bussinessType, time);
    }

    /**
     * Despite its name, this forwards the list to ClockViewBinder.setNoticeList and opens no
     * dialog itself.
     */
    public void showConfirmDialog(List headerBeans) {
        ClockViewBinder.setNoticeList(this, headerBeans);
    }

    /**
     * Hands the countdown text to ClockViewBinder.showMessage. The statusText set in
     * onGetClockDetail is not touched here.
     */
    public void setCountDown(String time) {
        ClockViewBinder.showMessage(this, time);
    }

    public void setCountDownComplete() {
        // When the countdown ends, this calls ClockViewBinder.refreshData and not getData, so no
        // new detail is requested from here.
        ClockViewBinder.refreshData(this);
    }
}
