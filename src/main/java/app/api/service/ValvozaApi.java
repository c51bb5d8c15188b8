package app.api.service;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 小鹅通
 */
public interface ValvozaApi {


    /**
     * The response is a BaseResponse nested inside another, so callers must unwrap and check both
     * layers to reach the login data.
     */
    @POST("user/valvoza/no-auth/login")
    Observable<BaseResponse<BaseResponse<ValvoZaLoginBean>>> loginValvoza(@Body Map<String, Object> queryMap);

    /**
     * 直播列表
     */
    @GET("inner-crm-hologres/valvoza/user/liveList")
    Observable<BaseResponse<PageBean<ValvoZaLiveBean>>> getUserLiveList(@QueryMap Map<String, Object> queryMap);


    /**
     * This uses the "inner-crm" prefix, while the live list uses "inner-crm-hologres". It returns
     * the same ValvoZaLiveBean type as the live list items.
     */
    @GET("inner-crm/valvoza/course/getCourseUrl")
    Observable<BaseResponse<ValvoZaLiveBean>> getCourseUrl(@QueryMap Map<String, Object> queryMap);

    /**
     * This also uses the "inner-crm" prefix and the same bean type as getCourseUrl.
     */
    @GET("inner-crm/valvoza/course/liveDetail")
    Observable<BaseResponse<ValvoZaLiveBean>> getLiveDetail(@QueryMap Map<String, Object> queryMap);

}
