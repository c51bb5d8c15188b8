/*
 * Implements the page-level app.api.page.OrderApi by forwarding to the service-level OrderApi,
 * CurriculumApi and UserApi. Each method returns an unsubscribed Observable, so nothing reaches
 * the network until a presenter subscribes. The model keeps no state, so any order the checkout
 * screens follow comes from the presenters, not from here.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.OrderGennerParams;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.jess.arms.mvp.BaseModel;

import app.api.service.CurriculumApi;
import app.api.service.OrderApi;
import app.api.service.UserApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The page interface is written fully qualified because app.api.service.OrderApi is imported under
 * the same simple name.
 */
public class PayModel extends BaseModel implements app.api.page.OrderApi {

    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderGenderResultBean>> createOrder(OrderGennerParams params) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).genderOrder(params);
    }

    @Override
    public Observable<BaseResponse<OrderDetailData>> getOrderDetail(Map<String, Object> params) {
        // Although named for reading a detail, this call goes to
        // CurriculumApi.addLiveBroadcastOrder with the caller's map.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addLiveBroadcastOrder(params);
    }

    @Override
    public Observable<BaseResponse<List<CouponBean>>> getCouponList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getUserCoupons(params);
    }

    @Override
    public Observable<BaseResponse> updateOrderStatus(int userAddressId, int orderId) {
        // Arguments reach UserApi.setDefaultAddress in the same order, address id first and order
        // id second; swapping them at the call site would send the wrong ids.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).setDefaultAddress(userAddressId,orderId);
    }

    @Override
    public Observable<BaseResponse<CurriculumInfosBean>> getCurriculumInfo(Map<String, String> maps) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumDetail(maps);
    }

    @Override
    public Observable<BaseResponse<OrderExistBean>> checkOrderExist(Map map) {
        // Takes a raw Map, so the compiler checks neither key nor value types.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).checkOrderExist(map);
    }

    @Override
    public Observable<BaseResponse<OrderPayWechatBean>> getWechatPayInfo(Map<String, String> param) {
        // Same OrderApi.payOrder call as PersonModel.getWechatPay.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).payOrder(param);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse> cancelOrder(Map<String, Integer> param) {
        // Forwards the Integer map to CurriculumApi.userSignUp and returns an untyped
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).userSignUp(param);
    }

    @Override
    public Observable<BaseResponse<OrderDetailData>> queryOrderDetail(Map<String, String> params) {
        // OrderApi.getOrderDetail, which PersonModel.getOrderInfo also uses, whereas
        // getOrderDetail in this class goes elsewhere.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderDetail(params);
    }

    @Override
    public Observable<BaseResponse<List<UserAddressBean>>> getAddresses() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyAddresses();
    }

    @Override
    public Observable<BaseResponse> saveAddress(UserAddressBean userAddressBean) {
        // Sends the whole UserAddressBean as the request payload; only success or failure comes
        // back.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).addAddress(userAddressBean);
    }
}
