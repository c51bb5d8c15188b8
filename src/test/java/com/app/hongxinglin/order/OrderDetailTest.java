/*
 * Tests an order's detail screen, shipment tracking and the find-by-phone search, all on
 * Robolectric. A detail is always reached through the profile, the order list, a tab and that
 * tab's first row. The tests then read the detail's binding views, tap its buttons and follow the
 * screens those buttons start. Started intents are consumed from the application's queue. A result
 * for a screen started for result is handed back by hand.
 */
package com.app.hongxinglin.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.DiscussActivity;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.user.activity.AfterSaleDetailActivity;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.user.activity.LogisticFindActivity;
import com.app.hongxinglin.ui.user.activity.LogisticFindedActivity;
import com.app.hongxinglin.ui.user.activity.LogisticsActivity;
import com.app.hongxinglin.ui.user.activity.MyOrderActivity;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.app.hongxinglin.ui.user.fragment.OrderFragment;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs A24–A26: an order's detail by status, its shipment's tracking, and finding shipments by
 * phone. Seed: 孙七's NO7001 unpaid (1500 s left), NO7002 shipped (SF7002), NO7003 done; 赵六's NO7005 in after-sales.
 */
public class OrderDetailTest extends OrderTestSupport {

    /** The order list tab's first row, tapped: its detail screen. */
    private OrderDetailActivity openDetail(int tab) throws Exception {
        // Uses the order seed's own user, so the tab's first row is one of NO7001–NO7003.
        return openDetail("token-sun", "H1006", tab);
    }

    /**
     * Follows the same profile, order list and tab path as the order list tests, then opens the
     * tab's first row. It returns only after orderDetail is loaded, so callers can read the status
     * views at once.
     */
    private OrderDetailActivity openDetail(String token, String huid, int tab) throws Exception {
        PersonFragment person = openProfile(token, huid);
        MyOrderActivity orders = (MyOrderActivity) tapOpen(person.getView().findViewById(R.id.lin_order));
        orders.tabLayout.getTabAt(tab).view.performClick();
        settle();
        OrderFragment f = find(orders.getSupportFragmentManager(), OrderFragment.class, x -> x.orderType == tab);
        waitFor(() -> !f.loading);
        // Always row 0, so which order opens depends on the tab's order and the user's seed.
        OrderDetailActivity detail = (OrderDetailActivity) tapOpen(row(f.recyclerView, 0));
        waitFor(() -> detail.orderDetail != null);
        return detail;
    }

    /** A24: the unpaid order shows its pay bar, price and countdown; 取消订单 cancels it (已取消). */
    @Test
    public void a24_orderDetailByStatus() throws Exception {
        OrderDetailActivity detail = openDetail(1);
        assertEquals("待付款", detail.binding.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.payBar.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.tvCountDown.getVisibility());
        // The price is shown with the currency sign and one decimal place.
        assertEquals("￥59.0", detail.binding.tvPrice.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.tvSure.getVisibility());
        assertEquals("取消订单", detail.binding.tvSure.getText().toString());
        // On this screen tvSure labelled 取消订单 cancels without a dialog; the wait is on the
        // reloaded status 6.
        tap(detail.binding.tvSure);
        waitFor(() -> detail.orderDetail.getOrderStatus() == 6);
        assertEquals("已取消", detail.binding.tvStatus.getText().toString());
        assertEquals(View.GONE, detail.binding.payBar.getVisibility());
    }

    /** A25: the shipped order's 物流 button → its tracking steps (SF7002, two steps). */
    @Test
    public void a25_trackShipment() throws Exception {
        OrderDetailActivity detail = openDetail(3);
        assertEquals("待收货", detail.binding.tvStatus.getText().toString());
        // On a shipped order, tvApply is the button that starts the tracking screen.
        Activity tracking = tapOpen(detail.binding.tvApply);
        assertEquals(LogisticsActivity.class, tracking.getClass());
        LogisticsActivity logistics = (LogisticsActivity) tracking;
        // Waits for the first step to appear, then counts only LogisticInfoBean entries; any other
        // entries in dataList are not steps.
        waitFor(() -> logistics.dataList.stream().anyMatch(x -> x instanceof LogisticInfoBean));
        assertEquals(2, logistics.dataList.stream().filter(x -> x instanceof LogisticInfoBean).count());
    }

