/*
 * Shows one patient's illness file. The header is filled from an IllnessFileBean that
 * StudyCorePresenter loads for the id taken from the intent, and a ViewPager with a TabLayout
 * holds a visit-record fragment and a massage-record fragment built for that same id. The action
 * button's label follows the selected page, and its click handler reads that label back to decide
 * which editor or tool to open. Results from the patient editor, the visit-record writer and
 * request code 3 either reload the header, close this screen, or refresh one fragment. Collapsing
 * the app bar swaps the header, tab and status bar colors.
 */
package com.app.hongxinglin.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.ui.R;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalWriteActivity;
import com.app.hongxinglin.ui.medical.fragment.MedicalRecordFragment;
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
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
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
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;
import com.app.hongxinglin.ui.tool.activity.HealthReportActivity;
import com.app.hongxinglin.ui.tool.fragment.MassageRecordFragment;
import com.app.hongxinglin.view.MyDialog;
import com.app.hongxinglin.view.SimpleViewPagerChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.injection.component.DaggerExamStudyComponent;
import app.injection.component.ExamStudyComponent;
import app.api.page.MainViewHelper;
import app.api.page.ExamView;
import app.adapter.StatusBarUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;
import app.tabs.TabAdapterUtils;

import java.util.List;

/**
 * Screen for one patient's illness file: a header with patient details and two tabs, visit records
 * at index 0 and massage records at index 1. Most of the exam and clock callbacks below only
 * forward to MainViewHelper and do not touch this screen's views.
 */
public class IllnessFilesListActivity extends BaseAppActivity<StudyCorePresenter> implements ExamView {
    @BindView(2131363215)
    public TextView txtEdit;
    @BindView(2131362231)
    public ViewGroup header;
    @BindView(2131362954)
    public TabLayout tabLayout;
    @BindView(2131363505)
    public ViewPager viewPager;
    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinator;
    @BindView(2131363454)
    public TextView txtWrite;
    @BindView(2131363176)
    public TextView txtCardNumber;
    @BindView(2131363302)
    public TextView txtMedicalName;
    @BindView(2131363301)
    public TextView txtMedicalInfo;
    @BindView(2131361877)
    public AppBarLayout appBarLayout;
    @BindView(2131363259)
    public TextView txtHealthReport;
    /**
     * Patient id from the "hzId" extra, or 0 when the extra is absent. It goes to both fragments,
     * to loadIllnessFile, to MedicalWriteActivity as "hzid", to openTool, and to
     * HealthReportActivity as a string.
     */
    public int recordId;
    /**
     * getCount returns this array's length and getPageTitle indexes it by position, so the titles
     * must stay in the same order as getItem's pages.
     */
    public String[] tabTitles = new String[]{"就诊记录", "推拿记录"};
    /**
     * onActivityResult calls these two fields directly, so they must hold the instances the pager
     * actually shows; initData's lookup of restored fragments keeps that true.
     */
    public MedicalRecordFragment medicalRecordFragment;
    public MassageRecordFragment massageRecordFragment;
    public FragmentPagerAdapter pagerAdapter;

