/*
 * Static helpers, one for each step of course play, each taking the CoursePlayView as its first
 * argument. Every body is empty, so no helper forwards to the matching CoursePlayView callback.
 * For example, showRefundTip never calls onGetRefundTip, and showTcVideo never calls
 * onGetTcVideoData.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import java.util.List;

public final class CoursePlayViewHelper {

    public static void requestPermission(CoursePlayView view) {
    }

    public static void clearPlayState(CoursePlayView view) {
    }

    public static void showCurriculumDetail(CoursePlayView view, CurriculumInfosBean result) {
    }

    public static void showVideoSign(CoursePlayView view, VideoPSignBean next) {
    }

    /**
     * The lists in showChapterList, showClassList and showPlayList are raw, so their element types
     * are not checked at compile time.
     */
    public static void showChapterList(CoursePlayView view, List arrayList) {
    }

    public static void showClassList(CoursePlayView view, List classData) {
    }

    public static void showPlayList(CoursePlayView view, List playLists) {
    }

    public static void hideLoading(CoursePlayView view) {
    }

    public static void showRefundTip(CoursePlayView view, AgreementBean agreementBean) {
    }

    public static void showTcVideo(CoursePlayView view, TcVideoData tcVideoData) {
    }

    /**
     * Takes the same SuperPlayerModel type that CoursePlayView.startPlayVideo receives, but does
     * not pass it on.
     */
    public static void playVideo(CoursePlayView view, SuperPlayerModel model) {
    }

    public static void showCollectionSuccess(CoursePlayView view) {
    }

    public static void showLikeStatus(CoursePlayView view, int i) {
    }

    public static void showAddContentSuccess(CoursePlayView view) {
    }

    public static void showLiveStatus(CoursePlayView view, LiveInfoStatusBean msg) {
    }

    public static void showFeedbackSuccess(CoursePlayView view) {
    }

    public static void showEmptyView(CoursePlayView view) {
    }
}
