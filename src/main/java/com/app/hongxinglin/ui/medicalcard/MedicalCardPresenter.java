/*
 * Drives the card list screens: each load method builds a paged query map, asks the CardDataSource
 * for the data, applies RxUtils schedulers and reports either the page's items or the server
 * message to the CardListView. The merged load sends two certificate requests at once through
 * flatMap and gathers their replies into one list. It keeps the fields successCount and totalCount
 * as state across both replies and resets them at the start of each merged load.
 */
package com.app.hongxinglin.ui.medicalcard;

import android.app.Application;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.medicalcard.di.CardDataSource;
import app.medicalcard.di.CardListView;
import app.adapter.RxUtils;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MedicalCardPresenter extends BasePresenter<CardDataSource, CardListView> {

    @Inject
    public Application application;

    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public AppManager loadingHelper;

    @Inject
    public RxPermissions rxPermissions;

    /**
     * Number of code-200 replies in the current merged load; the merged list is handed over when
     * it reaches 2.
     */
    public int successCount = 0;
    /**
     * Sum of getTotal() over the successful replies; for example totals of 7 and 3 give 10, which
     * is passed to the view with the list.
     */
    public int totalCount = 0;

    @Inject
    public MedicalCardPresenter(CardDataSource resource, CardListView view) {
        super(resource, view);
    }

    public void loadCertificates(int pageNumber, int certificateType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("certificateType", certificateType);
        // The flag given to applySchedulers is true only for the first page, so page 1 and later
        // pages are treated differently there.
        params.put("pageSize", 10);
        mModel.loadCertificatePage(params)
                .compose(RxUtils.applySchedulers(mRootView, pageNumber == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CertificateDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<CertificateDataBean>> response) {
                        // Code 200 counts as success; for any other code getData() is not read and
                        // the server's message goes to the view.
                        if (response.getCode() == 200) {
                            mRootView.onLoadList(response.getData().getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    public void loadMedicalCards(int pageNumber, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        // The type argument is sent under the key isExpiration, not as a certificate type.
        params.put("isExpiration", type);
        params.put("pageSize", 10);
        mModel.loadMedicalCards(params)
                .compose(RxUtils.applySchedulers(mRootView, pageNumber == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<MedicalCardBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<MedicalCardBean>> response) {
                        if (response.getCode() == 200) {
                            mRootView.onLoadList(response.getData().getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    // Queries both certificate sources and hands the merged list to the view once both answers arrived;
    // a page whose first entry has no receive date is put in front.
    public void loadMergedCertificates(int pageNumber, int certificateType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("certificateType", certificateType);
        // Each of the two sources is asked for 5 items, so one merged page holds up to 10.
        params.put("pageSize", 5);

        successCount = 0;
        totalCount = 0;
        // A new list is made per call and captured by the subscriber, so both replies of this call
        // add to the same list.
        List<CertificateDataBean> mergdList = new ArrayList<>();

        // "1" and "2" only pick the source in fetchByType; flatMap merges both requests into one
        // stream, so onNext runs once per reply and both share the same params map.
        Observable.fromArray("1", "2")
                .flatMap(type -> fetchByType(params, type))
                .compose(RxUtils.applySchedulers(mRootView, pageNumber == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CertificateDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<CertificateDataBean>> response) {
                        // Only a successful reply is counted, so a failed one keeps the merged
                        // list from being delivered.
                        if (response.getCode() == 200) {
                            successCount++;
                            totalCount += response.getData().getTotal();
                            // A null or empty page still counts as a success, so the list is
                            // delivered even if one source returned nothing.
                            if (response.getData().getData() != null && !response.getData().getData().isEmpty()) {
                                // When the first item has no receive date, the whole page goes in
                                // front; for example, if a page [A, B] is already held and the
                                // next page starts with a null date, the list becomes [C, D, A,
                                // B].
                                if (response.getData().getData().get(0).getReceiveDateSrc() == null) {
                                    mergdList.addAll(0, response.getData().getData());
                                } else {
                                    mergdList.addAll(response.getData().getData());
                                }
                            }
                            if (successCount == 2) {
                                mRootView.onLoadList(mergdList, totalCount);
                            }
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The value "1" selects loadCertificates; any other value selects loadCertificatePage. The raw
     * Observable type lets both calls share one return type in the flatMap.
     */
    private Observable fetchByType(Map<String, Object> params, String type) throws Exception {
        if (type.equals("1")) {
            return mModel.loadCertificates(params);
        } else {
            return mModel.loadCertificatePage(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and only then is the injected error handler dropped.
        this.errorHandler = null;

    }
}
