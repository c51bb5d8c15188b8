/*
 * Acts as the data layer for the clock-in (punch) feature. Each request method obtains a Retrofit
 * service interface from the injected repository manager and returns that call's Observable
 * unchanged: ActivityApi for punch, theme, ranking, comment and notice calls, and CommonApi for
 * upload, video signature and permission calls. No request runs until a caller subscribes, so
 * threading, error handling and response unwrapping are left to the caller. The class keeps no
 * state beyond the manager, and onPause only writes a log line.
 */
package com.app.hongxinglin.ui.clock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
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
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.api.service.ActivityApi;
import app.clock.ClockApi;
import app.api.service.CommonApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.QueryMap;

/**
 * Implements ClockApi by pure delegation. Each ClockApi method maps to one endpoint method, and
 * the names often differ, so when changing a call, check the ActivityApi or CommonApi method it
 * forwards to rather than the ClockApi name.
 */
public class ClockModel extends BaseModel implements ClockApi {

    /**
     * The manager goes to BaseModel, which exposes it as mRepositoryManager. Every request method
     * below dereferences it, so it must not be null.
     */
    public ClockModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取打卡主题列表
     */
    @Override
    public Observable<BaseResponse<List<ClockThemeBean>>> getClockThemes(Map<String, Integer> params) {
        // The map is forwarded untouched; the model adds no keys or defaults here or in any other
        // method.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getPunchThemeList(params);
    }

