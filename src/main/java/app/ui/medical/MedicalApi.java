/*
 * Declares the medical and clock-in requests as RxJava Observables, each emitting a BaseResponse
 * whose type parameter is the payload, or raw when only success matters. Lookups pass values
 * through @Query or @QueryMap, while writes such as patient updates, commits, follow-ups and
 * comments send a request object with @Body. Paged results arrive as PageBean and list results as
 * List.
 */
package app.ui.medical;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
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
import com.app.hongxinglin.ui.model.entity.UploadImageBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MedicalApi extends IModel {
    Observable<BaseResponse<List<MedicalClassBean>>> getMedicalClasses();

    Observable<BaseResponse<List<MedicalHonorBean>>> getMedicalHonors(@Query("activityId") Integer activityId);

    Observable<BaseResponse<List<MeddicalMyBean>>> getMyMedicalList(@QueryMap Map<String, Integer> params);

    Observable<BaseResponse<List<MedicalBean>>> getMedicalList(@QueryMap Map<String, Integer> params);

    /**
     * Both count requests return a bare Integer: getMedicalCount scopes it by the mhId parameter
     * and getMedicalTotal takes no parameters.
     */
    Observable<BaseResponse<Integer>> getMedicalCount(@Query("mhId") Integer mhId);
    /**
     * The detail id goes out as the id query parameter, e.g. id 12 adds id=12.
     */
    Observable<BaseResponse<MedicalDetailBean>> getMedicalDetail(@Query("id") Integer id);

    Observable<BaseResponse<List<MedicalWayBean>>> getMedicalWays();

    Observable<BaseResponse<UploadImageBean>> uploadImage(@PartMap Map<String, Integer> partMap, MultipartBody.Part part);

    Observable<BaseResponse<List<PatientInfoBean>>> getPatientList();
    Observable<BaseResponse> updatePatient(@Body UpdatePatientParams params);

    Observable<BaseResponse> commitMedical(@Body MedicalCommitParams params);

    /**
     * Deletion is driven by String-valued query parameters, not by a body.
     */
    Observable<BaseResponse> deleteMedical(@QueryMap Map<String, String> params);

    /**
     * getActivityPage and getClockActivityPage return the same PageBean<ClockActivityBean> but
     * take String and Integer maps respectively.
     */
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getActivityPage(@QueryMap Map<String, String> params);

    Observable<BaseResponse<List<MedicalActiviteBean>>> getMedicalActivities();

    Observable<BaseResponse> addFollowUp(@Body MedicalAddFuzhenParams params);

    /**
     * Sends the report id as the "reportId" query parameter.
     */
    Observable<BaseResponse> getMedicalReport(@Query("reportId") Integer params);

    /**
     * The hzId query parameter selects which illness file is returned.
     */
    Observable<BaseResponse<IllnessFileBean>> getIllnessFile(@Query("hzId") Integer params);

    Observable<BaseResponse<List<String>>> getMedicalKeywords(String params);

    Observable<BaseResponse> commentMedical(@Body MedicalCommentParams params);

    Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivityPage(@QueryMap Map<String, Integer> params);

    Observable<BaseResponse<List<ClockCommentBean>>> getClockComments(@QueryMap Map<String, Integer> params);

    Observable<BaseResponse<ClockDetailBean>> getClockDetail(@QueryMap Map<String, String> params);

    Observable<BaseResponse<ClockRankBean>> getClockRank(@QueryMap Map<String, String> params);

    Observable<BaseResponse<Integer>> getMedicalTotal();

    Observable<BaseResponse<String>> getMedicalLink(@QueryMap Map<String, String> params);

}
