/*
 * Gathers the network requests of a course screen behind one CommonApiService implementation,
 * covering course detail, video data, discussion, feedback, favorites, live status, the login
 * agreement and image uploads. Each method obtains CurriculumApi, CommonApi or UserApi from the
 * repository manager at call time and returns that Retrofit call's Observable without mapping it.
 * getVideoPSign and fetchTcVideo return bare response types instead of BaseResponse, so their
 * callers read fields directly instead of unwrapping. onPause only logs.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBody;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.CommonApiService;
import app.api.service.CommonApi;
import app.api.service.CurriculumApi;
import app.api.service.UserApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import timber.log.Timber;

public class ColumnSuggestModel extends BaseModel implements CommonApiService {
    public ColumnSuggestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }
    /**
     * Unlike most methods here, the response is not wrapped in BaseResponse, so the caller gets
     * the VideoPSignBean exactly as the service returns it.
     */
    @Override
    public Observable<VideoPSignBean> getVideoPSign(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getVideoPsign(map);
    }

    @Override
    public Observable<BaseResponse<CurriculumInfosBean>> getCurriculumInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumDetail(map);
    }

    @Override
    public Observable<BaseResponse<Object>> submitForm(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).submitFeedback(map);
    }

    @Override
    public Observable<BaseResponse> submitEvaluation(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getLastStudySecond(map);
    }

    @Override
    public Observable<BaseResponse<List<DiscussBean>>> getDiscussList(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getEvaluateMessageList(map);
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(Integer type) {
        // type is sent as a single value instead of a map, and a null Integer is passed through to
        // the service as is.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getLoginAgreement(type);
    }

    @Override
    public Observable<BaseResponse<Integer>> getUserStatus(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addCurriculumContentMessage(map);
    }

    @Override
    public Observable<BaseResponse> submitImageInfo(UploadImageBody uploadImageBody) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).evaluateCurriculum(uploadImageBody);
    }

    @Override
    public Observable<TcVideoData> fetchTcVideo(String id, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getTcVideo(id, map);
    }

    @Override
    public Observable<BaseResponse<Integer>> getLikeCount(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).evaluateLikeStatus(map);
    }

    @Override
    public Observable<BaseResponse> submitCollection(CollectionParams params) {
        // Favorites are saved through UserApi rather than CurriculumApi, so this call goes to the
        // user service.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).saveFavorite(params);
    }

    @Override
    public Observable<BaseResponse<Integer>> getSignCount(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumMessageStatus(map);
    }

    @Override
    public Observable<BaseResponse<LiveInfoStatusBean>> getLiveInfoStatus(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getLiveInfoStatus(map);
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> map, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadFile(map, file);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }

}
