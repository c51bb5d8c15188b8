/*
 * Turns each MeridianApiService request into a call on a Retrofit interface that it gets from the
 * inherited mRepositoryManager. The caller's arguments go through unchanged, and the RxJava
 * Observable comes back unsubscribed. With Retrofit's RxJava adapter, no request goes out until a
 * presenter subscribes, and each subscription sends its own request. Most methods use
 * StudyToolApi. searchByKey and getVideoPSignInfo use CommonApi, and getPatientList uses
 * ActivityApi. The class keeps no fields of its own, so the methods may be called in any order and
 * from any caller holding the model.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.HealthReportBean;
import com.app.hongxinglin.ui.model.entity.JingLuoDetailBean;
import com.app.hongxinglin.ui.model.entity.Massage2ListBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.MuscleNameBean;
import com.app.hongxinglin.ui.model.entity.OperationVadioBean;
import com.app.hongxinglin.ui.model.entity.PatientIIllnessBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.ThreeDetailBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingParams;
import com.app.hongxinglin.ui.model.entity.XueWeiDetail;
import com.jess.arms.mvp.BaseModel;

import app.api.page.MeridianApiService;
import app.api.service.ActivityApi;
import app.api.service.CommonApi;
import app.api.service.StudyToolApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public class FindModel extends BaseModel implements MeridianApiService {

    public FindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes the whole params map as given, so the keys and values the endpoint receives are
     * exactly what the presenter built.
     */
    @Override
    public Observable<BaseResponse<HealthReportBean>> getHealthReport(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getHealthReport(params);
    }


    /**
     * Served by StudyToolApi.getPulseInfo. getFindMeridianList takes the same kind of select_item
     * string but calls getPulseInfoJlQx and yields FindMeridian items instead of WuXingBean.
     */
    @Override
    public Observable<BaseResponse<List<WuXingBean>>> getWuXingList(String select_item) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getPulseInfo(select_item);
    }

    @Override
    public Observable<BaseResponse<List<GongYiBean>>> getGongYiList(String select_item) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getToolInfoList(select_item);
    }

    /**
     * searchFindMeridian and searchFindMeridianInfo both yield List<FindMeridian>. The first sends
     * a free keyword to searchMeridian; the second sends a select_item to screenMeridian.
     */
    @Override
    public Observable<BaseResponse<List<FindMeridian>>> searchFindMeridian(String keyword) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).searchMeridian(keyword);
    }

    @Override
    public Observable<BaseResponse<List<OperationVadioBean>>> getOperationVideos(int bodySite) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getOperationVideo(bodySite);
    }

    @Override
    public Observable<BaseResponse<List<MuscleNameBean>>> searchMuscleNames(String keywords) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMuscleKeyWordLinks(keywords);
    }

    /**
     * getWuXingDetail, getWuXingDetailByParams and getThreeDetailList all take WuXingParams. They
     * differ only in endpoint: submitSymptom, submitFiveElementPulse and submitPainThree, the last
     * returning a list.
     */
    @Override
    public Observable<BaseResponse<WuXingDetailBean>> getWuXingDetail(WuXingParams wuXingParams) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).submitSymptom(wuXingParams);
    }

    @Override
    public Observable<BaseResponse<DictData>> getDictData(String selectItemCode) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getDictDetail(selectItemCode);
    }

    /**
     * The server's answer is an Integer wrapped in BaseResponse, so the caller reads the number
     * from that wrapper.
     */
    @Override
    public Observable<BaseResponse<Integer>> submitMassage(MassageParams param) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).submitMassageSymptom(param);
    }

    @Override
    public Observable<BaseResponse<JingLuoDetailBean>> getJingLuoDetail(String jlang) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMeridianDetail(jlang);
    }

    /**
     * Looks up by a meridian code string through getTcmMeridianDetail. getMeridianDetail below
     * returns the same MeridianBean type but goes through getTcmAcupointDetail with an acupoint
     * code.
     */
    @Override
    public Observable<BaseResponse<MeridianBean>> getMeridianByCode(String jlCodeStr) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getTcmMeridianDetail(jlCodeStr);
    }

    @Override
    public Observable<BaseResponse<MassageDetailBean>> getMassageDetail(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMassageDetail(params);
    }

    /**
     * Returns a raw BaseResponse with no type argument, so subscribers receive the payload untyped
     * and must cast it themselves.
     */
    @Override
    public Observable<BaseResponse> searchByKey(String s) {
        return  mRepositoryManager.obtainRetrofitService(CommonApi.class).getSysPoint(s);
    }

    @Override
    public Observable<BaseResponse<List<FindMeridian>>> searchFindMeridianInfo(String select_item) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).screenMeridian(select_item);
    }

    @Override
    public Observable<BaseResponse<List<MeridianBean>>> getMeridianList(@QueryMap Map<String, String> paramMap) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getTcmMeridianList(paramMap);
    }

    @Override
    public Observable<BaseResponse<Massage2ListBean>> getMassage2List(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMassageSymptomList(params);
    }

    /**
     * Unlike the String overload above, this one sends a map whose values may be any object, via
     * getSymptomInfo.
     */
    @Override
    public Observable<BaseResponse<List<WuXingBean>>> getWuXingListByMap(Map<String, Object> param) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getSymptomInfo(param);
    }

    @Override
    public Observable<BaseResponse<List<PatientInfoBean>>> getPatientList() {
        return  mRepositoryManager.obtainRetrofitService(ActivityApi.class).getPatientList();
    }

    /**
     * Takes no arguments, so the request depends only on what the Retrofit client adds itself,
     * such as shared headers.
     */
    @Override
    public Observable<BaseResponse<RefreshXueBean>> getRefreshXue() {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getCollectAcupointInfo();
    }

    @Override
    public Observable<BaseResponse<List<ThreeDetailBean>>> getThreeDetailList(WuXingParams param) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).submitPainThree(param);
    }

    /**
     * The only method here whose Observable is not wrapped in BaseResponse. Callers get
     * VideoPSignBean directly and cannot use the usual BaseResponse status check on it.
     */
    @Override
    public Observable<VideoPSignBean> getVideoPSignInfo(Map<String, String> params) {
        return  mRepositoryManager.obtainRetrofitService(CommonApi.class).getVideoPsign(params);
    }

    @Override
    public Observable<BaseResponse<List<AnatomyBean>>> getAnatomyList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getPositionMuscleList(params);
    }

    @Override
    public Observable<BaseResponse<List<PatientIIllnessBean>>> getPatientIllnessList(Map<String, String> typeMap) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMassageTypes(typeMap);
    }

    @Override
    public Observable<BaseResponse<List<FindMeridian>>> getFindMeridianList(String select_item) {

        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getPulseInfoJlQx(select_item);
    }


    /**
     * Resolves an acupoint code through StudyToolApi.getAuthorityDetail and emits one
     * XueWeiDetail.
     */
    @Override
    public Observable<BaseResponse<XueWeiDetail>> getXueWeiDetail(String code) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getAuthorityDetail(code);
    }

    @Override
    public Observable<BaseResponse<MeridianBean>> getMeridianDetail(String xwCodeStr) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getTcmAcupointDetail(xwCodeStr);
    }

    @Override
    public Observable<BaseResponse<WuXingDetailBean>> getWuXingDetailByParams(WuXingParams param) {
        return  mRepositoryManager.obtainRetrofitService(StudyToolApi.class).submitFiveElementPulse(param);
    }

    /**
     * Takes no input and maps to getToolRoleList, so the list returned is decided entirely on the
     * server side.
     */
    @Override
    public Observable<BaseResponse<List<FindBean>>> getFindList() {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getToolRoleList();
    }

    /**
     * Runs when a lifecycle owner that observes this model reaches ON_PAUSE. It only writes a
     * Timber debug line and leaves the repository manager untouched.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        timber.log.Timber.d("Release Resource");
    }
}
