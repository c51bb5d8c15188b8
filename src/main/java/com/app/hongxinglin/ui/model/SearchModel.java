/*
 * Implements SearchApi by forwarding both calls to CurriculumApi through the repository manager.
 * Each returns an unsubscribed Observable, and the model keeps no state, so searching and paging
 * are independent.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SearchResultBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.SearchApi;
import app.api.service.CurriculumApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.Map;

import timber.log.Timber;

public class SearchModel extends BaseModel implements SearchApi {

    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<SearchResultBean>> searchCourses(Map<String, String> params) {
        // The string map goes unchanged to searchCurriculum, and the answer is a single
        // SearchResultBean rather than a page.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).searchCurriculum(params);
    }

    @Override
    public Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumPage(Map<String, Object> params) {
        // Pages course info through CurriculumApi.getStudyRecords. The map values may be of any
        // type, and paging keys must be supplied by the caller.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStudyRecords(params);
    }

    /**
     * Only writes a Timber debug line when an observing owner pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
