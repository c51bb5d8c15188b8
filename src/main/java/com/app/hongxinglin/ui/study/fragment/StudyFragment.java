/*
 * Hosts the study page: a header with study-time figures and shortcut links, a filter title with a
 * drop-down popup, and two StudyClassFragment tabs. loadData asks the presenter for study time and
 * the classification list. onStudyTime fills the header, and onGetClassify hands the list to the
 * filter popup, which may be built before or after the list arrives. Picking a filter in the popup
 * calls updateStudyTitle, which posts a StudyFilterEvent that each StudyClassFragment applies
 * before reloading, and then relabels the title. Showing the page again resets the popup and posts
 * a filter of 0 and 0, so both tabs reload with both filters at 0.
 */
package com.app.hongxinglin.ui.study.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.app.hongxinglin.R;
import com.app.hongxinglin.app.guide.GuideManager;
import com.app.hongxinglin.databinding.FragmentStudyBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseTabFragment;
import com.app.hongxinglin.ui.clock.activity.ClockActivityListActivity;
import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;
import com.app.hongxinglin.ui.exam.activity.ExamListActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalActivityListActivity;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;
import com.app.hongxinglin.ui.study.activity.StudyRankActivity;
import com.app.hongxinglin.ui.study.dialog.StudyFilterPopup;

