/*
 * Works out a course's payable amount. getBuyPrice picks the promotion or sell price, and
 * getOrderPrice passes it on. isCouponAvailable checks the coupon's threshold against that price,
 * and calculatePayAmount subtracts the face amount through applyDiscount, which does the
 * arithmetic in BigDecimal.
 */
package app.ui.presenter.inject;

import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import java.math.BigDecimal;

/**
 * Course price arithmetic of the buy screens: the price a course sells at now, and what is left to
 * pay after a coupon. Amounts are in yuan, kept to two decimals and never below zero.
 */
public final class CouponUtils {

    private CouponUtils() {
    }

    /**
     * The promotion price while a promotion (isPromotion 2) is running (pmtSatus 1), otherwise the
     * sell price.
     */
    public static double getBuyPrice(CurriculumInfosBean curriculum) {
        if (curriculum.getIsPromotion() == 2 && curriculum.getPmtSatus() == 1) {
            return curriculum.getPromotionPrice();
        }
        return curriculum.getSellPrice();
    }

    /**
     * The price of the order before any coupon.
     */
    public static double getOrderPrice(CurriculumInfosBean curriculum) {
        return getBuyPrice(curriculum);
    }

    public static double applyDiscount(double price, double discount) {
        // BigDecimal.valueOf uses each double's shortest decimal form, so 0.3 minus 0.1 gives
        // exactly 0.2.
        BigDecimal left = BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(discount));
        // A negative remainder becomes 0 before any rounding; otherwise the result is rounded half
        // up to two places. For example, 99.005 minus 0 gives 99.01, and 30 minus 50 gives 0.
        return left.signum() < 0 ? 0 : left.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * A coupon with a threshold (isThreshold 1) applies only when the order price reaches its
     * usedAmount; one without applies to any order.
     */
    public static boolean isCouponAvailable(CurriculumInfosBean curriculum, CouponBean coupon) {
        if (coupon == null) {
            return false;
        }
        // Reaching the threshold includes equality: an order of 100 against a usedAmount of 100
        // qualifies.
        return coupon.getIsThreshold() != 1 || getOrderPrice(curriculum) >= coupon.getUsedAmount();
    }

    /**
     * The order price less the coupon's face amount when the coupon applies.
     */
    public static double calculatePayAmount(CurriculumInfosBean curriculum, CouponBean coupon) {
        double price = getOrderPrice(curriculum);
        // A null coupon is unavailable, so getFaceAmount is never reached on null. The no-coupon
        // path still goes through applyDiscount with 0, so both results are rounded the same way.
        return isCouponAvailable(curriculum, coupon) ? applyDiscount(price, coupon.getFaceAmount()) : applyDiscount(price, 0);
    }
}
