/*
 * Network access for phone binding: country codes, SMS verification codes, and binding or
 * rebinding an account. Each method fetches the UserApi Retrofit service through the repository
 * manager and returns its Observable untouched. No request is sent until the caller subscribes.
 * onPause only writes a debug log when the lifecycle it observes pauses.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.jess.arms.mvp.BaseModel;

import app.api.page.VerifyApi;
import app.api.service.UserApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

public class BindPhoneModel extends BaseModel implements VerifyApi {

    public BindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CountryCodeBean>>> getCountryCodes() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getCountryCodes();
    }

    @Override
    public Observable<BaseResponse> sendVerifyCode(SendCodeData sendCodeData) {
        // SendCodeData is forwarded to sendSmsCode as is, and no check of its contents happens at
        // this layer.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendSmsCode(sendCodeData);
    }

    @Override
    public Observable<BaseResponse> bindAccount(BindParams param) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loginBindPhone(param);
    }

    @Override
    public Observable<BaseResponse> unbindAccount(BindParams param) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).reBindPhone(param);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
