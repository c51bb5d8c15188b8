package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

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
import com.jess.arms.mvp.BaseModel;

import app.api.page.ExamApi;
import app.api.service.ActivityApi;
import app.api.service.CommonApi;
import app.api.service.CurriculumApi;
import app.api.service.StudyToolApi;
import h.n.a.d.j_2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import s.a.a;

/**
 * Adapts the ExamApi calls onto the shared service interfaces obtained through a_4. Each method
 * returns the service Observable unchanged, so subscription, threading and error handling stay
 * with the caller.
 */
public class StudyCoreModel extends BaseModel implements ExamApi {

    public StudyCoreModel(j_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<FindBean>> findTool(String paramsMap) {
        // The single string argument is passed straight through as the code to look up, despite
        // being named paramsMap.
        return a_4.a(StudyToolApi.class).getToolRoleByCode(paramsMap);
    }

    @Override
    public Observable<BaseResponse<StudyTimeBean>> getStudyTime() {
        return a_4.a(CurriculumApi.class).getMyStudyStatistics();
    }

    @Override
    public Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamList(@QueryMap Map<String, String> paramsMap) {
        // Interface method names do not match the service names here: getExamList calls
        // getExamCurrentDetails, while getExamInfoPage below calls getExamList.
        return a_4.a(ActivityApi.class).getExamCurrentDetails(paramsMap);
    }

    @Override
    public Observable<BaseResponse<StudyRunkBean>> getStudyRank() {
        return a_4.a(CurriculumApi.class).getMyStudyRankingList();
    }

    @Override
    public Observable<BaseResponse<List<ExamBean>>> getExamsByCode(String code, Integer qualifying) {
        // getExamsByCode and getExamsByType take the same arguments but call different endpoints,
        // getExamSubjects and getExamSubjectDetails.
        return a_4.a(ActivityApi.class).getExamSubjects(code, qualifying);
    }

    @Override
    public Observable<BaseResponse<Long>> getServerTime() {
        return a_4.a(CommonApi.class).getServerTimer();
    }

    @Override
    public Observable<BaseResponse<List<ExamBean>>> getExamsByType(String code, Integer qualifying) {
        return a_4.a(ActivityApi.class).getExamSubjectDetails(code, qualifying);
    }

    @Override
    public Observable<BaseResponse<ExamIntroduceBean>> getExamIntroduce(String code, Integer qualifying) {
        // Shares ExamIntroduceBean as its result type with submitExam, so both screens read the
        // same shape.
        return a_4.a(ActivityApi.class).getExamResult(code, qualifying);
    }

    @Override
    public Observable<BaseResponse<List<StudyRunkBean>>> getStudyRankList(Map<String, Integer> paramsMap) {
        return a_4.a(CurriculumApi.class).getStudyRankingList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamInfoPage(Map<String, Integer> paramsMap) {
        return a_4.a(ActivityApi.class).getExamList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<List<PatientInfoBean>>> getPatientList() {
        return a_4.a(ActivityApi.class).getPatientList();
    }

    @Override
    public Observable<BaseResponse<ExamCertificateBean>> getExamCertificate(Integer signUpId) {
        return a_4.a(CurriculumApi.class).getCertificateDetails(signUpId);
    }

    @Override
    public Observable<BaseResponse<PageBean<MassageRecordBean>>> getMassageRecords(Map<String, String> paramsMap) {
        return a_4.a(StudyToolApi.class).getPatientMassageList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<ClockRankBean>> getClockRank(Map<String, String> paramsMap) {
        return a_4.a(ActivityApi.class).getRankings(paramsMap);
    }

    @Override
    public Observable<BaseResponse<List<ExamInfoBean>>> getExamInfoList() {
        return a_4.a(ActivityApi.class).getMyExamResultList();
    }

    /**
     * The only call in this class whose payload is not wrapped in BaseResponse, so callers cannot
     * check a response code here.
     */
    @Override
    public Observable<VideoPSignBean> getVideoSign(Map<String, String> paramsMap) {
        return a_4.a(CommonApi.class).getVideoPsign(paramsMap);
    }

    @Override
    public Observable<BaseResponse<IllnessFileBean>> getIllnessFile(Integer id) {
        return a_4.a(ActivityApi.class).getPatientFiles(id);
    }

    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyData(Map<String, Integer> paramsMap) {
        return a_4.a(CurriculumApi.class).getPlatformClassification(paramsMap);
    }

    @Override
    public Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumByFilter(Map<String, Object> paramsMap) {
        // Filtered curriculum queries are served by the study-records endpoint, and the map values
        // may be of any type.
        return a_4.a(CurriculumApi.class).getStudyRecords(paramsMap);
    }

    @Override
    public Observable<BaseResponse<ExamIntroduceBean>> submitExam(ExamCommitParams params) {
        return a_4.a(ActivityApi.class).submitExamAnswers(params);
    }

    @Override
    public Observable<BaseResponse<MedicalCardBean>> getMedicalCard(Map<String, Object> paramsMap) {
        // Card data comes from getCertificateRecordByCount and is keyed by the given parameters.
        return a_4.a(CurriculumApi.class).getCertificateRecordByCount(paramsMap);
    }


    /**
     * Runs on each ON_PAUSE of the lifecycle this model observes. It only writes a log line and
     * releases nothing itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        a.a("Release Resource");
    }
}
