/*
 * Shows a ranking list of StudyRunkBean rows under a header that shows one user's rank, avatar and
 * study time. initView inflates this screen's layout into the base list layout. getData asks the
 * presenter for the page at pageIndex and, separately, for a single rank. provideAdapter maps
 * StudyRunkBean to StudyRankItemType, which draws each row. onGetData(Object) fills the header.
 * setupActivityComponent wires the activity into the Dagger component, using this activity as the
 * module's view.
 */
package com.app.hongxinglin.ui.study.activity;

import com.app.hongxinglin.R;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.databinding.ActivityStudyRankBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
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
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;
import com.app.hongxinglin.ui.study.adapter.StudyRankItemType;

import app.injection.component.DaggerExamStudyComponent;
import app.injection.component.ExamStudyComponent;
import app.api.page.ExamView;
import app.api.page.MainViewHelper;
import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import app.adapter.StatusBarUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen showing the study-time ranking: a paged list of StudyRunkBean rows plus a header for the
 * current user's own rank. Most ExamView callbacks below are passed straight to MainViewHelper
 * and are not used by this screen's own layout.
 */
public class StudyRankActivity extends BaseAppListActivity<StudyCorePresenter> implements ExamView {
    /**
     * Binding for this screen's own layout. It stays null until initView runs, and onGetData
     * dereferences it, so the header can only be filled after initView.
     */
    public ActivityStudyRankBinding studyRankBinding;

