/*
 * Declares the study-tool HTTP endpoints as a Retrofit interface, so Retrofit builds the
 * implementation and each method only describes one request. Every method returns an RxJava
 * Observable of BaseResponse, and with Retrofit's RxJava adapter the request runs only when that
 * Observable is subscribed. All paths start with "studytool/" and have no leading slash, so they
 * resolve relative to the Retrofit base URL. GET methods send plain values or a QueryMap as URL
 * query parameters, while the POST methods marked with a JSON Content-Type header serialize their
 * @Body object with the configured converter. getToolRoleList and getToolRoleByCode hit the same
 * path and differ only in the toolCode parameter and whether one item or a list is parsed from the
 * reply.
 */
package app.api.service;

import com.app.hongxinglin.ui.model.DictData;
import com.app.hongxinglin.ui.model.MassageParams;
import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.HealthReportBean;
import com.app.hongxinglin.ui.model.entity.JingLuoDetailBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.Massage2ListBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MassageRecordBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.MuscleNameBean;
import com.app.hongxinglin.ui.model.entity.OperationVadioBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientIIllnessBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.ThreeDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingParams;
import com.app.hongxinglin.ui.model.entity.XueWeiDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 学习工具相关接口
 */
public interface StudyToolApi {

    /**
     * 脉诊
     */
    @GET("studytool/studyTool/getPulseInfo")
    Observable<BaseResponse<List<WuXingBean>>> getPulseInfo(@Query("studyCode") String studyCode);

    /**
     * 五行脉诊  经络气血   获取脉
     */
    @GET("studytool/studyTool/getPulseInfoJlQx")
    Observable<BaseResponse<List<FindMeridian>>> getPulseInfoJlQx(@Query("studyCode") String studyCode);

    /**
     * 获取工具权限列表
     */
    @GET("studytool/studyTool/getToolRole")
    Observable<BaseResponse<List<FindBean>>> getToolRoleList();

    /**
     * 按工具编码获取工具权限
     */
    @GET("studytool/studyTool/getToolRole")
    Observable<BaseResponse<FindBean>> getToolRoleByCode(@Query("toolCode") String code);


    /**
     * 五行脉诊  提交症状
     */
    @Headers("Content-Type:application/json")
    @POST("studytool/studyTool/submitSymptom")
    Observable<BaseResponse<WuXingDetailBean>> submitSymptom(@Body WuXingParams params);

    /**
     * 五行脉诊  提交脉象
     */
    @Headers("Content-Type:application/json")
    @POST("studytool/studyTool/submitFiveElementPulse")
    Observable<BaseResponse<WuXingDetailBean>> submitFiveElementPulse(@Body WuXingParams params);

    /**
     * 五行脉诊  获取症状数据
     */
    @GET("studytool/studyTool/getSymptomInfo")
    Observable<BaseResponse<List<WuXingBean>>> getSymptomInfo(@QueryMap Map<String, Object> params);

    /**
     * 五诊详情
     */
    @GET("studytool/studyTool/getAuthorityDetail")
    Observable<BaseResponse<XueWeiDetail>> getAuthorityDetail(@Query("pulseId") String studyCode);

    /**
     * 工艺治疗  工具信息列表
     */
    @GET("studytool/studyTool/getAjToolInfoList")
    Observable<BaseResponse<List<GongYiBean>>> getToolInfoList(@Query("studyCode") String code);

    /**
     * 获取经络气血详情
     */
    @GET("studytool/studyTool/getMeridianDetail")
    Observable<BaseResponse<JingLuoDetailBean>> getMeridianDetail(@Query("typeCode") String query);

    /**
     * 获取穴位切换时数据
     */
    @GET("studytool/studyTool/getCollectAcupointInfo")
    Observable<BaseResponse<RefreshXueBean>> getCollectAcupointInfo();

    /**
     * 查询接口(包括肌肉名称和结构详情名称)
     */
    @GET("studytool/studyTool/search")
    Observable<BaseResponse<List<FindMeridian>>> searchMeridian(@Query("condition") String condition);

    /**
     * 筛选
     */
    @GET("studytool/studyTool/screen")
    Observable<BaseResponse<List<FindMeridian>>> screenMeridian(@Query("info") String condition);

