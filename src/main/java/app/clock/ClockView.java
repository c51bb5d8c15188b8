/*
 * Callback contract that a clock screen implements to receive results; besides clock data it
 * carries medical, exam, study, letter and certificate results. It replaces four inherited
 * defaults (adapter, error, next page, refresh) with null or no-ops, so a screen gets list and
 * error behavior only by overriding them.
 */
package app.clock;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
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
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;

import app.tabs.NetErrorView;
import app.tabs.TabListView;

import java.util.List;

/**
 * Combines list loading and network error callbacks with the clock-specific results below;
 * every result callback has an empty default, so a screen overrides only those it shows.
 */
public interface ClockView extends TabListView,NetErrorView {
	default void onGetShareError(Object msg) {
	}
	default void onGetVideoPSign(VideoPSignBean data) {
	}

	/**
	 * Overloads are chosen at compile time. An argument declared as List or ArrayList picks
	 * onGetData(List) below, while one declared as Object picks this method even when it is a List
	 * at runtime.
	 */
	default void onGetData(Object data) {
	}
	default void onDeleteClockSuccess(int position) {
	}
	default void onGetPermission() {
	}
	default void onGetClockMeRank(ClockSortMeBean data) {
	}
	default void onGetClockNotice(ClockNoticeBean data) {
	}
	default void onGetClockCalendar(List<ClockCalendarBean> data) {
	}
	default void onGetClockRunk(ClockRankBean data) {
	}
	default void onGetClockDetail(ClockDetailBean data) {
	}

	default void onGetClockDataDetail(ClockDataBean data) {
	}

	default void onUserComment() {
	}
	/**
	 * Has the same signature as TabHostView.getActivity, so one implementation satisfies both. It
	 * has no default, so every implementing screen must supply it.
	 */
	Activity getActivity();
	default void onGetClockTheme(List<ClockThemeBean> data) {
	}
	default void onGetClockThemeDetail(ClockThemeBean data) {
	}

	default void onGetData(List list) {
	}
	default void setCountDown(String countDown) {
	}
	default void setCountDownComplete() {
	}
	default void showConfirmDialog(List<String> confirmList) {
	}
	default void onNeverGetPermission() {
	}
	default void onGetMedicalList(List<MedicalBean> data) {
	}
	default void onGetMedicalDetail(MedicalDetailBean data) {
	}
	default void onGetMedicalHonor(List<MedicalHonorBean> data) {
	}
	default void onGetMedicalPatient(List<PatientInfoBean> data) {
	}
	default void onGetMedicalRunk(List<MedicalRunkBean> data) {
	}
	default void onGetMedicalWay(List<MedicalWayBean> data) {
	}
	default void onGetMedicalDiscuss(List<ClockCommentBean> data) {
	}
	default void onMedicalGiveUp(int result) {
	}
	default void onGetMyMedicalRunk(MedicalMyRunkBean data) {
	}
	default void onGetLetters(List<LetterBean> data) {
	}
	default void onGetCertificateDetail(MedicalCardBean data) {
	}
	/**
	 * Takes a list, while ClockApi.uploadImage yields one UploadImageBean per call; the list form
	 * lets several results arrive in one callback.
	 */
	default void onUploadImage(List<UploadImageBean> data) {
	}
	default void onGetMedicalClass(List<MedicalClassBean> data) {
	}
	default void onGetClockDataList(List<ClockDataBean> data) {
	}
	/**
	 * Receives a list of whole pages rather than a flat item list, as onGetExamList below does.
	 */
	default void onGetClockList(List<PageBean<ClockActivityBean>> data) {
	}
	default void onGetStudyRanking(List<StudyRunkBean> data) {
	}
	default void onStudyTime(StudyTimeBean data) {
	}
	default void onGetExamRank(PageBean<ExamRankBean> data) {
	}
	default void onGetClockComment(PageBean<ClockCommentBean> data) {
	}
	default void onGetStudyRecord(PageBean<CurriculumInfosBean> data) {
	}
	default void onGetMyClockRank(MyClockRankBean data) {
	}
	default void onGetExamList(List<PageBean<ExamInfoBean>> data) {
	}
	default void onGetExamCertificate(ExamCertificateBean data) {
	}
	default void onGetExamResult(ExamIntroduceBean data) {
	}
	default void onGetExamDetail(List<ExamBean> data) {
	}
	default void onCommitSuccess(ExamIntroduceBean data) {
	}
	/**
	 * serverTime is a boxed Long, so an implementation that unboxes it has to handle null.
	 */
	default void onGetServerTimeSuccess(int viewId, Long serverTime) {
	}
	default void onGetServerTimeFailed() {
	}
	/**
	 * Replaces the TabListView default, which asks TabAdapterUtils for an adapter, so a screen
	 * gets null unless it overrides this.
	 */
	@Override
	default MultiTypeAdapter provideAdapter() {
		return null;
	}
	/**
	 * Replaces the NetErrorView default, so errors reach TabErrorUtils.showError only if a screen
	 * overrides this.
	 */
	@Override
	default void onError(Throwable throwable) {
	}
	/**
	 * Replaces the TabListView default that calls TabAdapterUtils.attachView, so loading the next
	 * page does nothing here.
	 */
	default void loadNext() {
	}
	/**
	 * Replaces the TabListView default that calls TabAdapterUtils.detachView.
	 */
	default void loadRefresh() {
	}
}
