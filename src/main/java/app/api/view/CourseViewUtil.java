/*
 * Static helpers keyed on a CourseView for curriculum detail, max discount, signed video, the
 * bind-phone dialog, timers and view setup and release. Every body is empty, so no call reaches
 * the view's callbacks or changes its state.
 */
package app.api.view;

import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

public final class CourseViewUtil {

    public static void showCurriculumDetail(CourseView instance, CurriculumInfosBean data) {
    }

    /**
     * startTimer and stopTimer keep no timer state here, so calling them in any order or count has
     * no effect.
     */
    public static void startTimer(CourseView instance) {
    }

    public static void playVideo(CourseView instance, SuperPlayerModel superPlayerModel) {
    }

    public static void showMaxDiscount(CourseView instance, CurrMaxDiscount data) {
    }

    public static void showBindPhone(CourseView instance) {
    }

    public static void loadData(CourseView instance) {
    }

    public static void releaseView(CourseView instance) {
    }

    public static void stopTimer(CourseView instance) {
    }

    /**
     * showSignedVideo and playSignedVideo take the same VideoPSignBean and neither reads it.
     */
    public static void showSignedVideo(CourseView instance, VideoPSignBean data) {
    }

    public static void hideBindPhone(CourseView instance) {
    }

    public static void initView(CourseView instance) {
    }

    public static void playSignedVideo(CourseView instance, VideoPSignBean data) {
    }
}
