/*
 * Presenter for a course detail screen. Each public method builds request parameters, calls one
 * endpoint on the injected model, and applies RxUtils schedulers bound to the view, where the
 * boolean chooses whether a loading indicator is shown. Each method then maps the server's
 * response code to view callbacks or dialogs. The phone number stored in AppPrefs is state shared
 * across calls: it picks the SMS source and the bind endpoint, and a successful bindPhone writes
 * it, so later calls take the already-bound branch. Every subscriber is built with the injected
 * errorHandler, which onDestroy clears.
 */
package com.app.hongxinglin.ui.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.base.core.common.permission.PermissionHelper;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.api.view.CourseApi;
import app.api.view.CourseView;
import app.listener.DismissListener;
import app.adapter.AppPrefs;
import app.adapter.RxUtils;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SystemClassDetailPresenter extends BasePresenter<CourseApi, CourseView> {

    /**
     * Passed to every ErrorHandleSubscriber created here and set to null in onDestroy.
     */
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public Application application;

    @Inject
    public AppManager imageLoader;

    @Inject
    public RxPermissions rxPermissions;

    @Inject
    public SystemClassDetailPresenter(CourseApi model, CourseView rootView) {
        super(model, rootView);
    }


    /**
     * Requests details by curriculumCode. A 200 response with data marks the page loaded and then
     * delivers the data. A 200 with null data, or any other code except -702, marks it as a load
     * error.
     */
    public void loadCurriculumDetail(String code, boolean showDialog) {

        Map<String, String> map = new HashMap<>();
        map.put("curriculumCode", code);
        mModel.getCurriculumDetail(map)
                .compose(RxUtils.applyDataSchedulers(mRootView, showDialog))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CurriculumInfosBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CurriculumInfosBean> baseResponse) {
                        // The view's status is switched to loaded before the detail reaches
                        // onGetCurriculumDetail.
                        if (baseResponse.getCode() == 200) {
                            if (baseResponse.getData() != null) {
                                mRootView.onErrorNet(LoadingMenu.STATUS_LOADED);
                                mRootView.onGetCurriculumDetail(baseResponse.getData());
                            } else {
                                mRootView.onErrorNet(LoadingMenu.STATUS_LOADERROR);
                            }
                        } else {
                            // For -702 the server's message is shown in a dialog with only a
                            // cancel button, and pressing it finishes the activity. The status is
                            // set to loaded rather than to load error.
                            if (baseResponse.getCode() == -702) {
                                IssueDialog dialog = new IssueDialog(mRootView.getActivity());
                                dialog.setMessage(baseResponse.getMessage());
                                dialog.setCancelText(mRootView.getActivity().getString(R.string.is_got_it_text));
                                dialog.setConfirmVisible(false);

                                dialog.setCancelListener(v -> {
                                    mRootView.getActivity().finish();
                                });
                                dialog.show();
                                mRootView.onErrorNet(LoadingMenu.STATUS_LOADED);
                            } else {
                                mRootView.onErrorNet(LoadingMenu.STATUS_LOADERROR);
                            }

                        }

                    }

                    // Overriding onError replaces the subscriber's default error handling; the
                    // null check covers a view that is no longer attached.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }

                    }
                });

    }

    /**
     * Loads without a loading indicator and only reports a 200 result. Other codes are dropped
     * without a message.
     */
    public void loadMaxDiscount(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseCode", code);
        mModel.getCurrMaxDiscount(map)
                .compose(RxUtils.applyDataSchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CurrMaxDiscount>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CurrMaxDiscount> response) {
                        if (response.getCode() == 200) {
                            mRootView.onGetCurrMaxDiscount(response.getData());
                        }
                    }
                });
    }

    /**
     * Source 1 is used when no phone is stored and 3 when one is; sourceType is 2 in both cases.
     * area must be numeric, because Integer.parseInt runs before the request. For example, "44"
     * becomes 44, while "" throws NumberFormatException and nothing is sent.
     */
    public void sendSmsCode(String area, String number) {
        SendCodeData sendCodeData = new SendCodeData();
        sendCodeData.setSendPhone(number);
        if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
            //没绑定手机
            sendCodeData.setSource(1);
            sendCodeData.setSourceType(2);
        } else {
            //绑定手机
            sendCodeData.setSource(3);
            sendCodeData.setSourceType(2);
        }
        sendCodeData.setCountryCode(Integer.parseInt(area));
        mModel.sendCode(sendCodeData)
                .compose(RxUtils.applySchedulers(this.mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(this.errorHandler) {
                    // The server message is shown for every response, and the countdown is reset
                    // only on failure so the user can request another code.
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.showMessage(baseResponse.getMsg());
                        if (!baseResponse.isCodeSuccess()) {
                            mRootView.resetCountDown();
                        }
                    }
                });
    }

    /**
     * smsType follows the same stored-phone rule as sendSmsCode: 1 when no phone is stored, 3
     * otherwise. Source 3 and mobileSystem 0 are fixed.
     */
    public void bindPhone(String code, String phoneCode, String phone) {

        BindParams params = new BindParams();
        params.setCode(code);
        params.setPhone(phone);
        int userStatus = TextUtils.isEmpty(AppPrefs.getInstance().getPhone()) ? 1 : 3;
        params.setSmsType(userStatus);
        params.setSource(3);
        params.setMobileSystem(0);
        params.setPhoneCode(phoneCode);

        // The value 1 only starts the chain. The flatMap reads the stored phone again when the
        // chain is subscribed, then calls bindPhone if none is stored and bindAccount if one is.
        Observable.just(1)
                .flatMap((Function<Integer, ObservableSource<BaseResponse>>) integer -> {
                    if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
                        return mModel.bindPhone(params);
                    }
                    return mModel.bindAccount(params);

                })
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the phone and code are written into the cached user info and
                        // the stored phone. This makes later sendSmsCode and bindPhone calls take
                        // the bound branch. IntegerEvent(1) is posted on the bindPhone channel for
                        // other listeners, and the bind dialog is then closed.
                        if (response.getCode() == 200) {
                            AppPrefs.getInstance().getUserInfo().setPhone(phone);
                            AppPrefs.getInstance().getUserInfo().setCode(code);
                            AppPrefs.getInstance().setPhone(phone);
                            LiveEvents.bindPhone().post(new IntegerEvent(1));

                            mRootView.showMessage(response.getMsg());
                            mRootView.closeBindPhoneDialog();
                        } else if (response.getCode() == -303) {
                            IssueDialog dialog = new IssueDialog(mRootView.getActivity());
                            dialog.setMessage(mRootView.getActivity().getString(R.string.phone_shumei_warning_text));
                            dialog.show();


                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });

    }

    /**
     * Collects the course as source 1 for the stored huid. Only a 200 response reaches
     * onCollectionSuccess; any other code shows the server message.
     */
    public void collectCurriculum(String courseCode) {
        CollectionParams params = new CollectionParams();
        params.setSourceId(courseCode);
        params.setHuid(AppPrefs.getInstance().getHuid());
        params.setSource(1);
        mModel.collect(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            mRootView.onCollectionSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });

    }

    //报名
    public void signUpCurriculum(String code) {
        // Uses a raw Map holding curriculumCode, sends it to queryCourseInfo, and treats a 200
        // response as a successful sign-up.
        Map map = new HashMap<>();
        map.put("curriculumCode", code);
        mModel.queryCourseInfo(map)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            mRootView.onSignUpSuc();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * A 200 response leads to the order confirmation page. A -101 response opens a dialog only
     * when it carries an order number; with null data or a null orderNo nothing is shown. Any
     * other code shows the server message.
     */
    public void checkOrderExist(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("curriculumCode", code);
        mModel.getOrderExist(map)
                .compose(RxUtils.applyDataSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderExistBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderExistBean> response) {
                        if (response.getCode() == 200) {
                            // 无交易信息
                            mRootView.forwardOrderConfirmPage();
                        } else if (response.getCode() == -101) {
                            //存在交易信息
                            if (response.getData() != null && response.getData().getOrderNo() != null) {
                                IssueDialog dialog = new IssueDialog(mRootView.getActivity());
                                dialog.setMessage(mRootView.getActivity().getResources().getString(R.string.dialog_exist_order_detail));
                                // The cancel button is relabelled as the pay action and its
                                // listener opens the existing order. The confirm button is left as
                                // IssueDialog sets it.
                                dialog.setCancelText("去支付");
                                dialog.setCancelListener(v -> {
                                    navigateToOrderDetail(response, v);
                                });
                                dialog.show();
                            }
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }


                    // Opens OrderDetailActivity with the existing order's number passed under the
                    // "orderNo" extra.
                    private void navigateToOrderDetail(BaseResponse<OrderExistBean> response, View v) {
                        Intent intent = new Intent(mRootView.getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderNo", response.getData().getOrderNo());
                        mRootView.getActivity().startActivity(intent);
                    }
                });
    }

    /**
     * Requests both external storage permissions with a rationale string and calls
     * listener.onDismiss from onSuccess.
     */
    public void requestStoragePermission(final DismissListener listener) {

        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionHelper.requestPermissions(permissions, "保存图片需要您授权存储权限", new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                listener.onDismiss();
            }
        });

    }


    /**
     * The base class is torn down first, and then the shared errorHandler reference is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
