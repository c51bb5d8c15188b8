/*
 * Shows one paged list of curriculum records whose kind is fixed by the type given to newInstance.
 * initArgs reads that type, and getData sends it with the current page and two filter values to
 * StudyCorePresenter.loadCurriculumList. provideAdapter renders CurriculumInfosBean rows. Three
 * event streams observed in initData can start a refresh: a payment event, a study-record refresh
 * and a filter change, and the filter change replaces both filter fields first. Each ExamView
 * callback hands its data to MainViewHelper together with this fragment.
 */
package com.app.hongxinglin.ui.study.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;
import com.app.hongxinglin.ui.study.adapter.ClassRecorderItemType;

import app.injection.component.DaggerExamStudyComponent;
import app.event.LiveEvents;
import app.event.IntegerEvent;
import app.event.StringEvent;
import app.event.StudyFilterEvent;
import app.tabs.TabErrorUtils;
import app.api.page.MainViewHelper;
import app.api.page.ExamView;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyClassFragment extends BaseAppListFragment<StudyCorePresenter> implements ExamView {

    /**
     * type stays 0 until initArgs finds the "type" argument. Both filters start at 0 and change
     * only in onFilterChanged, and all three values go out with every getData call.
     */
    public int type, filterClassify = 0, filterSort = 0;

    private void onRefreshEvent(IntegerEvent integerEvent) {
        // Only payment events carrying 10 or 100 start a refresh; any other value is ignored.
        if (integerEvent.value.intValue()==100 || integerEvent.value.intValue()==10)
            loadRefresh();
    }

    /**
     * The event's contents are never read, so any refresh request calls loadRefresh.
     */
    private void onRefreshRequested(StringEvent event) {
        loadRefresh();
    }

    /**
     * Both fields are updated before loadRefresh, so any getData call it leads to sends the new
     * values. Here status becomes filterClassify and type becomes filterSort.
     */
    private void onFilterChanged(StudyFilterEvent event) {
        filterClassify = event.status;
        filterSort     = event.type;
        loadRefresh();
    }

    /**
     * The type is stored under the same "type" key that initArgs reads back. StudyFragment creates
     * one instance with 2 and one with 1.
     */
    public static StudyClassFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        StudyClassFragment fragment = new StudyClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment handed to examStudyModule, then has it
        // inject this fragment.
        DaggerExamStudyComponent.builder().appComponent(appComponent).examStudyModule(this).build().injectStudyClassFragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // All three observers are registered with this fragment as their owner.
        LiveEvents.paySuccess().observe(this, this::onRefreshEvent);
        LiveEvents.refreshStudyRecord().observe(this, this::onRefreshRequested);
        LiveEvents.filterStudyRecord().observe(this, this::onFilterChanged);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // With no bundle, or no "type" entry in it, type keeps 0.
        if (bundle != null)
            type = bundle.getInt("type", 0);
    }

    @Override
    public void getData() {
        // Each request carries the tab's type, the pageIndex held by the base list fragment and
        // both current filters.
        mPresenter.loadCurriculumList(type, pageIndex, filterClassify, filterSort);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Only CurriculumInfosBean items get a row type here, and that row type also receives the
        // tab's type.
        Map map = new HashMap<>();
        map.put(CurriculumInfosBean.class, new ClassRecorderItemType(mContext, type));
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(mContext));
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
    public void onGetClassify(List list) {
        MainViewHelper.showSortList(this, list);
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
    public void onGetExamItems(List list) {
        MainViewHelper.showExamItems(this, list);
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
    public void onStudyTime(StudyTimeBean bean) {
        MainViewHelper.showStudyTime(this,bean);
    }

    @Override
    public void showConfirmDialog(List examItemList) {
        MainViewHelper.showConfirmDialog(this, examItemList);
    }
}