    /**
     * Builds the Dagger component from the app component and this view, then injects. That sets
     * mPresenter, which getData and onClick use.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ExamStudyComponent.ExamStudyComponentBuilder builder = DaggerExamStudyComponent.builder();
        builder.appComponent(appComponent);
        builder.examStudyModule(this);
        builder.build().injectIllnessFilesListActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131558494;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(2131952006));
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131099683));
        txtWrite.setText(2131952003);
        // getIntExtra returns 0 when no "hzId" extra is present, so a missing extra loads id 0
        // rather than failing.
        recordId = getIntent().getIntExtra("hzId", 0);
        // On a fresh start the manager holds no fragments, so both fields stay null here and are
        // created below. After recreation it holds the previous instances, which this loop picks
        // up.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MedicalRecordFragment) {
                medicalRecordFragment = (MedicalRecordFragment) fragment;
            } else if (fragment instanceof MassageRecordFragment) {
                massageRecordFragment = (MassageRecordFragment) fragment;
            }
        }
        // A new fragment is built only when no restored instance of that type was found.
        if (medicalRecordFragment == null) {
            medicalRecordFragment = MedicalRecordFragment.newInstance(recordId, 0);
        }
        if (massageRecordFragment == null) {
            massageRecordFragment = MassageRecordFragment.newInstance(recordId, 1);
        }
        // Both fragments are set up front and returned by getItem; after a configuration change
        // the fields point at the restored instances that the pager keeps attached.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0 gives the visit-record fragment, and every other position gives the
                // massage-record fragment.
                return position == 0 ? medicalRecordFragment : massageRecordFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        };

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages, a limit of 2 keeps both fragments alive off-screen. That way
        // onActivityResult can reload either one, whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);
        // The label set here is the only state onClick checks. onPageSelected does not fire for
        // the first page, so initData sets page 0's label itself.
        viewPager.addOnPageChangeListener(new SimpleViewPagerChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    txtWrite.setText(2131952003);
                } else {
                    txtWrite.setText(2131952004);
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and falls to minus the total scroll
                // range when fully collapsed. For example, with a range of 300, an offset of -300
                // applies the collapsed colors and -299 restores the expanded ones.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tabLayout.setBackgroundResource(2131099711);
                    header.setBackgroundResource(2131099711);
                    StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(2131099711));
                } else {
                    header.setBackgroundResource(2131100007);
                    StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(2131099683));
                    tabLayout.setBackgroundResource(2131230904);
                }
            }
        });
        // Runs last, after recordId has been read, so the request uses the intent's id.
        getData();
    }

    public final void getData() {
        // The loaded file comes back through onGetData(Object), which fills the header.
        mPresenter.loadIllnessFile(recordId);
    }


    @Override
    public void hideLoading() {
        // Dismisses the loading dialog that onClick shows before calling openTool.
        MyDialog.stopLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == -1) {
            getData();
        } else if (requestCode == 1 && resultCode == 3) {
            setResult(-1);
            finish();

        } else if (requestCode == 2 && resultCode == -1) {
            medicalRecordFragment.onReload(null);

        } else if (requestCode == 3) {
            massageRecordFragment.onRefresh(null);
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Adapter built by TabAdapterUtils for this view; onLoadList later hands new lists to the
        // same helper.
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }


    @Override
    @OnClick({2131363454, 2131363259})
    public void onClick(View view) {
        // The two ids are the txtWrite and txtHealthReport views bound for this handler.
        switch (view.getId()) {
            case 2131363454:
                // Compares the button's current text with the label set for page 0, so the choice
                // depends on onPageSelected having updated the label when the tab changed.
                if (txtWrite.getText().equals(getString(2131952003))) { // 添加就诊记录
                    Intent intent = new Intent(getActivity(), MedicalWriteActivity.class);
                    intent.putExtra("hzid", recordId);
                    // Request code 2, so a successful save reloads the visit-record fragment in
                    // onActivityResult.
                    startActivityForResult(intent, 2);
                } else { // 写推拿记录
                    // The loading dialog opens before the presenter call, and hideLoading
                    // dismisses it.
                    MyDialog.showLoading(getActivity());
                    mPresenter.openTool("S2359", recordId);
                }
                break;
            case 2131363259:
                Intent intent = new Intent(getActivity(), HealthReportActivity.class);
                // The id is sent as a string, so id 42 arrives as "42".
                intent.putExtra("patientId", recordId + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the patient editor with request code 1, so onActivityResult either reloads the header
     * or closes this screen when the editor returns.
     */
    private void openPatientEdit(PatientInfoBean patientInfoBean, View view) {
        Intent intent = new Intent(getActivity(), AddPatientActivity.class);
        intent.putExtra("patientInfoBean", patientInfoBean);
        startActivityForResult(intent, 1);
    }


    @Override
    public void onGetData(Object data) {
        // If the data is null or has no patient info, the header keeps its previous text and
        // txtEdit gets no new listener.
        if (data != null) {
            IllnessFileBean illnessFileBean = (IllnessFileBean) data;
            if (illnessFileBean.getPatientInfo() != null) {
                PatientInfoBean info = illnessFileBean.getPatientInfo();

                txtCardNumber.setText("病历卡号:" + info.getPatientNumber());
                txtMedicalName.setText(info.getPatientName());
                // Sex 0 shows 男 and any other value shows 女; a non-null age string wins over the
                // numeric age. For example, sex 1, no age string, age 30 and occupation X give "女
                // 30岁    X".
                txtMedicalInfo.setText((info.getSex() == 0 ? "男" : "女") + "   " + (info.getAgeString() == null ? info.getAge() + "岁" : info.getAgeString()) + "    " + info.getOccupation());


                // The listener is attached only after a successful load and captures that load's
                // info, so each reload replaces it with fresh patient data.
                txtEdit.setOnClickListener(view -> openPatientEdit(info, view));

            }

        }
    }


    public void loadRefresh() {
        // Both loadRefresh and loadNext only delegate to TabAdapterUtils and touch none of this
        // screen's views.
        TabAdapterUtils.attachView(this);
    }

