package app.ui.medical;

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
 * Static helpers that each take a MedicalView plus an optional payload, covering loading state,
 * exam info, clock-in ranks, themes and notices, medical details, uploads and assorted lists and
 * pages. Every body is empty, so no call reaches the view, and several mirror a MedicalView
 * callback by payload type without invoking it. Lists and pages are raw types, so their element
 * types are unchecked.
 */
public final class MedicalViewUtil {

    /**
     * hideLoading and showLoading form a pair but hold no state, so calling them in any order or
     * count has no effect.
     */
    public static void hideLoading(MedicalView instance) {
    }

    /**
     * duration is a boxed Long, so a null value is accepted; neither argument is read.
     */
    public static void showCountDown(MedicalView instance, int interval, Long duration) {
    }

    public static void showExamIntroduce(MedicalView instance, ExamIntroduceBean data) {
    }

    /**
     * One of four upload helpers with a raw List payload, alongside showUploadImage,
     * showUploadImageList and showUploadResult; none of them inspects its elements.
     */
    public static void showUploadImages(MedicalView instance, List data) {
    }

    public static void showResultData(MedicalView instance, Object data) {
    }

    public static void showExamIntroduceDetail(MedicalView instance, ExamIntroduceBean data) {
    }

    public static void showSortList(MedicalView instance, List data) {
    }

    public static void showExamCertificate(MedicalView instance, ExamCertificateBean data) {
    }

    public static void showSubmitSuccess(MedicalView instance) {
    }

    /**
     * Takes the same ClockRankBean as MedicalView.onGetClockRunk but does not forward it.
     */
    public static void showClockRank(MedicalView instance, ClockRankBean data) {
    }

    /**
     * Receives a raw PageBean, the type MedicalApi's page requests emit, and none of the three
     * page helpers reads its items.
     */
    public static void showClockPage(MedicalView instance, PageBean data) {
    }

    public static void showRankList(MedicalView instance, List data) {
    }

    public static void showDiscussList(MedicalView instance, List data) {
    }

    /**
     * Matches the int payload of MedicalView.onMedicalGiveUp without calling it.
     */
    public static void showGiveUpResult(MedicalView instance, int data) {
    }

    public static void showCommentSuccess(MedicalView instance) {
    }

    public static void showRecordList(MedicalView instance, List data) {
    }

    public static void showRankPage(MedicalView instance, PageBean data) {
    }

    public static void showTeacherList(MedicalView instance, List data) {
    }

    public static void showStudyTime(MedicalView instance, StudyTimeBean data) {
    }

    public static void showMyClockRank(MedicalView instance, MyClockRankBean data) {
    }

    public static void showClockTheme(MedicalView instance, ClockThemeBean data) {
    }

    /**
     * Takes the same payload type as MedicalView.onGetClockDetail, which it does not invoke.
     */
    public static void showClockDetail(MedicalView instance, ClockDetailBean data) {
    }

    public static void showWayList(MedicalView instance, List data) {
    }

    public static void showNoticeList(MedicalView instance, List data) {
    }

    public static void showSortName(MedicalView instance, List data) {
    }

    public static void showVideoSign(MedicalView instance, VideoPSignBean data) {
    }

    public static void showFavoriteList(MedicalView instance, List data) {
    }

    /**
     * Both this and showClockMeRank take a ClockSortMeBean, matching MedicalView.onGetClockMeRank.
     */
    public static void showClockSortMe(MedicalView instance, ClockSortMeBean data) {
    }

    public static void showActivityList(MedicalView instance, List data) {
    }

    /**
     * Takes an Object payload like MedicalView.onGetData, with no cast or null check here.
     */
    public static void showData(MedicalView instance, Object data) {
    }

    public static void showActivityPage(MedicalView instance, PageBean data) {
    }

    public static void showClockData(MedicalView instance, ClockDataBean data) {
    }

    public static void showTopicList(MedicalView instance, List data) {
    }

    public static void showCommentList(MedicalView instance, List data) {
    }

    public static void showHistoryList(MedicalView instance, List data) {
    }

    /**
     * Pairs with MedicalView.onNeverGetPermission but does not call it.
     */
    public static void showNeverPermission(MedicalView instance) {
    }

    public static void showTagList(MedicalView instance, List data) {
    }

    public static void showMedicalCard(MedicalView instance, MedicalCardBean data) {
    }

    public static void showClockNotice(MedicalView instance, ClockNoticeBean data) {
    }

    /**
     * Takes a MedicalDetailBean, the type MedicalApi.getMedicalDetail emits, and ignores it.
     */
    public static void showMedicalDetail(MedicalView instance, MedicalDetailBean data) {
    }

    public static void showRecommendList(MedicalView instance, List data) {
    }

    public static void showLoading(MedicalView instance) {
    }

    /**
     * The String parameter has the same type as the payload of MedicalApi.getMedicalLink, and it
     * is not read.
     */
    public static void showShareUrl(MedicalView instance, String data) {
    }

    public static void showAnnouncementList(MedicalView instance, List data) {
    }

    public static void showThemeList(MedicalView instance, List data) {
    }

    /**
     * Takes a bare int position, so there is no null case to handle.
     */
    public static void showRankPosition(MedicalView instance, int data) {
    }

    public static void showHonorList(MedicalView instance, List data) {
    }

    /**
     * Takes a MedicalMyRunkBean, which differs from the ClockRankBean and ClockSortMeBean of the
     * clock rank helpers.
     */
    public static void showMyMedicalRank(MedicalView instance, MedicalMyRunkBean data) {
    }

    public static void showClockList(MedicalView instance, List data) {
    }

    public static void showUploadImage(MedicalView instance, List data) {
    }

    public static void showUploadImageList(MedicalView instance, List data) {
    }

    public static void showUploadResult(MedicalView instance, List data) {
    }

    public static void showSaveResult(MedicalView instance, Object data) {
    }

    public static void showConfirmDialog(MedicalView instance, List data) {
    }

    public static void showClockMeRank(MedicalView instance, ClockSortMeBean data) {
    }
}
