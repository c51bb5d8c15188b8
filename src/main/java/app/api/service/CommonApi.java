/*
 * Declares Retrofit endpoints for shared services under common-server (file upload, system
 * configuration, server time, signatures, video signing and point recording) plus a link lookup
 * under go/sort. Every method wraps its result in BaseResponse except getVideoPsign, which returns
 * VideoPSignBean directly.
 */
package app.api.service;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonApi {

    /**
     * 上传文件
     *
     * @param partMap
     * @param file
     * @return
     */
    @Multipart
    @POST("common-server/aliFile/upLoadFileNoSecret")
    Observable<BaseResponse<UploadImageBean>> uploadFile(@PartMap Map<String, Integer> partMap, @Part MultipartBody.Part file);

    /**
     * Takes no parameters and returns the configuration as a ConfigBean inside BaseResponse.
     */
    @GET("common-server/common/getSystemConfigInfo")
    Observable<BaseResponse<ConfigBean>> getSystemConfig();

    /**
     * 获取服务器时间
     */
    @GET("common-server/systemTimer/getTimer")
    Observable<BaseResponse<Long>> getServerTimer();

    /**
     * 获取签名
     */
    @GET("common-server/app/getSignature")
    Observable<BaseResponse> getSignature();

    /**
     * 获取腾讯云token
     */
    @GET("common-server/tencent/getvideoPsign")
    Observable<VideoPSignBean> getVideoPsign(@QueryMap Map<String, String> map);

    /**
     * 增加推荐
     */
    @GET("common-server/sys_point")
    Observable<BaseResponse> getSysPoint(@Query("key") String id);

    /**
     * Sends address as the dm query parameter, and a null address makes Retrofit drop dm. This
     * path lies outside common-server but is still relative to the same base URL.
     */
    @GET("go/sort/getLink")
    Observable<BaseResponse<String>> getLink(@Query("dm") String address);

}
