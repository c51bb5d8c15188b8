package app.api.page;

import com.app.hongxinglin.ui.model.entity.CouponBean;

import app.tabs.TabListView;

/**
 * Coupon screen callbacks on top of IView and tab-list behaviour.
 * A screen overrides the callbacks it shows; the others do nothing.
 */
public interface CouponView extends com.jess.arms.mvp.IView, TabListView {

    default void onGetCouponData(CouponBean couponBean) {
    }

    /**
     * The time is a primitive long and can never be null.
     */
    default void onGetServerTime(long time) {
    }

    default void onGetCoupon(boolean bean) {
    }

    default void onIsCouponGetData(boolean bean) {
    }
}
