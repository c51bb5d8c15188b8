/*
 * Reads a collection detail record, uploads an image for it and submits it. The detail read and
 * the submit go through CurriculumApi and the image upload through CommonApi, each obtained from
 * the repository manager on every call. Every method returns the Retrofit Observable unchanged,
 * and onPause only logs.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.CollectionDetailApi;
import app.api.service.CommonApi;
import app.api.service.CurriculumApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import timber.log.Timber;

public class CollectInfoModel extends BaseModel implements CollectionDetailApi {

    public CollectInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CollectionDetail>> getCollectionDetail(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCollectionDetail(map);
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadCollectionImage(Map<String, Integer> map, MultipartBody.Part file) {
        // The caller has to build the file as a MultipartBody.Part beforehand. The map travels
        // alongside it unchanged as request parameters.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadFile(map,file);
    }

    @Override
    public Observable<BaseResponse> submitCollectionDetail(CollectionDetail collectionDetail) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addCollection(collectionDetail);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
