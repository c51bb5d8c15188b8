/*
 * Supplies study, exam, ranking, patient-record and curriculum data by routing each ExamApi method
 * to one of four service interfaces: StudyToolApi, CurriculumApi, ActivityApi or CommonApi. No
 * state is kept between calls, so the methods can be called in any order and any number of times.
 * The method names here often differ from the service methods they forward to, so check the target
 * before changing one. For example, getExamList goes to getExamCurrentDetails while
 * getExamInfoPage goes to the service's getExamList.
 */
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
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import timber.log.Timber;

/**
 * Adapts the ExamApi calls onto the shared service interfaces obtained through mRepositoryManager. Each method
 * returns the service Observable unchanged, so subscription, threading and error handling stay
 * with the caller.
 */
public class StudyCoreModel extends BaseModel implements ExamApi {

    /**
     * The repository manager passed here becomes the inherited mRepositoryManager. Every method
     * below dereferences it on each call, so it must not be null.
     */
    public StudyCoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<FindBean>> findTool(String paramsMap) {
        // Despite its paramsMap name, the argument is a single plain string. It is passed
        // unchanged to getToolRoleByCode.
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getToolRoleByCode(paramsMap);
    }

    @Override
    public Observable<BaseResponse<StudyTimeBean>> getStudyTime() {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getMyStudyStatistics();
    }

    @Override
    public Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamList(@QueryMap Map<String, Object> paramsMap) {
        // Returns a paged result from getExamCurrentDetails. The other paged exam list,
        // getExamInfoPage, forwards to the service's getExamList, so the two names are crossed.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getExamCurrentDetails(paramsMap);
    }

    @Override
    public Observable<BaseResponse<StudyRunkBean>> getStudyRank() {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getMyStudyRankingList();
    }

    @Override
    public Observable<BaseResponse<List<ExamBean>>> getExamsByCode(String code, Integer qualifying) {
        // Takes the same code and qualifying arguments as getExamsByType but calls getExamSubjects
        // instead of getExamSubjectDetails, so the two return lists from different endpoints.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getExamSubjects(code, qualifying);
    }

    @Override
    public Observable<BaseResponse<Long>> getServerTime() {
        // The time arrives as a Long inside BaseResponse; its unit is set by the service, not
        // here.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getServerTimer();
    }

    @Override
    public Observable<BaseResponse<List<ExamBean>>> getExamsByType(String code, Integer qualifying) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getExamSubjectDetails(code, qualifying);
    }

    @Override
    public Observable<BaseResponse<ExamIntroduceBean>> getExamIntroduce(String code, Integer qualifying) {
        // Forwards to getExamResult, not an introduce endpoint, and yields ExamIntroduceBean.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getExamResult(code, qualifying);
    }

    @Override
    public Observable<BaseResponse<List<StudyRunkBean>>> getStudyRankList(Map<String, Integer> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStudyRankingList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamInfoPage(Map<String, Integer> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getExamList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<List<PatientInfoBean>>> getPatientList() {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getPatientList();
    }

    @Override
    public Observable<BaseResponse<ExamCertificateBean>> getExamCertificate(Integer signUpId) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCertificateDetails(signUpId);
    }

    @Override
    public Observable<BaseResponse<PageBean<MassageRecordBean>>> getMassageRecords(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getPatientMassageList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<ClockRankBean>> getClockRank(Map<String, Object> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getRankings(paramsMap);
    }

    @Override
    public Observable<BaseResponse<List<ExamInfoBean>>> getExamInfoList() {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getMyExamResultList();
    }

    @Override
    public Observable<VideoPSignBean> getVideoSign(Map<String, String> paramsMap) {
        // Unlike the other methods, this yields VideoPSignBean itself rather than one wrapped in
        // BaseResponse. A caller that checks a shared BaseResponse status cannot handle this
        // result that way.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getVideoPsign(paramsMap);
    }

    @Override
    public Observable<BaseResponse<IllnessFileBean>> getIllnessFile(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getPatientFiles(id);
    }

    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyData(Map<String, Integer> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getPlatformClassification(paramsMap);
    }

    @Override
    public Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumByFilter(Map<String, Object> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStudyRecords(paramsMap);
    }

    @Override
    public Observable<BaseResponse<ExamIntroduceBean>> submitExam(ExamCommitParams params) {
        // Submitting answers yields the same ExamIntroduceBean type as getExamIntroduce, so both
        // paths give the caller one result shape.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).submitExamAnswers(params);
    }

    @Override
    public Observable<BaseResponse<MedicalCardBean>> getMedicalCard(Map<String, Object> paramsMap) {
        // Forwards to getCertificateRecordByCount with a map of mixed value types.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCertificateRecordByCount(paramsMap);
    }


    /**
     * Fires on each pause only if this model has been added as an observer of a Lifecycle. It only
     * writes a debug log, because the class holds no fields of its own to release.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
