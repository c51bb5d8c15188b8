/*
 * Implements MedicalApi by passing each call straight to a Retrofit service from the repository
 * manager. The activity service handles almost everything; the common service handles image
 * uploads. No method adds parameters, checks results or subscribes, so every returned Observable
 * waits for the presenter to subscribe. The MedicalApi method names and the ActivityApi endpoint
 * names do not always match, so follow the call rather than the name.
 */
package com.app.hongxinglin.ui.medical;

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
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import app.api.service.ActivityApi;
import app.api.service.CommonApi;
import app.ui.medical.MedicalApi;
import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * The medical-case data: each call builds the request of the matching endpoint of the activity
 * service (uploads go to the common service); nothing is sent until a caller subscribes.
 */
public class MedicalModel extends BaseModel implements MedicalApi {

    public MedicalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fetched from the repository manager on every call rather than held in a field.
     */
    private ActivityApi api() {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class);
    }

    @Override
    public Observable<BaseResponse<List<MedicalClassBean>>> getMedicalClasses() {
        return api().getMedicalTypes();
    }

    @Override
    public Observable<BaseResponse<List<MedicalHonorBean>>> getMedicalHonors(Integer activityId) {
        return api().getMedicalHonorList(activityId);
    }

    @Override
    public Observable<BaseResponse<List<MeddicalMyBean>>> getMyMedicalList(Map<String, Integer> params) {
        return api().searchMedical(params);
    }

    @Override
    public Observable<BaseResponse<List<MedicalBean>>> getMedicalList(Map<String, Integer> params) {
        return api().getMedicalIndexList(params);
    }

    @Override
    public Observable<BaseResponse<Integer>> getMedicalCount(Integer mhId) {
        // Sends giveUpMedical with the case id; MedicalPresenter.medicalGiveUp uses this for
        // liking, and the Integer reply is the like state.
        return api().giveUpMedical(mhId);
    }

    @Override
    public Observable<BaseResponse<MedicalDetailBean>> getMedicalDetail(Integer id) {
        return api().getMedicalDetail(id);
    }

    @Override
    public Observable<BaseResponse<List<MedicalWayBean>>> getMedicalWays() {
        return api().getMedicalTechnology();
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> partMap, MultipartBody.Part part) {
        // The only call that uses CommonApi. partMap carries the form fields sent beside the file
        // part; the presenter sends busiName there.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadFile(partMap, part);
    }

    @Override
    public Observable<BaseResponse<List<PatientInfoBean>>> getPatientList() {
        return api().getPatientList();
    }

    @Override
    public Observable<BaseResponse> updatePatient(UpdatePatientParams params) {
        return api().updatePatient(params);
    }

    @Override
    public Observable<BaseResponse> commitMedical(MedicalCommitParams params) {
        return api().addMedicalReport(params);
    }

    @Override
    public Observable<BaseResponse> deleteMedical(Map<String, String> params) {
        // Sends shareMedical with the given map; MedicalPresenter.joinMedicalActivity uses it with
        // activityId and mhId to put a case into an activity.
        return api().shareMedical(params);
    }

    @Override
    public Observable<BaseResponse<PageBean<ClockActivityBean>>> getActivityPage(Map<String, String> params) {
        // Requests getMedicalActivityDetail, which returns a page of activities;
        // MedicalPresenter.loadCourseActivities sends currCode, page and pageSize as text.
        return api().getMedicalActivityDetail(params);
    }

    @Override
    public Observable<BaseResponse<List<MedicalActiviteBean>>> getMedicalActivities() {
        return api().getUserMedicalList();
    }

    @Override
    public Observable<BaseResponse> addFollowUp(MedicalAddFuzhenParams params) {
        return api().addFollowUpReport(params);
    }

    @Override
    public Observable<BaseResponse> getMedicalReport(Integer reportId) {
        // Sends deleteMedicalReport with the id; MedicalPresenter.deleteMedical calls this to
        // remove a case.
        return api().deleteMedicalReport(reportId);
    }

    @Override
    public Observable<BaseResponse<IllnessFileBean>> getIllnessFile(Integer hzId) {
        return api().getPatientFiles(hzId);
    }

    @Override
    public Observable<BaseResponse<List<String>>> getMedicalKeywords(String keyword) {
        // Sends getLikeDisease with the typed keyword; the presenter never calls it with an empty
        // one.
        return api().getLikeDisease(keyword);
    }

    @Override
    public Observable<BaseResponse> commentMedical(MedicalCommentParams params) {
        return api().commentMedical(params);
    }

    @Override
    public Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivityPage(Map<String, Integer> params) {
        // Sends getActivityList with page, pageSize and types; loadActivityPage uses it.
        return api().getActivityList(params);
    }

    @Override
    public Observable<BaseResponse<List<ClockCommentBean>>> getClockComments(Map<String, Integer> params) {
        return api().getMedicalComments(params);
    }

    @Override
    public Observable<BaseResponse<ClockDetailBean>> getClockDetail(Map<String, String> params) {
        return api().getCurriculumActivity(params);
    }

    @Override
    public Observable<BaseResponse<ClockRankBean>> getClockRank(Map<String, String> params) {
        // The caller's Map<String, String> is handed to the service as a new HashMap with the same
        // entries.
        return api().getRankings(new java.util.HashMap<>(params));
    }

    @Override
    public Observable<BaseResponse<Integer>> getMedicalTotal() {
        return api().getMyMedicalCount();
    }

    @Override
    public Observable<BaseResponse<String>> getMedicalLink(Map<String, String> params) {
        // As in getClockRank, a new HashMap of the caller's entries is passed; the reply is the
        // poster address as a string.
        return api().getCreateImage(new java.util.HashMap<>(params));
    }
}
