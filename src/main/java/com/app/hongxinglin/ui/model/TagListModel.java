/*
 * Fetches course lists, recent live sessions and teacher lists for CourseListApi, and every method
 * forwards to CurriculumApi. The class keeps no state, and each call passes its parameter map to
 * the service unchanged.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.RecommendLiveBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.jess.arms.mvp.BaseModel;

import app.api.view.CourseListApi;
import app.api.service.CurriculumApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TagListModel extends BaseModel implements CourseListApi {

    public TagListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumList(Map<String, String> paramsMap) {
        // This forwards to getCurriculumListBySystemCode, while getCurriculumListByFilter forwards
        // to the service's getCurriculumList, so the names are crossed.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumListBySystemCode(paramsMap);
    }

    @Override
    public Observable<BaseResponse<List<RecommendLiveBean>>> getRecommendLiveList(Map<String, Integer> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getLatelyLive(paramsMap);
    }

    @Override
    public Observable<BaseResponse<List<TeacherBean>>> getTeacherList(Map paramsMap) {
        // The map is raw, so keys and values of any type compile here. Check the keys against what
        // getTeacherList expects.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getTeacherList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumListByFilter(Map<String, Integer> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumList(paramsMap);
    }

    /**
     * Fires on pause only if registered as a lifecycle observer, and it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
