/*
 * Shows a paged list of exams in a RecyclerView, with each ExamInfoBean row drawn by
 * ExamListItemType. setupActivityComponent must run first: Dagger injection supplies mPresenter,
 * built with this activity as its view. getData then asks StudyCorePresenter for the page at the
 * inherited pageIndex. Results and every other presenter callback come back through the ExamView
 * methods, and each one hands its data, with this activity, to MainViewHelper. Returning from a
 * screen started with request code 1 refreshes the list.
 */
package com.app.hongxinglin.ui.exam.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.exam.adapter.ExamListItemType;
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

import app.injection.component.DaggerExamStudyComponent;
import app.injection.component.ExamStudyComponent;
import app.api.page.ExamView;
import app.api.page.MainViewHelper;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试列表
 */
public class ExamListActivity extends BaseAppListActivity<StudyCorePresenter>
    implements ExamView {

  /**
   * Runs the base setup before setting the title, so the title is applied on top of whatever the
   * base initView prepares.
   */
  @Override public void initView(View container) {
    super.initView(container);
    setTitle("考试列表");
  }

  @Override public void getData() {
    // Requests only the one page selected by the inherited pageIndex and returns nothing. Whatever
    // the presenter loads has to come back through the ExamView callbacks below, and mPresenter
    // must already be injected.
    mPresenter.loadPagedExams(pageIndex);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    //如找不到该类,请编译一下项目
    ExamStudyComponent.Builder builder = DaggerExamStudyComponent.builder();
    // The builder needs both the app component and this view before build(). Without view(this),
    // the presenter created by the component would have no screen to report to.
    builder.appComponent(appComponent);
    builder.view(this);
    // Fills the injected fields of this activity, mPresenter among them. Any call to getData
    // before this line would use an unset presenter.
    builder.build().injectExamListActivity(this);
  }

  @Override public void killMyself() {
    ActivityHelper.killMyself(this);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    ActivityHelper.launchActivity(this, intent);
  }

  @Override public MultiTypeAdapter provideAdapter() {
    // A raw map from bean class to row type. Only ExamInfoBean is registered, so this screen
    // defines a row layout for that class alone.
    Map itemTypes = new HashMap<>();
    itemTypes.put(ExamInfoBean.class, new ExamListItemType(this));
    // The adapter is built over the inherited recyclerView and dataList, with a
    // LinearLayoutManager that lays rows out vertically by default.
    return AdapterFactory.createAdapter(recyclerView, dataList, itemTypes,
        new LinearLayoutManager(this));
  }

  public void onGetExamList(List<PageBean<ExamInfoBean>> list) {
    // The paged exam list goes to MainViewHelper.showCommentList. This method does not itself add
    // anything to dataList.
    MainViewHelper.showCommentList(this, list);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Calling super first keeps the base class's result handling. Only requestCode 1 triggers
    // loadRefresh, whatever the resultCode. For example, a return with RESULT_CANCELED and code 1
    // still reloads, while code 2 reloads nothing.
    super.onActivityResult(requestCode, resultCode, data);
    /* 请求码为1的页面返回后刷新列表 */
    if (requestCode == 1) loadRefresh();
  }

  /**
   * From here on, each callback only forwards its argument, plus this activity, to
   * MainViewHelper. This screen adds no handling of its own for these callbacks, and null or
   * empty values are passed through unchanged.
   */
  @Override public void onCommitSuccess(ExamIntroduceBean bean) {
    MainViewHelper.showExamIntroduce(this, bean);
  }

  public void onDeleteClockSuccess(int position) {
    // The int argument is handed on unchanged as a position to showProgress.
    MainViewHelper.showProgress(this, position);
  }

  @Override public void onGetCertificateDetail(MedicalCardBean bean) {
    MainViewHelper.showMedicalCard(this, bean);
  }

  @Override public void onGetClassify(List<ClassifyDataBean> list) {
    MainViewHelper.showSortList(this, list);
  }

  public void onGetClockCalendar(List<ClockCalendarBean> list) {
    MainViewHelper.showMessageList(this, list);
  }

  public void onGetClockComment(PageBean<ClockCommentBean> bean) {
    MainViewHelper.showPagedResult(this, bean);
  }

  public void onGetClockDataDetail(ClockDataBean bean) {
    MainViewHelper.showClockData(this, bean);
  }

  public void onGetClockDataList(List<ClockDataBean> list) {
    MainViewHelper.showTagList(this, list);
  }

  public void onGetClockDetail(ClockDetailBean bean) {
    MainViewHelper.showClockDetail(this, bean);
  }

  public void onGetClockList(List<PageBean<ClockActivityBean>> list) {
    MainViewHelper.showBannerList(this, list);
  }

  @Override public void onGetClockMeRank(ClockSortMeBean bean) {
    MainViewHelper.showClockSortMe(this, bean);
  }

  public void onGetClockNotice(ClockNoticeBean bean) {
    MainViewHelper.showClockNotice(this, bean);
  }

  @Override public void onGetClockRunk(ClockRankBean bean) {
    MainViewHelper.showClockRank(this, bean);
  }

  public void onGetClockTheme(List<ClockThemeBean> list) {
    MainViewHelper.showThemeList(this, list);
  }

  public void onGetClockThemeDetail(ClockThemeBean bean) {
    MainViewHelper.showClockTheme(this, bean);
  }

  @Override public void onGetData(Object data) {
    // This overload takes an Object. A call whose argument's static type is Object lands here and
    // reaches showResult, even if the object is a List at runtime.
    MainViewHelper.showResult(this, data);
  }

  public void onGetData(List list) {
    // Java chooses between the two onGetData overloads by the argument's static type. A List-typed
    // argument picks this method and goes to showOptionList. The same list typed as Object would
    // go to showResult instead.
    MainViewHelper.showOptionList(this, list);
  }

  @Override public void onGetExamCertificate(ExamCertificateBean bean) {
    MainViewHelper.showExamCertificate(this, bean);
  }

  @Override public void onGetExamIntroduce(ExamIntroduceBean bean) {
    MainViewHelper.showExamIntroduceDetail(this, bean);
  }

  @Override public void onGetExamItems(List<ExamBean> list) {
    MainViewHelper.showExamItems(this, list);
  }

  public void onGetExamRank(PageBean<ExamRankBean> bean) {
    MainViewHelper.showPagedList(this, bean);
  }

  @Override public void onGetLetters(List<LetterBean> list) {
    MainViewHelper.showLetterList(this, list);
  }

  public void onGetMedicalClass(List<MedicalClassBean> list) {
    MainViewHelper.showFavoriteList(this, list);
  }

  public void onGetMedicalDetail(MedicalDetailBean bean) {
    MainViewHelper.showMedicalDetail(this, bean);
  }

  public void onGetMedicalDiscuss(List<ClockCommentBean> list) {
    MainViewHelper.showCategoryList(this, list);
  }

  public void onGetMedicalHonor(List<MedicalHonorBean> list) {
    MainViewHelper.showExamList(this, list);
  }

  public void onGetMedicalList(List<MedicalBean> list) {
    MainViewHelper.showCourseList(this, list);
  }

  public void onGetMedicalPatient(List<PatientInfoBean> list) {
    MainViewHelper.showRankList(this, list);
  }

  public void onGetMedicalRunk(List<MedicalRunkBean> list) {
    MainViewHelper.showDiscussList(this, list);
  }

  public void onGetMedicalWay(List<MedicalWayBean> list) {
    MainViewHelper.showNoticeList(this, list);
  }

  public void onGetMyClockRank(MyClockRankBean bean) {
    MainViewHelper.showMyClockRank(this, bean);
  }

  public void onGetMyMedicalRunk(MedicalMyRunkBean bean) {
    MainViewHelper.showMedicalMyRank(this, bean);
  }

  public void onGetPermission() {
    // Has no argument; MainViewHelper.refreshPage receives only this activity.
    MainViewHelper.refreshPage(this);
  }

  @Override public void onGetServerTime(int type, Long time) {
    // The type code and the time are passed through as they are. The time is a boxed Long and may
    // be null.
    MainViewHelper.showServerTime(this, type, time);
  }

  public void onGetShareError(Object error) {
    MainViewHelper.showData(this, error);
  }

  public void onGetStudyRanking(List<StudyRunkBean> list) {
    MainViewHelper.showStudyRanking(this, list);
  }

  public void onGetStudyRecord(PageBean<CurriculumInfosBean> bean) {
    MainViewHelper.showPage(this, bean);
  }

  @Override public void onGetVideoPSign(VideoPSignBean bean) {
    MainViewHelper.showVideoPSign(this, bean);
  }

  public void onMedicalGiveUp(int position) {
    // The int position is handed unchanged to showCount.
    MainViewHelper.showCount(this, position);
  }

  public void onNeverGetPermission() {
    // The negative permission outcome ends by calling hideLoading on this activity.
    MainViewHelper.hideLoading(this);
  }

  @Override public void onStudyTime(StudyTimeBean bean) {
    MainViewHelper.showStudyTime(this, bean);
  }

  public void onUploadImage(List<UploadImageBean> list) {
    // The uploaded-image list goes to showLetterList, the same helper that onGetLetters uses.
    MainViewHelper.showLetterList(this, list);
  }

  public void onUserComment() {
    MainViewHelper.showUserComment(this);
  }

  public void setCountDown(String text) {
    // The countdown text is shown as given, through showMessage.
    MainViewHelper.showMessage(this, text);
  }

  public void setCountDownComplete() {
    // When the countdown completes, MainViewHelper.reloadData is asked to load this screen's data
    // again.
    MainViewHelper.reloadData(this);
  }

  @Override public void showConfirmDialog(List list) {
    // The raw list is handed to the helper, which builds the confirm dialog.
    MainViewHelper.showConfirmDialog(this, list);
  }
}
