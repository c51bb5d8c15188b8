/*
 * Shows a paged list of exams for one course code. newInstance stores the code in the fragment
 * arguments, initArgs reads it back into currCode, and getData passes it with the current page to
 * the presenter's loadExamList. provideAdapter renders each ExamInfoBean row with
 * ClassExamListItemType, which also receives currCode. The ExamView callbacks hold no logic: each
 * hands its result, with this fragment, to MainViewHelper or TabErrorUtils.
 */
package com.app.hongxinglin.ui.exam.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.exam.adapter.ClassExamListItemType;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;

import com.jess.arms.di.component.AppComponent;
import app.api.page.ExamView;
import app.api.page.MainViewHelper;
import app.tabs.TabErrorUtils;
import app.injection.component.ExamStudyComponent;
import app.injection.component.DaggerExamStudyComponent;
import app.adapter.AdapterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试列表
 */
public class ExamListFragment extends BaseAppListFragment<StudyCorePresenter> implements ExamView {
    /**
     * Null until initArgs finds a "currCode" entry; getData and provideAdapter both read whatever
     * value it holds when they run.
     */
    public String currCode;

    public static ExamListFragment newInstance(String currCode) {
        // The code goes into the arguments Bundle under the same "currCode" key that initArgs
        // reads, so it survives the system re-creating the fragment, which a constructor argument
        // would not.
        Bundle args = new Bundle();
        args.putString("currCode", currCode);
        ExamListFragment fragment = new ExamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component with this fragment as the
        // module, then injects this fragment's members.
        ExamStudyComponent.ExamStudyComponentBuilder builder = DaggerExamStudyComponent.builder();
        builder.appComponent(appComponent);
        builder.examStudyModule(this);
        ExamStudyComponent build = builder.build();
        build.injectExamListFragment(this);
    }

    @Override
    public void initArgs(Bundle arguments) {
        super.initArgs(arguments);
        // With null arguments currCode keeps its current value; a Bundle without the key sets it
        // to null, and that null is passed on to the presenter and the item type as is.
        if (arguments != null) {
            currCode = arguments.getString("currCode");
        }
    }

    @Override
    public void initView(View root) {
        // Set before super.initView so whatever the base setup does with emptyItem already sees
        // this text.
        emptyItem.content = "暂无考试";
        super.initView(root);
    }

    @Override
    public void getData() {
        // pageIndex is inherited from the base list fragment, so the paging position is tracked
        // there and only the course code is supplied here.
        mPresenter.loadExamList(currCode, pageIndex);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Raw map keyed by item class: only ExamInfoBean entries in dataList get a row type here,
        // and that type is built with the currCode value held when the adapter is created.
        Map map = new HashMap<>();
        map.put(ExamInfoBean.class, new ClassExamListItemType(mContext, currCode));
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(mContext));
    }

    /**
     * All view callbacks below only forward to MainViewHelper or TabErrorUtils with this fragment;
     * the fragment keeps no state of its own for them.
     */
    @Override
    public void onGetData(Object object) {
        MainViewHelper.showResult(this, object);
    }

    @Override
    public void onError(Throwable t) {
        TabErrorUtils.showError(this, t);
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean bean) {
        MainViewHelper.showExamIntroduce(this, bean);
    }

    @Override
    public void onGetServerTime(int type, Long result) {
        MainViewHelper.showServerTime(this, type, result);
    }

    @Override
    public void onStudyTime(StudyTimeBean bean) {
        MainViewHelper.showStudyTime(this, bean);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        MainViewHelper.showVideoPSign(this, bean);
    }

    @Override
    public void onGetExamItems(List items) {
        MainViewHelper.showExamItems(this, items);
    }

    @Override
    public void showConfirmDialog(List items) {
        // Uses the same helper call as onGetExamItems, so items for the confirm dialog are shown
        // exactly the way fetched exam items are.
        MainViewHelper.showExamItems(this, items);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean bean) {
        MainViewHelper.showExamCertificate(this, bean);
    }

    @Override
    public void onGetExamIntroduce(ExamIntroduceBean bean) {
        MainViewHelper.showExamIntroduceDetail(this, bean);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean bean) {
        MainViewHelper.showMedicalCard(this, bean);
    }

    @Override
    public void onGetClassify(List result) {
        MainViewHelper.showSortList(this, result);
    }

    @Override
    public void onGetClockRunk(ClockRankBean bean) {
        MainViewHelper.showClockRank(this, bean);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean bean) {
        MainViewHelper.showClockSortMe(this, bean);
    }

    @Override
    public void onGetLetters(List list) {
        MainViewHelper.showLetterList(this, list);
    }
}
