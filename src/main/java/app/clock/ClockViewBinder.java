/*
 * Static result helpers keyed on a ClockView, one per kind of result: clock, theme, rank, medical,
 * exam, study, comment, upload, share and loading updates. None of them calls any method on the
 * view; for example, setClockDetail never reaches ClockView.onGetClockDetail. Many take a raw List
 * or PageBean, so any element type compiles.
 */
package app.clock;

import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalMyRunkBean;
import com.app.hongxinglin.ui.model.entity.MyClockRankBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

/**
 * Static callbacks for {@link ClockView}; all of them do nothing.
 */
public final class ClockViewBinder {
	public static void setExamCertificate(ClockView view, ExamCertificateBean data) {

	}

	public static void setStudyTime(ClockView view, StudyTimeBean data) {

	}

	public static void setMyRank(ClockView view, MyClockRankBean data) {

	}

	public static void setExamIntro(ClockView view, ExamIntroduceBean data) {

	}

	/**
	 * Takes a raw List, unlike ClockView.onGetExamList, which expects
	 * List<PageBean<ExamInfoBean>>; a list of any element type compiles here.
	 */
	public static void setExamList(ClockView view, List data) {

	}

	public static void setMedicalList(ClockView view, List data) {

	}

	public static void setClockData(ClockView view, ClockDataBean data) {

	}

	public static void setMedicalCard(ClockView view, MedicalCardBean data) {

	}

	public static void setCommentList(ClockView view, List data) {

	}

	public static void setClockState(ClockView view, int state) {

	}

	public static void setExamDetail(ClockView view, ExamIntroduceBean data) {

	}

	public static void setMedicalCardList(ClockView view, List data) {

	}

	public static void setMedicalDetail(ClockView view, MedicalDetailBean data) {

	}

	public static void setRankList(ClockView view, List data) {

	}

	public static void setClockCount(ClockView view, int data) {

	}

	public static void setMedicalMyRank(ClockView view, MedicalMyRunkBean data) {

	}

	/**
	 * Takes a raw List where ClockView.onGetClockCalendar takes List<ClockCalendarBean>.
	 */
	public static void setCalendarDays(ClockView view, List days) {

	}


	public static void setRecordList(ClockView view, List list) {

	}

	public static void setMedicalRankList(ClockView view, List data) {

	}

	public static void setMedicalDetailList(ClockView view, List data) {

	}

	public static void setSortList(ClockView view, List data) {

	}

	/**
	 * Takes a boxed id along with the position, where ClockView.onDeleteClockSuccess takes only
	 * the position. id may be null and is never unboxed here.
	 */
	public static void showDeleteResult(ClockView view, int position, Long id) {

	}

	public static void setSortMe(ClockView view, ClockSortMeBean data) {

	}

	public static void setThemeDetail(ClockView view, ClockThemeBean data) {

	}

	public static void setStudyList(ClockView view, List data) {

	}

	public static void setDetailList(ClockView view, List data) {

	}

	public static void refreshData(ClockView view) {

	}

	public static void setThemeList(ClockView view, List data) {

	}

	public static void setClockNotice(ClockView view, ClockNoticeBean data) {

	}

	public static void setNoticeList(ClockView view, List data) {

	}

	public static void setClockDetail(ClockView view, ClockDetailBean data) {

	}

	public static void showMessage(ClockView view, String msg) {

	}

	public static void setClockRank(ClockView view, ClockRankBean data) {

	}

	public static void setPageDetail(ClockView view, PageBean list) {

	}

	public static void setMedicalRankPage(ClockView view, PageBean data) {

	}

	public static void setShareData(ClockView view, Object data) {

	}

	public static void setMeRankList(ClockView view, List listRankMe) {

	}

	/**
	 * Matches ClockView.onGetVideoPSign by argument type but does not call it.
	 */
	public static void setVideoSign(ClockView view, VideoPSignBean data) {

	}

	/**
	 * Keeps no flag or counter, so unmatched or repeated showLoading and hideLoading calls leave
	 * no state behind.
	 */
	public static void showLoading(ClockView view) {

	}

	/**
	 * Like setUserComment and showUserComment below, it does not invoke ClockView.onUserComment.
	 */
	public static void onUserCommentDone(ClockView view) {

	}

	public static void setCommentPage(ClockView view, PageBean data) {

	}

	/**
	 * Takes an Object like ClockView.onGetShareError. showShareError below has the same signature
	 * and the same empty body.
	 */
	public static void setShareError(ClockView view, Object data) {

	}

	public static void setDataList(ClockView view, List data) {

	}

	public static void onLoadDone(ClockView view) {

	}

	public static void setClockThemes(ClockView view, List data) {

	}

	public static void onLoadMedical(ClockView view, List list) {

	}

	public static void hideLoading(ClockView view) {

	}

	public static void setUserComment(ClockView view) {

	}

	public static void showUserComment(ClockView view) {

	}

	public static void showShareError(ClockView view, Object data) {

	}

	public static void setActivities(ClockView view, List data) {

	}

	public static void setThemes(ClockView view, List data) {

	}

	public static void setListData(ClockView view, List data) {

	}

	/**
	 * Takes a raw List where ClockView.onUploadImage takes List<UploadImageBean>.
	 */
	public static void setUploadImages(ClockView view, List data) {

	}

	/**
	 * Takes a raw PageBean, so the item type of the page is not checked at compile time.
	 */
	public static void setPageActivities(ClockView view, PageBean data) {

	}
}
