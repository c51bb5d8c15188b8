/*
 * Loads the user's saved collection list page by page and removes single entries, passing each
 * server reply to the CancelableView. Both requests go through the injected model and the shared
 * RxUtils transformer bound to the view, and stream errors go to the injected RxErrorHandler. Only
 * a reply code of 200 counts as success.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.mvp.BasePresenter;

import app.api.page.CancelableView;
import app.api.page.CollectionListApi;
import app.adapter.AppPrefs;
import app.adapter.RxUtils;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyCollectionPresenter extends BasePresenter<CollectionListApi, CancelableView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;

    public MyCollectionPresenter(CollectionListApi model, CancelableView view) {
        super(model, view);
    }

    /**
     * Requests one page with a fixed page size of 10; for page 3 the map is {page=3, pageSize=10}.
     * A 200 reply whose data is null goes to onLoadError, so onLoadList is only called when a page
     * object came back.
     */
    public void loadCollections(int page) {
        Map<String, Integer> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        mModel.getCollectionPage(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CollectionDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<CollectionDataBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mRootView.onLoadList(response.getData().getData());
                        } else {
                            mRootView.onLoadError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the entry's sourceId, the stored huid and a source fixed at 1 to submitCollection.
     * Only code 200 calls onCancelSuccess; any other code shows the server's msg text.
     */
    public void cancelCollection(String sourceId) {
        CollectionParams params = new CollectionParams();
        params.setSourceId(sourceId);
        params.setHuid(AppPrefs.getInstance().getHuid());
        params.setSource(1);
        mModel.submitCollection(params)
                .compose(RxUtils.applyRawSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            mRootView.onCancelSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
