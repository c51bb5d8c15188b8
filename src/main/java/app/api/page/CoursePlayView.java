/*
 * The callbacks of NetErrorView and TabListView are inherited on top of the ones declared here.
 * getActivity is redeclared with an Activity return type and no body, so each implementing screen
 * has to supply its own Activity.
 */
package app.api.page;

import android.app.Activity;

import app.tabs.NetErrorView;
import app.tabs.TabListView;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

/**
 * Callbacks for the course play screen, including the Tencent SuperPlayer start.
 * A screen overrides the callbacks it shows; the others do nothing.
 */
public interface CoursePlayView extends NetErrorView, TabListView {

    default void onGetPermission() {
    }

    default void onGetCurriculumnDetail(CurriculumInfosBean result) {
    }

    default void onGetVideoPSign(VideoPSignBean next) {
    }

    default void onGetRefundTip(AgreementBean agreementBean) {
    }

    default void onGetTcVideoData(TcVideoData tcVideoData) {
    }

    /**
     * Receives a SuperPlayerModel that is ready to play. The default body ignores it, so a screen
     * that plays video has to override this method.
     */
    default void startPlayVideo(SuperPlayerModel model) {
    }

    /**
     * The int is handed over exactly as the caller gives it, and nothing here fixes its range.
     */
    default void onEvaluateLikeStatus(int i) {
    }

    default void onCollectionSuccess() {
    }

    default void onAddContentMessageSuccess() {
    }

    @Override
    Activity getActivity();

    default void onGetLiveInfoSuc(LiveInfoStatusBean msg) {
    }

    default void onFeedbackSuc() {
    }
}
