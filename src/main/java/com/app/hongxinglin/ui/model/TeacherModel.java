/*
 * Loads teacher detail and shop data, namely course lists, shop detail and course categories, for
 * ShopApi. All four calls go to CurriculumApi with an Integer-valued map and keep no state, so
 * they can be issued in any order or at once.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.jess.arms.mvp.BaseModel;

import app.api.view.ShopApi;
import app.api.service.CurriculumApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TeacherModel extends BaseModel implements ShopApi {

    public TeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ShopClassBean>>> getShopClassList(Map<String, Integer> paramsMap) {
        // Forwards to getShopCurriculumList. The items are ShopClassBean, not the
        // CurriculumInfosBean used by the other course lists.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getShopCurriculumList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<TeacherBean>> getTeacherDetail(Map<String, Integer> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getTeacherDetail(paramsMap);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<ShopDetailBean>> getShopDetail(Map<String, Integer> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getShopDetail(paramsMap);
    }

    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyList(Map<String, Integer> paramsMap) {
        // Forwards to getCurriculumTypes and yields ClassifyDataBean, the same type
        // StudyCoreModel.getClassifyData gets from getPlatformClassification.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumTypes(paramsMap);
    }
}
