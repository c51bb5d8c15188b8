/*
 * Static helpers that take a CouponView. Every method body is empty, so a call changes nothing on
 * the view.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.CouponBean;

public final class CouponViewHelper {

    public static void showServerTime(CouponView view, long time) {
    }

    public static void showCouponData(CouponView view, CouponBean couponBean) {
    }

    public static void showCouponResult(CouponView view, boolean bean) {
    }

    public static void showCouponStatus(CouponView view, boolean bean) {
    }
}
