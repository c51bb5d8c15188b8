/*
 * Static helpers that take a view plus optional data. showClassifies and showClassifyNames take a
 * ClassView, and every other method takes an ExamView. All bodies are empty, so each call returns
 * at once with no effect on the view or its arguments. The class has no fields, so no state is
 * shared between calls.
 */
package app.api.page;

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

public final class MainViewHelper {

    /**
     * Raw List parameters accept a list of any element type. Nothing is read, so null and empty
     * lists behave the same.
     */
    public static void showClassifies(ClassView view, List list) {

    }

    public static void showClassifyNames(ClassView view, List list) {

    }

    /**
     * From here on the target is an ExamView. As above, no method dereferences its arguments, so a
     * null view raises no exception.
     */
    public static void showExamItems(ExamView view, List list) {
    }

    public static void showBannerList(ExamView view, List list) {
    }

    public static void showPlayList(ExamView view, List list) {
    }

    public static void showCommentList(ExamView view, List list) {
    }

    public static void showLetterList(ExamView view, List list) {
    }

    public static void showMyClockRank(ExamView view, MyClockRankBean bean) {
    }

    public static void showMedicalMyRank(ExamView view, MedicalMyRunkBean bean) {
    }

    /**
     * hideLoading, refreshPage, reloadData, showEmpty and showUserComment take only the view and
     * carry no data.
     */
    public static void hideLoading(ExamView view) {
    }

    /**
     * ts is a boxed Long that is never unboxed here, so a null timestamp causes no
     * NullPointerException. type is not range-checked.
     */
    public static void showServerTime(ExamView view, int type, Long ts) {
    }

    /**
     * showData and showResult share the (ExamView, Object) signature, so either one accepts any
     * payload type.
     */
    public static void showData(ExamView view, Object data) {
    }

    public static void showCategoryList(ExamView view, List list) {
    }

    /**
     * showPagedList, showPageData, showPagedResult and showPage all take a raw PageBean with the
     * same signature. Only the name tells them apart.
     */
    public static void showPagedList(ExamView view, PageBean data) {
    }

    public static void showVideoPSign(ExamView view, VideoPSignBean videoPSignBean) {
    }

    /**
     * count here and progress in showProgress are plain ints with no range check.
     */
    public static void showCount(ExamView view, int count) {
    }

    public static void refreshPage(ExamView view) {
    }

    public static void showStudyTime(ExamView view, StudyTimeBean studyTimeBeans) {
    }

    public static void showFavoriteList(ExamView view, List list) {
    }

    public static void reloadData(ExamView view) {
    }

    /**
     * msg may be null or empty, since it is not read.
     */
    public static void showMessage(ExamView view, String msg) {
    }

    public static void showEmpty(ExamView view) {
    }

    public static void showMessageList(ExamView view, List list) {
    }

    public static void showExamIntroduce(ExamView view, ExamIntroduceBean examIntroduceBeans) {
    }

    public static void showProgress(ExamView view, int progress) {
    }

    public static void showMedicalCard(ExamView view, MedicalCardBean medicalCardBeans) {
    }

    public static void showSortList(ExamView view, List list) {
    }

    public static void showNoticeList(ExamView view, List list) {
    }

    public static void showPageData(ExamView view, PageBean data) {
    }

    /**
     * Each typed clock, medical, exam and study helper takes one concrete bean class. Passing the
     * wrong bean type fails at compile time rather than at run time.
     */
    public static void showClockData(ExamView view, ClockDataBean clockDataBeans) {
    }

    public static void showTabList(ExamView view, List list) {
    }

    public static void showClockDetail(ExamView view, ClockDetailBean clockDetailBeans) {
    }

    public static void showList(ExamView view, List list) {
    }

    public static void showClockSortMe(ExamView view, ClockSortMeBean clockSortMeBeans) {
    }

    public static void showClockNotice(ExamView view, ClockNoticeBean clockNoticeBeans) {
    }

    public static void showClockRank(ExamView view, ClockRankBean clockRankBeans) {
    }

    public static void showOptionList(ExamView view, List list) {
    }

    public static void showClockTheme(ExamView view, ClockThemeBean clockThemeBeans) {
    }

    public static void showResult(ExamView view, Object data) {
    }

    public static void showCourseList(ExamView view, List list) {
    }

    public static void showExamCertificate(ExamView view, ExamCertificateBean examCertificateBeans) {
    }

    public static void showExamIntroduceDetail(ExamView view, ExamIntroduceBean examIntroduceBeans) {
    }

    public static void showPatientList(ExamView view, List list) {
    }

    public static void showMeridianList(ExamView view, List list) {
    }

    public static void showPagedResult(ExamView view, PageBean data) {
    }

    public static void showAnatomyList(ExamView view, List list) {
    }

    public static void showRankList(ExamView view, List list) {
    }

    public static void showMedicalDetail(ExamView view, MedicalDetailBean medicalDetailBeans) {
    }

    public static void showAgreementList(ExamView view, List list) {
    }

    public static void showConfirmDialog(ExamView view, List list) {
    }

    public static void showStudyRanking(ExamView view, List list) {
    }

    public static void showPage(ExamView view, PageBean data) {
    }

    public static void showThemeList(ExamView view, List list) {
    }

    public static void showTagList(ExamView view, List list) {
    }

    public static void showUserComment(ExamView view) {
    }

    public static void showDiscussList(ExamView view, List list) {
    }

    public static void showExamList(ExamView view, List list) {
    }
}
