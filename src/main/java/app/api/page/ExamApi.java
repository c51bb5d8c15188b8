/*
 * Declares the exam, study, patient, clock and course lookups a model offers, each returning an
 * RxJava Observable. The parameter shapes differ by method. Some methods take typed arguments, and
 * others take maps whose value type (Integer, Object or String) fixes what callers may put in.
 * Retrofit's @Query and @QueryMap annotations mark arguments sent as query parameters.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamCommitParams;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
import com.app.hongxinglin.ui.model.entity.MassageRecordBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ExamApi extends IModel {
    /**
     * Accepts Integer values only. getExamList below returns the same PageBean type but takes an
     * Object map, so filters of mixed types go there.
     */
    Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamInfoPage(@QueryMap  Map<String, Integer> params);
    Observable<BaseResponse<List<ExamInfoBean>>> getExamInfoList();
    Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamList(@QueryMap  Map<String, Object> params);
    /**
     * Has the same parameter list and return type as getExamsByCode below. The compiler therefore
     * cannot catch a call made to the wrong one.
     */
    Observable<BaseResponse<List<ExamBean>>> getExamsByType(String code, Integer type);
    Observable<BaseResponse<FindBean>> findTool(@Query("toolCode") String toolCode);
    Observable<BaseResponse<List<ExamBean>>> getExamsByCode(String code, Integer type);

    Observable<BaseResponse<ExamIntroduceBean>> getExamIntroduce(String code, Integer type);
    /**
     * Returns an ExamIntroduceBean, the same payload type as getExamIntroduce, rather than an
     * untyped BaseResponse.
     */
    Observable<BaseResponse<ExamIntroduceBean>> submitExam(ExamCommitParams examCommitParams);
    Observable<BaseResponse<ExamCertificateBean>> getExamCertificate(Integer code);
    Observable<BaseResponse<List<StudyRunkBean>>> getStudyRankList(@QueryMap Map<String, Integer> params);
    Observable<BaseResponse<StudyTimeBean>> getStudyTime();
    Observable<BaseResponse<StudyRunkBean>> getStudyRank();
    Observable<BaseResponse<List<PatientInfoBean>>> getPatientList();
    Observable<BaseResponse<MedicalCardBean>> getMedicalCard(Map<String, Object>  params);
    Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyData(Map<String, Integer> params);
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumByFilter( @QueryMap Map<String, Object> params);
    Observable<BaseResponse<PageBean<MassageRecordBean>>> getMassageRecords(@QueryMap  Map<String, String> params);
    Observable<BaseResponse<ClockRankBean>> getClockRank( @QueryMap  Map<String,  Object> params);
    /**
     * hzId is a boxed Integer, so callers can pass null where an int would not allow it.
     */
    Observable<BaseResponse<IllnessFileBean>> getIllnessFile(@Query("hzId") Integer hzId);
    /**
     * The payload is a boxed Long. Unboxing a null Long to long throws NullPointerException.
     */
    Observable<BaseResponse<Long>> getServerTime();
    /**
     * Unlike every other method here, the result is not wrapped in BaseResponse. Callers read the
     * VideoPSignBean directly.
     */
    Observable<VideoPSignBean> getVideoSign(@QueryMap Map<String, String> params);

}
