/*
 * Drives the address screen: each method sends one request through the injected AddressApi, runs
 * it through the shared scheduler transform bound to the view, and handles the reply in an
 * ErrorHandleSubscriber that reports stream errors through errorHandler. A reply with code 200
 * counts as success; any other code shows the server message on the view. Each successful write
 * first posts a refreshAddressList event and then calls onUpdateSuccess, so other listeners hear
 * of the change before this view reacts; the list load only hands its data to the view.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;

import app.adapter.RxUtils;
import app.api.page.AddressApi;
import app.api.page.AddressView;
import app.event.IntegerEvent;
import app.event.LiveEvents;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddressPresenter extends BasePresenter<AddressApi, AddressView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;

    @Inject
    public AddressPresenter(AddressApi model, AddressView rootView) {
        super(model, rootView);
    }

    /**
     * A null item returns at once with no request and no callback. On success numeric reply data
     * becomes the id, so a Double 15.0 gives 15; non-numeric or null data falls back to 1 for both
     * the event and the view.
     */
    public void saveAddress(UserAddressBean item) {
        if(item == null){
            return;
        }
        mModel.addAddress(item)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            if (response.getData() instanceof Number) {
                                int id = ((Number) response.getData()).intValue();
                                LiveEvents.refreshAddressList().post(new IntegerEvent(id));
                                mRootView.onUpdateSuccess(id);
                            }else {
                                LiveEvents.refreshAddressList().post(new IntegerEvent(1));
                                mRootView.onUpdateSuccess(1);
                            }
                        } else {
                            mRootView.showMessage(response.getMsg() );
                        }
                    }
                });

    }

    /**
     * Sends the whole item through updateAddress and on success reports the item's own id, since
     * this reply's data is not read.
     */
    public void setDefaultAddress(UserAddressBean item){
        if(item == null){
            return;
        }
        mModel.updateAddress(item).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler){
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            LiveEvents.refreshAddressList().post(new IntegerEvent(item.getId()));
                            mRootView.onUpdateSuccess(item.getId());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg() );
                        }
                    }
                });
    }
    /**
     * Wraps the id in a one-entry map under the key id and sends it through the model's
     * setDefaultAddress; on success the event carries 1 while the view is passed 0.
     */
    public void deleteAddress(int id){
        Map<String, Integer> params = new HashMap<>();
        params.put("id", id);
        mModel.setDefaultAddress(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler){
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            LiveEvents.refreshAddressList().post(new IntegerEvent(1));
                            mRootView.onUpdateSuccess(0);
                        } else {
                            mRootView.showMessage(baseResponse.getMsg() );
                        }
                    }
                });
    }
    /**
     * Uses the list variant of the scheduler transform; the data, which may be null or empty, goes
     * to the view unchanged.
     */
    public void loadAddressList(){
        mModel.getAddressList().compose(RxUtils.applyListSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserAddressBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<UserAddressBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            mRootView.onGetAddressSu(listBaseResponse.getData());
                        } else {
                            mRootView.showMessage(listBaseResponse.getMsg() );
                        }
                    }
                });
    }
    /**
     * Clears the handler after the base teardown; a request started after this would build its
     * subscriber with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;

    }
}
