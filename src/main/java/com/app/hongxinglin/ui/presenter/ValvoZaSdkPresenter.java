/*
 * Fetches live-session detail and paged live lists from ValvoZaLiveApi and requests an SDK login,
 * reporting each outcome to ValvoZaLiveView. Every request is a parameter map run through
 * RxUtils.applySchedulers with the view and subscribed with an ErrorHandleSubscriber on
 * errorHandler. The user id and profile fields come from AppPrefs, so list loading and login use
 * whatever user is stored there at call time. Detail and list loads succeed on code 200. Login
 * needs the outer response to report success and the inner response code to be 0.
 */
package com.app.hongxinglin.ui.presenter;

import android.text.TextUtils;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;
import com.jess.arms.mvp.BasePresenter;

import app.api.page.ValvoZaLiveApi;
import app.api.page.ValvoZaLiveView;
import app.adapter.AppPrefs;
import app.adapter.RxUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ValvoZaSdkPresenter extends BasePresenter<ValvoZaLiveApi, ValvoZaLiveView> {
    public RxErrorHandler errorHandler;

    public ValvoZaSdkPresenter(ValvoZaLiveApi model, ValvoZaLiveView rootView) {
        super(model, rootView);
    }

    /**
     * position is not sent; it is handed back with the result so the caller can match the detail
     * to the item it asked for.
     */
    public void loadLiveDetail(String liveId, int position){
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        mModel.getValvoZaLive(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ValvoZaLiveBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ValvoZaLiveBean> result) {
                        // Success needs both code 200 and non-null data; if either check fails,
                        // getMessage goes to onLoadError.
                        if(result.getCode() == 200 && result.getData()!=null){
                            mRootView.onGetLiveDetail(result.getData(), position);
                        }else{
                            String msg = result.getMessage();
                            mRootView.onLoadError(msg);
                        }
                    }
                });
    }

    public void loadLiveList(int selectMode, int pageNumber){
        Map<String, Object> params = new HashMap<>();
        params.put("selectMode", selectMode);
        params.put("pageNumber", pageNumber);
        params.put("huid", AppPrefs.getInstance().getHuid());
        // Pages are fixed at 10 items, and pageNumber is sent as given, so the caller decides
        // which value is the first page.
        params.put("pageSize", 10);
        mModel.getValvoZaLivePage(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<ValvoZaLiveBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<ValvoZaLiveBean>> result) {
                        if(result.getCode() == 200){
                            // Only the item list inside the page wrapper is passed on.
                            mRootView.onLoadList(result.getData().getData());
                        }else{
                            String msg = result.getMessage();
                            mRootView.onLoadError(msg);
                        }
                    }
                });
    }

    public void login(String appId, String sdkAppId){
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("app_user_id", AppPrefs.getInstance().getHuid());
        params.put("sdk_app_id", sdkAppId);
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("union_id", AppPrefs.getInstance().getUserInfo().getUnionId());
        userInfo.put("nickname", AppPrefs.getInstance().getUserInfo().getNickName());
        // avatar_url is left out when the head URL is null or empty, so the request carries no
        // blank avatar.
        if(!TextUtils.isEmpty(AppPrefs.getInstance().getUserInfo().getHeadUrl())){
            userInfo.put("avatar_url", AppPrefs.getInstance().getUserInfo().getHeadUrl());
        }
        // user_info travels as a nested map inside the top-level params.
        params.put("user_info", userInfo);
        mModel.getValvoZaLoginInfo(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseResponse<ValvoZaLoginBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseResponse<ValvoZaLoginBean>> result) {
                        // The response wraps a second BaseResponse. The outer one is checked with
                        // isCodeSuccess, the inner one must have code 0, and only then is the
                        // inner data the login result.
                        if(result.isCodeSuccess() && result.getData()!=null && result.getData().getCode()==0){
                            mRootView.onLoginSuccess(result.getData().getData());
                        }
                        else{
                            // Every failure shows the outer message before onLoginFail, including
                            // the case where the outer call succeeded but the inner code was not
                            // 0.
                            mRootView.showMessage(result.getMsg());

                            mRootView.onLoginFail();
                        }
                    }
                });
    }
}
