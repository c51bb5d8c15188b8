/*
 * Shows one tab of the user's order list and handles the actions on its rows. newInstance stores a
 * tab type, initArgs copies it into orderType, and getData turns it into the status passed to the
 * presenter's loadOrders. Row taps lead to confirming receipt, cancelling, paying or opening
 * evaluation screens. Results come back through showConfirmOder, onConfirmOrder, onConfirmRecever,
 * onGetData and the pay-success event. currentOrder, payPrice and paySourceId are set by a row tap
 * and read later by those callbacks, so a tap has to come before them.
 */
package com.app.hongxinglin.ui.user.fragment;

import com.app.hongxinglin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.DiscussActivity;
import com.app.hongxinglin.ui.curriculum.activity.PaySuccessActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.adapter.OrderType;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.app.hongxinglin.view.MyDialog;
import com.app.hongxinglin.view.MyPopuWindow;

import com.jess.arms.di.component.AppComponent;
import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.api.page.ActivityHostI;
import app.listener.ClickListener;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import com.jess.arms.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderFragment extends BaseAppListFragment<PersonPresenter> implements ActivityHostI, PlayerView2, LodingFrameLayout.OnLoadNetListener {
    /**
     * The "type" key must match the one initArgs reads. PersonFragment's order shortcuts use the
     * values 1 to 4.
     */
    public static OrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the user component with this fragment as the module's view and injects its
        // fields, including mPresenter, which every load and submit call below uses.
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectOrderFragment(this);
    }

    /**
     * Comes from the "type" argument and defaults to 0 when no arguments are set.
     */
    public int orderType;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registers with this fragment as owner. Each pay-success event is routed through
        // onEventMessage to onPayResult.
        LiveEvents.paySuccess().observe(this, this::onEventMessage);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        Bundle _bundle = getArguments();
        if (_bundle != null)
            orderType = _bundle.getInt("type", 0);
    }

    @Override
    public void getData() {
        // the last tab requests status 5, the others their type minus one
        if (orderType == 4) {
            // With no argument, orderType is 0, so the else branch asks for status -1.
            mPresenter.loadOrders(5, pageIndex);
        } else {
            mPresenter.loadOrders(orderType - 1, pageIndex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 18 is the request code used when DiscussActivity is opened from the evaluate button.
            // The list reloads only if the fragment is still attached and visible.
            if (requestCode == 18 && isVisible() && isAdded()) {
                loadRefresh();
            }
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map registeredType = new HashMap<>();
        // Registers OrderType as the row type for OrderBean items and passes it this fragment.
        registeredType.put(OrderBean.class, new OrderType(mContext, this));
        return AdapterFactory.createAdapter(recyclerView, dataList, registeredType, new LinearLayoutManager(mContext));
    }

    @Override
    public void onItemClick(int position) {
        // Sets the order that confirmReceipt, showConfirmOder and onPayResult read later.
        currentOrder = (OrderBean) dataList.get(position);
        if (currentOrder.getOrderStatus() == 2) {
            IssueDialog issueDialog = new IssueDialog(mContext);
            issueDialog.setMessage("你确定已经收到货？");
            issueDialog.setCancelListener(this::confirmReceipt);
            issueDialog.show();
        } else if (currentOrder.getOrderStatus() == 0) {
            // Price and the first detail's source id are saved for onPayResult. They are assigned
            // only here, so paySourceId stays null until an unpaid order with details is tapped.
            payPrice = currentOrder.getOrderPrice();
            if (currentOrder.getOrderDetails() != null && currentOrder.getOrderDetails().size() > 0)
                paySourceId = currentOrder.getOrderDetails().get(0).getSourceId();

            if (currentOrder.getOrderStatus() == 0) {
                mPresenter.payOrder(currentOrder.getOrderNo());
            }
        }
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        if (v == null || data == null || !(data instanceof OrderBean)) return;

        OrderBean orderBean = (OrderBean) data;

        OrderDetailsBean orderDetailsBean = null;
        if (orderBean.getOrderDetails() != null && orderBean.getOrderDetails().size() > 0) {
            for (OrderDetailsBean detailsBean : orderBean.getOrderDetails()) {
                // Only a detail whose source is 0 is used. If the order has none, both evaluate
                // buttons do nothing.
                if (detailsBean.getSource() == 0) {
                    orderDetailsBean = detailsBean;
                    break;
                }
            }
        }
        if (orderDetailsBean == null) return;

        int vid = v.getId();
        if (vid == R.id.btn_check_evaluate) {
            Intent intent = new Intent(getContext(), ColumnMyEvaluateActivity.class);
            intent.putExtra("code", orderDetailsBean.getSourceId());
            startActivity(intent);
        } else if (vid == R.id.btn_add_evaluate) {
            Intent intent = new Intent(getContext(), DiscussActivity.class);
            intent.putExtra("id", orderDetailsBean.getSourceId());
            intent.putExtra("curriculumCover", orderDetailsBean.getGoodsImg());
            intent.putExtra("curriculumName", orderDetailsBean.getGoodsName());
            // Opened for a result with code 18, so a successful evaluation reloads the list in
            // onActivityResult.
            startActivityForResult(intent, 18);
        }
    }

    public OrderBean currentOrder;

    @Override
    public void onItemClick(Object data, int position, int operateCode) {
        OrderBean orderBean = (OrderBean) data;
        IssueDialog issueDialog = new IssueDialog(getActivity());
        issueDialog.setMessage("你确定要取消该订单？");
        // The order from this row is captured in the lambda rather than taken from currentOrder.
        issueDialog.setCancelListener(v -> cancelOrder(orderBean, v));
        issueDialog.show();
    }

    public double payPrice;
    public String paySourceId;

    @Override
    public void onGetData(Object data) {
        // Shows a message and reloads the list whatever data holds.
        showMessage("取消成功");
        loadRefresh();
    }

    @Override
    public void showConfirmOder() {
        MyPopuWindow.getInstance().showPayComfirmDialog(getActivity(), recyclerView,
                new ClickListener() {
                    @Override
                    public void onCancel() {
                        MyDialog.showLoading(getActivity(), "订单状态确认中...");
                        // Asks the presenter about currentOrder; its answer arrives in
                        // onConfirmOrder. A null currentOrder here would throw.
                        mPresenter.loadConfirmOrder(currentOrder.getOrderNo());
                    }
                });
    }

    @Override
    public void onConfirmOrder(OrderDetailData data) {
        if (data != null) {
            if (data.getOrderStatus() == 1 || data.getOrderStatus() == 5) { // 已支付
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                // Reads the first detail without a size check, so a paid order must carry at least
                // one detail.
                intent.putExtra("id", data.getOrderDetails().get(0).getSourceId());
                intent.putExtra("payPrice", String.valueOf(data.getOrderPrice()));
                intent.putExtra("curriculumName", data.getOrderDetails().get(0).getGoodsName());
                startActivity(intent);
                loadRefresh();
            } else {
                showMessage("订单支付失败");
            }
        }
    }

    public void onPayResult(int code) {
        Log.d("eventbus", "订单列表收到消息");
        // The list reloads for every event code; only code 100 can also open the success page.
        loadRefresh();
        if (code == 100) {
            if (paySourceId == null || TextUtils.isEmpty(paySourceId)) return;
            LogUtils.debugInfo("sendMessage:接收" + code);
            // The success page opens only while this tab is resumed, so hidden tabs refresh
            // without launching it.
            if (isResumed()) {
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                intent.putExtra("id", paySourceId);
                intent.putExtra("payPrice", String.valueOf(payPrice));
                intent.putExtra("curriculumName", currentOrder.getGoods().get(0).getGoodsName());
                startActivity(intent);
            }
        }
    }

    private void onEventMessage(IntegerEvent eventMessage) {
        onPayResult(eventMessage.value);
    }

    private void confirmReceipt(View view) {
        mPresenter.confirmReceive(currentOrder.getOrderNo());
    }

    @Override
    public void onConfirmRecever() {
        showMessage("收货成功");
        loadRefresh();
    }

    private void cancelOrder(OrderBean orderBean, final View view) {
        // A null order does nothing. Otherwise its number goes to the presenter's
        // submitCertificate, and the result comes back through onGetData.
        if (orderBean != null)
            mPresenter.submitCertificate(orderBean.getOrderNo());
    }
}
