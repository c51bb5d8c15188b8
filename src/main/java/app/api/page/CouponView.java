package app.api.page;

import com.app.hongxinglin.ui.model.entity.CouponBean;

import app.tabs.TabListView;

/**
 * Coupon screen callbacks on top of IView and tab-list behaviour.
 */
public interface CouponView extends com.jess.arms.mvp.IView, TabListView {

    void onGetCouponData(CouponBean couponBean);

    /**
     * The time is a primitive long and can never be null.
     */
    void onGetServerTime(long time);

    void onGetCoupon(boolean bean);

    void onIsCouponGetData(boolean bean);
}
