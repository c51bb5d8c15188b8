/*
 * Drives the my-orders screen the way a user would, on Robolectric. Each test starts from the
 * profile tab and taps into the order list. It switches tabs and finds the list fragment whose
 * orderType matches the tab. It then waits for loading to end and reads the fragment's dataList or
 * its laid-out rows. The test server's own endpoints are called directly to change an order's
 * state and to read the orders table back.
 */
package com.app.hongxinglin.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.PaySuccessActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.user.activity.MyOrderActivity;
import com.app.hongxinglin.ui.user.fragment.OrderFragment;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs A21–A23: my orders by status tab, paying an unpaid order through the mini program,
 * cancelling one and confirming receipt. Seed: 孙七's NO7001 unpaid, NO7002 shipped, NO7003 done.
 */
public class MyOrdersTest extends OrderTestSupport {

    /**
     * The profile's lin_order entry must start MyOrderActivity; the class check fails the test
     * before the cast if another screen opens.
     */
    private MyOrderActivity openOrders() throws Exception {
        PersonFragment person = openProfile();
        Activity orders = tapOpen(person.getView().findViewById(R.id.lin_order));
        assertEquals(MyOrderActivity.class, orders.getClass());
        return (MyOrderActivity) orders;
    }

    /**
     * The tab position doubles as the orderType the fragment is found by, so 0 is all, 1 is
     * unpaid, 3 is to-receive and 4 is done. The wait on loading keeps callers from reading a list
     * the request has not yet filled.
     */
    private static OrderFragment tab(MyOrderActivity orders, int type) throws InterruptedException {
        orders.tabLayout.getTabAt(type).view.performClick();
        settle();
        OrderFragment f = find(((FragmentActivity) orders).getSupportFragmentManager(), OrderFragment.class, x -> x.orderType == type);
        waitFor(() -> !f.loading);
        return f;
    }

    /**
     * dataList holds plain Objects, so only OrderBean entries are counted and any other entries in
     * the list are ignored.
     */
    private static int orderCount(OrderFragment f) {
        int n = 0;
        for (Object o : f.dataList) {
            n += o instanceof OrderBean ? 1 : 0;
        }
        return n;
    }

    /** A21: "all" lists 3 orders, newest first; the unpaid, to-receive and done tabs one each. */
    @Test
    public void a21_myOrdersByTab() throws Exception {
        MyOrderActivity orders = openOrders();
        OrderFragment all = tab(orders, 0);
        assertEquals(3, orderCount(all));
        // Index 0 must be an OrderBean for this cast, which the newest-first order with NO7003 on
        // top gives.
        assertEquals("NO7003", ((OrderBean) all.dataList.get(0)).getOrderNo());
        OrderFragment unpaid = tab(orders, 1);
        assertEquals(1, orderCount(unpaid));
        assertEquals("待付款", ((TextView) row(unpaid.recyclerView, 0).findViewById(R.id.txt_status)).getText().toString());
        assertEquals(1, orderCount(tab(orders, 3)));
        assertEquals(1, orderCount(tab(orders, 4)));
    }

    /** A22: 去支付 on NO7001 → payOrder → mini program + confirm; unpaid → "订单支付失败", paid → success. */
    @Test
    public void a22_payUnpaidOrder() throws Exception {
        OrderFragment unpaid = tab(openOrders(), 1);
        tap(row(unpaid.recyclerView, 0).findViewById(R.id.txt_action));
        // The server still holds NO7001 as unpaid here, so confirming payment yields the failure
        // toast.
        tapInPopup("已完成支付");
        waitFor(() -> toasted("订单支付失败"));
        assertTrue(toasted("订单支付失败"));

        // Clears the screens started by the first attempt, so the started() below can only return
        // what the second attempt starts.
        dropStarted();
        tap(row(unpaid.recyclerView, 0).findViewById(R.id.txt_action));
        // The order is marked paid between opening the mini program and confirming, as a real
        // payment would be.
        call("POST", "__test/order/paid?orderNo=NO7001");
        tapInPopup("已完成支付");
        // Accepts either an emptied list or one left holding no OrderBean once the paid order
        // leaves the unpaid tab.
        waitFor(() -> unpaid.dataList.isEmpty() || orderCount(unpaid) == 0);
        Intent success = started();
        assertNotNull(success);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("C7003", success.getStringExtra("id"));
        assertEquals("59.0", success.getStringExtra("payPrice"));
    }

    /** A23: cancel NO7001 after the confirm dialog (status 6); confirm receipt of NO7002 (status 5). */
    @Test
    public void a23_cancelAndConfirmReceipt() throws Exception {
        MyOrderActivity orders = openOrders();
        OrderFragment unpaid = tab(orders, 1);
        tap(row(unpaid.recyclerView, 0).findViewById(R.id.txt_cancel));
        IssueDialog ask = (IssueDialog) latestDialog();
        assertEquals("你确定要取消该订单？", ask.messageText.getText().toString());
        // In this dialog, the cancelButton view is the one that goes ahead with the cancellation;
        // the success toast follows it.
        tap(ask.cancelButton);
        waitFor(() -> toasted("取消成功"));
        // A raw substring check on the table's JSON text; it only matches while the server writes
        // orderNo, huid and orderStatus next to each other in that order.
        assertTrue(call("GET", "__test/table?name=orders").contains("\"orderNo\":\"NO7001\",\"huid\":\"H1006\",\"orderStatus\":6"));

        OrderFragment shipped = tab(orders, 3);
        tap(row(shipped.recyclerView, 0).findViewById(R.id.txt_action));
        ask = (IssueDialog) latestDialog();
        assertEquals("你确定已经收到货？", ask.messageText.getText().toString());
        tap(ask.cancelButton);
        waitFor(() -> toasted("收货成功"));
        assertTrue(call("GET", "__test/table?name=orders").contains("\"orderNo\":\"NO7002\",\"huid\":\"H1006\",\"orderStatus\":5"));
    }
}
