/*
 * Declares Retrofit endpoints for courses, teachers, study records and rankings, comments and
 * ratings, store applications, shops, collections, certificates, medical cards, live status and
 * feedback. Most GET calls pass a query map, and most POST calls send a JSON body with an explicit
 * Content-Type header. Three methods differ from this. getTcVideo takes a full URL through @Url
 * and returns TcVideoData without the BaseResponse wrapper. uploadStoreFile sends a single
 * multipart part. addLiveBroadcastOrder is a POST whose map goes into the query string, with no
 * body. The certificate-list and medical-card paths each appear twice, once in a get method and
 * once in a load method with documented paging keys.
 */
package app.api.service;

import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.RecommendLiveBean;
import com.app.hongxinglin.ui.model.entity.SearchResultBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;
import com.app.hongxinglin.ui.model.entity.ShopIntoParams;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 课程接口
 */
public interface CurriculumApi {
    /**
     * 获取推荐课程分类
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/getCurriculumTypes")
    Observable<BaseResponse<List<ClassifyDataBean>>> getCurriculumTypes(@QueryMap Map<String, Integer> map);

    /**
     * 获取电子证书首页
     *
     * @param map
     * @return
     */
    @GET("curriculum/credential/getCertificateRecordByCount")
    Observable<BaseResponse<MedicalCardBean>> getCertificateRecordByCount(@QueryMap Map<String, Object> map);

    /**
     * 获取电子证书list
     *
     * @param map
     * @return
     */
    @GET("curriculum/credential/getCertificateRecordList")
    Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificateRecordList(@QueryMap Map<String, Object> map);

    /**
     * 电子证书（分页）: {pageNumber, certificateType, pageSize}
     */
    @GET("curriculum/credential/getCertificateRecordList")
    Observable<BaseResponse<PageBean<CertificateDataBean>>> loadCertificatePage(@QueryMap Map<String, Object> map);


    /**
     * 获取电子证书详情
     *
     * @param id
     * @return
     */
    @GET("curriculum/certificate/getCertificateDetails")
    Observable<BaseResponse<ExamCertificateBean>> getCertificateDetails(@Query("id") Integer id);

    /**
     * 获取名医证分页list
     *
     * @param map
     * @return
     */
    @GET("curriculum/credential/medical/getMedicalCardList")
    Observable<BaseResponse<PageBean<MedicalCardBean>>> getMedicalCardList(@QueryMap Map<String, Object> map);

    /**
     * 名医证（分页）: {pageNumber, isExpiration, pageSize}
     */
    @GET("curriculum/credential/medical/getMedicalCardList")
    Observable<BaseResponse<PageBean<MedicalCardBean>>> loadMedicalCards(@QueryMap Map<String, Object> map);

    /**
     * 获取首页课程列表
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/getCurriculumListBySystemCode")
    Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumListBySystemCode(@QueryMap Map<String, String> map);


    /**
     * 赠送课程列表
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/getCurriculumList")
    Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumList(@QueryMap Map<String, Integer> map);

    /**
     * 获取最近直播
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/getLatelyLive")
    Observable<BaseResponse<List<RecommendLiveBean>>> getLatelyLive(@QueryMap Map<String, Integer> map);

    /**
     * Sends every entry of the map as a query parameter and returns one CurriculumInfosBean, the
     * same type the course list endpoints return per item. A null key or value in the map makes
     * Retrofit throw IllegalArgumentException while building the request, before anything is sent.
     */
    @GET("curriculum/curriculum/getCurriculumDetail")
    Observable<BaseResponse<CurriculumInfosBean>> getCurriculumDetail(@QueryMap Map<String, String> map);

