/*
 * Maps each StudyApiService call onto CurriculumApi, CommonApi, UserApi, ValvozaApi or AdvertApi,
 * all obtained from the shared repository manager. Every method returns an unsubscribed
 * Observable, and the model keeps no state of its own. As a result, config, user, live-status,
 * certificate and advert requests are independent and may run in parallel.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.StudyApiService;
import app.api.service.CommonApi;
import app.api.service.CurriculumApi;
import app.api.service.UserApi;
import app.api.service.ValvozaApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.Map;

import timber.log.Timber;

public class MainModel extends BaseModel implements StudyApiService {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 新增学习记录
     *
     * @return 成功不成功
     */
    @Override
    public Observable<BaseResponse> submitStudyRecord(StudyRecordParams params) {
        // addStudyRecord replies with an untyped BaseResponse, so callers can judge only success
        // or failure, not a returned record.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addStudyRecord(params);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> getConfig() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getSystemConfig();
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkStatus() {
        // The Boolean comes from UserApi.isSignUpClosed, so true and false carry that endpoint's
        // meaning.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).isSignUpClosed();
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        // Calls getUserByHuId with no argument, the same call PersonModel.getUserInfo makes.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserByHuId();
    }

    @Override
    public Observable<BaseResponse<ValvoZaLiveBean>> getValvoZaLive(Map<String, Object> map) {
        // The map values may be of any type and go unchanged to ValvozaApi.getCourseUrl.
        return mRepositoryManager.obtainRetrofitService(ValvozaApi.class).getCourseUrl(map);
    }

    @Override
    public Observable<BaseResponse> logout() {
        // Delegates to UserApi.stopSignUpClose and returns an untyped BaseResponse.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).stopSignUpClose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificates(Map<String, Object> params) {
        // Pages certificates through CurriculumApi.getCertificateRecordList, while
        // PersonModel.getCertificateList pages the same bean type through
        // ActivityApi.getUserCertificates.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCertificateRecordList(params);
    }

    @Override
    public Observable<BaseResponse<LiveInfoStatusBean>> getLiveStatus(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getLiveInfoStatus(map);
    }

    @Override
    public Observable<BaseResponse<com.app.hongxinglin.ui.model.entity.AdverResultBean>> getAdverInfo() {
        // Fully qualified names are used because neither AdverResultBean nor AdvertApi is
        // imported.
        return mRepositoryManager.obtainRetrofitService(app.api.service.AdvertApi.class).getPopupAdvert();
    }
}
