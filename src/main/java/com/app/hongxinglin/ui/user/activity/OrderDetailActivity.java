/*
 * Shows one order identified by the "orderNo" Intent extra and lets the user act on it according
 * to its status. initData builds a multi-type RecyclerView over `items` and asks the presenter to
 * load the order; onGetOrderTetail stores the result in `orderDetail`, rebuilds the rows and
 * switches the bottom action buttons for that status. Payment runs tv_pay → payOrder, and
 * confirmation runs showConfirmOder → loadConfirmOrder → onConfirmOrder, which posts a pay-success
 * event that this same activity observes. That event leads to onWxPayEvent, which opens
 * PaySuccessActivity, and returning from it reloads the order. Many of the other PageView
 * callbacks only forward to PageViewHelper or TabAdapterUtils.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityOrderDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.DiscussActivity;
import com.app.hongxinglin.ui.curriculum.activity.PaySuccessActivity;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;
import com.app.hongxinglin.ui.model.entity.OrderGoodsData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.adapter.OrderDetailFooterItemType;
import com.app.hongxinglin.ui.user.adapter.OrderDetailHeaderType;
import com.app.hongxinglin.ui.user.adapter.OrderGoodsClassType;
import com.app.hongxinglin.view.CountDownTextView;
import com.app.hongxinglin.view.MyDialog;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.DaggerUserComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.api.page.PageView;
import app.api.page.PageViewHelper;
import app.listener.ClickListener;
import app.listener.ClickViewUtil;
import app.tabs.TabAdapterUtils;
import app.adapter.AdapterFactory;
import app.adapter.StatusBarUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseAppActivity<PersonPresenter> implements PageView {

    /**
     * Set in initView(Bundle); initAdapter, called from initData, reads binding.recyclerView, so
     * the binding must already be inflated by then.
     */
    public ActivityOrderDetailBinding binding;

    /**
     * Taken from the "orderNo" extra and is null if that extra is absent; it is passed unchanged
     * to every presenter call and every screen launched from here.
     */
    public String orderNo;
    /**
     * Null until the first onGetOrderTetail; onSourceClick and onWxPayEvent return early on null,
     * while the tv_logistics and tv_pay branches of onClick read it directly and so assume a load
     * has finished.
     */
    public OrderDetailData orderDetail;

    /**
     * Raw list shared with the adapter; the class of each element picks its row type through the
     * map in initAdapter, and the whole list is rebuilt on every load.
     */
    public List items = new ArrayList();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(this)
                .build()
                .injectOrderDetailActivity(OrderDetailActivity.this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        initAdapter();
        // The result comes back asynchronously through onGetOrderTetail.
        mPresenter.loadOrderDetail(orderNo);
        // The observer is bound to this activity's lifecycle; onConfirmOrder posts to the same
        // event, so a confirmed payment loops back here into onWxPayEvent.
        LiveEvents.paySuccess().observe(this, event -> onWxPayEvent(event.value));
    }

    public final void initAdapter() {
        // Keys are element classes, not view ids; for example an OrderGoodsData element renders
        // through OrderGoodsClassType, and the OrderDetailData itself renders as the footer.
        Map itemTypeMap = new HashMap();
        itemTypeMap.put(OrderDetailsBean.class, new OrderDetailHeaderType(this));
        itemTypeMap.put(OrderGoodsData.class, new OrderGoodsClassType(this));
        itemTypeMap.put(OrderDetailData.class, new OrderDetailFooterItemType((this)));
        AdapterFactory.createAdapter(binding.recyclerView, items, itemTypeMap, new LinearLayoutManager(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content view is set here through view binding, so 0 is returned instead of a layout
        // id (PaperActivity returns R.layout.activity_paper).
        return 0;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle(getString(R.string.order_detail));
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        // All six action views route to onClick below.
        binding.tvLogistics.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
        binding.tvComment.setOnClickListener(this);
        binding.tvDiscuss.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.tvCountDown.setFormatter(countDownFormatter);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 物流
            case R.id.tv_logistics:
                // For status 5 or 7 the button opens the after-sale detail only when an
                // after-sales record exists and its status string is one of "10", "7", "5", "9" or
                // "8"; any other status does nothing. All other order statuses open logistics.
                if (orderDetail.getOrderStatus() == 5 || orderDetail.getOrderStatus() == 7){
                    if (orderDetail.getAfterSalesDTO() != null && (orderDetail.getAfterSalesDTO().getAfterSalesStatus().equals("10") || orderDetail.getAfterSalesDTO().getAfterSalesStatus().equals("7") || orderDetail.getAfterSalesDTO().getAfterSalesStatus().equals("5") || orderDetail.getAfterSalesDTO().getAfterSalesStatus().equals("9") || orderDetail.getAfterSalesDTO().getAfterSalesStatus().equals("8"))) {
                        Intent intent = new Intent(getActivity(), AfterSaleDetailActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                }

                break;
            //取消订单
            case R.id.tv_sure:
                // Sends the order number to the presenter's submitCertificate; this screen shows
                // no result for it.
                mPresenter.submitCertificate(orderNo);
                break;
            case R.id.tv_pay:
                // Only status 0 starts payment; the loading dialog is shown before the request
                // goes out.
                if (orderDetail.getOrderStatus() == 0) {
                    MyDialog.showLoading(OrderDetailActivity.this);
                    mPresenter.payOrder(orderDetail.getOrderNo());
                }
                break;
            case R.id.tv_apply:
                // Same destination and extra as the non-after-sale path of tv_logistics.
                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            //评价
            case R.id.tv_comment:
                // onSourceClick switches on the view id again to choose between evaluation and
                // discussion.
                onSourceClick(v);
                break;
            // 发贴子
            case R.id.tv_discuss:
                onSourceClick(v);
                break;
        }
    }

    @Override
    public void onGetData(Object object) {
        // Any generic data callback triggers a full reload of the order.
        mPresenter.loadOrderDetail(orderNo);
    }

    public void loadNext(){
        // Only forwards to TabAdapterUtils.attachView.
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        // Only forwards to TabAdapterUtils.detachView.
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onGetOrderTetail(OrderDetailData orderDetailData) {
        // Rows go in a fixed order: every detail bean, then one OrderGoodsData wrapping the whole
        // goods list (only when that list is non-empty), then the order itself as the footer. For
        // example, 2 details and 3 goods give 4 rows: 2 headers, 1 goods row and 1 footer.
        orderDetail = orderDetailData;
        items.clear();
        if (null != orderDetailData.getOrderDetails() && orderDetailData.getOrderDetails().size() > 0) {
            items.addAll(orderDetailData.getOrderDetails());
        }
        if (null != orderDetailData.getGoods() && orderDetailData.getGoods().size() > 0) {
            OrderGoodsData orderGoodsBean = new OrderGoodsData();
            orderGoodsBean.setCurriculumGoodss(orderDetailData.getGoods());
            items.add(orderGoodsBean);
        }
        items.add(orderDetailData);
        // The whole list was replaced, so the full data set is notified.
        binding.recyclerView.getAdapter().notifyDataSetChanged();

        // Every action is hidden first so that each status case only turns on its own buttons; a
        // status with no case, such as 3 or 4, leaves everything hidden and tvStatus unchanged.
        binding.tvLogistics.setVisibility(View.GONE);

        binding.tvPay.setVisibility(View.GONE);
        binding.tvDiscuss.setVisibility(View.GONE);
        binding.tvApply.setVisibility(View.GONE);
        binding.payBar.setVisibility(View.GONE);
        binding.tvComment.setVisibility(View.GONE);

        binding.tvCountDown.setVisibility(View.GONE);
        binding.tvPrice.setVisibility(View.GONE);
        binding.tvSure.setVisibility(View.GONE);
        switch (orderDetailData.getOrderStatus()) {
            case 0://待付款
                binding.tvPay.setVisibility(View.VISIBLE);
                binding.payBar.setVisibility(View.VISIBLE);
                binding.tvCountDown.setVisibility(View.VISIBLE);
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.tvSure.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(R.string.prepaid);
                binding.tvPrice.setText("￥" + orderDetailData.getOrderPrice());
                // Scaled by 1000 in long arithmetic, so 900 becomes 900000 and the product cannot
                // overflow int.
                binding.tvCountDown.start(orderDetailData.getOrderOverTime() * 1000L);
                break;
            case 1://待发货
                binding.tvStatus.setText(R.string.delivery);
                break;
            case 2://待收货
                binding.tvApply.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(R.string.delivery);
                break;
            case 5://已完成
                binding.tvDiscuss.setVisibility(View.VISIBLE);
                binding.tvApply.setVisibility(View.VISIBLE);
                binding.tvComment.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(R.string.completed);

                // Picks the first detail whose source is 0, the same search that onSourceClick
                // repeats.
                OrderDetailsBean bean = null;
                if (null != orderDetailData.getOrderDetails() && orderDetailData.getOrderDetails().size() > 0) {
                    for (OrderDetailsBean bean1 : orderDetailData.getOrderDetails()) {
                        if (bean1.getSource() == 0) {
                            bean = bean1;
                            break;
                        }
                    }
                }
                // bean is only ever set to a source-0 entry, so the second test holds exactly when
                // bean is null. Without an express number or such a detail, all three buttons stay
                // hidden.
                if (TextUtils.isEmpty(orderDetailData.getExpressNo()) && (bean == null || bean.getSource() != 0)) {
                    binding.tvApply.setVisibility(View.GONE);
                    binding.tvComment.setVisibility(View.GONE);
                    binding.tvDiscuss.setVisibility(View.GONE);
                }else {
                    // tvApply needs an express number, and comment and discuss are exclusive on
                    // isEvaluate. For example, with an empty express number and isEvaluate 0, only
                    // discuss is shown.
                    binding.tvApply.setVisibility(TextUtils.isEmpty(orderDetailData.getExpressNo()) ? View.GONE : View.VISIBLE);
                    binding.tvComment.setVisibility(bean != null && bean.getIsEvaluate() == 1 ? View.VISIBLE : View.GONE);//是否评价
                    binding.tvDiscuss.setVisibility(bean != null && bean.getIsEvaluate() != 1 ? View.VISIBLE : View.GONE);
                }

                break;
            case 6://已取消
                binding.tvStatus.setText(R.string.cancelledd);
                break;
            case 7://售后
                binding.tvStatus.setText(R.string.aftersale);
                // The logistics button is reused to show the after-sales status name; because the
                // status is 7, tapping it takes the after-sale branch of onClick.
                if (orderDetailData.getAfterSalesDTO() != null) {
                    binding.tvLogistics.setVisibility(View.VISIBLE);
                    binding.tvLogistics.setText(orderDetailData.getAfterSalesDTO().getAfterStatusName());
                }
                break;
        }
    }

    @Override
    public void onGetData(Object object, int flag) {
        PageViewHelper.onGetData(this, object, flag);
    }

    @Override
    public void onGetData(List list) {
        PageViewHelper.onGetData(this, list);
    }

    @Override
    public void onGetData(List list, int flag) {
        PageViewHelper.onGetData(this, list, flag);
    }

    public void onGetData(List<RegionBean> regions, ArrayList<ArrayList<String>> cities,
            ArrayList<ArrayList<ArrayList<String>>> areas) {
        PageViewHelper.onGetData(this, regions, cities, areas);
    }

    public void onGetOrderList(List<OrderBean> list) {
        PageViewHelper.onGetOrderList(this, list);
    }

    public void onGetMedicalClass(List<MedicalClassBean> records) {
        PageViewHelper.onGetMedicalClass(this, records);
    }

    public void onUserFeedSuccess() {
        PageViewHelper.onUserFeedSuccess(this);
    }

    public void onQuickBindSuccess() {
        PageViewHelper.onQuickBindSuccess(this);
    }

    public void onGetCurriculumnDetail(CurriculumInfosBean object) {
        PageViewHelper.onGetCurriculumnDetail(this, object);
    }

    @Override
    public void onUserCreateCloseSuss() {
        PageViewHelper.onUserCreateCloseSuss(this);
    }

    @Override
    public void onConfirmOrder(OrderDetailData orderDetailData) {
        // A null result returns silently with no message.
        if (orderDetailData == null) {
            return;
        }
        // Statuses 1 and 5 count as paid; the code 100 posted here is the only value onWxPayEvent
        // acts on, and any other status shows the failure message.
        if (orderDetailData.getOrderStatus() == 1 || orderDetailData.getOrderStatus() == 5) {
            Log.d("eventbus", "订单支付成功，发送消息");
            LiveEvents.paySuccess().post(new IntegerEvent(100));
        } else {
            showMessage("订单支付失败");
        }
    }

    @Override
    public void onConfirmRecever() {
        PageViewHelper.onConfirmRecever(this);
    }

    @Override
    public void onSetUserConfigSuc() {
        PageViewHelper.onSetUserConfigSuc(this);
    }

    public void onGetCouponList(PageBean<CouponBean> couponBean) {
        PageViewHelper.onGetCouponList(this, couponBean);
    }

    public void onNeverGetPermission() {
        PageViewHelper.onNeverGetPermission(this);
    }

    @Override
    public void onGetPermission() {
        PageViewHelper.onGetPermission(this);
    }

    public void onGetTodaySubmitCount() {
        PageViewHelper.onGetTodaySubmitCount(this);
    }

    @Override
    public void onUploadImageToYB(String url, int position) {
        PageViewHelper.onUploadImageToYB(this, url, position);
    }

    @Override
    public void onUploadImageSuccess(UploadImageBean result, int position) {
        PageViewHelper.onUploadImageSuccess(this, result, position);
    }

    @Override
    public void onGetAudit(PageBean<AuditDataBean> auditDataBeans) {
        PageViewHelper.onGetAudit(this, auditDataBeans);
    }

    @Override
    public void onGetPersonInfo(UserInfoBean infosBean) {
        PageViewHelper.onGetPersonInfo(this, infosBean);
    }

    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public void onGetToolNumber(ToolNumberBean bean) {
        PageViewHelper.onGetToolNumber(this, bean);
    }

    public void onWxPayEvent(int code) {
        // Other codes are ignored. The extras come from element 0 of the details, so at least one
        // detail must be present.
        if (code == 100) {
            if (orderDetail == null) {
                return;
            }
            Log.d("eventbus", "订单支付成功，接受到消息查询订单详情");
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("id", orderDetail.getOrderDetails().get(0).getSourceId());
            intent.putExtra("payPrice", String.valueOf(orderDetail.getOrderPrice()));
            intent.putExtra("curriculumName", orderDetail.getOrderDetails().get(0).getGoodsName());
            // Request code 1 makes onActivityResult reload the order whatever result comes back.
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付完成，重新读取订单状态
        if (requestCode == 1) {
            mPresenter.loadOrderDetail(orderNo);
        }
        // Code 18 comes from DiscussActivity and reloads only on RESULT_OK, unlike code 1.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            mPresenter.loadOrderDetail(orderNo);
        }
    }

    /**
     * Each tick's text is built by the presenter, so mPresenter must be injected before the
     * countdown started in onGetOrderTetail first ticks; the finish text replaces the time when
     * the countdown ends.
     */
    public CountDownTextView.CountDownFormatter countDownFormatter = new CountDownTextView.CountDownFormatter() {
        @Override
        public CharSequence format(int remainTime) {
            return mPresenter.formatCountdown(remainTime);
        }

        @Override
        public CharSequence formatFinish() {
            return "已超时";
        }
    };

    @Override
    public void setCountDown(String time) {
        PageViewHelper.setCountDown(this, time);
    }

    @Override
    public void setCountDownComplete() {
        PageViewHelper.setCountDownComplete(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void showConfirmOder() {
        // The popup is anchored on the list. Its onCancel shows a loading dialog and asks the
        // presenter to confirm the order, and the answer comes back through onConfirmOrder.
        MyPopuWindow.getInstance().showPayComfirmDialog(getActivity(), binding.recyclerView, new ClickListener() {
            @Override
            public void onCancel() {
                MyDialog.showLoading(getActivity(), "订单状态确认中...");
                mPresenter.loadConfirmOrder(orderNo);
            }

            @Override
            public void onViewClick(View view) {
                // Hands the clicked view to ClickViewUtil together with this listener.
                ClickViewUtil.bindClickListener(this, view);
            }
        });
    }

    /**
     * Does nothing until an order has loaded and it has a source-0 detail. It then uses that
     * detail's source id, image and name for the chosen screen.
     */
    public final void onSourceClick(View view) {
        if (orderDetail == null) {
            return;
        }
        OrderDetailsBean orderDetailsBean = null;

        if (null != orderDetail.getOrderDetails() && orderDetail.getOrderDetails().size() > 0) {
            for (OrderDetailsBean bean : orderDetail.getOrderDetails()) {
                if (bean.getSource() == 0) {
                    orderDetailsBean = bean;
                    break;
                }
            }
        }

        if (null == orderDetailsBean) {
            return;
        }

        switch (view.getId()) {
            //发帖 ｜ 课程
            case R.id.tv_discuss:
                Intent intent = new Intent(this, DiscussActivity.class);
                intent.putExtra("id",orderDetailsBean.getSourceId());
                intent.putExtra("curriculumCover",orderDetailsBean.getGoodsImg());
                intent.putExtra("curriculumName",orderDetailsBean.getGoodsName());
                // Request code 18 makes a RESULT_OK return reload the order.
                startActivityForResult(intent,18);
                break;
            //评价 ｜ 订单
            case R.id.tv_comment:
                Intent inte = new Intent(this, ColumnMyEvaluateActivity.class);
                inte.putExtra("code", orderDetailsBean.getSourceId());
                // Started without a request code, so coming back from the evaluation screen does
                // not reload.
                startActivity(inte);
                break;
        }

    }
}
