package app.api.service;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.OrderGennerParams;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.PageBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 订单接口
 */
public interface OrderApi {


    /**
     * 获取优惠券里面的课程
     *
     * @return
     */
    @GET("order/coupon/getCurrBycouponId")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumByCouponId(@QueryMap Map<String, Object> map);

    /**
     * 获取最大优惠金额
     *
     * @return
     */
    @GET("order/coupon/getMaxCouponAmount")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<CurrMaxDiscount>> getMaxCouponAmount(@QueryMap Map<String, Object> map);

    /**
     * 获取优惠券详情
     *
     * @return
     */
    @GET("order/coupon/getCouponInfoById")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<CouponBean>> getCouponInfoById(@Query("couponId") int couponId);

    /**
     * 获取用户优惠券
     *
     * @return
     */
    @GET("order/order/getUserCoupons")
    Observable<BaseResponse<List<CouponBean>>> getUserCoupons(@QueryMap Map<String, String> map);

    /**
     * 获取优惠券兑换码
     *
     * @return
     */
    @GET("order/coupon/getCoupon")
    Observable<BaseResponse<Map<String, Object>>> getCoupon(@Query("couponId") int couponId);

    /**
     * 查询是否已领取优惠券
     *
     * @return
     */
    @GET("order/coupon/getIsGetCoupon")
    Observable<BaseResponse<Map<String, Object>>> getIsGetCoupon(@Query("couponId") int couponId);


    /**
     * 获取优惠券列表
     *
     * @return
     */
    @GET("order/coupon/getCouponList")
    Observable<BaseResponse<PageBean<CouponBean>>> getCouponList(@QueryMap Map<String, Integer> map);

    /**
     * 支付订单
     *
     * @param map
     * @return
     */
    @GET("order/order/payOrder")
    Observable<BaseResponse<OrderPayWechatBean>> payOrder(@QueryMap Map<String, String> map);

    /**
     * 生成订单
     *
     * @param orderGennerParams
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("order/order/genderOrder")
    Observable<BaseResponse<OrderGenderResultBean>> genderOrder(@Body OrderGennerParams orderGennerParams);

    /**
     * 获取订单详情
     *
     * @param map
     * @return
     */
    @GET("order/order/getOrderDetail")
    Observable<BaseResponse<OrderDetailData>> getOrderDetail(@QueryMap Map<String, String> map);


    /**
     * 获取订单状态
     *
     * @param map
     * @return
     */
    @GET("order/order/checkOrderExist")
    Observable<BaseResponse<OrderExistBean>> checkOrderExist(@QueryMap Map<String, String> map);

    /**
     * 获取订单列表
     *
     * @param map
     * @return
     */
    @GET("order/order/getOrderList")
    Observable<BaseResponse<List<OrderBean>>> getOrderList(@QueryMap Map<String, Integer> map);

    /**
     * 取消订单
     *
     * @param orderNo
     * @return
     */
    @GET("order/order/cancelOrder")
    Observable<BaseResponse> cancelOrder(@Query("orderNo") String orderNo);


    /**
     * 确认收货
     *
     * @param orderNo
     * @return
     */
    @GET("order/order/confirmReceiving")
    Observable<BaseResponse> confirmReceiving(@Query("orderNo") String orderNo);

}