    /**
     * 用户报名
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/userSignUp")
    Observable<BaseResponse> userSignUp(@QueryMap Map<String, Integer> map);


    /**
     * 获取课程搜索
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/keyScreen")
    Observable<BaseResponse<SearchResultBean>> searchCurriculum(@QueryMap Map<String, String> map);

    /**
     * 获取收藏详情
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/getCollectionDetail")
    Observable<BaseResponse<CollectionDetail>> getCollectionDetail(@QueryMap Map<String, Integer> map);

    /**
     * 视频封面地址调用
     *
     * @param url
     * @param map
     * @return
     */
    @GET
    Observable<TcVideoData> getTcVideo(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 上传文件
     *
     * @param part
     * @return
     */
    @Multipart
    @POST("curriculum/app/store/yopUploadFile")
    Observable<BaseResponse> uploadStoreFile(@Part MultipartBody.Part part);

    /**
     * 获取名老中医讲堂
     *
     * @param map
     * @return
     */
    @GET("curriculum/teacher/getTeacherList")
    Observable<BaseResponse<List<TeacherBean>>> getTeacherList(@QueryMap Map<String, Integer> map);

    /**
     * 获取名老中医讲堂详情
     *
     * @param map
     * @return
     */
    @GET("curriculum/teacher/getTeacherDetail")
    Observable<BaseResponse<TeacherBean>> getTeacherDetail(@QueryMap Map<String, Integer> map);

    /**
     * 获取课程分类
     *
     * @param map
     * @return
     */
    @GET("curriculum/studyCore/get-platform-classification")
    Observable<BaseResponse<List<ClassifyDataBean>>> getPlatformClassification(@QueryMap Map<String, Integer> map);

    /**
     * 获取我的学习记录
     *
     * @param map
     * @return
     */
    @GET("curriculum/studyCore/getStudyRecords")
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getStudyRecords(@QueryMap Map<String, Object> map);

    /**
     * 新增学习记录
     *
     * @param studyRecordParams
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("curriculum/studyCore/addStudyRecord")
    Observable<BaseResponse> addStudyRecord(@Body StudyRecordParams studyRecordParams);

    /**
     * 获取上次音频时间
     *
     * @param map
     * @return
     */
    @GET("curriculum/studyCore/getLastStudySecond")
    Observable<BaseResponse> getLastStudySecond(@QueryMap Map<String, String> map);


    /**
     * 获取我的学习秒数
     *
     * @return
     */
    @GET("curriculum/studyCore/getMyStudyStatistics")
    Observable<BaseResponse<StudyTimeBean>> getMyStudyStatistics();

    /**
     * 获取学习秒数排行榜
     *
     * @param map
     * @return
     */
    @GET("curriculum/studyCore/getStudyRankingList")
    Observable<BaseResponse<List<StudyRunkBean>>> getStudyRankingList(@QueryMap Map<String, Integer> map);

    /**
     * 获取我的学习秒数排行
     *
     * @return
     */
    @GET("curriculum/studyCore/getMyStudyRankingList")
    Observable<BaseResponse<StudyRunkBean>> getMyStudyRankingList();


    /**
     * 添加课程留言
     *
     * @param map
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("curriculum/curriculum/addCurriculumContentMessage")
    Observable<BaseResponse<Integer>> addCurriculumContentMessage(@Body Map<String, String> map);

    /**
     * 查询评论上否有未申请
     *
     * @param map
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("curriculum/curriculum/curriculumContentMessageStatus")
    Observable<BaseResponse<Integer>> getCurriculumMessageStatus(@Body Map<String, Object> map);

    /**
     * 点击评论
     *
     * @param map
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("curriculum/curriculum/evaluateLikeStatus")
    Observable<BaseResponse<Integer>> evaluateLikeStatus(@Body Map<String, Object> map);

    /**
     * 评价课程
     *
     * @param uploadImageBody
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("curriculum/curriculum/evaluate")
    Observable<BaseResponse> evaluateCurriculum(@Body UploadImageBody uploadImageBody);

    /**
     * 获取评论详情
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/evaluateMessageList")
    Observable<BaseResponse<List<DiscussBean>>> getEvaluateMessageList(@QueryMap Map<String, Integer> map);

    /**
     * 获取我的小店状态
     *
     * @return
     */
    @GET("curriculum/app/store/getStoreApplyList")
    Observable<BaseResponse<PageBean<AuditDataBean>>> getStoreApplyList();

    /**
     * 获取小店申请信息
     *
     * @param map
     * @return
     */
    @GET("curriculum/app/store/getStoreApplyInfo")
    Observable<BaseResponse<ShopIntoParams>> getStoreApplyInfo(@QueryMap Map<String, Integer> map);

    /**
     * 添加小店信息
     *
     * @param shopIntoParams
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("curriculum/app/store/addOrEditStoreApply")
    Observable<BaseResponse> addOrEditStoreApply(@Body ShopIntoParams shopIntoParams);

    /**
     * 获取小店详情
     *
     * @param map
     * @return
     */
    @GET("curriculum/shop/getShopDetail")
    Observable<BaseResponse<ShopDetailBean>> getShopDetail(@QueryMap Map<String, Integer> map);

    /**
     * 增加直播预订
     *
     * @param map
     */
    @POST("curriculum/liveBroadcast/addLiveBroadcastOrder")
    Observable<BaseResponse<OrderDetailData>> addLiveBroadcastOrder(@QueryMap Map<String, Object> map);

    /**
     * 根据系统编码获取商品列表
     *
     * @return
     */
    @GET("curriculum/shop/getShopCurriculumRecinnebd")
    Observable<BaseResponse<List<ShopClassBean>>> getShopCurriculumList(@QueryMap Map<String, Integer> map);

    /**
     * 添加收藏
     *
     * @param collectionDetail
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("curriculum/collection/userAddCollection")
    Observable<BaseResponse> addCollection(@Body CollectionDetail collectionDetail);

    /**
     * 查询视频是否开播了
     *
     * @param map
     * @return
     */
    @GET("curriculum/curriculum/getLiveInfoStatus")
    Observable<BaseResponse<LiveInfoStatusBean>> getLiveInfoStatus(@QueryMap Map<String, String> map);

    /**
     * 添加反馈
     *
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("curriculum/wechat-spport/submit-feedback")
    Observable<BaseResponse<Object>> submitFeedback(@Body Map<String, Object> map);

}
