/*
 * Drives the course-purchase flow under Robolectric and checks both what the screens show and what
 * the server's tables hold afterwards, read back through call. Each test signs a user in, reaches
 * PayActivity through openPay or from the launcher, and taps through coupon, address and form
 * choices. Payment is simulated from outside in one of two ways: posting to the endpoint that
 * marks the order paid and then tapping the popup's confirm button, or handing a WeChat response
 * straight to WXEntryActivity.onResp. The main field is shared by every openPay call in one test,
 * so sign-in and app start happen once. Pay is tapped twice on C7001: the first tap picks an
 * address, the second places the order.
 */
package com.app.hongxinglin.order;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.PayActivity;
import com.app.hongxinglin.ui.curriculum.activity.PaySuccessActivity;
import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.app.hongxinglin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job B12: buying a course on the pay screen, paid through the WeChat mini program (outside: the
 * test marks the order paid on the server, or hands WeChat's answer to the callback activity).
 */
public class BuyCourseTest extends OrderTestSupport {
    /**
     * The started main screen, reused by later openPay calls in the same test; while it is null,
     * openPay signs in as H1006 and starts the app itself.
     */
    private Activity main;

    /** The pay screen as the course detail (another job's screen) opens it: extra currId. */
    private PayActivity openPay(String currId) throws Exception {
        // Only the first call signs in, so a test that sets main beforehand (as the coupon-popup
        // test does for H1002) keeps its own user.
        if (main == null) {
            signIn("token-sun", "H1006");
            main = startApp();
            assertEquals(MainActivity.class, main.getClass());
        }
        // The loop body is empty because getNextStartedActivity removes each queued intent as it
        // returns it, so the loop drains main's queue.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // the screens earlier steps opened: not this step's
        }
        PayActivity pay = (PayActivity) open(new Intent(main, PayActivity.class).putExtra("currId", currId));
        // The pay screen loads the course asynchronously; settle then runs any pending work before
        // the caller reads the coupon and amount fields.
        waitFor(() -> pay.curriculumInfo != null);
        settle();
        return pay;
    }

    /** B12: C7001 (199, ships goods), best coupon 30 off → 169; pick the address, pay, paid → success. */
    @Test
    public void b12_buyPaidCourse() throws Exception {
        // C7001 costs 199 and coupon 21 is applied without any tap: 199 − 30 = 169, shown as
        // "169.0".
        PayActivity pay = openPay("C7001");
        assertEquals("伤寒论精讲（附教材）", pay.binding.tvCurriculumName.getText().toString());
        assertEquals(21, pay.coupon.getId());
        assertEquals("169.0", pay.binding.tvPayAmount.getText().toString());

        tap(pay.binding.tvPay);                       // no address yet: the address list opens
        tapInDialog("文三路1号");
        // The address is taken from the dialog row showing "文三路1号", which carries id 1.
        assertEquals(1, pay.address.getId());

        tap(pay.binding.tvPay);                       // genderOrder → mini program → confirm popup
        waitFor(() -> pay.popupWindow != null);
        // orderNo is only set once the server has created the order.
        assertNotNull(pay.orderNo);
        // The row must still have orderStatus 0, because the paid endpoint is called only on the
        // next step; the match depends on the server writing these fields in exactly this order.
        assertTrue(call("GET", "__test/table?name=orders").contains("\"orderNo\":\"" + pay.orderNo + "\",\"huid\":\"H1006\",\"orderStatus\":0,\"orderPrice\":169.0"));

        // The server marks the order paid before the confirm tap, so the check that the tap
        // triggers finds it already paid.
        call("POST", "__test/order/paid?orderNo=" + pay.orderNo);
        tap(withText(pay.popupWindow.getContentView(), "已完成支付"));
        waitFor(() -> pay.isFinishing());
        Intent next = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen receives the paid amount as the string extra payPrice.
        assertEquals("169.0", next.getStringExtra("payPrice"));
    }

    /**
     * B13 (with B12's free path): C7004 is free with goods, so ordering goes the 0-amount payOrder
     * path straight to the success screen; its form is method 2, so the fill-form button shows and
     * opens the form (id 32, needFinish); "go study" opens the course; "done" closes.
     */
    @Test
    public void b13_paySuccessFreeCourse() throws Exception {
        PayActivity pay = openPay("C7004");
        // One tap is enough here: with a 0 amount, neither the address step nor the confirm popup
        // comes before the success screen.
        tap(pay.binding.tvPay);
        waitFor(() -> pay.isFinishing());
        Intent next = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The enrolment is recorded in signUps for H1006 and C7004, with no confirm step in
        // between.
        assertTrue(call("GET", "__test/table?name=signUps").contains("\"huid\":\"H1006\",\"curriculumCode\":\"C7004\""));

        PaySuccessActivity success = (PaySuccessActivity) open(next);
        // The sell-method hint shows and the price block is hidden for this free course; the form
        // button shows because the course's form uses method 2.
        assertEquals(View.VISIBLE, success.binding.sellMethodHint.getVisibility());
        assertEquals(View.GONE, success.binding.priceLayout.getVisibility());
        assertEquals(View.VISIBLE, success.binding.collectInfoButton.getVisibility());
        tap(success.binding.collectInfoButton);
        Intent form = Shadows.shadowOf(success).getNextStartedActivity();
        assertEquals(CollectInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(32, form.getIntExtra("id", 0));
        // needFinish is true when the form is opened from the success screen; CollectInfoTest
        // opens it with false.
        assertTrue(form.getBooleanExtra("needFinish", false));

        tap(success.findViewById(R.id.view_course_button));
        Intent course = Shadows.shadowOf(success).getNextStartedActivity();
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C7004", course.getStringExtra("id"));
        // Opening the course also closes the success screen.
        assertTrue(success.isFinishing());

        // The first instance has finished, so the same intent is opened again to test the done
        // button on its own.
        PaySuccessActivity again = (PaySuccessActivity) open(next);
        tap(again.findViewById(R.id.done_button));
        assertTrue(again.isFinishing());
    }

    /**
     * B12 branches: unpaid when the popup is closed → order detail; WeChat's cancel (-2) → order
     * detail; a required form not filled; enrolment closed (-205) → return dialog; an unpaid order
     * of the course already there (-301 → -101) → "view order" dialog.
     */
    @Test
    public void b12_payBranches() throws Exception {
        PayActivity pay = openPay("C7002");           // 99 - 30, form method 1 not filled
        tap(pay.binding.tvPay);
        // The last toast is passed as the failure message, so a failing run shows what the app
        // said.
        assertTrue(toast(), toasted("请填写报名信息"));

        pay = openPay("C7001");
        tap(pay.binding.tvPay);
        tapInDialog("文三路1号");
        assertNotNull(toast(), pay.address);
        tap(pay.binding.tvPay);
        // pay is reassigned later in this test, so the lambda below needs this effectively final
        // copy.
        PayActivity first = pay;
        waitFor(() -> first.popupWindow != null);
        assertNotNull(toast(), pay.popupWindow);
        // A separately built WXEntryActivity receives WeChat's answer, and the pay screen reacts
        // to it: the order-detail intent is read from pay, not from wx.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = -2;
        wx.onResp(resp);                              // WeChat: the user left the mini program
        settle();
        Intent next = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order-detail screen is opened for the order that was just placed and left unpaid.
        assertEquals(pay.orderNo, next.getStringExtra("orderNo"));

        pay = openPay("C7001");                       // that order is still unpaid: -301 → -101
        tap(pay.binding.tvPay);
        tapInDialog("文三路1号");
        tap(pay.binding.tvPay);
        waitFor(() -> inDialogs("查看订单") != null);
        // Adds the orders table to the failure message, to show which unpaid order the server saw.
        assertNotNull(toast() + call("GET", "__test/table?name=orders"), inDialogs("查看订单"));

        pay = openPay("C7003");                       // enrolment closed
        tap(pay.binding.tvPay);
        waitFor(() -> inDialogs("课程报名已截止") != null);
        assertNotNull(inDialogs("课程报名已截止"));
    }

    /**
     * B12 popups: 李四 holds 满500减100 (listed first, below its threshold: not applied, greyed in the
     * picker) and 立减10 → picked 189, none → 199, 立减10 again; no address: pay opens the add form
     * (an empty field is refused), the saved address is selected and the order carries it and the coupon.
     */
    @Test
    public void b12_couponAndAddressPopups() throws Exception {
        // Setting main here makes openPay skip its own sign-in, so the pay screen is opened as
        // H1002.
        signIn("token-li", "H1002");
        main = startApp();
        PayActivity pay = openPay("C7001");
        // No coupon is applied for this user, so the full 199.0 is shown.
        assertNull(pay.coupon);
        assertEquals("199.0", pay.binding.tvPayAmount.getText().toString());
        tap(pay.binding.flCoupon);
        // Tapping the greyed 满500减100 entry leaves the coupon unset, because 199 is below its 500
        // threshold.
        tap(inDialogs("满500减100"));
        assertNull(pay.coupon);
        tapInDialog("全场立减10元");
        assertEquals(22, pay.coupon.getId());
        // 199 − 10 = 189 once coupon 22 is picked.
        assertEquals("189.0", pay.binding.tvPayAmount.getText().toString());
        tap(pay.binding.flCoupon);
        tapInDialog("不使用优惠券");
        assertNull(pay.coupon);
        assertEquals("199.0", pay.binding.tvPayAmount.getText().toString());
        tap(pay.binding.flCoupon);
        // Coupon 22 is picked again so that the order placed below carries it.
        tapInDialog("全场立减10元");

        assertEquals("请先添加收货地址", pay.binding.tvAddAddress.getText().toString());
        // With no saved address, pay opens the add-address form rather than the address list.
        tap(pay.binding.tvPay);
        waitFor(() -> inDialogs("新增收货地址") != null);
        // Saving the empty form is refused with the consignee toast, and the dialog stays open for
        // the fields below.
        tap(inDialogs("保存"));
        assertEquals("请填写收货人", toast());
        // Pairs of hint text and value; withHint finds each input by its hint inside the dialog's
        // root view.
        String[][] fields = {{"收货人", "李四"}, {"手机号码", "13800000002"}, {"省份", "广东省"}, {"城市", "广州市"}, {"区县", "天河区"}, {"详细地址", "天河路2号"}};
        for (String[] f : fields) {
            withHint(inDialogs("新增收货地址").getRootView(), f[0]).setText(f[1]);
        }
        tap(inDialogs("保存"));
        // Waits until the saved address, with its consignee filled in, has reached the pay screen.
        waitFor(() -> pay.address != null && pay.address.getConsignee() != null);
        // The shown address joins province, city, district and detail with no separators.
        assertEquals("广东省广州市天河区天河路2号", pay.binding.tvAddress.getText().toString());
        int addressId = pay.address.getId();
        String addresses = call("GET", "__test/table?name=addresses");
        // The new addresses row for H1002 carries the same id that the pay screen selected.
        assertTrue(addresses, addresses.contains("\"address\":\"天河路2号\",\"huid\":\"H1002\",\"id\":" + addressId));

        tap(pay.binding.tvPay);
        // Only orderNo is awaited here; the confirm popup is not used in this test.
        waitFor(() -> pay.orderNo != null);
        assertTrue(call("GET", "__test/table?name=orders").contains("\"orderNo\":\"" + pay.orderNo + "\",\"huid\":\"H1002\",\"orderStatus\":0,\"orderPrice\":189.0"));
        String orders = call("GET", "__test/table?name=orders");
        // The order row stores the new address id next to couponId 22, in this order.
        assertTrue(orders, orders.contains("\"addressId\":" + addressId + ",\"couponId\":22"));
    }

    /**
     * B6, B12, B14 from the launcher: 张三 (H1001: 立减10, 满100减20) finds 金匮要略研读 (C7002, 99,
     * form 31 to fill before buying); its detail shows the price after his best coupon (89.0); 立即报名
     * → the pay screen → 填写报名信息 → form 31, each question titled; filled, and coupon 1 picked, the
     * order is placed at 89.0 and, once paid, the success screen follows.
     */
    @Test
    public void b12_buyCourseWithFormFromLauncher() throws Exception {
        // Sets main directly; this test never calls openPay.
        signIn("token-zhang", "H1001");
        main = startApp();
        // Earlier started screens are dropped before navigating, so started() below reads an
        // intent produced by this test's own taps.
        dropStarted();
        SearchSecondActivity search = (SearchSecondActivity) tapOpen(main.findViewById(R.id.search_view));
        search.binding.searchInput.setText("金匮");
        tap(search.binding.searchButton);
        // The search for "金匮" is expected to put C7002 in row 0.
        waitFor(() -> !search.dataList.isEmpty());
        CurriculumDetailActivity detail = (CurriculumDetailActivity) tapOpen(row(search.recyclerView, 0));
        // The second line of the button, the after-coupon price, appears asynchronously: 99 − 10 =
        // 89, because 满100减20 needs 100.
        waitFor(() -> detail.binding.tvSetState.getText().toString().contains("\n"));
        assertEquals("立即报名\n券后价￥89.0", detail.binding.tvSetState.getText().toString());

        tap(detail.binding.tvSetState);
        // The detail screen's start is watched on the application with peek, which leaves the
        // intent in the queue for started() to take.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayActivity pay = (PayActivity) open(started());
        waitFor(() -> pay.curriculumInfo != null);
        tap(pay.binding.flOpenInfo);
        // The form is started for a result, so its intent comes from the for-result queue.
        Intent formIntent = Shadows.shadowOf(pay).getNextStartedActivityForResult().intent;
        CollectInfoActivity form = (CollectInfoActivity) open(formIntent);
        waitFor(() -> form.binding.llContent.getChildCount() == 3);
        // An asterisk marks a required question: name and phone must be filled, while the third
        // question is optional.
        assertEquals("*1. 姓名\n*2. 手机号\n3. 学医经历\n", CollectInfoTest.titles(form));
        CollectInfoTest.type(form, 0, "张三");
        CollectInfoTest.type(form, 1, "13800000001");
        tap(form.binding.tvOk);
        waitFor(form::isFinishing);
        // Robolectric does not pass results between activities, so the form's result code is
        // handed to pay by hand.
        Shadows.shadowOf(pay).receiveResult(formIntent, Shadows.shadowOf(form).getResultCode(), null);

        tap(pay.binding.flCoupon);                    // 满100减20 is listed first, out of reach at 99
        tapInDialog("新人立减10元");
        tap(pay.binding.tvPay);
        waitFor(() -> pay.popupWindow != null);
        String orders = call("GET", "__test/table?name=orders");
        // The order is placed at 89.0 for H1001, with the toast and the whole table added to the
        // failure message.
        assertTrue(toast() + orders, orders.contains("\"orderNo\":\"" + pay.orderNo + "\",\"huid\":\"H1001\",\"orderStatus\":0,\"orderPrice\":89.0"));
        call("POST", "__test/order/paid?orderNo=" + pay.orderNo);
        tap(withText(pay.popupWindow.getContentView(), "已完成支付"));
        waitFor(pay::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), Shadows.shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first EditText under root whose hint equals the given text; String.valueOf turns
     * a missing hint into "null", so inputs without a hint never match and never throw.
     */
    static EditText withHint(View root, String hint) {
        return find(root, EditText.class, e -> hint.equals(String.valueOf(e.getHint())));
    }
}
