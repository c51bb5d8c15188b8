/*
 * Runs the checkout screen for one curriculum, from loading its details to sending the user to a
 * result screen. initData reads the curriculum id and optional live-broadcast fields from the
 * Intent and asks the presenter for the detail. onGetCurriculumnDetail fills the views, prices the
 * order and requests coupons and addresses. Coupon and address choices update the shared
 * curriculumInfo, coupon, address and payAmount fields, which onClick reads to create an order or
 * sign up. Payment outcomes come through LiveEvents, or through an order-detail query, and
 * navigateToResult then opens PaySuccessActivity or OrderDetailActivity.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityPayBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnPlayClassItemType;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumClassData;
import com.app.hongxinglin.ui.model.entity.CurriculumGoodssBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.presenter.PayPresenter;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.app.hongxinglin.view.MyDialog;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.PayComponent;
import app.injection.component.DaggerPayComponent;
import app.event.LiveEvents;
import app.event.IntegerEvent;
import app.event.SelectAddressEvent;
import app.event.ToolNumEvent;
import app.api.page.OrderViewHelper;
import app.api.page.PayView;
import app.listener.ClickViewUtil;
import app.listener.ClickListener;
import app.ui.presenter.inject.CouponUtils;
import app.adapter.ListUtils;
import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  isPromotion:是否促销
 */

public class PayActivity extends BaseAppActivity<PayPresenter> implements PayView, View.OnClickListener {

    /**
     * Assigned in initView; every method that touches views goes through it.
     */
    public ActivityPayBinding binding;

    /**
     * Stays null until onGetCurriculumnDetail runs, so onClick and applyCoupon return early before
     * then. updatePriceDisplay has no null check and is reached only after the detail has loaded.
     */
    public CurriculumInfosBean curriculumInfo;
    //收货地址
    public UserAddressBean address;
    //用户地址列表
    public List<UserAddressBean> addresses;
    //选中的优惠券
    public CouponBean coupon;
    //可用优惠券列表
    public List<CouponBean> coupons;
    /**
     * Backs the adapter and holds the CurriculumGoodssBean entries of the curriculum.
     */
    public List dataList;
    /**
     * Maps an item class to the item type that renders it.
     */
    public Map typeMap;
    public MultiTypeAdapter adapter;


    //是否开启了下单信息收集项
    public boolean collectionOpened = false;
    /**
     * Matched in onActivityResult, where a RESULT_OK result carrying an "address" extra becomes
     * the selected address.
     */
    public int addressRequestCode = 0;
    /**
     * Used to open CollectInfoActivity; a RESULT_OK result for it marks info collection as opened.
     */
    public int collectInfoRequestCode = 2;
    /**
     * Set by onGennerOrderSuccess and null before any order exists. It is used to query order
     * detail and is passed to OrderDetailActivity when payment is not confirmed.
     */
    public String orderNo;
    /**
     * Payment confirmation popup; onBackPressed checks whether it is showing to decide between
     * querying the order and confirming exit.
     */
    public PopupWindow popupWindow;
    //待支付的现金总额
    public double payAmount = 0;

    public String currId;
    /**
     * Defaults to 0 when the extra is absent; it must be above 0, and liveCurriculumCode
     * non-empty, for the order to be linked to a live broadcast.
     */
    public  int liveGoodsId;
    public  String liveCurriculumCode;
    /**
     * Options for the payment-type picker; initData adds a single entry.
     */
    public List<String> payTypes = new ArrayList<>();

    /**
     * Callback for the coupon popup; the picked CouponBean arrives as source.
     */
    private void onCouponPicked(View v, Object source, List data, int pos) {
        applyCoupon((CouponBean) source);
    }

    /**
     * Keeps the coupon only if CouponUtils accepts it for this curriculum; otherwise it shows 0
     * and clears the field. Either way the price is recomputed, and updatePriceDisplay receives
     * the passed coupon e rather than the field.
     */
    public final void applyCoupon(CouponBean e) {
        if (curriculumInfo == null) { return; }
        if (CouponUtils.isCouponAvailable(curriculumInfo, e)) {
            this.coupon = e;
            binding.tvCoupon.setText(String.valueOf(e.getFaceAmount()));
        }else{
            binding.tvCoupon.setText("0");
            this.coupon=null;
        }
        updatePriceDisplay(e);
    }

