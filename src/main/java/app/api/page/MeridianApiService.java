/*
 * Declares the meridian, massage and patient calls: lists, details, searches, videos, submissions
 * and a dictionary lookup. Each returns an RxJava Observable, mostly of BaseResponse, though
 * getVideoPSignInfo returns its bean directly. In Retrofit terms, parameters arrive in three ways:
 * @Query sends one named parameter, @QueryMap sends each entry of a map, and @Body hands an object
 * to the configured converter to write as the request body. Parameters with no annotation, as in
 * getPatientIllnessList and getWuXingListByMap, don't say here how they are sent.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.DictData;
import com.app.hongxinglin.ui.model.MassageParams;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MeridianApiService extends com.jess.arms.mvp.IModel {

    Observable<BaseResponse<List<PatientIIllnessBean>>> getPatientIllnessList(Map<String, String> params);

    Observable<BaseResponse<List<PatientInfoBean>>> getPatientList();

    // 获取经脉列表数据
    Observable<BaseResponse<List<MeridianBean>>> getMeridianList(@QueryMap Map<String, String> params);

    /**
     * getMeridianByCode and getMeridianDetail take the same code query parameter and return the
     * same MeridianBean type. In these declarations they differ only in name.
     */
    Observable<BaseResponse<MeridianBean>> getMeridianByCode(@Query("code") String code);

    Observable<BaseResponse<MeridianBean>> getMeridianDetail(@Query("code") String code);

    Observable<BaseResponse<JingLuoDetailBean>> getJingLuoDetail(@Query("typeCode") String typeCode);

    // 获取五行列表数据
    Observable<BaseResponse<List<WuXingBean>>> getWuXingList(@Query("studyCode") String studyCode);

    /**
     * Returns the same list type as getWuXingList, but takes a map with Object values instead of a
     * single studyCode.
     */
    Observable<BaseResponse<List<WuXingBean>>> getWuXingListByMap(Map<String, Object> stringObjectMap);
    // 五行详情
    Observable<BaseResponse<WuXingDetailBean>> getWuXingDetail(@Body WuXingParams params);

    // 获取三线详情列表数据
    Observable<BaseResponse<List<ThreeDetailBean>>> getThreeDetailList(@Body WuXingParams params);

    /**
     * No parameters are sent with this call.
     */
    Observable<BaseResponse<RefreshXueBean>> getRefreshXue();

    // 获取功益数据
    Observable<BaseResponse<List<GongYiBean>>> getGongYiList(@Query("studyCode") String studyCode);

    // 获取腧穴数据
    Observable<BaseResponse<XueWeiDetail>> getXueWeiDetail(@Query("pulseId") String pulseId);

    Observable<BaseResponse<HealthReportBean>> getHealthReport(@QueryMap Map<String, String> params);

    /**
     * searchFindMeridian, searchFindMeridianInfo and getFindMeridianList all return lists of
     * FindMeridian. They differ only in the query parameter they send: condition, info or
     * studyCode.
     */
    Observable<BaseResponse<List<FindMeridian>>> searchFindMeridian(@Query("condition") String condition);

    Observable<BaseResponse<MassageDetailBean>> getMassageDetail(@QueryMap Map<String, String> params);

    Observable<BaseResponse<Massage2ListBean>> getMassage2List(@QueryMap Map<String, String> params);

    /**
     * Declared with a raw BaseResponse, so no payload type is set and callers must cast whatever
     * it holds.
     */
    Observable<BaseResponse> searchByKey(@Query("key") String key);

    Observable<BaseResponse<List<MuscleNameBean>>> searchMuscleNames(@Query("muscleName") String muscleName);

    Observable<BaseResponse<List<FindMeridian>>> searchFindMeridianInfo(@Query("info") String info);

    Observable<BaseResponse<List<FindMeridian>>> getFindMeridianList(@Query("studyCode") String studyCode);

    Observable<BaseResponse<List<AnatomyBean>>> getAnatomyList(@QueryMap Map<String, String> params);

    /**
     * id is a primitive int, so it can't be null and is always added to the query.
     */
    Observable<BaseResponse<List<OperationVadioBean>>> getOperationVideos(@Query("id") int id);

    Observable<BaseResponse<List<FindBean>>> getFindList();

    /**
     * The converter writes MassageParams as the request body, and the reply carries an Integer
     * payload.
     */
    Observable<BaseResponse<Integer>> submitMassage(@Body MassageParams params);

    /**
     * Has the same body type and result type as getWuXingDetail, and both send WuXingParams as the
     * body.
     */
    Observable<BaseResponse<WuXingDetailBean>> getWuXingDetailByParams(@Body WuXingParams params);

    // 获取签名信息
    Observable<VideoPSignBean> getVideoPSignInfo(@QueryMap Map<String, String> params);

    // 根据字典码获取数据字典数据
    Observable<BaseResponse<DictData>> getDictData(@Query("code") String code);
}
