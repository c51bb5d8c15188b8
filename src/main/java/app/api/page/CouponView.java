package app.api.page;

import com.app.hongxinglin.ui.model.entity.CouponBean;

import app.tabs.TabListView;

/**
 * Coupon screen callbacks on top of d_2 and tab-list behaviour.
 */
public interface CouponView extends h.n.a.e.d_2, TabListView {

    void onGetCouponData(CouponBean couponBean);

    /**
     * The time is a primitive long and can never be null.
     */
    void onGetServerTime(long time);

    void onGetCoupon(boolean bean);

    void onIsCouponGetData(boolean bean);
}
