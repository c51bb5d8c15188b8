/*
 * Resolves a link string through CommonApi.getLink for SimpleStringApi and keeps no state.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.jess.arms.mvp.BaseModel;

import app.api.page.SimpleStringApi;
import app.api.service.CommonApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import timber.log.Timber;

public class UriDispatchModel extends BaseModel implements SimpleStringApi {

    public UriDispatchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> getStringData(String paramsMap) {
        // Despite its paramsMap name, the argument is a single string and goes to getLink
        // unchanged. The link text comes back as the BaseResponse payload.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getLink(paramsMap);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
