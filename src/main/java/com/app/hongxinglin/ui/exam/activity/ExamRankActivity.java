/*
 * Shows an exam ranking: a list of ClockSortBean rows drawn by ExamRunkItemType, under a header
 * that shows the current user's own rank. initArgs reads examId and currCode from the launching
 * Intent. getData passes those two values, the inherited pageIndex and three fixed literals to
 * StudyCorePresenter.loadClockRank. initView hides the base title bar and inflates
 * ActivityExamRankBinding into the base content area. onGetClockMeRank fills that header, and
 * every other ExamView callback hands its data, with this activity, to MainViewHelper.
 */
package com.app.hongxinglin.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityExamRankBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.exam.adapter.ExamRunkItemType;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortBean;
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
import app.adapter.ImageLoader;
import app.adapter.StatusBarUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试排行
 */
public class ExamRankActivity extends BaseAppListActivity<StudyCorePresenter>
    implements ExamView {
  /**
   * Taken from the "examId" extra. It stays 0 when the Intent does not carry that extra.
   */
  public int    examId;
  /**
   * Taken from the "currCode" extra. It is null when the Intent does not carry it.
   */
  public String currCode;
  /**
   * Null until initView inflates it. Any method that writes to the header depends on initView
   * having run.
   */
  public ActivityExamRankBinding examRankBinding;

  @Override public void initArgs(Bundle bundle) {
    // The base arguments are read first. examId and currCode are then set here, before getData can
    // send them to the presenter.
    super.initArgs(bundle);
    currCode = getIntent().getStringExtra("currCode");
    examId = getIntent().getIntExtra("examId", 0);
  }

  @Override public void initPrepare() {
    super.initPrepare();
  }

  @Override public void initView(View container) {
    super.initView(container);
    // Colours the status bar with the same resource as the title bar background, so the two match.
    StatusBarUtils.setStatusBarColor(ExamRankActivity.this,
        getResources().getColor(R.color.istudy_titlebar_bg_color));
    // The base title is hidden so that only the title bar inside examRankBinding shows. The container
    // must be visible, or the inflated header below stays hidden.
    binding.titleBar.getRoot().setVisibility(View.GONE);
    binding.contentLayout.setVisibility(View.VISIBLE);
    // Passing true attaches the inflated layout to contentLayout at once, so no separate
    // addView call is needed.
    examRankBinding =
        ActivityExamRankBinding.inflate(getLayoutInflater(), binding.contentLayout, true);
    // This back arrow is the only back control on screen now that the base title bar is gone. It
    // ends the activity through exitPage.
    examRankBinding.titleBar.ivBack.setOnClickListener(v -> exitPage(v));
  }

  @Override public void getData() {
    // examId and currCode come from initArgs, and pageIndex selects the page. The trailing 0, 2
    // and -1 are passed unchanged; their meaning is decided in the presenter.
    mPresenter.loadClockRank(examId, currCode, pageIndex, 0, 2, -1);
  }

  @Override public MultiTypeAdapter provideAdapter() {
    Map itemTypes = new HashMap<>();
    // Rows are registered for ClockSortBean, not ExamRankBean, so the ranking list is expected in
    // that class.
    itemTypes.put(ClockSortBean.class, new ExamRunkItemType(this));
    // Built over the inherited recyclerView and dataList, with a vertical LinearLayoutManager.
    return AdapterFactory.createAdapter(recyclerView, dataList, itemTypes,
        new LinearLayoutManager(this));
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    //如找不到该类,请编译一下项目
    ExamStudyComponent.Builder builder = DaggerExamStudyComponent.builder();
    // Both the app component and this view are set before build(). The component needs this
    // activity to create a presenter that reports back here.
    builder.appComponent(appComponent);
    builder.view(this);
    // Injects mPresenter. getData and loadClockRank rely on it being set.
    builder.build().injectExamRankActivity(this);
  }

  @Override public void killMyself() {
    ActivityHelper.killMyself(this);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    ActivityHelper.launchActivity(this, intent);
  }

  /**
   * Fills the header with the current user's own rank. It writes to examRankBinding, so it must not
   * arrive before initView.
   */
  @Override public void onGetClockMeRank(ClockSortMeBean bean) {
    // A null bean leaves the header exactly as it was, with no placeholder and no reset.
    if (bean != null) {
      ImageLoader.loadHeadImage(this, bean.getHeadUrl(), examRankBinding.ivHead);
      // A sort value of 0 shows the app_clock_rank_no string instead of a number. Any other value
      // is shown as digits, so 5 appears as "5".
      examRankBinding.tvRank.setText(
          bean.getSort() == 0 ? getString(R.string.app_clock_rank_no)
              : String.valueOf(bean.getSort()));
      // The mate data goes through Integer.valueOf and fills the exam_rank_score format string.
      examRankBinding.tvMateData.setText(
          getString(R.string.exam_rank_score, Integer.valueOf(bean.getMateData())));
    }
  }

  private void exitPage(View v) {
    // The clicked view is ignored; any click simply closes this activity.
    finish();
  }

  /**
   * From here on, each callback only forwards its argument, plus this activity, to
   * MainViewHelper. Only onGetClockMeRank above has handling of its own on this screen.
   */
  @Override public void onCommitSuccess(ExamIntroduceBean bean) {
    MainViewHelper.showExamIntroduce(this, bean);
  }

  public void onDeleteClockSuccess(int position) {
    // The int is passed through unchanged as a position to showProgress.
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
    // A call whose argument's static type is Object reaches this overload and showResult, even if
    // the runtime value is a List.
    MainViewHelper.showResult(this, data);
  }

  public void onGetData(List list) {
    // A List-typed argument selects this overload over the Object one and is sent to
    // showOptionList.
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

  public void onGetExamList(List<PageBean<ExamInfoBean>> list) {
    // The exam list is forwarded to MainViewHelper. Nothing here puts it into this screen's
    // dataList.
    MainViewHelper.showCommentList(this, list);
  }

  public void onGetExamRank(PageBean<ExamRankBean> bean) {
    // The paged ExamRankBean result goes to showPagedList, because this screen's adapter only
    // registers ClockSortBean rows.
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
    MainViewHelper.refreshPage(this);
  }

  @Override public void onGetServerTime(int type, Long time) {
    // The type code and the boxed Long time, which may be null, are passed through as they are.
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
    MainViewHelper.showCount(this, position);
  }

  public void onNeverGetPermission() {
    // On the negative permission outcome, the helper is asked only to hide loading.
    MainViewHelper.hideLoading(this);
  }

  @Override public void onStudyTime(StudyTimeBean bean) {
    MainViewHelper.showStudyTime(this, bean);
  }

  public void onUploadImage(List<UploadImageBean> list) {
    // Uploaded images go to showLetterList, the same helper that onGetLetters uses.
    MainViewHelper.showLetterList(this, list);
  }

  public void onUserComment() {
    MainViewHelper.showUserComment(this);
  }

  public void setCountDown(String text) {
    // The countdown text is shown unchanged through showMessage.
    MainViewHelper.showMessage(this, text);
  }

  public void setCountDownComplete() {
    // When the countdown completes, reloadData is asked to load this screen's data again.
    MainViewHelper.reloadData(this);
  }

  @Override public void showConfirmDialog(List list) {
    // The raw list is passed on for the helper to build the confirm dialog.
    MainViewHelper.showConfirmDialog(this, list);
  }
}