    /**
     * Closes any open CurriculumDetailActivity instances, then opens a fresh one for currId and
     * finishes this screen, so the user returns to a single detail page.
     */
    private void onReturnToDetail(View v) {
        com.jess.arms.integration.AppManager.getAppManager().killAll(CurriculumDetailActivity.class);
        startActivity(new Intent(this, CurriculumDetailActivity.class).putExtra("id", currId));
        finish();
    }

    /**
     * The three address callbacks only differ by the popup they are registered with; each passes
     * the picked entry to onSelectAddress.
     */
    private void onDefaultAddressPicked(View v, Object source, List data, int pos) {
        onSelectAddress((UserAddressBean) source);
    }

    private void onAddressPicked(View v, Object source, List data, int pos) {
        onSelectAddress((UserAddressBean) source);
    }

    private void onAddressPickedFromList(View v, Object source, List data, int pos) {
        onSelectAddress((UserAddressBean) source);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Sends the new address to the presenter; on success onAddAddressSuc closes the popup.
     */
    private void onAddressEdited(View v, Object source, List data, int pos) {
        mPresenter.addUserAddress((UserAddressBean) source);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.payOrder));

        binding.flOpenInfo.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.flPayType.setOnClickListener(this);
        binding.rlAddress.setOnClickListener(this);
        binding.flCoupon.setOnClickListener(this);

