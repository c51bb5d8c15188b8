/*
 * Declares the RxJava calls for forms, evaluations, discussion lists, user status, image upload,
 * like and sign counts, collections, agreements, course detail, video signing and live status.
 * Each method returns an Observable that the caller subscribes to for the result. Most results are
 * wrapped in BaseResponse, but fetchTcVideo and getVideoPSign return their bean types directly.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBody;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommonApiService extends com.jess.arms.mvp.IModel {

    Observable<BaseResponse<Object>> submitForm(Map<String, Object> params);

    Observable<BaseResponse> submitEvaluation(@QueryMap Map<String, String> stringStringMap);

    /**
     * The Integer values are written out as strings when Retrofit turns them into query
     * parameters.
     */
    Observable<BaseResponse<List<DiscussBean>>> getDiscussList(@QueryMap Map<String, Integer> params);

    Observable<BaseResponse<Integer>> getUserStatus(Map<String, String> params);

    // 上传图片信息
    Observable<BaseResponse> submitImageInfo(UploadImageBody body);

    Observable<TcVideoData> fetchTcVideo(@Url String url, @QueryMap Map<String, String> params);

    Observable<BaseResponse<Integer>> getLikeCount(Map<String, Object> params);

    Observable<BaseResponse<UploadImageBean>> uploadImage(@PartMap Map<String, Integer> types, MultipartBody.Part file);

    Observable<BaseResponse> submitCollection(CollectionParams params);

    // 获取协议
    Observable<BaseResponse<AgreementBean>> getAgreement(@Query("types") Integer materialId);

    Observable<BaseResponse<CurriculumInfosBean>> getCurriculumInfo(@QueryMap Map<String, String> params);

    // 签名信息
    Observable<VideoPSignBean> getVideoPSign(@QueryMap Map<String, String> params);

    // 获取直播状态
    Observable<BaseResponse<LiveInfoStatusBean>> getLiveInfoStatus(Map<String, String> params);

    Observable<BaseResponse<Integer>> getSignCount(Map<String, Object> params);
}
