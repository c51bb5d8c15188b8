/*
 * Presenter behind the login screens: it starts WeChat authorization, exchanges the returned code
 * for a user, then decides between the account-switch screen and a plain login success.
 * loginByCode stores the user and crash-report id, then chains into loadAccountList with the
 * user's huid. syncAccountList posts edited account records back and restarts the app at the login
 * or main screen depending on the code returned. All network calls share the errorHandler field,
 * which onDestroy clears.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.user.login.AccountSwitchActivity;
import com.app.hongxinglin.ui.user.login.LoginActivity;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.core.common.permission.PermissionHelper;
import app.api.page.LoginView;
import app.api.page.UserApiService;
import app.listener.DismissListener;
import app.adapter.AppPrefs;
import app.adapter.RxUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LoginPresenter extends BasePresenter<UserApiService, LoginView> {
    public RxErrorHandler errorHandler;
    public Application application;
    public RxPermissions rxPermissions;
    public AppManager appManager;

    /**
     * registerWxApi runs inside the constructor and reads mRootView.getActivity(), so the view
     * passed to super must already be able to return its activity.
     */
    public LoginPresenter(UserApiService model, LoginView rootView) {
        super(model, rootView);
        registerWxApi();
    }

    @Override
    public void onDestroy() {
        // The handler is cleared only after the base class has finished its own teardown.
        super.onDestroy();
        this.errorHandler = null;
    }

    public IWXAPI wxApi;

    /**
     * Creates the WeChat API client for the view's activity and registers the app id with it;
     * wechatLogin depends on wxApi being set here.
     */
    public void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(mRootView.getActivity(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
    public void wechatLogin() {

        // Without the WeChat app installed no request is sent, and the user only gets a message.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        } else {
            mRootView.showMessage("您还未安装微信，请先安装微信再登录");
        }

    }

    /**
     * Exchanges the authorization code for a user; the device token comes from preferences and is
     * sent empty when none has been stored.
     */
    public void loginByCode(String data) {
        Map mapdata = new HashMap<>();
        mapdata.put("code", data);
        mapdata.put("mobileSystem", 0);
        mapdata.put("source", 3);
        mapdata.put("deviceToken", AppPrefs.getInstance().getString("deviceToken", ""));
        mModel.getUserInfo(mapdata)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> baseResponse) {
                        if (baseResponse.isCodeSuccess()) {
                            // 绑定用户信息
                            CrashReport.setUserId(String.valueOf(baseResponse.getData().getPuid()));
                            AppPrefs.getInstance().saveUserInfo(baseResponse.getData(),true);
                            // Login does not finish here; the account count fetched next decides
                            // which screen follows.
                            loadAccountList(baseResponse.getData().getHuid());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                            // Code -1003 also opens an external link in the system viewer after
                            // the message is shown.
                            if (baseResponse.getCode() == -1003 ) {
                                Uri uri = Uri.parse("http://app.example");
                                ArmsUtils.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        }

                    }
                });
    }

    /**
     * Two or more accounts open AccountSwitchActivity with the full list and close LoginActivity;
     * one account, an empty list, a null body or a failed code all end in onLoginSuccess.
     */
    public void loadAccountList(String huid) {
        mModel.getUserList(huid).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<UserInfoBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ArrayList<UserInfoBean>> baseResponse) {
                        if (baseResponse != null && baseResponse.isCodeSuccess()
                                && baseResponse.getData() != null && baseResponse.getData().size() > 1) {
                            Intent intent = new Intent(mRootView.getActivity(), AccountSwitchActivity.class);
                            intent.putExtra("accountList", baseResponse.getData());
                            ArmsUtils.startActivity(intent);
                            AppManager.getAppManager().killActivity(LoginActivity.class);
                        } else {
                            mRootView.onLoginSuccess();
                        }
                    }
                });
    }

    /**
     * A null or empty list returns at once, so no request is sent and no screen changes.
     */
    public void syncAccountList(List<UserInfoBean> list) {
        if (null == list || list.isEmpty()) {
            return;
        }

        // Each account becomes a map of the eight fields the server reads; the order of the list
        // is kept.
        List<HashMap<String, Object>> userMaps = new ArrayList<>();
        for (UserInfoBean item : list) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("huid", item.getHuid());
            map.put("id", item.getId());
            map.put("openId", item.getOpenId());
            map.put("selected", item.getSelected());
            map.put("unionId", item.getUnionId());
            map.put("nearSignCourse", item.getNearSignCourse());
            map.put("isCurrentLogin", item.getIsCurrentLogin());
            map.put("nearStudyCourse", item.getNearStudyCourse());
            userMaps.add(map);
        }

        mModel.postUserInfo(userMaps).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<UserInfoBean> baseResponse) {
                        if (baseResponse.isCodeSuccess()) {
                            // On success local data is cleared except settings, every activity is
                            // finished and the login screen is opened fresh.
                            AppPrefs.getInstance().clearKeepingSettings();

                            ArmsUtils.killAll();
                            ArmsUtils.startActivity(LoginActivity.class);
                        } else if (baseResponse.getCode() == -4004) {

                            ArmsUtils.killAll();
                            ArmsUtils.startActivity(MainActivity.class);
                        }
                    }
                });

    }

    public void requestCallPermission(DismissListener listener) {
        // The listener runs only from onSuccess, so the caller's action happens only once the call
        // permission is granted.
        PermissionHelper.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, "联系客服需要您授权拨打电话权限", new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                listener.onDismiss();

            }

        });
    }

    /**
     * 获取协议
     *
     * @param id
     */
    public void loadAgreement(int id) {
        mModel.getAgreement(id)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AgreementBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AgreementBean> baseResponse) {
                        if (baseResponse.isCodeSuccess()) {
                            // The requested id is passed back with the data so the view can tell
                            // which agreement arrived.
                            mRootView.onGetData(baseResponse.getData(), id);
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }
}
