/*
 * Delegates each UserApiService call to UserApi through the repository manager and returns the
 * Observable without subscribing, so the request starts only when a presenter subscribes. No state
 * is kept here, so login, agreement lookup, phone check and account selection can be called in any
 * order.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.UserApiService;
import app.api.service.UserApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * ================================================
 * 有关登录的数据处理
 *
 * ================================================
 */
public class LoginModel extends BaseModel implements UserApiService {

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 登录
     * @param param 参数
     * @return 登录信息
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(Map<String,String> param) {
        // Login goes through authAppLogin with the caller's map as is; on success the server's
        // UserInfoBean comes back inside BaseResponse.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).authAppLogin(param);
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(Integer type) {
        // Same endpoint and argument as PersonModel.getAgreement, so both screens show the same
        // agreement for a given type.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getLoginAgreement(type);
    }

    @Override
    public Observable<BaseResponse<ArrayList<UserInfoBean>>> getUserList(String phone) {
        // checkUser answers with a list, so the caller must handle zero, one or several
        // UserInfoBean entries for one phone number.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).checkUser(phone);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> postUserInfo(List<HashMap<String,Object>> param) {
        // Sends a list of key-value maps to selectAccount and gets back a single UserInfoBean.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).selectAccount(param);
    }

    /**
     * Only logs at debug level when an observing lifecycle owner pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
