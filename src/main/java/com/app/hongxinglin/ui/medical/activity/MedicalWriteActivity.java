/*
 * Hosts a four-page tabbed form for writing a medical record. Each page is a fragment built around
 * the same MedicalCommitParams, which is seeded from the launch intent with a patient id and an
 * activity id. Fragments report back through ExamView listeners: commitMedical moves the pager
 * forward one page, showCommitDetail on pages two to four moves it back one page, and
 * commitMedical on the last page hands the activity's commitParams to the presenter. Activity
 * results are routed by request code to the fragment that needs them, and a row of step views
 * follows the current page. The many MedicalView callbacks only forward to helper utilities.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityWriteMedicalBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.fragment.MedicalWriteFourFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalWriteOneFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalWriteThreeFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalWriteTwoFragment;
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
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;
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

import app.tabs.CustomTab;
import app.tabs.TabAdapterUtils;
import app.tabs.TabDataUtils;
import app.listener.ExamView;
import app.listener.ExamViewUtil;
import app.ui.medical.MedicalView;
import app.ui.medical.MedicalViewUtil;
import app.injection.component.DaggerMedicalComponent;
import app.injection.component.MedicalComponent;

import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊填写界面
 */
public class MedicalWriteActivity extends BaseTabActivity<MedicalPresenter> implements MedicalView {

