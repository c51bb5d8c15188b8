/*
 * Implements CollectionListApi by forwarding both calls to UserApi via the repository manager.
 * Each call returns an unsubscribed Observable. The page query and the save call share no state,
 * so a caller may save and then reload the page in either order.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.CollectionListApi;
import app.api.service.UserApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.Map;

import timber.log.Timber;

public class MyCollectionModel extends BaseModel implements CollectionListApi {

    public MyCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PageBean<CollectionDataBean>>> getCollectionPage(Map<String, Integer> params) {
        // The map type allows only Integer values, so every paging parameter must be numeric
        // before the call.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyFavorites(params);
    }

    @Override
    public Observable<BaseResponse> submitCollection(CollectionParams params) {
        // saveFavorite returns an untyped BaseResponse, so the result signals only success or
        // failure.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).saveFavorite(params);
    }

    /**
     * Only logs a debug line when an observing owner pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
