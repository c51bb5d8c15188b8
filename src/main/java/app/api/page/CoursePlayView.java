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
 */
public interface CoursePlayView extends NetErrorView, TabListView {

    void onGetPermission();

    void onGetCurriculumnDetail(CurriculumInfosBean result);

    void onGetVideoPSign(VideoPSignBean next);

    void onGetRefundTip(AgreementBean agreementBean);

    void onGetTcVideoData(TcVideoData tcVideoData);

    /**
     * Receives the ready SuperPlayerModel to begin playback.
     */
    void startPlayVideo(SuperPlayerModel model);

    void onEvaluateLikeStatus(int i);

    void onCollectionSuccess();

    void onAddContentMessageSuccess();

    @Override
    Activity getActivity();

    void onGetLiveInfoSuc(LiveInfoStatusBean msg);

    void onFeedbackSuc();
}