    /** A26: empty phone and a malformed one give their toasts; 孙七's phone finds SF7002 and its steps. */
    @Test
    public void a26_findShipmentsByPhone() throws Exception {
        PersonFragment person = openProfile();
        Activity find = tapOpen(person.getView().findViewById(R.id.lin_logistic));
        assertEquals(LogisticFindActivity.class, find.getClass());
        EditText phone = find.findViewById(R.id.search_input);
        // With an empty field the toast is read right after the tap, so the check happens before
        // any request.
        tap(find.findViewById(R.id.btnLogisticSubmit));
        assertEquals("请输入手机号", toast());
        // Seven digits are rejected as a malformed number.
        phone.setText("1380000");
        tap(find.findViewById(R.id.btnLogisticSubmit));
        assertEquals("请输入正确的手机号码", toast());
        // A well-formed number with no shipments needs the server's answer, so the toast is waited
        // for rather than read at once.
        phone.setText("13900000000");
        tap(find.findViewById(R.id.btnLogisticSubmit));
        waitFor(() -> toasted("暂无物流记录"));
        assertTrue(toasted("暂无物流记录"));

        phone.setText("13800000006");
        // Clears earlier intents so the peek below can only see the screen this submit starts.
        dropStarted();
        tap(find.findViewById(R.id.btnLogisticSubmit));
        // Peeks without consuming, so started() on the next line still gets the intent.
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity found = open(started());
        assertEquals(LogisticFindedActivity.class, found.getClass());
        RecyclerView shipments = found.findViewById(R.id.logistic_recycler);
        // The shipment list is expected to hold at least the two shipments found for 孙七's phone.
        waitFor(() -> shipments.getAdapter().getItemCount() >= 2);
        tap(row(shipments, 0));
        RecyclerView steps = found.findViewById(R.id.info_recycler);
        waitFor(() -> steps.getAdapter().getItemCount() == 3);
        assertEquals(3, steps.getAdapter().getItemCount());   // the shipment's header and its 2 steps
    }

    /**
     * A24/A25 after-sales and the completed order's buttons: 孙七's done NO7003 (C7002, not rated)
     * shows 发帖 → the rating screen; once rated there, the reloaded order shows 评价 → my rating of
     * C7002. 赵六's NO7005 (after-sales 10, 退款处理中) shows that state as a button → the after-sales detail.
     */
    @Test
    public void a24_afterSalesAndRateButtons() throws Exception {
        OrderDetailActivity done = openDetail(4);
        assertEquals("已完成", done.binding.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, done.binding.tvDiscuss.getVisibility());
        assertEquals(View.GONE, done.binding.tvComment.getVisibility());
        tap(done.binding.tvDiscuss);
        // The rating screen is started for result, so it is taken from the activity's for-result
        // queue, not the application's.
        ShadowActivity.IntentForResult rate = Shadows.shadowOf(done).getNextStartedActivityForResult();
        assertEquals(DiscussActivity.class.getName(), rate.intent.getComponent().getClassName());
        assertEquals("C7002", rate.intent.getStringExtra("id"));
        DiscussActivity discuss = (DiscussActivity) open(rate.intent);
        discuss.binding.etContent.setText("条理清楚，受益匪浅");
        // tvTopBarStatus submits the rating, and the screen finishes once the submit succeeds.
        tap(discuss.binding.topBar.tvTopBarStatus);
        waitFor(discuss::isFinishing);
        // Robolectric does not return results by itself; the rating screen's result code is handed
        // back to the detail, which then reloads and swaps 发帖 for 评价.
        Shadows.shadowOf(done).receiveResult(rate.intent, Shadows.shadowOf(discuss).getResultCode(), null);
        waitFor(() -> done.binding.tvComment.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.binding.tvDiscuss.getVisibility());
        // Drops the rating screen's intent so started() returns the one tvComment starts.
        dropStarted();
        tap(done.binding.tvComment);
        Intent mine = started();
        assertEquals(ColumnMyEvaluateActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("C7002", mine.getStringExtra("code"));

        // A second user on the all tab, whose first row is the after-sales order NO7005.
        OrderDetailActivity after = openDetail("token-zhao", "H1005", 0);
        assertEquals("售后中", after.binding.tvStatus.getText().toString());
        assertEquals("退款处理中", after.binding.tvLogistics.getText().toString());
        Activity sale = tapOpen(after.binding.tvLogistics);
        assertEquals(AfterSaleDetailActivity.class, sale.getClass());
        AfterSaleDetailActivity saleDetail = (AfterSaleDetailActivity) sale;
        waitFor(() -> !saleDetail.dataList.isEmpty());
        // The after-sales list starts with a status string and ends with the order's
        // OrderDetailData.
        assertEquals("售后状态：退款处理中", saleDetail.dataList.get(0));
        assertEquals("NO7005", ((OrderDetailData) saleDetail.dataList.get(saleDetail.dataList.size() - 1)).getOrderNo());
    }
}
