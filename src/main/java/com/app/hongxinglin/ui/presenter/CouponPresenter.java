/*
 * Presenter for the coupon screens that fetches coupon data over CouponApiService and passes
 * results to CouponView. Each public method starts one request, runs it through
 * RxUtils.applySchedulers and subscribes with an ErrorHandleSubscriber built on the shared
 * errorHandler. A response counts as a success only when its code is 200; any other code or a
 * thrown error is turned into a view callback chosen per method. Requests are independent and keep
 * no state between calls, so they can be started in any order.
 */
package com.app.hongxinglin.ui.presenter;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.mvp.BasePresenter;

import app.api.page.CouponApiService;
import app.api.page.CouponView;
import app.adapter.RxUtils;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CouponPresenter extends BasePresenter<CouponApiService, CouponView> {
    /**
     * Shared by every subscriber created here; it must be set before a request is started, because
     * each ErrorHandleSubscriber is built with the value it holds at that moment.
     */
    public RxErrorHandler errorHandler;

    public CouponPresenter(CouponApiService model, CouponView rootView) {
        super(model, rootView);
    }


    /**
     * 兑换优惠券
     *
     * @param couponId
     */
    public void exchangeCoupon(int couponId) {
        // Code 200 tells the view that the exchange went through; any other code shows the
        // server's message instead, and transport errors reach only the errorHandler.
        mModel.getMapData(couponId)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onGetCoupon(true);
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取优惠券数据
     *
     * @param couponId
     */
    public void loadCouponData(int couponId) {
        // Failures end in onLoadError on both paths: a non-200 code sends the server message, and
        // a thrown error goes to errorHandler first and then to the view.
        mModel.getCoupon(couponId).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CouponBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CouponBean> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onGetCouponData(baseResponse.getData());
                        } else {
                            mRootView.onLoadError(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Calling super keeps the global error handling before the view is told to
                        // leave its loading state.
                        super.onError(t);
                        mRootView.onLoadError(t.getMessage());
                    }
                });
    }

    /**
     * 获取优惠券列表
     */
    public void loadCouponList(int couponId, int page) {
        Map<String, Integer> map = new HashMap<>();
        map.put("status", couponId);
        map.put("pageSize", 10);
        map.put("page", page);
        mModel.getCouponPage(map)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CouponBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<CouponBean>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // The payload is a page wrapper, and only its inner list is handed to
                            // the view.
                            mRootView.onLoadList(baseResponse.getData().getData());
                        } else {
                            mRootView.onLoadError(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.onLoadError(t.getMessage());
                    }
                });
    }

    /**
     * 优惠券下课程数据
     */
    public void loadCurriculumList(int couponId, int page) {
        // Uses a raw map because the values are mixed only in type name; all three are ints, for
        // example couponId 7, page 1, pageSize 10.
        Map map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("page", page);
        map.put("pageSize", 10);
        // Passes false to applySchedulers here, unlike the other requests in this class, which
        // pass true.
        mModel.getCurriculumPage(map)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CurriculumInfosBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<CurriculumInfosBean>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onLoadList(baseResponse.getData().getData());
                        } else {
                            mRootView.onLoadError(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError is not called, so a thrown error here reaches only the
                        // view and never the errorHandler.
                        mRootView.onLoadError(t.getMessage());
                    }
                });
    }

    /**
     * Asks the server whether this coupon has data and always answers the view with a boolean:
     * every failure path reports false.
     */
    public void checkCouponGetData(int couponId) {
        mModel.getDataMap(couponId)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // String.valueOf turns a missing key into "null", so only a value that
                            // prints as "true" (a Boolean true or the string "true") gives true.
                            mRootView.onIsCouponGetData(String.valueOf(baseResponse.getData().get("boolean")).equals("true"));
                        } else {
                            mRootView.onIsCouponGetData(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.onIsCouponGetData(false);
                    }
                });
    }


    /**
     * 获取服务器时间
     */
    public void loadServerTime() {
        // Gives the view a time to work with even when the request fails: the server's nowDate on
        // code 200, otherwise the device clock.
        mModel.getConfig().compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ConfigBean> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onGetServerTime(baseResponse.getData().getNowDate());
                        } else {
                            mRootView.onGetServerTime(System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.onGetServerTime(System.currentTimeMillis());
                    }
                });
    }
}
