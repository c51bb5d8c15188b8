/*
 * Data layer for the user's saved addresses. Each method obtains the UserApi Retrofit service from
 * the repository manager and returns that call's Observable directly, without transforming it.
 * Subscribing, threading and error handling are therefore left to the caller. onPause runs when
 * the observed lifecycle pauses and only writes a debug log.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.AddressApi;
import app.api.service.UserApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AddressModel extends BaseModel implements AddressApi {

    /**
     * BaseModel keeps the repository manager passed in as mRepositoryManager, which every method
     * here uses to reach the service.
     */
    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> addAddress(UserAddressBean userAddressBean) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).addAddress(userAddressBean);
    }

    @Override
    public Observable<BaseResponse> setDefaultAddress(Map<String, Integer> params) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).deleteAddress(params);
    }

    @Override
    public Observable<BaseResponse> updateAddress(UserAddressBean userAddressBean) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateAddress(userAddressBean);
    }

    @Override
    public Observable<BaseResponse<List<UserAddressBean>>> getAddressList() {
        // The list arrives still wrapped in BaseResponse, and the subscriber has to unwrap it.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyAddresses();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