import app.injection.component.DaggerExamStudyComponent;
import app.event.LiveEvents;
import app.event.StringEvent;
import app.event.StudyFilterEvent;
import app.tabs.CustomTab;
import app.tabs.TabAdapterUtils;
import app.tabs.TabErrorUtils;
import app.api.page.MainViewHelper;
import app.api.page.ExamView;
import app.adapter.AppPrefs;
import app.adapter.StatusBarUtils;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseTabFragment<StudyCorePresenter> implements ExamView {

    /**
     * Set in initView(inflater, container, savedInstanceState) and read by the other initView and
     * the handlers, so inflation has to happen before any of them run.
     */
    public FragmentStudyBinding binding;
    /**
     * Stays null until the first tap on the title, then is reused; onGetClassify and
     * onHiddenChanged both check it for null.
     */
    public StudyFilterPopup filterPopup;
    /**
     * Holds the last classification list from the presenter; it may still be null when the popup
     * is first built.
     */
    public List<ClassifyDataBean> classifyList;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerExamStudyComponent.builder().appComponent(appComponent).examStudyModule(this).build().injectStudyFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false, so the fragment system adds the returned root to the container.
        binding = FragmentStudyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the study time is reloaded on this event, while each StudyClassFragment reacts to
        // the same event by reloading its own list.
        LiveEvents.refreshStudyRecord().observe(this, new Observer<StringEvent>() {
            @Override
            public void onChanged(StringEvent event) {
                mPresenter.loadStudyTime();
            }
        });
    }

    @Override
    public void initView(View view) {
        // The tab mode, tab layout and pager are assigned ahead of super.initView, so they are
        // already set when that call runs.
        this.tabMode   = 0;
        this.tabLayout = binding.tabLayout;
        this.viewPager = binding.viewPager;
        super.initView(view);

        StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);
        // Every click source registered here goes to onClick, which tells them apart by view id.
        binding.ivSearch.setOnClickListener(this);
        binding.tvMoreExam.setOnClickListener(this);
        binding.tvMoreSign.setOnClickListener(this);
        binding.tvMoreTest.setOnClickListener(this);
        binding.tvMoreDoc.setOnClickListener(this);
        binding.llLevel.setOnClickListener(this);
        binding.tvLevel.setOnClickListener(this);
        // This view is looked up by id from the root rather than through a binding field.
        binding.getRoot().findViewById(R.id.mTvClockList).setOnClickListener(this);

        // The study guide is shown only when consumeStudyGuide returns true.
        if (AppPrefs.getInstance().consumeStudyGuide())
            GuideManager.Companion.showStudyGuide(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The presenter may not be injected yet, so both requests are skipped while mPresenter is null.
        if (mPresenter != null) {
            // Both results come back later through onStudyTime and onGetClassify.
            mPresenter.loadStudyTime();
            mPresenter.loadClassify();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Taps that AdapterFactory.isFastClick reports as too quick are dropped before any
        // navigation.
        if (AdapterFactory.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_more_exam:
                com.jess.arms.utils.ArmsUtils.startActivity(ExamListActivity.class);
                break;
            case R.id.tv_more_sign:
                com.jess.arms.utils.ArmsUtils.startActivity(ClockActivityListActivity.class);
                break;
            case R.id.tv_more_test:
                // MainActivity is started with the extra tabResId set to the tool tab, so it can
                // open on that tab.
                startActivity(new Intent(getContext(), MainActivity.class)
                        .putExtra("tabResId", R.id.navigation_tool));
                break;
            case R.id.tv_more_doc:
                com.jess.arms.utils.ArmsUtils.startActivity(MedicalActivityListActivity.class);
                break;

            case R.id.tvLevel:
                // On the first tap the popup is anchored to llLevel and given the current
                // classifyList and updateStudyTitle as its selection callback. It is then kept in
                // filterPopup, so later taps reuse the same popup and its selection.
                if (filterPopup == null) {
                    com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getActivity());
                    builder.atView(binding.llLevel);
                    StudyFilterPopup popup = new StudyFilterPopup(getContext(), classifyList,
                            this::updateStudyTitle
                    );
                    builder.asCustom(popup);
                    filterPopup = popup;
                }
                filterPopup.show();
                break;

            case R.id.iv_search:
                // The search screen is opened with searchStudyRecord set to true.
                com.jess.arms.utils.ArmsUtils.startActivity(new Intent(mContext, SearchSecondActivity.class)
                        .putExtra("searchStudyRecord", true));
                break;

            case R.id.mTvClockList:
                com.jess.arms.utils.ArmsUtils.startActivity(StudyRankActivity.class);
                break;
        }
    }

    @Override
    public void onGetClassify(List<ClassifyDataBean> classifyList) {
        // The list is kept for a popup not built yet and passed at once to one that already
        // exists, so in either order of loading and first tap the popup ends up holding the list.
        this.classifyList = classifyList;
        if (filterPopup != null)
            filterPopup.setClassifyList(classifyList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the page becomes visible again. The status bar and title are restored,
        // and if a popup exists its selection is cleared and a filter event of 0 and 0 is posted,
        // so each StudyClassFragment stores 0 in both filters and calls loadRefresh.
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);
            binding.tvLevel.setText(R.string.tab_study_fragment_tv_title);

            if (filterPopup != null) {
                filterPopup.resetSelection();
                LiveEvents.filterStudyRecord().post(new StudyFilterEvent(0, 0));
            }
        }
    }

    /**
     * The filter event is posted before the title changes. subView 1, 2 and 3 each have their own
     * text, and any other value picks one of two titles by recentAndEarly. For example, subView 0
     * with recentAndEarly false shows filter_sort_type_title.
     */
    private void updateStudyTitle(int subView, int sort, boolean recentAndEarly) {
        LiveEvents.filterStudyRecord().post(new StudyFilterEvent(subView, sort));
        switch (subView) {
            case 1:
                binding.tvLevel.setText(R.string.study_tvLevel_Plan);
                break;
            case 2:
                binding.tvLevel.setText(R.string.study_tvLevel_Classify);
                break;
            case 3:
                binding.tvLevel.setText(R.string.study_tvLevel_Select);
                break;
            default:
                binding.tvLevel.setText(recentAndEarly ? R.string.tab_study_fragment_tv_title : R.string.filter_sort_type_title);
                break;
        }
    }

    @Override
    public void onStudyTime(StudyTimeBean bean) {
        // A null result leaves the previous figures on screen.
        if (bean != null) {
            binding.tvTodayStudy.setText(bean.getTodayStudy());
            binding.tvContinuousStudy.setText(bean.getContinuousStudy());
            binding.tvCompleteCurriculum.setText(bean.getCompleteCurriculum());
        }
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        return createCustomTabs();
    }

    @Override
    public void onLoadList(List list) {
        // Both the tab list data and the adapter are delegated to TabAdapterUtils with this
        // fragment.
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> fragments = new ArrayList<>();
        // Order matters here: the type 2 list is the first tab and the type 1 list the second,
        // matching the course and datum titles from provideTitles.
        fragments.add(StudyClassFragment.newInstance(2));
        fragments.add(StudyClassFragment.newInstance(1));
        return fragments;
    }

    @Override
    public List<String> provideTitles() {
        // The titles must keep the same count and order as provideFrags, one title per fragment.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_study_fragment_course));
        titles.add(getString(R.string.tab_study_fragment_datum));
        return titles;
    }

    /**
     * This callback and each later ExamView callback only forward their result to MainViewHelper
     * together with this fragment.
     */
    @Override
    public void onCommitSuccess(ExamIntroduceBean bean) {
        MainViewHelper.showExamIntroduce(this,bean);
    }

    @Override
    public void onError(Throwable throwable) {
        TabErrorUtils.showError(this, throwable);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean bean) {
        MainViewHelper.showMedicalCard(this,bean);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean bean) {
        MainViewHelper.showClockSortMe(this,bean);
    }

    @Override
    public void onGetClockRunk(ClockRankBean bean) {
        MainViewHelper.showClockRank(this,bean);
    }

    @Override
    public void onGetData(Object o) {
        MainViewHelper.showResult(this, o);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean bean) {
        MainViewHelper.showExamCertificate(this,bean);
    }

    @Override
    public void onGetExamIntroduce(ExamIntroduceBean bean) {
        MainViewHelper.showExamIntroduceDetail(this,bean);
    }

    @Override
    public void onGetExamItems(List examItemList) {
        MainViewHelper.showExamItems(this, examItemList);
    }

    @Override
    public void onGetLetters(List list) {
        MainViewHelper.showLetterList(this, list);
    }

    @Override
    public void onGetServerTime(int i, Long aLong) {
        MainViewHelper.showServerTime(this,i, aLong);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        MainViewHelper.showVideoPSign(this,bean);
    }

    @Override
    public void showConfirmDialog(List examItemList) {
        MainViewHelper.showConfirmDialog(this, examItemList);
    }
}
