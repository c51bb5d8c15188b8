/*
 * Drives the course checkout screen: it checks the buyer's input, creates orders or sign-ups
 * through the model, and hands each server reply back to the PayView. createOrder is the main
 * path, and depending on the reply it chains into getWechatPayInfo, updateAddressStatus or
 * checkOrderExist. payByMiniProgram takes the OrderGenderResultBean type that createOrder returns
 * and opens a WeChat mini program with its payment data. The processing flag is shared by
 * createOrder and signUp, so a pending request of either kind blocks the other. wxApi is built in
 * the constructor and is used later by payByMiniProgram.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.OrderGennerParams;
import com.app.hongxinglin.ui.model.entity.OrderPayBean;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.IntegerEvent;
import app.event.LiveEvents;
import lib.app.common.module.manager.OrderCache;
import app.api.page.OrderApi;
import app.api.page.PayView;
import app.adapter.AppPrefs;
import app.adapter.RxUtils;
import app.adapter.ToastUtils;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PayPresenter extends BasePresenter<OrderApi, PayView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;
    @Inject
    public RxPermissions permissions;

    /**
     * Created and registered by initWxApi during construction; payByMiniProgram sends its launch
     * request through it.
     */
    public IWXAPI wxApi;

    /**
     * Guards createOrder and signUp against a second request while one is in flight; reset in
     * onNext and in onError.
     */
    public boolean processing;


    public PayPresenter(OrderApi model, PayView view) {
        super(model, view);
        // Runs after super(model, view), which receives the view that initWxApi reads the activity
        // from.
        initWxApi();
    }

    /**
     * Stamps the address with the logged-in user's puid before saving, and a null address returns
     * without a request. On code 200 the refresh event carries the new id when the reply data is
     * numeric, or the fixed value 1 otherwise, and then onAddAddressSuc fires.
     */
    public void addUserAddress(UserAddressBean se) {
        if (se == null) return;
        se.setUserId(AppPrefs.getInstance().getUserInfo().getPuid());
        mModel.saveAddress(se).compose(RxUtils.applyRawSchedulers(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse integerBaseResponse) {
                if (integerBaseResponse.getCode() == 200) {
                    // Raw response data can arrive as any Number subtype, so it is narrowed with
                    // intValue; a reply of 57.0 posts id 57.
                    if (integerBaseResponse.getData() instanceof Number) {
                        int id = ((Number) integerBaseResponse.getData()).intValue();
                        LiveEvents.refreshAddressList().post(new IntegerEvent(id));
                    } else {
                        LiveEvents.refreshAddressList().post(new IntegerEvent(1));
                    }

                    mRootView.onAddAddressSuc();
                } else {
                    mRootView.showMessage(integerBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Sends orderId, liveBroadcastGoodsId and curriculumCode to the order detail endpoint. A 200
     * reply only produces a log line and nothing reaches the view, and other codes are ignored.
     */
    public void addLiveBroadcastOrder(String curriculumCode, int id, int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("liveBroadcastGoodsId", id);
        params.put("curriculumCode", curriculumCode);
        mModel.getOrderDetail(params).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailData>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailData> response) {
                        if (response.getCode() == 200) {
                            BuglyLog.d("ExampleApp", "add addLiveBroadcastOrder success");
                        }
                    }
                });
    }

    /**
     * 查询是否存在该课程订单
     *
     * @param curriculumCode
     */
    public void checkOrderExist(String curriculumCode) {
        Map params = new HashMap<>();
        params.put("curriculumCode", curriculumCode);
        mModel.checkOrderExist(params).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderExistBean>>(errorHandler) {
                    // Starts OrderDetailActivity with the order number taken from the
                    // existing-order reply.
                    private void openOrderDetail(BaseResponse response, View view) {
                        Intent intent = new Intent(mRootView.getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderNo", ((OrderExistBean) response.getData()).getOrderNo());
                        mRootView.getActivity().startActivity(intent);
                    }

                    @Override
                    public void onNext(BaseResponse<OrderExistBean> response) {
                        // Only code -101 with a non-null order number opens the dialog, and -101
                        // without one does nothing. Every other code, 200 included, shows the
                        // server's msg.
                        if (response.getCode() == -101) {
                            if (response.getData() != null && response.getData().getOrderNo() != null) {
                                IssueDialog dialog = new IssueDialog(mRootView.getActivity());
                                dialog.setMessage(mRootView.getActivity().getString(R.string.order_is_exist));
                                dialog.setConfirmText(mRootView.getActivity().getString(R.string.go_on));
                                // Only the cancel button, labelled with view_order, gets a
                                // listener here. The confirm button's text is set to go_on, but
                                // this method attaches no action to it.
                                dialog.setCancelListener((View view) -> {
                                    openOrderDetail(response, view);
                                });
                                dialog.setCancelText(mRootView.getActivity().getString(R.string.view_order));
                                dialog.show();
                            }
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 生成订单
     *
     * @param curriculumInfo
     * @param selectedUserAddress 用户地址
     * @param isFillSuc           报名信息填写完成
     * @param useCoupon           使用优惠券
     * @param totalAmout
     */
    public void createOrder(CurriculumInfosBean curriculumInfo, UserAddressBean selectedUserAddress, boolean isFillSuc, CouponBean useCoupon, double totalAmout) {
        OrderGennerParams gennerParams = new OrderGennerParams();
        OrderDetailsBean detailsBean = new OrderDetailsBean();
        // Logistics courses need a saved address: a null address or one with id 0 stops with a
        // prompt before any request is sent.
        if (curriculumInfo.getIsLogistics() == 1) {//物流订单填写地址
            if (selectedUserAddress == null || selectedUserAddress.getId() == 0) {
                mRootView.showMessage("请填写收货地址");
                return;
            } else {
                gennerParams.setAddressId(selectedUserAddress.getId());
            }
        }

        // Sign-up info is required only when the course collects info, has a collection config
        // whose method is 1, and the form is not yet complete. With method 2 the check is skipped.
        if (curriculumInfo.getIsCollectionInfo() == 1 &&
                curriculumInfo.getCollectionInfo() != null &&
                curriculumInfo.getCollectionInfo().getCollectionMethod() == 1 &&
                !isFillSuc) {
            mRootView.showMessage("请填写报名信息");
            return;
        }

        if (useCoupon != null) {
            gennerParams.setCouponId(useCoupon.getId());
        }

        // Every order built here has exactly one detail line, with buyNum 1 for the course code,
        // and a pay order with pay type 0.
        gennerParams.setSource(3);
        detailsBean.setBuyNum(1);
        detailsBean.setSourceId(curriculumInfo.getCurriculumCode());
        List<OrderDetailsBean> orderDetailsBeans = new ArrayList<>();
        orderDetailsBeans.add(detailsBean);
        gennerParams.setOrderDetails(orderDetailsBeans);
        OrderPayBean orderPayBean = new OrderPayBean();
        orderPayBean.setPayType(0);
        gennerParams.setPayOrder(orderPayBean);
        // The busy check runs after validation, so input errors never set the flag. Once set, the
        // flag stays until onNext or onError resets it.
        if (processing) {
            ToastUtils.show(mRootView.getActivity(), "正在处理中...");
            return;
        } else {
            processing = true;
        }
        mModel.createOrder(gennerParams).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderGenderResultBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The flag is reset before delegating, so a failed request lets the user
                        // try again.
                        processing = false;
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<OrderGenderResultBean> response) {
                        processing = false;
                        if (response.getCode() == 200) {
                            // On every 200 reply the order number is cached with the course code
                            // before the payment branch is chosen.
                            OrderCache.getInstance().saveOrder(response.getData().getOrderNo(), curriculumInfo.getCurriculumCode());
                            //成功生成订单
                            if (totalAmout == 0) {
                                // A total of exactly 0 skips the view's payment step and requests
                                // pay info directly; that request's 200 reply reports sign-up
                                // success. Any other total hands the result to
                                // onGennerOrderSuccess.
                                getWechatPayInfo(response.getData().getOrderNo());
                            } else {
                                mRootView.onGennerOrderSuccess(response.getData());
                            }
                            // Any address passed in is marked through updateAddressStatus after
                            // success, including when the course needs no logistics.
                            if (selectedUserAddress != null) {
                                updateAddressStatus(selectedUserAddress.getId());
                            }

                        } else if (response.getCode() == -204 || response.getCode() == -205) {
                            // Codes -204 and -205 pass the whole reply to the view. Code -301
                            // instead checks for an existing order of this course, which may open
                            // the existing-order dialog.
                            mRootView.onGenderOrderFailed(response);
                        } else if (response.getCode() == -301) {
                            checkOrderExist(curriculumInfo.getCurriculumCode());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取课程详情
     *
     * @param curriculumCode
     */
    public void getCurriculumDetail(String curriculumCode) {
        Map<String, String> params = new HashMap<>();
        params.put("curriculumCode", curriculumCode);
        mModel.getCurriculumInfo(params).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CurriculumInfosBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CurriculumInfosBean> response) {
                        // A 200 reply with null data is dropped without any message; other codes
                        // show msg.
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                mRootView.onGetCurriculumnDetail(response.getData());
                            }
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取收货地址
     */
    public void getUserAddress(boolean isLoadMore) {
        mModel.getAddresses().compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserAddressBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<UserAddressBean>> response) {
                        if (response.getCode() == 200) {
                            // isLoadMore is not sent to the server; it is only handed back to the
                            // view together with the address list.
                            mRootView.onGetUserAddress(response.getData(), isLoadMore);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getOrderDetail(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        mModel.queryOrderDetail(params).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailData>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailData> response) {
                        if (response.getCode() == 200) {
                            mRootView.onGetOrderTetail(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getUserCoupons(String curriculumCode) {
        // Asks for this course's coupons with usedType 1. On 200 the list is passed to the view as
        // received.
        Map param = new HashMap();
        param.put("sourceCode", curriculumCode);
        param.put("usedType", 1);
        mModel.getCouponList(param).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CouponBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CouponBean>> response) {
                        if (response.getCode() == 200) {
                            mRootView.onGetUserCoupons(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void payByMiniProgram(OrderGenderResultBean resultBean) {
        // Both the result and its payOrderVo are required; if either is missing, an error prompt
        // is shown and nothing is sent.
        if (resultBean == null || resultBean.getPayOrderVo() == null) {
            mRootView.showMessage("支付异常，缺少必要参数");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The appId becomes the mini program userName and the path its start page, and the release
        // program type is always used.
        req.userName = resultBean.getPayOrderVo().getAppId();
        req.path = resultBean.getPayOrderVo().getPath();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    /**
     * createOrder calls this for zero-total orders. The returned pay data is never read; only the
     * reply code decides between onSignUpSuc and showing msg.
     */
    public void getWechatPayInfo(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        mModel.getWechatPayInfo(map)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPayWechatBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderPayWechatBean> payWechatBeanBaseResponse) {
                        if (payWechatBeanBaseResponse.getCode() == 200) {
                            //报名成功
                            mRootView.onSignUpSuc();
                        } else {
                            mRootView.showMessage(payWechatBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    public final void updateAddressStatus(int addressId) {
        // Marks the address with status 1. The empty onNext ignores every reply code, so only
        // stream errors reach the handler.
        mModel.updateOrderStatus(addressId, 1).compose(RxUtils.applyRawSchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }
                });
    }

    /**
     * 报名
     *
     * @param curriculumCode
     * @param isFillSuc      报名信息填写完成
     * @param curriculumInfo
     */
    public void signUp(String curriculumCode, boolean isFillSuc, CurriculumInfosBean curriculumInfo) {
        // Applies the same sign-up info requirement as createOrder before any request is made.
        if (curriculumInfo.getIsCollectionInfo() == 1 &&
                curriculumInfo.getCollectionInfo() != null &&
                curriculumInfo.getCollectionInfo().getCollectionMethod() == 1 &&
                !isFillSuc) {
            mRootView.showMessage("请填写报名信息");
            return;
        }
        Map map = new HashMap();
        map.put("curriculumCode", curriculumCode);
        // Shares the processing flag with createOrder, so a pending order also blocks a sign-up.
        if (processing) {
            ToastUtils.show(mRootView.getActivity(), "正在处理中...");
            return;
        } else {
            processing = true;
        }
        // The course code is sent through the model's cancelOrder call; a 200 reply reports
        // sign-up success and other codes show msg.
        mModel.cancelOrder(map).compose(RxUtils.applyRawSchedulers(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onError(Throwable t) {
                // The flag is reset before delegating, so a failed request does not leave sign-up
                // blocked.
                processing = false;
                super.onError(t);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                processing = false;
                if (baseResponse.getCode() == 200) {
                    //报名成功
                    mRootView.onSignUpSuc();
                } else {
                    mRootView.showMessage(baseResponse.getMsg());
                }
            }
        });
    }

    public void initWxApi() {
        // Binds the WeChat API to the view's activity and registers the same app id string used to
        // create it.
        wxApi = WXAPIFactory.createWXAPI(mRootView.getActivity(), "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then clears the injected error handler reference.
        super.onDestroy();
        this.errorHandler = null;
    }
}
