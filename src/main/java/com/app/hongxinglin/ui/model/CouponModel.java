/*
 * Coupon data access: single coupons by id, paged coupon lists, pages of courses a coupon applies
 * to, and the system configuration. Every method gets OrderApi, or CommonApi for the
 * configuration, from the repository manager and returns its Observable as is. getMapData and
 * getDataMap return an untyped Map<String, Object> inside BaseResponse, so their callers must read
 * fields by key and cast them. onPause only logs.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.CouponApiService;
import app.api.service.CommonApi;
import app.api.service.OrderApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.Map;

import timber.log.Timber;

public class CouponModel extends BaseModel implements CouponApiService {

    public CouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CouponBean>> getCoupon(int id) {
        // This gives a typed CouponBean. getMapData takes the same kind of id but calls a
        // different OrderApi endpoint and yields a raw map.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCouponInfoById(id);
    }

    @Override
    public Observable<BaseResponse<Map<String, Object>>> getMapData(int id) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCoupon(id);
    }

    @Override
    public Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumPage(Map map) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCurriculumByCouponId(map);
    }

    @Override
    public Observable<BaseResponse<PageBean<CouponBean>>> getCouponPage(Map<String, Integer> params) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCouponList(params);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> getConfig() {
        // Takes no parameters. Nothing here caches the result, so every call issues a new request.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getSystemConfig();

    }

    @Override
    public Observable<BaseResponse<Map<String, Object>>> getDataMap(int id) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getIsGetCoupon(id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
