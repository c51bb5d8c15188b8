/*
 * Supplies the card screens with server data: each load method passes its parameter map to a
 * Retrofit service obtained from the repository manager and returns the resulting Observable of a
 * paged response unchanged, so no request runs until the caller subscribes.
 */
package com.app.hongxinglin.ui.medicalcard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.mvp.BaseModel;

import app.api.service.ActivityApi;
import app.api.service.CurriculumApi;
import app.medicalcard.di.CardDataSource;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.Map;

import timber.log.Timber;

public class MedicalCardModel extends BaseModel implements CardDataSource {

    public MedicalCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PageBean<CertificateDataBean>>> loadCertificates(Map<String, Object> map) {
        // This is the only call that uses ActivityApi, while the other two use CurriculumApi; the
        // presenter's merged load relies on this to query two separate certificate sources with
        // one map.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).loadCertificates(map);
    }

    @Override
    public Observable<BaseResponse<PageBean<CertificateDataBean>>> loadCertificatePage(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).loadCertificatePage(map);
    }

    @Override
    public Observable<BaseResponse<PageBean<MedicalCardBean>>> loadMedicalCards(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).loadMedicalCards(map);
    }

    /**
     * Runs when a lifecycle this model observes pauses; it only writes a debug log and releases
     * nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}
