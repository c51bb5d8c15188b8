/*
 * Runs the course searches for a search screen and feeds the matching courses to SearchView2.
 * There are two queries: a keyword search with a fixed sort order, and a name search over paged
 * course data. Both fetch 10 items per page and send their list to the same onLoadList, so the
 * view cannot tell which query produced it. Non-200 codes go to onLoadError with the server
 * message.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SearchResultBean;
import com.jess.arms.mvp.BasePresenter;

import app.api.page.SearchApi;
import app.api.page.SearchView2;
import app.adapter.RxUtils;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchPresenter extends BasePresenter<SearchApi, SearchView2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;

    public SearchPresenter(SearchApi model, SearchView2 view) {
        super(model, view);
    }

    /**
     * 搜索关键字
     *
     * @param queryText
     * @param page
     */
    public void searchKeyword(String queryText, int page) {
        // The map is untyped so it can hold both String and Integer values, and sortMethod is
        // always 2.
        Map params = new HashMap();
        params.put("key", queryText);
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("sortMethod", 2);
        // The transformer's second argument is true only for the first page, so page 2 passes
        // false; the name search always passes true.
        mModel.searchCourses(params).compose(RxUtils.applySchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SearchResultBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<SearchResultBean> response) {
                        if (response.getCode() == 200) {
                            // The list is read from the curriculumInfos field of the search
                            // result, not from a page wrapper.
                            mRootView.onLoadList(response.getData().getCurriculumInfos());
                        } else {
                            mRootView.onLoadError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 根据课程名称搜索课程
     *
     * @param searchKeyword
     * @param page
     */
    public void searchCurriculumByName(String searchKeyword, int page) {
        Map<String, Object> params = new HashMap<>();
        // curriculumType is fixed at 0. The reply is a page wrapper, and its inner data list is
        // what gets passed on.
        params.put("curriculumType", 0);
        params.put("curriculumName", searchKeyword);
        params.put("page", page);
        params.put("pageSize", 10);
        mModel.getCurriculumPage(params).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CurriculumInfosBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<CurriculumInfosBean>> response) {
                        if (response.getCode() == 200) {
                            mRootView.onLoadList(response.getData().getData());
                        } else {
                            mRootView.onLoadError(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then clears the injected error handler reference.
        super.onDestroy();
        this.errorHandler = null;
    }
}