    /**
     * 点击人体肌肉/穴位/脏器跳转详情
     */
    @GET("studytool/studyTool/muscle-keyWordLink")
    Observable<BaseResponse<List<MuscleNameBean>>> getMuscleKeyWordLinks(@Query("muscleName") String favoriteType);

    /**
     * 获取手术视频
     */
    @GET("studytool/studyTool/getOperationVedio")
    Observable<BaseResponse<List<OperationVadioBean>>> getOperationVideo(@Query("id") int opCode);

    /**
     * 疼痛医学三维
     */
    @Headers("Content-Type:application/json")
    @POST("studytool/studyTool/painThreeSubmit")
    Observable<BaseResponse<List<ThreeDetailBean>>> submitPainThree(@Body WuXingParams params);

    /**
     * 物流查询
     */
    @GET("studytool/logistics/getDeliveryInfo")
    Observable<BaseResponse<List<LogisticInfoBean>>> getDeliveryInfo(@QueryMap Map<String, String> params);

    /**
     * 物流列表
     */
    @GET("studytool/logistics/getList")
    Observable<BaseResponse<List<LogisticListBean>>> getLogisticsList(@QueryMap Map<String, String> params);

    /**
     * 健康报告
     */
    @GET("studytool/studyTool/massage/getHealthReport")
    Observable<BaseResponse<HealthReportBean>> getHealthReport(@QueryMap Map<String, String> queryMap);


    /**
     * 获取穴位的手法推拿流程
     */
    @GET("studytool/studyTool/position-muscle-list")
    Observable<BaseResponse<List<AnatomyBean>>> getPositionMuscleList(@QueryMap Map<String, String> params);

    /**
     * 获取病症
     */
    @GET("studytool/studyTool/massage/getMassageTypes")
    Observable<BaseResponse<List<PatientIIllnessBean>>> getMassageTypes(@QueryMap Map<String, String> params);

    /**
     * 治疗
     */
    @Headers("Content-Type:application/json")
    @POST("studytool/studyTool/massage/submitSymptom")
    Observable<BaseResponse<Integer>> submitMassageSymptom(@Body MassageParams params);

    /**
     * 推拿详情
     */
    @GET("studytool/studyTool/massage/getMassageDetail")
    Observable<BaseResponse<MassageDetailBean>> getMassageDetail(@QueryMap Map<String, String> params);

    /**
     * 获取使用记录
     */
    @GET("studytool/studyTool/massage/getPatientMassageList")
    Observable<BaseResponse<PageBean<MassageRecordBean>>> getPatientMassageList(@QueryMap Map<String, String> params);


    /**
     * 字典查询
     */
    @GET("studytool/app/tcm/dict-detail")
    Observable<BaseResponse<DictData>> getDictDetail(@Query("code") String params);

    /**
     * 症状列表
     */
    @GET("studytool/studyTool/massage/getSymptomList")
    Observable<BaseResponse<Massage2ListBean>> getMassageSymptomList(@QueryMap Map<String, String> params);

    /**
     * Fetches a list of MeridianBean, with the caller's map sent as query parameters. Each entry
     * becomes one key=value pair, so an empty map sends the bare path. Retrofit rejects null keys
     * or values in a QueryMap with an exception when the request is built. This returns the same
     * MeridianBean type as the two detail calls below, so one model class holds both list items
     * and detail records.
     */
    @GET("studytool/app/tcm/list")
    Observable<BaseResponse<List<MeridianBean>>> getTcmMeridianList(@QueryMap Map<String, String> params);
    /**
     * Fetches one meridian's detail as a single MeridianBean, keyed by the code query parameter.
     * The response has the same type as each item of the list call above, so a code taken from a
     * listed item can be passed here directly.
     */
    @GET("studytool/app/tcm/meridian-detail")
    Observable<BaseResponse<MeridianBean>> getTcmMeridianDetail(@Query("code") String code);
    /**
     * Fetches one acupoint's detail by code and parses it into MeridianBean, the same type used
     * for meridians. The path is sent exactly as written, so it must match the server route
     * character for character.
     */
    @GET("studytool/app/tcm/acupoin-detail")
    Observable<BaseResponse<MeridianBean>> getTcmAcupointDetail(@Query("code") String code);
}
