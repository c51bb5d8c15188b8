/*
 * Declares the Retrofit HTTP endpoints for the app's activity features. These cover medical case
 * reports and patients under activitys/medical, punch check-ins and their comments under
 * activitys/punch, curriculum activity listings, card images and rankings under activitys/common,
 * and exams and activity certificates. Each method describes one request, and Retrofit generates
 * the implementation, resolving every relative path against the base URL of the Retrofit instance
 * that creates it. GET calls pass data as query strings through @Query or @QueryMap, while POST
 * calls send one object as a JSON body with an explicit Content-Type header. The interface holds
 * no state and imposes no call order.
 */
package app.api.service;

import com.app.hongxinglin.ui.model.entity.AddPatientParams;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockGiveUp;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.ClockToParams;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCommitParams;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
import com.app.hongxinglin.ui.model.entity.MeddicalMyBean;
import com.app.hongxinglin.ui.model.entity.MedicalActiviteBean;
import com.app.hongxinglin.ui.model.entity.MedicalAddFuzhenParams;
import com.app.hongxinglin.ui.model.entity.MedicalBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommentParams;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.UpdatePatientParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ActivityApi {
    /**
     * 获取医案列表类型
     *
     * @return
     */
    @GET("activitys/medical/get_types")
    Observable<BaseResponse<List<MedicalClassBean>>> getMedicalTypes();

    /**
     * 获取医案搜索结果
     *
     * @param map
     * @return
     */
    @GET("activitys/medical/search")
    Observable<BaseResponse<List<MeddicalMyBean>>> searchMedical(@QueryMap Map<String, Integer> map);

    /**
     * 获取祝患者模糊搜索String
     *
     * @param name
     * @return
     */
    @GET("activitys/medical/getLikeDisease")
    Observable<BaseResponse<List<String>>> getLikeDisease(@Query("likeName") String name);

    /**
     * 获取主播恶医案信息
     *
     * @param activityId
     * @return
     */
    @GET("activitys/medical/notice")
    Observable<BaseResponse<ClockNoticeBean>> getMedicalNotice(@Query("activityId") Integer activityId);

    /**
     * 增加患者
     *
     * @param patient
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/add_patient")
    Observable<BaseResponse> addPatient(@Body AddPatientParams patient);

    /**
     * 查找某人医案列表
     *
     * @param activityId
     * @return
     */
    @GET("activitys/medical/get_patient_files")
    Observable<BaseResponse<IllnessFileBean>> getPatientFiles(@Query("hzId") Integer activityId);

    /**
     * 更新患者
     *
     * @param updatePatientParams
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/upd_patient")
    Observable<BaseResponse> updatePatient(@Body UpdatePatientParams updatePatientParams);

    /**
     * 删除患者
     *
     * @param patientId
     * @return
     */
    @GET("activitys/medical/del_patient")
    Observable<BaseResponse> deletePatient(@Query("id") Integer patientId);

    /**
     * 获取患者列表
     *
     * @return
     */
    @GET("activitys/medical/get_patient_pinyin")
    Observable<BaseResponse<List<PatientInfoBean>>> getPatientList();

    /**
     * 增加医案
     *
     * @param medicalCommitParams
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/add_report")
    Observable<BaseResponse> addMedicalReport(@Body MedicalCommitParams medicalCommitParams);

    /**
     * Sends the id as the reportId query parameter even though the Java parameter is called
     * medicalId. If the id is null, Retrofit omits reportId entirely and the request still goes
     * out. The result is a raw BaseResponse, so the caller gets no typed payload back, only
     * whatever BaseResponse itself exposes.
     */
    @GET("activitys/medical/del_report")
    Observable<BaseResponse> deleteMedicalReport(@Query("reportId") Integer medicalId);


    /**
     * 获取我的医案
     */
    @GET("activitys/medical/getMyMhNumber")
    Observable<BaseResponse<Integer>> getMyMedicalCount();

    /**
     * 获取我的医案列表
     *
     * @param map
     * @return
     */
    @GET("activitys/medical/getMhIndexList")
    Observable<BaseResponse<List<MedicalBean>>> getMedicalIndexList(@QueryMap Map<String, Integer> map);

    /**
     * 放弃我的医案
     *
     * @param id
     * @return
     */
    @GET("activitys/medical/giveUp")
    Observable<BaseResponse<Integer>> giveUpMedical(@Query("mhId") Integer id);

    /**
     * 获取医案详情
     *
     * @return
     */
    @GET("activitys/medical/get_details")
    Observable<BaseResponse<MedicalDetailBean>> getMedicalDetail(@Query("id") Integer id);

    /**
     * 获取医案评论
     *
     * @param map
     * @return
     */
    @GET("activitys/medical/getComment")
    Observable<BaseResponse<List<ClockCommentBean>>> getMedicalComments(@QueryMap Map<String, Integer> map);

    /**
     * 评论医案
     *
     * @param medicalCommentParams
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/comment")
    Observable<BaseResponse> commentMedical(@Body MedicalCommentParams medicalCommentParams);

    /**
     * 转发医案
     *
     * @param activityId
     * @return
     */
    @GET("activitys/medical/shareMh")
    Observable<BaseResponse> shareMedical(@QueryMap Map<String, String> activityId);

    /**
     * 获取经典医案
     *
     * @param activityId
     * @return
     */
    @GET("activitys/medical/getHonorList")
    Observable<BaseResponse<List<MedicalHonorBean>>> getMedicalHonorList(@Query("activityId") Integer activityId);

    /**
     * 获取医案技术列表
     *
     * @return
     */
    @GET("activitys/medical/getMedicalTechnology")
    Observable<BaseResponse<List<MedicalWayBean>>> getMedicalTechnology();

    /**
     * 增加复诊医案
     *
     * @param medicalReport
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/add_fz_report")
    Observable<BaseResponse> addFollowUpReport(@Body MedicalAddFuzhenParams medicalReport);

    /**
     * 增加打卡
     *
     * @param clock
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/punch/userPunch")
    Observable<BaseResponse> submitPunch(@Body ClockToParams clock);

    /**
     * 获取打卡活动列表
     *
     * @param map
     * @return
     */
    @GET("activitys/punch/getPunchThemeList")
    Observable<BaseResponse<List<ClockThemeBean>>> getPunchThemeList(@QueryMap Map<String, Integer> map);

    /**
     * 获取随机活动
     *
     * @param map
     * @return
     */
    @GET("activitys/punch/getPunchThemeDetail")
    Observable<BaseResponse<ClockThemeBean>> getPunchThemeDetail(@QueryMap Map<String, Integer> map);


    /**
     * 获取核销码
     *
     * @param map
     * @return
     */
    @GET("activitys/punch/verificationPunch")
    Observable<BaseResponse> verifyPunch(@QueryMap Map<String, String> map);

    /**
     * 获取我的打卡列表
     *
     * @param map
     * @return
     */
    @GET("activitys/punch/getMyPunchList")
    Observable<BaseResponse<List<ClockDataBean>>> getMyPunchList(@QueryMap Map<String, Integer> map);

    /**
     * 获取大家的打卡列表
     *
     * @param map
     * @return
     */
    @GET("activitys/punch/getPunchList")
    Observable<BaseResponse<List<ClockDataBean>>> getPunchList(@QueryMap Map<String, Integer> map);


    /**
     * 获取证书
     *
     * @param activityId
     * @param type
     * @return
     */
    @GET("activitys/punch/getPunchCertificate")
    Observable<BaseResponse<String>> getPunchCertificate(@Query("id") Integer activityId, @Query("currCode") String type);

    /**
     * 获取打卡详情
     *
     * @param map
     * @return
     */
    @GET("activitys/punch/getPunchDetail")
    Observable<BaseResponse<ClockDataBean>> getPunchDetail(@QueryMap Map<String, Integer> map);

    /**
     * 用户评论打卡
     *
     * @param comment
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/punch/userComment")
    Observable<BaseResponse> submitClockComment(@Body ClockCommentBean comment);

    /**
     * 获取打卡评论列表
     *
     * @param map
     * @return
     */
    @GET("activitys/punch/getUserCommentList")
    Observable<BaseResponse<PageBean<ClockCommentBean>>> getPunchComments(@QueryMap Map<String, Integer> map);

    /**
     * 删除打卡
     *
     * @param id
     * @return
     */
    @GET("activitys/punch/deletePunch")
    Observable<BaseResponse> deletePunch(@Query("id") Integer id);

    /**
     * 获取活动主播单医案
     *
     * @return
     */
    @GET("activitys/medical/getUserMh")
    Observable<BaseResponse<List<MedicalActiviteBean>>> getUserMedicalList();

    /**
     * 获取活动列表
     *
     * @param map
     * @return
     */
    @GET("activitys/curriculumActivity/getActivityList")
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getActivityList(@QueryMap Map<String, Integer> map);

    /**
     * 获取活动详情
     *
     * @param map
     * @return
     */
    @GET("activitys/curriculumActivity/getActivity")
    Observable<BaseResponse<ClockDetailBean>> getCurriculumActivity(@QueryMap Map<String, String> map);

    /**
     * 获取打卡通知
     *
     * @param activityId
     * @return
     */
    @GET("activitys/punch/getPunchNotice")
    Observable<BaseResponse<ClockNoticeBean>> getPunchNotice(@Query("baseInfoId") Integer activityId);

    /**
     * 获取医案活动详情
     *
     * @param map
     * @return
     */
    @GET("activitys/curriculumActivity/getMedicalActivityDetail")
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getMedicalActivityDetail(@QueryMap Map<String, String> map);

    /**
     * 获取打卡活动详情
     *
     * @param map
     * @return
     */
    @GET("activitys/curriculumActivity/getPunchActivityDetail")
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getPunchActivityDetail(@QueryMap Map<String, Object> map);

    /**
     * 跟新打卡
     *
     * @param clock
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/punch/updatePunch")
    Observable<BaseResponse> updatePunch(@Body ClockToParams clock);

    /**
     * 放弃打卡
     *
     * @param clock
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/punch/userGive")
    Observable<BaseResponse<Integer>> giveUpPunch(@Body ClockGiveUp clock);

    /**
     * 获取我的医案打卡日历
     *
     * @param map
     * @return
     */
    @GET("activitys/punch/getMyPunchLogCalendar")
    Observable<BaseResponse<List<ClockCalendarBean>>> getMyPunchCalendar(@QueryMap Map<String, String> map);

    /**
     * 获取打卡卡片
     *
     * @param map
     * @return
     */
    @GET("activitys/common/getCreateImg")
    Observable<BaseResponse<String>> getCreateImage(@QueryMap Map<String, Object> map);

    /**
     * 获取排行榜
     *
     * @param map
     * @return
     */
    @GET("activitys/common/getRankings")
    Observable<BaseResponse<ClockRankBean>> getRankings(@QueryMap Map<String, Object> map);

    //------ --------------------------------考试

    /**
     * 获取考试列表
     *
     * @param map
     * @return
     */
    @GET("activitys/exam/getExamList")
    Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamList(@QueryMap Map<String, Integer> map);

    /**
     * 获取当前考试
     *
     * @param map
     * @return
     */
    @GET("activitys/exam/currDetailsInExam")
    Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamCurrentDetails(@QueryMap Map<String, Object> map);

    /**
     * 获取考试试题
     *
     * @param examId
     * @param currCode
     * @return
     */
    @GET("activitys/exam/getExamSubject")
    Observable<BaseResponse<List<ExamBean>>> getExamSubjects(@Query("currCode") String currCode, @Query("examId") Integer examId);

    /**
     * 获取考试试题结果
     *
     * @param examId
     * @param currCode
     * @return
     */
    @GET("activitys/exam/getExamSubjectDetails")
    Observable<BaseResponse<List<ExamBean>>> getExamSubjectDetails(@Query("currCode") String currCode, @Query("examId") Integer examId);

    /**
     * 获取考试结果
     *
     * @param currCode
     * @param examId
     * @return
     */
    @GET("activitys/exam/getExamResult")
    Observable<BaseResponse<ExamIntroduceBean>> getExamResult(@Query("currCode") String currCode, @Query("examId") Integer examId);

    /**
     * 提交考试答案
     *
     * @param exam
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/exam/userSubmit")
    Observable<BaseResponse<ExamIntroduceBean>> submitExamAnswers(@Body ExamCommitParams exam);

    /**
     * Issues the same request as loadCertificates below, with the same GET path, the same query
     * map passed through and the same paged result type, so for an equal map the two build
     * identical URLs. Per that method's comment the map carries pageNumber, certificateType and
     * pageSize. For example, {pageNumber=2, certificateType=1, pageSize=20} yields
     * ?pageNumber=2&certificateType=1&pageSize=20 in map order, and the reply is a PageBean of
     * CertificateDataBean.
     */
    @GET("activitys/activityCer/getUserCertificateList")
    Observable<BaseResponse<PageBean<CertificateDataBean>>> getUserCertificates(@QueryMap Map<String, Object> map);

    /**
     * 我的活动证书（分页）: {pageNumber, certificateType, pageSize}
     */
    @GET("activitys/activityCer/getUserCertificateList")
    Observable<BaseResponse<PageBean<CertificateDataBean>>> loadCertificates(@QueryMap Map<String, Object> map);

    /**
     * Takes no arguments, so the request carries no query string of its own. Unlike getExamList,
     * which returns a PageBean, this returns a plain List of ExamInfoBean: no page parameters are
     * sent, and the caller receives one list with no paging fields.
     */
    @GET("activitys/exam/getMyExamResultList")
    Observable<BaseResponse<List<ExamInfoBean>>> getMyExamResultList();

}
