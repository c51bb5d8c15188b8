/*
 * Declares the order flow operations, each returning an RxJava Observable of BaseResponse. They
 * cover curriculum, address and coupon lookups, an order-existence check, order creation, WeChat
 * pay info, status update, cancellation and detail queries.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.OrderGennerParams;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public interface OrderApi extends IModel {
    Observable<BaseResponse<List<UserAddressBean>>> getAddresses();
    Observable<BaseResponse<CurriculumInfosBean>> getCurriculumInfo(Map<String, String> map);
    Observable<BaseResponse<List<CouponBean>>> getCouponList(Map<String, String> map);
    /**
     * Takes a raw Map, so key and value types go unchecked at compile time, unlike the typed maps
     * of the neighbouring methods.
     */
    Observable<BaseResponse<OrderExistBean>> checkOrderExist(Map map);
    Observable<BaseResponse<OrderPayWechatBean>> getWechatPayInfo(Map<String, String> map);
    /**
     * orderId and status are passed as plain ints rather than in a map.
     */
    Observable<BaseResponse> updateOrderStatus(int orderId, int status);
    Observable<BaseResponse> saveAddress(UserAddressBean addressBean);
    Observable<BaseResponse> cancelOrder(Map<String, Integer> map);
    /**
     * queryOrderDetail and getOrderDetail return the same OrderDetailData but take String and
     * Object query maps respectively.
     */
    Observable<BaseResponse<OrderDetailData>> queryOrderDetail(@QueryMap Map<String, String> map);
    Observable<BaseResponse<OrderDetailData>> getOrderDetail(@QueryMap Map<String, Object> map);
    Observable<BaseResponse<OrderGenderResultBean>>createOrder(OrderGennerParams orderGennerParams);

}