    public void loadNext() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean bean) {
        MainViewHelper.showMedicalCard(this, bean);
    }

    public void onUserComment() {
        MainViewHelper.showUserComment(this);
    }

    public void onDeleteClockSuccess(int pos) {
        MainViewHelper.showProgress(this, pos);
    }

    public void setCountDown(String timeStr) {
        MainViewHelper.showMessage(this, timeStr);
    }

    public void setCountDownComplete() {
        MainViewHelper.reloadData(this);
    }

    @Override
    public void onGetExamItems(List<ExamBean> list) {
        MainViewHelper.showExamItems(this, list);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean detail) {
        MainViewHelper.showVideoPSign(this, detail);
    }

    public void onGetStudyRanking(List<StudyRunkBean> list) {
        MainViewHelper.showStudyRanking(this, list);
    }

    @Override
    public void onStudyTime(StudyTimeBean studyTimeBean) {
        MainViewHelper.showStudyTime(this, studyTimeBean);
    }

    @Override
    public void onGetServerTime(int extra, Long time) {
        MainViewHelper.showServerTime(this, extra, time);
    }

    public void onGetExamRank(PageBean<ExamRankBean> rankBeans) {
        MainViewHelper.showPagedList(this, rankBeans);
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean bean) {
        MainViewHelper.showExamIntroduce(this, bean);
    }

    public void onGetShareError(Object e) {
        MainViewHelper.showData(this, e);
    }

    @Override
    public void showConfirmDialog(List list) {
        // Forwards to the same helper as onGetExamItems.
        MainViewHelper.showExamItems(this, list);
    }

    public void onGetStudyRecord(PageBean<CurriculumInfosBean> bean) {
        MainViewHelper.showPage(this, bean);
    }

    public void onGetClockList(List<PageBean<ClockActivityBean>> bean) {
        MainViewHelper.showBannerList(this, bean);
    }

    public void onGetExamList(List<PageBean<ExamInfoBean>> bean) {
        MainViewHelper.showCommentList(this, bean);
    }

    public void onGetClockNotice(ClockNoticeBean bean) {
        MainViewHelper.showClockNotice(this, bean);
    }

    public void onGetClockCalendar(List<ClockCalendarBean> list) {
        MainViewHelper.showMessageList(this, list);
    }

    public void onGetClockTheme(List<ClockThemeBean> list) {
        MainViewHelper.showThemeList(this, list);
    }

    public void onGetClockThemeDetail(ClockThemeBean bean) {
        MainViewHelper.showClockTheme(this, bean);
    }

    public void onGetClockDataList(List<ClockDataBean> list) {
        MainViewHelper.showTagList(this, list);
    }

    public void onGetClockDataDetail(ClockDataBean bean) {
        MainViewHelper.showClockData(this, bean);
    }

    public void onGetClockDetail(ClockDetailBean bean) {
        MainViewHelper.showClockDetail(this, bean);
    }

    public void onGetClockComment(PageBean<ClockCommentBean> bean) {
        MainViewHelper.showPagedResult(this, bean);
    }

    @Override
    public void onGetClockRunk(ClockRankBean bean) {
        MainViewHelper.showClockRank(this, bean);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean bean) {
        MainViewHelper.showClockSortMe(this, bean);
    }

    public void onGetMyClockRank(MyClockRankBean bean) {
        MainViewHelper.showMyClockRank(this, bean);
    }

    public void onGetMedicalList(List<MedicalBean> list) {
        MainViewHelper.showCourseList(this, list);
    }

    public void onGetMedicalPatient(List<PatientInfoBean> list) {
        MainViewHelper.showRankList(this, list);
    }

    public void onGetMedicalClass(List<MedicalClassBean> list) {
        MainViewHelper.showFavoriteList(this, list);
    }

    public void onNeverGetPermission() {
        MainViewHelper.hideLoading(this);
    }

    public void onGetMedicalRunk(List<MedicalRunkBean> list) {
        MainViewHelper.showDiscussList(this, list);
    }

    public void onGetMedicalWay(List<MedicalWayBean> list) {
        MainViewHelper.showNoticeList(this, list);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> list) {
        MainViewHelper.showExamList(this, list);
    }

    public void onGetMedicalDetail(MedicalDetailBean bean) {
        MainViewHelper.showMedicalDetail(this, bean);
    }

    public void onGetMedicalDiscuss(List<ClockCommentBean> list) {
        MainViewHelper.showCategoryList(this, list);
    }

    public void onGetMyMedicalRunk(MedicalMyRunkBean bean) {
        MainViewHelper.showMedicalMyRank(this, bean);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean bean) {
        MainViewHelper.showExamCertificate(this, bean);
    }

    public void onMedicalGiveUp(int i) {
        MainViewHelper.showCount(this, i);
    }

    public void onGetPermission() {
        MainViewHelper.refreshPage(this);
    }

    @Override
    public void onLoadList(List list) {
        // Hands the list to TabAdapterUtils, the same helper that built the adapter in
        // provideAdapter.
        TabAdapterUtils.updateList(this, list);
    }

    /**
     * This overload is separate from onGetData(Object). Java picks it at compile time for any
     * argument typed as List, so such calls never reach the header-filling method.
     */
    public void onGetData(List list) {
        MainViewHelper.showOptionList(this, list);
    }

    @Override
    public void onGetClassify(List<ClassifyDataBean> list) {
        MainViewHelper.showSortList(this, list);
    }

    public void onUploadImage(List<UploadImageBean> list) {
        // Uses the same helper as onGetLetters, below.
        MainViewHelper.showLetterList(this, list);
    }

    @Override
    public void onGetLetters(List<LetterBean> list) {
        MainViewHelper.showLetterList(this, list);
    }

    @Override
    public void onGetExamIntroduce(ExamIntroduceBean bean) {
        MainViewHelper.showExamIntroduceDetail(this, bean);
    }
}