        payTypes.add(getString(R.string.payType1));
        currId = getIntent().getStringExtra("currId");
        liveGoodsId= getIntent().getIntExtra("liveBroadcastGoodsId",0);
        liveCurriculumCode= getIntent().getStringExtra("liveCurriculumCode");
        // The adapter must exist before the detail request, because onGetCurriculumnDetail writes
        // into dataList and refreshes the adapter.
        initAdapter();
        mPresenter.getCurriculumDetail(currId);
        // A cancel event with value -2 sends the user to the order detail; a success event with
        // value 100 opens the success screen. Other values are ignored.
        LiveEvents.userCancelPay().observe(this, this::handlePayFailure);
        LiveEvents.paySuccess().observe(this, this::handlePaySuccess);
        // A positive value stores a placeholder address carrying only that id. The reload with
        // isPick false then replaces it with the matching full entry. For example, value 7 selects
        // the reloaded entry with id 7, or clears the selection if none has that id. A value of 0
        // or below keeps the current address.
        LiveEvents.refreshAddressList().observe(this, new Observer<IntegerEvent>() {
            @Override
            public void onChanged(final  IntegerEvent integerEvent) {
               if(integerEvent.value>0){
                   address= new UserAddressBean();
                   address.setId(integerEvent.value);
               }
               mPresenter.getUserAddress(false);
            }
        });
    }

    private void handlePayFailure(IntegerEvent event) {
        if (event.value == -2) {
            navigateToResult(Boolean.FALSE);
        }
    }

    private void handlePaySuccess(IntegerEvent event) {
        if (event.value == 100) {
            navigateToResult(Boolean.TRUE);
        }
    }

    /**
     * While the payment popup is showing, Back dismisses it and asks for the order detail;
     * onGetOrderTetail then picks the result screen. Otherwise Back asks for confirmation, and
     * "leave" finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            //关闭支付框，并获取订单详情
            popupWindow.dismiss();
            MyDialog.showLoading(getActivity(), getString(R.string.order_detail));
            mPresenter.getOrderDetail(orderNo);
        } else {
            IssueDialog dialog = new IssueDialog(getActivity());
            dialog.setMessage(getString(R.string.ExitConfirmation));
            dialog.setConfirmText(getString(R.string.leave));
            dialog.setConfirmListener(this::onBackClick);
            dialog.setCancelText(getString(R.string.cont));
            dialog.show();
        }
    }

    /**
     * Recomputes payAmount for the given coupon (null means none) and refreshes every price view.
     * Example: sellPrice 100 and payAmount 80 give a diff of 20, which is shown unless sellMethod
     * is 2. A payAmount of 0 hides the amount row and the pay-type row, and shows the free label
     * instead of a number.
     */
    public final void updatePriceDisplay(CouponBean er) {
        this.payAmount = CouponUtils.calculatePayAmount(curriculumInfo, er);
        binding.tvPayAmount.setText(String.valueOf(this.payAmount));
        // The saving is measured against sellPrice, so it includes both the promotion and the
        // coupon.
        double diff = AdapterFactory.subtract(curriculumInfo.getSellPrice(), this.payAmount);
        binding.tvDisPrice.setText(getString(R.string.disPrice, String.valueOf(diff)));
        boolean hasDiff = diff > 0;
        boolean shouldShowGroup = curriculumInfo.getSellMethod() != 2 && hasDiff;
        binding.tvDisPrice.setVisibility(shouldShowGroup ? View.VISIBLE : View.GONE);
        binding.llPayAmount.setVisibility(payAmount > 0 ? View.VISIBLE : View.INVISIBLE);
        // This overwrites the text set above, so a zero amount shows the free label.
        binding.tvPayAmount.setText(payAmount > 0 ? String.valueOf(payAmount) : getString(R.string.freeIssueing));
        binding.flPayType.setVisibility(payAmount > 0 ? View.VISIBLE : View.GONE);
        binding.tvPay.setText(R.string.placeTheOrder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address returned under addressRequestCode goes through onSelectAddress, which also
        // handles null or id 0 by clearing the selection.
        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            onSelectAddress((UserAddressBean) data.getSerializableExtra("address"));
        } else if (requestCode == collectInfoRequestCode && resultCode == RESULT_OK) {
            binding.tvOpenInfo.setText(R.string.diskSaver);
            collectionOpened = true;
        }
    }

    /**
     * TRUE opens PaySuccessActivity with the curriculum and the paid amount as a string. FALSE
     * opens OrderDetailActivity with orderNo. In both cases this screen finishes.
     */
    public final void navigateToResult(Boolean result) {
        Intent intent = new Intent(this, result ? PaySuccessActivity.class : OrderDetailActivity.class);
        if (result) {
            intent.putExtra("detail", curriculumInfo);
            intent.putExtra("payPrice", String.valueOf(payAmount));
        } else {
            intent.putExtra("orderNo", orderNo);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Only CurriculumGoodssBean is registered, so dataList must hold only that type.
     */
    public final void initAdapter() {
        dataList = new ArrayList<>();
        typeMap = new HashMap();
        typeMap.put(CurriculumGoodssBean.class, new ColumnPlayClassItemType(getActivity()));
        adapter = AdapterFactory.createAdapter(binding.recyclerView, dataList, typeMap, new LinearLayoutManager(getActivity()));
    }


    @Override
    public void onAddAddressSuc() {
        MyPopuWindow.getInstance().closePopup();
    }

    /**
     * A zero payAmount marks the curriculum as sellMethod 2 before it is passed to the success
     * screen.
     */
    @Override
    public void onSignUpSuc() {
        if(this.payAmount==0){
            curriculumInfo.setSellMethod(2);
        }
        navigateToResult(Boolean.TRUE);
    }

    /**
     * Status 1 or 5 counts as paid; any other status opens the order detail. A null order leaves
     * the screen as it is.
     */
    @Override
    public void onGetOrderTetail(OrderDetailData order) {
        if (order != null) {
            if (order.getOrderStatus() == 1 || order.getOrderStatus() == 5) {
                navigateToResult(Boolean.TRUE);
            } else {
                navigateToResult(Boolean.FALSE);
            }
        }
    }

    @Override
    public void onGennerOrderSuccess(final OrderGenderResultBean orderGenderResultBean) {
        // orderNo is stored before the popup is shown, so both the popup's cancel and
        // onBackPressed can query this order.
        orderNo = orderGenderResultBean.getOrderNo();
        String orderPrice=orderGenderResultBean.getOrderPrice()+"";
        LiveEvents.refreshToolNum().post(new ToolNumEvent(true));
        mPresenter.payByMiniProgram(orderGenderResultBean);

        //直播购买课程
        if(!TextUtils.isEmpty(liveCurriculumCode)&&liveGoodsId>0) {
            mPresenter.addLiveBroadcastOrder(liveCurriculumCode,liveGoodsId,orderGenderResultBean.getId());
        }
        popupWindow = MyPopuWindow.getInstance().showPayComfirmDialog(getActivity(), binding.flPayType, new ClickListener() {
            @Override
            public void onCancel() {
                // Cancelling the popup checks the order status instead of assuming failure.
                MyDialog.showLoading(getActivity(), getString(R.string.order_detail));
                mPresenter.getOrderDetail(orderNo);
            }

            @Override
            public void onViewClick(final View view) {
                // Forwards clicks on the popup's views to this listener.
                ClickViewUtil.bindClickListener(this, view);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(this, message);
    }

    /**
     * Both permission callbacks delegate to OrderViewHelper.
     */
    public void onGetPermission() {
        OrderViewHelper.showEmpty(this);
    }

    public void onNeverGetPermission() {
        OrderViewHelper.showFailure(this);
    }

    /**
     * Sets the content view itself from the inflated binding. Coupon and promotion amounts are
     * shown with a "-￥" unit because they are deductions.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityPayBinding.inflate(getLayoutInflater());
        binding.tvCoupon.setMonetaryUnit("-￥");
        binding.tvPromotion.setMonetaryUnit("-￥");
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void killMyself() {
        shared.framework.base.mvp.ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        shared.framework.base.mvp.ActivityHelper.launchActivity(this, intent);
    }

    /**
     * Builds the Dagger component with this view and injects it, which supplies mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        PayComponent.Builder builder = DaggerPayComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast clicks and clicks made before the detail has loaded are ignored.
        if (AdapterFactory.isFastClick()) { return; }
        if (curriculumInfo == null) { return; }
        switch (v.getId()) {
            case R.id.tv_pay://支付
                // Mailed goods need an address with a non-zero id. If the list is loaded, a picker
                // is shown; otherwise the list is fetched with isPick true, which shows a picker
                // or an add form. The click stops here and must be repeated.
                if (curriculumInfo.getIsLogistics() == 1 && (this.address == null || this.address.getId() == 0)) {
                    if (ListUtils.isNotEmpty(this.addresses)) {
                        MyPopuWindow.getInstance().showAddressSelectPopup(this, this.addresses, this.address != null ? this.address.getId() : -1,
                                this::onDefaultAddressPicked);
                    } else {
                        mPresenter.getUserAddress(true);
                    }
                    return;
                }
                // sellMethod 1 creates a paid order for payAmount. sellMethod 2 with goods creates
                // an order priced 0. Any other case, such as sellMethod 2 without goods, uses
                // signUp instead of an order.
                if (curriculumInfo.getSellMethod() == 1) {
                    mPresenter.createOrder(curriculumInfo, this.address, collectionOpened, this.coupon, payAmount);
                } else if (curriculumInfo.getSellMethod() == 2 && ListUtils.isNotEmpty(curriculumInfo.getCurriculumGoodss())) {
                    mPresenter.createOrder(curriculumInfo, this.address, collectionOpened, this.coupon, 0);
                } else {
                    mPresenter.signUp(curriculumInfo.getCurriculumCode(), collectionOpened, curriculumInfo);
                }
                break;
            case R.id.rl_address:
                if (ListUtils.isNotEmpty(this.addresses)) {
                    MyPopuWindow.getInstance().showAddressSelectPopup(this, this.addresses, this.address == null ? -1 : this.address.getId(),
                            this::onAddressPicked);
                } else {
                    mPresenter.getUserAddress(true);
                }
                break;
            case R.id.fl_openInfo: { //收集信息
                // getCollectionInfo is non-null here because flOpenInfo is only made visible when
                // collectionInfo exists.
                int id = curriculumInfo.getCollectionInfo().getId();
                startActivityForResult(new Intent(this, CollectInfoActivity.class).putExtra("id", id).putExtra("currId", currId).putExtra("curriculumName", curriculumInfo.getCurriculumName()).putExtra("needFinish", false), collectInfoRequestCode);
                break;
            }
            case R.id.fl_coupon:
                if (curriculumInfo == null || ListUtils.isEmpty(coupons)) { return; }
                // The popup gets -1 as the selected id when no coupon is chosen, and the order
                // price for checking coupon thresholds.
                MyPopuWindow.getInstance().showCouponPopu(this, coupon == null ? -1 : coupon.getId(), coupons, CouponUtils.getOrderPrice(curriculumInfo), this::onCouponPicked);
                break;
            case R.id.fl_payType:
                // The picker's first-column index selects the entry from payTypes to show.
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        binding.tvPayType.setText(payTypes.get(options1));
                    }
                }).build();
                pvOptions.setPicker(payTypes);
                pvOptions.show();
                break;
            default:
                break;
        }
    }

    /**
     * A null address or an id of 0 or below clears the selection and shows the add prompt.
     * Otherwise the consignee details are shown.
     */
    public void onSelectAddress(UserAddressBean e) {
        if (e == null || e.getId() <= 0) {
            this.address = null;
            binding.llAddressInfo.setVisibility(View.GONE);
            binding.tvAddress.setVisibility(View.GONE);
            binding.tvAddAddress.setVisibility(View.VISIBLE);
            return;
        }
        this.address = e;
        binding.llAddressInfo.setVisibility(View.VISIBLE);
        binding.tvAddress.setVisibility(View.VISIBLE);
        binding.tvAddAddress.setVisibility(View.GONE);
        binding.tvConsignee.setText(e.getConsignee());
        binding.tvPhone.setText(e.getPhone());
        // Province, city, area and street are joined with no separators.
        binding.tvAddress.setText(String.format("%s%s%s%s", e.getProvince(), e.getCity(), e.getArea(), e.getAddress()));
    }

    /**
     * The coupon row is hidden when the list is empty; otherwise the first coupon is applied
     * automatically.
     */
    @Override
    public void onGetUserCoupons(List<CouponBean> data) {
        this.coupons = data;
        binding.flCoupon.setVisibility(ListUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        if (ListUtils.isNotEmpty(coupons)) { applyCoupon(coupons.get(0)); }
    }

    /**
     * With isPick false, the current address is checked against the fresh list. An empty list
     * clears it, a matching id selects the fresh entry, and no match clears it. A null address
     * stays unselected. With isPick true, a picker is shown, or an add form when the list is
     * empty.
     */
    @Override
    public void onGetUserAddress(List<UserAddressBean> data, boolean isPick) {
        this.addresses = data;
        binding.tvAddAddress.setText(ListUtils.isNotEmpty(data) ? R.string.selectConsigneeAddress : R.string.pleaseCompleteTheConsigneeAddressBeforeAddingIt);
        if (!isPick) {
            if (ListUtils.isEmpty(this.addresses)) {
                onSelectAddress(null);
            } else if (this.address != null) {
                boolean select = true;
                // The loop does not break, so with duplicate ids the last match is selected.
                for (UserAddressBean e : this.addresses) {
                    if (e.getId() == this.address.getId()) {
                        onSelectAddress(e);
                        select = false;
                    }
                }
                if (select) {
                    onSelectAddress(null);
                }
            }
        }
        if (isPick) {
            if (ListUtils.isNotEmpty(this.addresses)) {
                MyPopuWindow.getInstance().showAddressSelectPopup(this, this.addresses, this.address != null ? this.address.getId() : -1,
                        this::onAddressPickedFromList);
            } else {
                MyPopuWindow.getInstance().showAddressAddPopup(this, this::onAddressEdited);
            }
        }
    }

    /**
     * These collection and region callbacks pass their data to OrderViewHelper.
     */
    public void onGetData(List<RegionBean> list, ArrayList<ArrayList<String>> city, ArrayList<ArrayList<ArrayList<String>>> area) {
        OrderViewHelper.showListPage(this, list, city, area);
    }

    public void onUploadSuccess(String token, int index) {
        OrderViewHelper.showMessage(this, token, index);
    }

    public void onSubmitCollectionSuc() {
        OrderViewHelper.dismissDialog(this);
    }

    public void onGetCollectionInfo(CollectionDetail detail) {
        OrderViewHelper.showCollectionDetail(this, detail);
    }

    @Override
    public void onGetCurriculumnDetail(CurriculumInfosBean detail) {
        this.curriculumInfo = detail;
        ImageLoader.loadImage(this, detail.getCurriculumCover(), binding.ivCover);
        ImageLoader.loadIcon(this, curriculumInfo.getShopIcon(), binding.ivShopIcon);
        binding.tvCurriculumName.setText(curriculumInfo.getCurriculumName());
        binding.tvShopName.setText(curriculumInfo.getShopName());
        // sellMethod 2 shows the free label and skips the coupon request. Other methods show the
        // promotion price when isPromotion is 2, else the sell price, and then load coupons.
        if (curriculumInfo.getSellMethod() == 2) {
            binding.tvPrice.setText(R.string.freeIssueing);
            binding.tvTotalPrice.setText(R.string.freeIssueing);
        } else {
            binding.tvPrice.setText(AdapterFactory.formatPrice(curriculumInfo.getIsPromotion() == 2 ? curriculumInfo.getPromotionPrice() : curriculumInfo.getSellPrice()));
            binding.tvTotalPrice.setText(AdapterFactory.formatPrice(curriculumInfo.getIsPromotion() == 2 ? curriculumInfo.getPromotionPrice() : curriculumInfo.getSellPrice()));
            mPresenter.getUserCoupons(currId);
        }
        // The goods section is hidden when the list is null or empty; otherwise the adapter is
        // refilled from it.
        if (detail.getCurriculumGoodss() == null || detail.getCurriculumGoodss().size() <= 0) {
            binding.llClassList.setVisibility(View.GONE);
        } else {
            binding.llClassList.setVisibility(View.VISIBLE);
            dataList.clear();
            CurriculumClassData curriculumClassData = new CurriculumClassData();
            curriculumClassData.setCurriculumGoodss(detail.getCurriculumGoodss());
            dataList.addAll(detail.getCurriculumGoodss());
            adapter.refreshData(dataList);
        }
        //是否开启
        if (curriculumInfo.getIsCollectionInfo() == 1 && curriculumInfo.getCollectionInfo() != null && curriculumInfo.getCollectionInfo().getCollectionMethod() == 1) {
            binding.flOpenInfo.setVisibility(View.VISIBLE);
            curriculumInfo.setIsOpenCollection(1);
            if (curriculumInfo.getIsOpenCollection() == 2) {
                collectionOpened = true;
                binding.tvOpenInfo.setText(getString(R.string.diskSaver));
            }
        } else {
            binding.flOpenInfo.setVisibility(View.GONE);
        }
        //促销优惠金额
        if (curriculumInfo.getIsPromotion() == 2 && curriculumInfo.getPmtSatus() == 1) {
            String promtionPriceDe = AdapterFactory.formatDifference(curriculumInfo.getSellPrice(), curriculumInfo.getPromotionPrice());
            binding.tvPromotion.setText(promtionPriceDe);
        }
        // Prices the order without a coupon first; coupons arrive later and applyCoupon reprices
        // it.
        updatePriceDisplay(null);
        //是否支持邮寄
        if (curriculumInfo.getIsLogistics() == 1) {
            binding.rlAddress.setVisibility(View.VISIBLE);
            mPresenter.getUserAddress(false);
        } else {
            binding.rlAddress.setVisibility(View.GONE);
        }

        // The address-selection observer is registered each time the detail arrives.
        LiveEvents.onSelectAddress().observe(this, new Observer<SelectAddressEvent>() {
            @Override
            public void onChanged(final SelectAddressEvent selectAddressEvent) {
                onSelectAddress(selectAddressEvent.address);
            }
        });
    }

    /**
     * Shows the server's error message with an option to go back to the curriculum detail.
     */
    @Override
    public void onGenderOrderFailed(final BaseResponse baseResponse) {
        IssueDialog dialog = new IssueDialog(getActivity());
        dialog.setMessage(baseResponse.getMessage());
        dialog.setCancelText(getString(R.string.returnDetails));
        dialog.setCancelListener(this::onReturnToDetail);
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