    /**
     * Read from the "clockDetailBean" intent extra in initData. It supplies the activity id and is
     * passed into the fourth fragment.
     */
    public ClockDetailBean clockDetail;
    /**
     * The single parameter object handed to every page fragment. It is created in initPrepare, so
     * it is null until that hook has run.
     */
    public MedicalCommitParams commitParams;
    public ActivityWriteMedicalBinding binding;
    /**
     * The fragment fields are assigned only in provideFrags. onActivityResult dereferences them,
     * so it depends on provideFrags having run first.
     */
    public MedicalWriteTwoFragment twoFragment;
    public MedicalWriteThreeFragment threeFragment;
    public MedicalWriteFourFragment fourFragment;
    /**
     * Taken from the "hzid" intent extra, with 0 meaning no patient was supplied.
     */
    public int patientId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs the base setup before the intent extras are copied into commitParams.
        super.initData(savedInstanceState);
        clockDetail = (ClockDetailBean) getIntent().getSerializableExtra("clockDetailBean");
        patientId = getIntent().getIntExtra("hzid", 0);
        // A missing extra yields 0. In that case commitParams keeps whatever patientId it already
        // had instead of being overwritten with 0.
        if (patientId != 0) {
            // Dereferences commitParams without a null check, so initPrepare must already have
            // created it.
            commitParams.patientId = patientId;
        }
        // A missing or non-ClockDetailBean extra leaves clockDetail null, and activityId is then
        // left untouched.
        if (clockDetail != null) {
            commitParams.activityId = clockDetail.getId();
        }
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        // Creating the object here, and not in initData, is what lets initData write into it. If
        // the order were swapped, initData would hit a null reference.
        commitParams = new MedicalCommitParams();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The content view comes straight from the inflated binding. The 0 returned below is not a
        // layout resource id.
        binding = ActivityWriteMedicalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded. For example, requestCode 3 with RESULT_OK reaches
        // threeFragment, while requestCode 3 with RESULT_CANCELED, or an unlisted code such as 8,
        // is not passed on to any fragment.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            twoFragment.onActivityResult(requestCode, resultCode, data);
        } else if ((requestCode == 3 || requestCode == 7) && resultCode == Activity.RESULT_OK) {
            threeFragment.onActivityResult(requestCode, resultCode, data);
        } else if ((requestCode == 5 || requestCode == 6|| requestCode == 4) && resultCode == Activity.RESULT_OK) {
            fourFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // The example button is the only view wired to this listener in initView. Its click opens
        // MedicalExampleActivity.
        if (v.getId() == R.id.tv_example) {
            ArmsUtils.startActivity(MedicalExampleActivity.class);
        }
    }

    @Override
    public List<Fragment> provideFrags() {
        // The order of adds at the end fixes the page index of each fragment (one = 0, two = 1,
        // three = 2, four = 3). The setCurrentItem numbers in the listeners depend on that order.
        List<Fragment> fragments = new ArrayList<>();
        // Every fragment receives the same commitParams reference taken from the activity field.
        MedicalWriteOneFragment oneFragment = MedicalWriteOneFragment.newInstance(commitParams);
        oneFragment.setListener(new ExamView() {
            @Override
            public void commitMedical(MedicalCommitParams commitParams) {
                // Page one has no previous page, so its commitMedical only advances to index 1.
                viewPager.setCurrentItem(1);
            }

            @Override
            public void showExamDetailView(ExamBean examBean) {
                // Inside each anonymous ExamView, this is the listener object, not the activity.
                // Every ExamViewUtil call below therefore receives the listener.
                ExamViewUtil.showExamBean(this, examBean);

            }

            @Override
            public void hideLoading() {
                ExamViewUtil.showLoading(this);
            }

            @Override
            public void showExamPreview(ExamBean examBean) {
                ExamViewUtil.showExamDetail(this, examBean);
            }

            @Override
            public void showCommitDetail(MedicalCommitParams commitParams) {
                // Unlike the other pages, page one's showCommitDetail does not move the pager. It
                // passes the params to ExamViewUtil.submitMedical.
                ExamViewUtil.submitMedical(this, commitParams);
            }

            @Override
            public void setSubmitEnabled(boolean isEnabled) {
                ExamViewUtil.setLoading(this, isEnabled);
            }

            @Override
            public void showError(Object result) {
                ExamViewUtil.showSubmitResult(this, result);
            }

            @Override
            public void onRefresh() {
                ExamViewUtil.dismissLoading(this);
            }

            @Override
            public void showMessage(Object message) {
                ExamViewUtil.showResult(this, message);
            }
        });

        twoFragment = MedicalWriteTwoFragment.newInstance(commitParams);
        twoFragment.setListener(new ExamView() {
            @Override
            public void commitMedical(MedicalCommitParams commitParams) {
                // Forward step from page 1 to page 2.
                viewPager.setCurrentItem(2);
            }

            @Override
            public void showExamDetailView(ExamBean examBean) {
                ExamViewUtil.showExamBean(this, examBean);

            }

            @Override
            public void hideLoading() {
                ExamViewUtil.showLoading(this);
            }

            @Override
            public void showExamPreview(ExamBean examBean) {
                ExamViewUtil.showExamDetail(this, examBean);
            }

            @Override
            public void showCommitDetail(MedicalCommitParams commitParams) {
                // Back step from page 1 to page 0.
                viewPager.setCurrentItem(0);
            }

            @Override
            public void setSubmitEnabled(boolean isEnabled) {
                ExamViewUtil.setLoading(this, isEnabled);
            }

            @Override
            public void showError(Object result) {
                ExamViewUtil.showSubmitResult(this, result);
            }

            @Override
            public void onRefresh() {
                ExamViewUtil.dismissLoading(this);
            }

            @Override
            public void showMessage(Object message) {
                ExamViewUtil.showResult(this, message);
            }
        });

        threeFragment = MedicalWriteThreeFragment.newInstance(commitParams);
        threeFragment.setListener(new ExamView() {
            @Override
            public void commitMedical(MedicalCommitParams commitParams) {
                // Forward step from page 2 to page 3.
                viewPager.setCurrentItem(3);
            }

            @Override
            public void showExamDetailView(ExamBean examBean) {
                ExamViewUtil.showExamBean(this, examBean);

            }

            @Override
            public void hideLoading() {
                ExamViewUtil.showLoading(this);
            }

            @Override
            public void showExamPreview(ExamBean examBean) {
                ExamViewUtil.showExamDetail(this, examBean);
            }

            @Override
            public void showCommitDetail(MedicalCommitParams commitParams) {
                // Back step from page 2 to page 1.
                viewPager.setCurrentItem(1);
            }

            @Override
            public void setSubmitEnabled(boolean isEnabled) {
                ExamViewUtil.setLoading(this, isEnabled);
            }

            @Override
            public void showError(Object result) {
                ExamViewUtil.showSubmitResult(this, result);
            }

            @Override
            public void onRefresh() {
                ExamViewUtil.dismissLoading(this);
            }

            @Override
            public void showMessage(Object message) {
                ExamViewUtil.showResult(this, message);
            }
        });

        // The fourth fragment also receives clockDetail as read in initData. If that field is null
        // at this point, the fragment gets null.
        fourFragment = MedicalWriteFourFragment.newInstance(commitParams, clockDetail);
        // Only this fragment is wired through setExamView. The other three use setListener.
        fourFragment.setExamView(new ExamView() {
            @Override
            public void commitMedical(MedicalCommitParams commitParams) {
                // Sends the activity's own commitParams field, not the callback argument. The
                // argument shadows the field inside this method, which is why the qualified name
                // is used.
                mPresenter.commitMedical(MedicalWriteActivity.this.commitParams);
            }

            @Override
            public void showExamDetailView(ExamBean examBean) {
                ExamViewUtil.showExamBean(this, examBean);

            }

            @Override
            public void hideLoading() {
                ExamViewUtil.showLoading(this);
            }

            @Override
            public void showExamPreview(ExamBean examBean) {
                ExamViewUtil.showExamDetail(this, examBean);
            }

            @Override
            public void showCommitDetail(MedicalCommitParams commitParams) {
                // Back step from the last page, index 3, to page 2.
                viewPager.setCurrentItem(2);
            }

            @Override
            public void setSubmitEnabled(boolean isEnabled) {
                ExamViewUtil.setLoading(this, isEnabled);
            }

            @Override
            public void showError(Object result) {
                ExamViewUtil.showSubmitResult(this, result);
            }

            @Override
            public void onRefresh() {
                ExamViewUtil.dismissLoading(this);
            }

            @Override
            public void showMessage(Object message) {
                ExamViewUtil.showResult(this, message);
            }
        });

        // The adapter shows the pages in exactly this order, and the step indicators in initView
        // are matched by the same indices.
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);
        return fragments;
    }

    @Override
    public List<String> provideTitles() {
        // Returns one empty title per fragment, four in all, so the title count matches
        // provideFrags.
        List<String> titles = new ArrayList<>();
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");
        return titles;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

        // Builds the Dagger component from the app component and this view, then injects this
        // activity. That injection supplies the mPresenter used on the last page.
        MedicalComponent.Builder builder = DaggerMedicalComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initView(View view) {
        // The base fields are assigned from the binding before super.initView runs, so they are
        // already set when the base class's initView executes.
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        super.initView(view);
        setTitle(getString(R.string.medical_write_title));

        binding.tvExample.setOnClickListener(this);
        // The page-change listener fires only on later page changes. Because of that, the first
        // step is marked by hand for the initial page 0.
        binding.layoutSteps.getChildAt(0).setSelected(true);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Highlight only the step indicator of the current page
                for (int i = 0; i < binding.layoutSteps.getChildCount(); i++) {
                    // Example: when position 2 is selected, child 2 becomes selected and children
                    // 0, 1 and 3 are cleared. This assumes layoutSteps has one child per page.
                    binding.layoutSteps.getChildAt(i).setSelected(i == position);
                }
            }
        });

    }

    @Override
    public void killMyself() {
        // Finishing is delegated to ActivityHelper with this activity.
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Launching is delegated to ActivityHelper with this activity and the given intent.
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void onGetPermission() {
        // From here on, each MedicalView callback forwards its arguments unchanged to a
        // MedicalViewUtil method together with this activity. The only exception is onLoadList,
        // which goes to TabAdapterUtils. None of them reads or changes commitParams or the pager.
        MedicalViewUtil.hideLoading(this);
    }

    @Override
    public void onNeverGetPermission() {
        MedicalViewUtil.showNeverPermission(this);
    }

    @Override
    public void onUserComment() {
        MedicalViewUtil.showSubmitSuccess(this);
    }

    @Override
    public void onUploadImage(List<UploadImageBean> imageBeans) {
        MedicalViewUtil.showUploadImage(this, imageBeans);
    }

    @Override
    public void onMedicalGiveUp(int resultCode) {
        MedicalViewUtil.showGiveUpResult(this, resultCode);
    }

    @Override
    public void onGetShareError(Object result) {
        MedicalViewUtil.showSaveResult(this, result);
    }

    @Override
    public void onLoadList(List list) {
        // The list is passed to TabAdapterUtils with this activity as the first argument.
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public void setCountDown(String countDown) {
        MedicalViewUtil.showShareUrl(this, countDown);
    }

    @Override
    public void setCountDownComplete() {
        MedicalViewUtil.showCommentSuccess(this);
    }

    @Override
    public void showConfirmDialog(List list) {
        MedicalViewUtil.showUploadImages(this, list);
    }

    @Override
    public void onGetData(Object result) {
        // This overload takes an Object. The List overload further down is picked whenever the
        // compile-time argument type is a List.
        MedicalViewUtil.showResultData(this, result);
    }

    @Override
    public void onGetMedicalWay(List<MedicalWayBean> list) {
        MedicalViewUtil.showRecordList(this, list);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> list) {
        MedicalViewUtil.showRankList(this, list);
    }

    @Override
    public void onGetMedicalClass(List<MedicalClassBean> list) {
        MedicalViewUtil.showFavoriteList(this, list);
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean detailBean) {
        MedicalViewUtil.showMedicalDetail(this, detailBean);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean detailBean) {
        MedicalViewUtil.showClockDetail(this, detailBean);
    }

    @Override
    public void onGetClockRunk(ClockRankBean rankBean) {
        MedicalViewUtil.showClockRank(this, rankBean);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean rankBean) {
        MedicalViewUtil.showClockSortMe(this, rankBean);
    }

    @Override
    public void onGetMedicalDiscuss(List<ClockCommentBean> discussList) {
        MedicalViewUtil.showTeacherList(this, discussList);
    }

    @Override
    public void onGetData(List data) {
        // The List overload of onGetData. Java picks it over the Object version for any argument
        // statically typed as List.
        MedicalViewUtil.showRecommendList(this, data);
    }

    @Override
    public void onGetMedicalList(List<MedicalBean> list) {
        MedicalViewUtil.showClockList(this, list);
    }

    @Override
    public void onGetMedicalRunk(List<MedicalRunkBean> list) {
        MedicalViewUtil.showHonorList(this, list);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> list) {
        MedicalViewUtil.showCommentList(this, list);
    }

    @Override
    public void onGetClockList(List<PageBean<ClockActivityBean>> list) {
        MedicalViewUtil.showSortList(this, list);
    }

    @Override
    public void onGetMedicalHonor(List<MedicalHonorBean> list) {
        MedicalViewUtil.showActivityList(this, list);
    }

    @Override
    public void onGetMyMedicalRunk(MedicalMyRunkBean rankBean) {
        MedicalViewUtil.showMyMedicalRank(this, rankBean);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean clockNoticeBean) {
        MedicalViewUtil.showClockNotice(this, clockNoticeBean);
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> list) {
        MedicalViewUtil.showWayList(this, list);
    }

    @Override
    public void onGetClockDataList(List<ClockDataBean> list) {
        MedicalViewUtil.showNoticeList(this, list);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean detailBean) {
        MedicalViewUtil.showClockData(this, detailBean);
    }

    @Override
    public void onGetClockComment(PageBean<ClockCommentBean> pageBean) {
        MedicalViewUtil.showClockPage(this, pageBean);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean themeBean) {
        MedicalViewUtil.showClockTheme(this, themeBean);
    }

    @Override
    public void onGetMyClockRank(MyClockRankBean rankBean) {
        MedicalViewUtil.showMyClockRank(this, rankBean);
    }

    @Override
    public void onDeleteClockSuccess(int position) {
        // The deleted item's position is passed on as given, without any bounds check here.
        MedicalViewUtil.showRankPosition(this, position);
    }

    @Override
    public void onGetExamList(List<PageBean<ExamInfoBean>> list) {
        MedicalViewUtil.showTopicList(this, list);
    }

    @Override
    public void onGetStudyRecord(PageBean<CurriculumInfosBean> pageBean) {
        MedicalViewUtil.showActivityPage(this, pageBean);
    }

    @Override
    public void onGetExamDetail(List<ExamBean> list) {
        MedicalViewUtil.showAnnouncementList(this, list);
    }

    @Override
    public void onGetStudyRanking(List<StudyRunkBean> list) {
        MedicalViewUtil.showDiscussList(this, list);
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean introduceBean) {
        MedicalViewUtil.showExamIntroduce(this, introduceBean);
    }

    @Override
    public void onGetLetters(List<LetterBean> list) {
        MedicalViewUtil.showHistoryList(this, list);
    }

    @Override
    public void onGetExamResult(ExamIntroduceBean introduceBean) {
        MedicalViewUtil.showExamIntroduceDetail(this, introduceBean);
    }

    @Override
    public void onStudyTime(StudyTimeBean studyTimeBean) {
        MedicalViewUtil.showStudyTime(this, studyTimeBean);
    }

    @Override
    public void onGetExamRank(PageBean<ExamRankBean> pageBean) {
        MedicalViewUtil.showRankPage(this, pageBean);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean cardBean) {
        MedicalViewUtil.showMedicalCard(this, cardBean);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean certificateBean) {
        MedicalViewUtil.showExamCertificate(this, certificateBean);
    }

    @Override
    public void onGetServerTimeSuccess(int mills, Long serverTime) {
        // mills and serverTime are forwarded as received. serverTime is a boxed Long, so it may be
        // null, and this method does not check it.
        MedicalViewUtil.showCountDown(this, mills, serverTime);
    }

    @Override
    public void onGetServerTimeFailed() {
        // A failed server-time request is reported to MedicalViewUtil with no arguments other than
        // this activity.
        MedicalViewUtil.showLoading(this);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean signBean) {
        MedicalViewUtil.showVideoSign(this, signBean);
    }

    @Override
    public void onGetClassify(List<ClassifyDataBean> list) {
        MedicalViewUtil.showThemeList(this, list);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // The adapter for the base tab screen comes from TabAdapterUtils, built with this
        // activity.
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        // The custom tabs come from TabDataUtils.collectTitles with this activity. They are
        // separate from the four empty strings returned by provideTitles.
        return TabDataUtils.collectTitles(this);
    }

    @Override
    public void loadRefresh() {
        // A refresh request is handed to TabAdapterUtils.detachView with this activity.
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void loadNext() {
        // A next-page request is handed to TabAdapterUtils.attachView with this activity.
        TabAdapterUtils.attachView(this);
    }
}
