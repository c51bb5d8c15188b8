/*
 * Loads course categories and course lists. All three methods pass their integer parameter map
 * unchanged to a CurriculumApi Retrofit service obtained from the repository manager, and return
 * the resulting Observable. Unwrapping the BaseResponse and choosing threads are left to the
 * presenter. onPause only logs.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.ClassifyApi;
import app.api.service.CurriculumApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ClassifyModel extends BaseModel implements ClassifyApi {

    public ClassifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyList(Map<String, Integer> params) {
        // The map's entries become the request parameters as given. No defaults are added here, so
        // every id or paging value the server needs must already be in params.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumTypes(params);
    }

    @Override
    public Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumList(Map<String, Integer> params) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumList(params);
    }

    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyDetails(Map<String, Integer> params) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getPlatformClassification(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
