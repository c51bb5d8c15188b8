/*
 * Covers the coupon screens reached from the profile page and the claim screen reached from a
 * link. tab clicks a tab, finds the list fragment whose couponType equals that tab's index and
 * waits until it stops loading. count is needed because the fragments' data lists mix item types.
 * The claim tests route a couponReceive link through UriDispatchActivity and wait for three flags
 * on the claim screen before checking its button and the server's coupons table.
 */
package com.app.hongxinglin.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.user.activity.CouponClassFragment;
import com.app.hongxinglin.ui.user.activity.CouponDetailActivity;
import com.app.hongxinglin.ui.user.activity.CouponGetActivity;
import com.app.hongxinglin.ui.user.activity.CouponListActivity;
import com.app.hongxinglin.ui.user.fragment.CouponListFragment;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs B29–B31: my coupons by tab, a coupon's detail with the courses it covers, claiming one
 * from a link. Seed: 孙七 holds 21 and 22 unused, 25 used, 26 expired; 23 and 24 are to claim
 * (24 all given out).
 */
public class CouponTest extends OrderTestSupport {

    /**
     * The tab index doubles as the couponType: 0 unused, 1 used, 2 expired.
     */
    private static CouponListFragment tab(CouponListActivity list, int type) throws InterruptedException {
        list.tabLayout.getTabAt(type).view.performClick();
        settle();
        CouponListFragment f = find(list.getSupportFragmentManager(), CouponListFragment.class, x -> x.couponType == type);
        waitFor(() -> !f.loading);
        return f;
    }

    /**
     * Takes a raw List because the data lists hold mixed item types, and counts only the instances
     * of the given type.
     */
    private static long count(java.util.List list, Class<?> type) {
        return list.stream().filter(type::isInstance).count();
    }

    private CouponListActivity openCoupons() throws Exception {
        PersonFragment person = openProfile();
        Activity list = tapOpen(person.getView().findViewById(R.id.lin_coupon));
        assertEquals(CouponListActivity.class, list.getClass());
        return (CouponListActivity) list;
    }

    /** B29: unused 2, used 1, expired 1. */
    @Test
    public void b29_myCouponsByTab() throws Exception {
        CouponListActivity list = openCoupons();
        CouponListFragment unused = tab(list, 0);
        // Coupons 21 and 22 are the two unused ones.
        assertEquals(2, count(unused.dataList, CouponBean.class));
        assertEquals(1, count(tab(list, 1).dataList, CouponBean.class));
        // The expired tab's first entry is the expired coupon's name.
        assertEquals("过期的满50减8", ((CouponBean) tab(list, 2).dataList.get(0)).getCouponName());
    }

    /** B31: tapping coupon 21 shows it and the two courses it covers (C7001, C7002). */
    @Test
    public void b31_couponDetailWithCourses() throws Exception {
        CouponListFragment unused = tab(openCoupons(), 0);
        // Finds coupon 21's index in the mixed list, which the test treats as its row position in
        // recyclerView; get() fails the test if 21 is absent.
        int at = unused.dataList.indexOf(unused.dataList.stream()
                .filter(x -> x instanceof CouponBean && ((CouponBean) x).getId() == 21).findFirst().get());
        Activity shown = tapOpen(row(unused.recyclerView, at));
        assertEquals(CouponDetailActivity.class, shown.getClass());
        CouponDetailActivity detail = (CouponDetailActivity) shown;
        waitFor(() -> detail.binding.layoutCoupon.tvCouponName.getText().length() > 0);
        assertEquals("经典课满100减30", detail.binding.layoutCoupon.tvCouponName.getText().toString());
        // The course list is a fragment placed in the detail layout, so it is looked up by its
        // view id.
        CouponClassFragment courses = (CouponClassFragment) detail.getSupportFragmentManager().findFragmentById(R.id.coupon_class_fragment);
        waitFor(() -> count(courses.dataList, CurriculumInfosBean.class) > 0);
        assertEquals(2, count(courses.dataList, CurriculumInfosBean.class));
    }

    /** The claim screen a couponReceive link opens (the link comes from a page of another job). */
    private CouponGetActivity claimFromLink(String id) throws Exception {
        openProfile();
        dropStarted();
        // An ACTION_VIEW intent whose couponReceive URL carries the coupon id is aimed explicitly
        // at UriDispatchActivity.
        Activity dispatch = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/user/couponReceive?id=" + id))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), UriDispatchActivity.class));
        // started() is expected to return the claim-screen intent that the dispatcher launched.
        Intent next = started();
        assertEquals(CouponGetActivity.class.getName(), next.getComponent().getClassName());
        CouponGetActivity get = (CouponGetActivity) open(next);
        settle();
        return get;
    }

    /**
     * B30: coupon 23 (0 of 50 given out) shows an enabled 立即领取; a tap claims it: the server then
     * holds it for 孙七 and the button shows it as held (已领取).
     */
    @Test
    public void b30_claimCouponFromLink() throws Exception {
        CouponGetActivity get = claimFromLink("23");
        // The button is only checked after the coupon data, the coupon and the server time have
        // all arrived.
        waitFor(() -> get.couponDataReceived && get.coupon != null && get.serverTimeReceived);
        // couponGot is true while this coupon can still be claimed, and it turns false once the
        // claim succeeds.
        assertTrue(get.couponGot);
        assertTrue(get.binding.btnGetCoupon.isEnabled());
        assertEquals("立即领取", get.binding.btnGetCoupon.getText().toString());
        tap(get.binding.btnGetCoupon);
        waitFor(() -> !get.couponGot);
        assertEquals("已领取", get.binding.btnGetCoupon.getText().toString());
        String coupons = call("GET", "__test/table?name=coupons");
        // The server's coupons table now holds coupon 23 for H1006, limited to course C7001.
        assertTrue(coupons, coupons.contains("\"id\":23,\"couponName\":\"满500减100\"") && coupons.contains("\"curriculumCodes\":[\"C7001\"],\"huid\":\"H1006\""));
    }

    /**
     * B30 refusals: id 0 → 该优惠券已失效; a coupon already held (21) → 该优惠券暂不可领取; a used-up coupon
     * (24, 1 of 1 given out) → 已领完, disabled.
     */
    @Test
    public void b30_claimRefused() throws Exception {
        // Id 0 only produces a toast, so the returned screen is not used.
        claimFromLink("0");
        assertTrue(toasted("该优惠券已失效"));

        CouponGetActivity held = claimFromLink("21");
        waitFor(() -> held.couponDataReceived && held.coupon != null && held.serverTimeReceived);
        // For a coupon the user already holds, couponGot is false from the start, and tapping only
        // toasts a refusal.
        assertFalse(held.couponGot);
        assertEquals("已领取", held.binding.btnGetCoupon.getText().toString());
        tap(held.binding.btnGetCoupon);
        assertTrue(toasted("该优惠券暂不可领取"));

        CouponGetActivity usedUp = claimFromLink("24");
        waitFor(() -> usedUp.couponDataReceived && usedUp.coupon != null && usedUp.serverTimeReceived);
        assertEquals("已领完", usedUp.binding.btnGetCoupon.getText().toString());
        // A coupon with none left shows 已领完 on a disabled button.
        assertFalse(usedUp.binding.btnGetCoupon.isEnabled());
    }
}
