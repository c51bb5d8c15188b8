package app.clock;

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

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 打卡模块接口
 */
public interface ClockApi extends IModel {
    /**
     * 发布打卡
     */
    Observable<BaseResponse> submitClock(@Body ClockToParams clockToParams);

    /**
     * 修改打卡
     *
     * @param clockToParams 修改打卡Params，复用发布打卡Params
     */
    Observable<BaseResponse> updateClock(@Body ClockToParams clockToParams);

    /**
     * 打卡主题
     */
    Observable<BaseResponse<List<ClockThemeBean>>> getClockThemes(@QueryMap Map<String, Integer> map);

    /**
     * 查看主题详情
     */
    Observable<BaseResponse<ClockThemeBean>> getThemeDetail(@QueryMap Map<String, Integer> map);

    /**
     * 打卡风采
     */
    Observable<BaseResponse<List<ClockDataBean>>> getClockDataList(@QueryMap Map<String, Integer> map);

    /**
     * 打卡详情
     */
    Observable<BaseResponse<ClockDetailBean>> getClockDetail(@QueryMap Map<String, String> map);

    /**
     * 我的打卡
     */
    Observable<BaseResponse<List<ClockDataBean>>> getMyClockData(@QueryMap Map<String, Integer> map);

    /**
     * 删除打卡
     *
     * @param clockId 打卡id
     */
    Observable<BaseResponse> deleteClock(Integer clockId);

    /**
     * 查看打卡日历
     */
    Observable<BaseResponse<List<ClockCalendarBean>>> getClockCalendar(@QueryMap Map<String, String> map);

    /**
     * 打卡排名
     */
    Observable<BaseResponse<ClockRankBean>> getClockRank(@QueryMap Map<String, Object> map);

    /**
     * 打卡详情
     */
    Observable<BaseResponse<ClockDataBean>> getClockDataDetail(@QueryMap Map<String, Integer> map);

    /**
     * 评论打卡
     */
    Observable<BaseResponse> postComment(@Body ClockCommentBean params);

    /**
     * 打卡评论
     */
    Observable<BaseResponse<PageBean<ClockCommentBean>>> getClockCommentPage(@QueryMap Map<String, Integer> map);

    /**
     * 查看打卡码
     */
    Observable<BaseResponse<String>> getClockCode(@Query(value = "id") Integer baseInfoId, @Query(value = "currCode") String currCode);

    /**
     * 使用baseInfoId获取提醒
     */
    Observable<BaseResponse<ClockNoticeBean>> getClockNoticeByBase(@Query(value = "baseInfoId") Integer baseInfoId);

    /**
     * 查找打卡活动
     */
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivities(@QueryMap Map<String, Object> map);

    /**
     * 获取单项目所有活动
     */
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivityPage(@QueryMap Map<String, Integer> params);

    /**
     * 根据活动id获取提醒信息
     */
    Observable<BaseResponse<ClockNoticeBean>> getActivityNotice(@Query("activityId") Integer activityId);

    /**
     * 放弃专注
     * @return 打卡id
     */
    Observable<BaseResponse<Integer>> giveUpClock(@Body ClockGiveUp clockGiveUp);

    /**
     * 上传图片
     */
    Observable<BaseResponse<UploadImageBean>> uploadImage(@PartMap Map<String, Integer> params, MultipartBody.Part file);

    /**
     * 获取上传腾讯视频
     */
    Observable<VideoPSignBean> getVideoPSign(@QueryMap Map<String, String> params);


    /**
     * 获取分享的链接
     */
    Observable<BaseResponse<String>> getShareUrl(@QueryMap Map<String, Object> params);

    /**
     * 获取打卡开启状态
     */
    Observable<BaseResponse> getPermission();

    /**
     * 获取功能时间提醒
     */
    Observable<BaseResponse> getClockRemind(@QueryMap Map<String, String> params);
}