    /**
     * 上传打卡图片
     */
    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> tPath, MultipartBody.Part tPrefix) {
        // The map and the multipart part both go to CommonApi.uploadFile as given. The caller
        // builds the MultipartBody.Part, and the Observable emits the uploaded-image bean from the
        // response.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .uploadFile(tPath, tPrefix);
    }

    /**
     * 获取打卡日历
     */
    @Override
    public Observable<BaseResponse<List<ClockCalendarBean>>> getClockCalendar(Map<String ,String > userId) {
        // Unlike most calls here, this one takes a String-to-String map, matching the parameter
        // type of getMyPunchCalendar.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getMyPunchCalendar(userId);
    }

    /**
     * 获取打卡数据列表
     */
    @Override
    public Observable<BaseResponse<List<ClockDataBean>>> getClockDataList(Map<String, Integer> params) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getMyPunchList(params);
    }

    /**
     * 获取打卡排行
     */
    @Override
    public Observable<BaseResponse<ClockRankBean>> getClockRank(Map<String, Object> headerMap) {
        // Values are typed Object so mixed-type values can be sent. The response is a single
        // ranking bean, not a list.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getRankings(headerMap);
    }

    /**
     * 删除打卡
     * @param punchId  打卡ID
     */
    @Override
    public Observable<BaseResponse> deleteClock(Integer punchId) {
        // The punch id is passed straight through. The response has no typed payload, so callers
        // can only inspect the BaseResponse fields.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .deletePunch(punchId);
    }

    /**
     * 获取视频签名
     */
    @Override
    public Observable<VideoPSignBean> getVideoPSign(Map<String, String> params) {
        // Returns VideoPSignBean directly rather than wrapped in BaseResponse, so callers read
        // this response differently from the others.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getVideoPsign(params);
    }

    /**
     * 获取打卡详情
     */
    @Override
    public Observable<BaseResponse<ClockDetailBean>> getClockDetail(Map<String ,String> tId) {
        // Detail comes from getCurriculumActivity with a String map. getClockDataDetail below is
        // the method that calls getPunchDetail.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getCurriculumActivity(tId);
    }

    /**
     * 获取打卡数据详情
     */
    @Override
    public Observable<BaseResponse<ClockDataBean>> getClockDataDetail(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getPunchDetail(map);
    }

    /**
     * 获取打卡数据列表
     */
    @Override
    public Observable<BaseResponse<List<ClockDataBean>>> getMyClockData(Map<String, Integer> headerMap) {
        // Has the same element type as getClockDataList, but it goes to getPunchList instead of
        // getMyPunchList.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getPunchList(headerMap);
    }

    /**
     * 获取打卡活动分页列表
     */
    @Override
    public Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivities(@QueryMap Map<String, Object> headerMap) {

        // Returns the same page type as getClockActivityPage, but it calls getPunchActivityDetail
        // with an Object-valued map instead of getActivityList with an Integer-valued one.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getPunchActivityDetail(headerMap);
    }

    /**
     * 获取打卡主题详情
     */
    @Override
    public Observable<BaseResponse<ClockThemeBean>> getThemeDetail(Map<String, Integer> headerMap) {

        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getPunchThemeDetail(headerMap);
    }

    /**
     * 获取打卡活动分页列表
     */
    @Override
    public Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivityPage(Map<String, Integer> headerMap) {

        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getActivityList(headerMap);
    }

    /**
     * 获取打卡评论分页列表
     */
    @Override
    public Observable<BaseResponse<PageBean<ClockCommentBean>>> getClockCommentPage(Map<String, Integer> params) {

        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getPunchComments(params);
    }

    /**
     * 获取打卡码
     */
    @Override
    public Observable<BaseResponse<String>> getClockCode(Integer punchId, String userId) {

        // Both arguments are sent as separate parameters rather than in a map. The payload is a
        // plain String.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getPunchCertificate(punchId, userId);
    }

    /**
     * 获取分享链接
     */
    @Override
    public Observable<BaseResponse<String>> getShareUrl(Map<String, Object> params) {
        // Forwards to getCreateImage. The String payload of that response is what callers receive
        // as the share link.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getCreateImage(params);
    }

    /**
     * 获取打卡提示
     */
    @Override
    public Observable<BaseResponse> getClockRemind(Map<String, String> params) {
        // Forwards to verifyPunch, so the untyped response is the result of that check.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .verifyPunch(params);
    }

    /**
     * 新增打卡
     */
    @Override
    public Observable<BaseResponse> submitClock(ClockToParams params) {
        // submitClock and updateClock send the same ClockToParams type to different endpoints,
        // submitPunch and updatePunch, so the caller picks create or edit by which method it
        // calls.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .submitPunch(params);
    }

    /**
     * 编辑打卡
     */
    @Override
    public Observable<BaseResponse> updateClock(ClockToParams params) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .updatePunch(params);
    }

    /**
     * 发表评论
     */
    @Override
    public Observable<BaseResponse> postComment(ClockCommentBean params) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .submitClockComment(params);
    }

    /**
     * 获取权限
     */
    @Override
    public Observable<BaseResponse> getPermission() {
        // Takes no arguments and forwards to CommonApi.getSignature. The response is untyped.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getSignature();
    }

    /**
     * 暂停时记录释放资源日志
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // The body only writes a debug log through Timber. It runs when a lifecycle that this
        // model observes dispatches ON_PAUSE.
        timber.log.Timber.d("Release Resource");
    }

    /**
     * 获取打卡活动公告
     * @param punchId 打卡Id
     */
    @Override
    public Observable<BaseResponse<ClockNoticeBean>> getActivityNotice(Integer punchId) {
        // Forwards the id to getMedicalNotice. getClockNoticeByBase below returns the same bean
        // type, but from getPunchNotice.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getMedicalNotice(punchId);
    }

    /**
     * 放弃打卡
     */
    @Override
    public Observable<BaseResponse<Integer>> giveUpClock(ClockGiveUp pushId) {
        // The ClockGiveUp body is sent as given, and the response carries an Integer payload.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .giveUpPunch(pushId);
    }

    /**
     * 获取打卡公告
     * @param pushId 打卡Id
     */
    @Override
    public Observable<BaseResponse<ClockNoticeBean>> getClockNoticeByBase(Integer pushId) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getPunchNotice(pushId);
    }

}
