/*
 * Sends a sort link to SimpleStringApi and hands the returned string to SortLinkView, or shows the
 * response message when the code is not 200. The request runs through RxUtils.applySchedulers with
 * the view and is subscribed with an ErrorHandleSubscriber bound to errorHandler, which onDestroy
 * clears after the parent teardown.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;
import app.api.page.SimpleStringApi;
import app.api.page.SortLinkView;
import app.adapter.RxUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UriDispatchPresenter extends BasePresenter<SimpleStringApi, SortLinkView> {
    public RxPermissions rxPermissions;
    public RxErrorHandler errorHandler;
    public Application application;
    public AppManager appManager;

    public UriDispatchPresenter(SimpleStringApi model, SortLinkView rootView) {
        super(model, rootView);
    }

    /**
     * The link is sent as given; the returned data string goes to the view when the response code
     * is 200, else its message is shown.
     */
    public void parseSortLink(String linkUri) {
        mModel.getStringData(linkUri)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<String> shopBeanBaseResponse) {
                        // Both branches test mRootView, so a response that arrives when no view is
                        // set is dropped without any call.
                        if (mRootView != null && shopBeanBaseResponse.getCode() == 200) {
                            mRootView.onParseSortLink(shopBeanBaseResponse.getData());
                        } else if (mRootView != null) {
                            mRootView.showMessage(shopBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
