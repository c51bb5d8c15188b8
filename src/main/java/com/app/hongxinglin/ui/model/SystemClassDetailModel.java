/*
 * Supports a course detail flow through CourseApi across three services. UserApi handles
 * favorites, SMS codes and phone binding and re-binding, CurriculumApi handles course detail and
 * sign-up, and OrderApi handles order checks and the best coupon amount. Each call passes the
 * caller's parameters through unchanged and keeps no state, so the calls need no order between
 * them.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.jess.arms.mvp.BaseModel;

import app.api.view.CourseApi;
import app.api.service.CurriculumApi;
import app.api.service.OrderApi;
import app.api.service.UserApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.Map;

import timber.log.Timber;

public class SystemClassDetailModel extends BaseModel implements CourseApi {

    public SystemClassDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> collect(CollectionParams params) {
        // collect, sendCode, queryCourseInfo, bindPhone and bindAccount return a raw BaseResponse
        // with no type argument, so any payload reaches the caller untyped.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).saveFavorite(params);
    }

    @Override
    public Observable<BaseResponse> sendCode(SendCodeData data) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendSmsCode(data);
    }

    @Override
    public Observable<BaseResponse<CurriculumInfosBean>> getCurriculumDetail(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumDetail(paramsMap);
    }

    @Override
    public Observable<BaseResponse<OrderExistBean>> getOrderExist(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).checkOrderExist(paramsMap);
    }

    /**
     * Fires on pause only when registered as a lifecycle observer, and it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse> queryCourseInfo(Map<String, Integer> paramsMap) {
        // Despite its query name, this forwards to userSignUp, so calling it hits the sign-up
        // endpoint.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).userSignUp(paramsMap);
    }

    @Override
    public Observable<BaseResponse> bindPhone(BindParams params) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loginBindPhone(params);
    }

    @Override
    public Observable<BaseResponse> bindAccount(BindParams params) {
        // bindPhone goes to loginBindPhone while this goes to reBindPhone; both take the same
        // BindParams type.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).reBindPhone(params);
    }

    @Override
    public Observable<BaseResponse<CurrMaxDiscount>> getCurrMaxDiscount(Map<String, Object> paramsMap) {
        // The map takes Object values, so mixed value types are allowed, unlike the Integer-only
        // map of queryCourseInfo.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getMaxCouponAmount(paramsMap);
    }
}