    @Override
    public void initPrepare() {
        super.initPrepare();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Resources.getColor(int) resolves the appColor resource to a packed ARGB value for the
        // status bar.
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.appColor));
        // The base layout's content area is made visible and its title bar hidden, because the
        // layout inflated next brings its own titleBar with the back button.
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.titleBar.getRoot().setVisibility(View.GONE);
        // attachToRoot is true, so the inflated layout is added as a child of contentLayout right
        // away and the binding's root is that content area.
        studyRankBinding = ActivityStudyRankBinding.inflate(getLayoutInflater(), binding.contentLayout, true);
        // The back button of the inflated title bar closes the activity through onCloseClick.
        studyRankBinding.titleBar.btnBack.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void getData() {
        // Two independent requests: the list page selected by the inherited pageIndex, and the
        // single rank shown in the header. Neither call waits for the other.
        mPresenter.loadStudyRankList(pageIndex);
        mPresenter.loadStudyRank();
    }

    /**
     * The list received here is handed to MainViewHelper; this method does not add it to dataList.
     */
    public void onGetStudyRanking(List<StudyRunkBean> list) {
        MainViewHelper.showStudyRanking(this, list);
    }

    @Override
    public void onGetData(Object o) {
        // The cast means any argument other than a StudyRunkBean throws ClassCastException.
        StudyRunkBean bean = (StudyRunkBean) o;
        ImageLoader.loadAvatar(this, bean.getHeadUrl(), studyRankBinding.imgHead);
        // A sort of 0 shows the placeholder text 暂无 instead of a number. For example, sort 7 shows
        // "7" and sort 0 shows the placeholder.
        studyRankBinding.txtSort.setText(bean.getSort() == 0 ? "暂无" : bean.getSort() + "");
        // A null time string falls back to "0时0分", so the header never shows an empty time.
        studyRankBinding.txtTime.setText(bean.getStudyTimeStr() == null ? "0时0分" : bean.getStudyTimeStr());
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Raw map from bean class to item binder. Only StudyRunkBean is registered, so only rows
        // of that class have a binder on this screen.
        Map map = new HashMap<>();
        map.put(StudyRunkBean.class, new StudyRankItemType(this));
        // recyclerView and dataList are inherited from BaseAppListActivity. The adapter renders
        // dataList in a vertical LinearLayoutManager.
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder needs the app component and a module made from this activity before build().
        // injectStudyRankActivity then fills this activity's injected fields.
        ExamStudyComponent.ExamStudyComponentBuilder builder = DaggerExamStudyComponent.builder();
        builder.appComponent(appComponent);
        builder.examStudyModule(this);
        builder.build().injectStudyRankActivity(this);
    }

    @Override
    public void killMyself() {
        // Closing and launching are delegated to ActivityHelper with this activity as the context.
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    /**
     * From here to the end, each callback only forwards its arguments together with this activity
     * to MainViewHelper. None of them touches studyRankBinding or dataList.
     */
    public void onGetStudyRecord(PageBean<CurriculumInfosBean> pageBean) {
        MainViewHelper.showPage(this, pageBean);
    }

    public void onGetExamList(List<PageBean<ExamInfoBean>> pageBeanList) {
        MainViewHelper.showCommentList(this, pageBeanList);
    }

    @Override
    public void onGetExamIntroduce(ExamIntroduceBean examIntroduceBean) {
        MainViewHelper.showExamIntroduceDetail(this, examIntroduceBean);
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean examIntroduceBean) {
        MainViewHelper.showExamIntroduce(this, examIntroduceBean);
    }

    public void setCountDown(String countDown) {
        MainViewHelper.showMessage(this, countDown);
    }

    public void setCountDownComplete() {
        MainViewHelper.reloadData(this);
    }

    @Override
    public void onGetExamItems(List<ExamBean> data) {
        MainViewHelper.showExamItems(this, data);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean data) {
        MainViewHelper.showExamCertificate(this, data);
    }

    @Override
    public void onGetServerTime(int type, Long time) {
        MainViewHelper.showServerTime(this, type, time);
    }

    @Override
    public void onStudyTime(StudyTimeBean studyTimeBean) {
        MainViewHelper.showStudyTime(this, studyTimeBean);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        MainViewHelper.showVideoPSign(this, videoPSignBean);
    }

    public void onUploadImage(List<UploadImageBean> list) {
        MainViewHelper.showLetterList(this, list);
    }

    @Override
    public void onGetLetters(List<LetterBean> data) {
        MainViewHelper.showLetterList(this, data);
    }

    @Override
    public void showConfirmDialog(List list) {
        MainViewHelper.showExamItems(this, list);
    }

    public void onGetMyClockRank(MyClockRankBean bean) {
        MainViewHelper.showMyClockRank(this, bean);
    }

    public void onGetClockNotice(ClockNoticeBean data) {
        MainViewHelper.showClockNotice(this, data);
    }

    public void onGetClockTheme(List<ClockThemeBean> data) {
        MainViewHelper.showThemeList(this, data);
    }

    public void onGetClockDetail(ClockDetailBean bean) {
        MainViewHelper.showClockDetail(this, bean);
    }

    public void onGetClockCalendar(List<ClockCalendarBean> list) {
        MainViewHelper.showMessageList(this, list);
    }

    public void onGetClockThemeDetail(ClockThemeBean bean) {
        MainViewHelper.showClockTheme(this, bean);
    }

    public void onGetClockList(List<PageBean<ClockActivityBean>> pageBeans) {
        MainViewHelper.showBannerList(this, pageBeans);
    }

    @Override
    public void onGetClockRunk(ClockRankBean bean) {
        MainViewHelper.showClockRank(this, bean);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean bean) {
        MainViewHelper.showClockSortMe(this, bean);
    }

    /**
     * The deleted clock's id is passed on unchanged as the argument.
     */
    public void onDeleteClockSuccess(int clockId) {
        MainViewHelper.showProgress(this, clockId);
    }

    public void onGetClockDataList(List<ClockDataBean> list) {
        MainViewHelper.showTagList(this, list);
    }

    public void onGetClockComment(PageBean<ClockCommentBean> pageBean) {
        MainViewHelper.showPagedResult(this, pageBean);
    }

    public void onUserComment() {
        MainViewHelper.showUserComment(this);
    }

    public void onGetClockDataDetail(ClockDataBean list) {
        MainViewHelper.showClockData(this, list);
    }

    public void onGetExamRank(PageBean<ExamRankBean> pageBean) {
        MainViewHelper.showPagedList(this, pageBean);
    }

    public void onGetMyMedicalRunk(MedicalMyRunkBean bean) {
        MainViewHelper.showMedicalMyRank(this, bean);
    }

    public void onGetMedicalClass(List<MedicalClassBean> pageBeans) {
        MainViewHelper.showFavoriteList(this, pageBeans);
    }

    public void onGetMedicalRunk(List<MedicalRunkBean> bean) {
        MainViewHelper.showDiscussList(this, bean);
    }

    public void onGetMedicalList(List<MedicalBean> bean) {
        MainViewHelper.showCourseList(this, bean);
    }

    public void onGetMedicalDetail(MedicalDetailBean bean) {
        MainViewHelper.showMedicalDetail(this, bean);
    }

    public void onMedicalGiveUp(int cid) {
        MainViewHelper.showCount(this, cid);
    }

    public void onGetMedicalPatient(List<PatientInfoBean> bean) {
        MainViewHelper.showRankList(this, bean);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> bean) {
        MainViewHelper.showExamList(this, bean);
    }

    public void onGetMedicalWay(List<MedicalWayBean> bean) {
        MainViewHelper.showNoticeList(this, bean);
    }

    public void onGetMedicalDiscuss(List<ClockCommentBean> list) {
        MainViewHelper.showCategoryList(this, list);
    }

    /**
     * This overload sits beside onGetData(Object), and Java picks between them by the argument's
     * static type. A call whose argument is declared as a List reaches this forwarder. A call
     * whose argument is declared as Object reaches the header-filling method, which casts it to
     * StudyRunkBean.
     */
    public void onGetData(List strings) {
        MainViewHelper.showOptionList(this, strings);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean bean) {
        MainViewHelper.showMedicalCard(this, bean);
    }

    @Override
    public void onGetClassify(List<ClassifyDataBean> strings) {
        MainViewHelper.showSortList(this, strings);
    }

    public void onGetPermission() {
        MainViewHelper.refreshPage(this);
    }

    public void onNeverGetPermission() {
        MainViewHelper.hideLoading(this);
    }

    public void onGetShareError(Object message) {
        MainViewHelper.showData(this, message);
    }
}
