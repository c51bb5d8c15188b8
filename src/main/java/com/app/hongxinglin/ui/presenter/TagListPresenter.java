/*
 * Presenter for paged lists of courses, recommended lives and teachers. Each loader builds a query
 * map with page and pageSize, calls one list endpoint, and shows a loading indicator only when
 * page is 1. A 200 response passes the list to onLoadList, and any other code passes the server
 * message to onLoadError. The same two view callbacks serve all four lists, so the view must
 * handle whichever item type the last call returned. The injected errorHandler is shared by every
 * subscriber and cleared in onDestroy.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.RecommendLiveBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.jess.arms.mvp.BasePresenter;

import app.api.view.CourseBaseView;
import app.api.view.CourseListApi;
import app.adapter.RxUtils;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TagListPresenter extends BasePresenter<CourseListApi, CourseBaseView> {

    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public Application application;

    @Inject
    public AppManager imageLoader;


    @Inject
    public TagListPresenter(CourseListApi model, CourseBaseView rootView) {
        super(model, rootView);
    }

    /**
     * levelId is sent as a string built by concatenation, so typeId 5 becomes "5". page and
     * pageSize stay integers in the raw map, with 10 items per page. On failure the text comes
     * from getMsg, while the other loaders use getMessage.
     */
    public void loadCurriculumsBySystem(int typeId, String code, int page) {
        Map map = new HashMap<>();
        map.put("levelId", "" + typeId);
        map.put("systemCode", code);
        map.put("page", page);
        map.put("pageSize", 10);

        mModel.getCurriculumList(map)
                .compose(RxUtils.applyDataSchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CurriculumInfosBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CurriculumInfosBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            mRootView.onLoadList(listBaseResponse.getData());
                        } else {
                            mRootView.onLoadError(listBaseResponse.getMsg());
                        }

                    }

                });

    }

    /**
     * Asks for 20 items per page with sortMethod fixed at 2. A labelId of 0 sends no teacher
     * filter; any other value is sent as teacherId. For example, labelId 7 adds teacherId=7.
     */
    public void loadCurriculumList(int sourceId, int page, int labelId, int source) {
        Map<String, Integer> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("source", source);
        map.put("page", page);
        map.put("pageSize", 20);
        if (labelId != 0) {
            map.put("teacherId", labelId);
        }

        map.put("sortMethod", 2);
        mModel.getCurriculumListByFilter(map)
                .compose(RxUtils.applyDataSchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CurriculumInfosBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CurriculumInfosBean>> listBaseResponse) {

                        if (listBaseResponse.getCode() == 200) {
                            mRootView.onLoadList(listBaseResponse.getData());
                        } else {
                            mRootView.onLoadError(listBaseResponse.getMessage());
                        }
                    }
                });


    }


    /**
     * Requests 10 recommended lives per page with source fixed at 2. No other filter is sent.
     */
    public void loadRecommendLives( int page) {


        Map<String, Integer> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 10);
        map.put("source", 2);
        mModel.getRecommendLiveList(map)
                .compose(RxUtils.applyDataSchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<RecommendLiveBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<RecommendLiveBean>> listBaseResponse) {

                        if (listBaseResponse.getCode() == 200) {
                            mRootView.onLoadList(listBaseResponse.getData());
                        } else {
                            mRootView.onLoadError(listBaseResponse.getMessage());
                        }
                    }
                });


    }



    /**
     * A typeId of 0 leaves out labelId, so the request has no label filter. For example, typeId 3
     * sends labelId=3 along with page and pageSize 10.
     */
    public void loadTeachers(int typeId, int page) {

        Map map = new HashMap<>();

        if (typeId != 0)
            map.put("labelId", typeId);
        map.put("page", page);

        map.put("pageSize", 10);
        mModel.getTeacherList(map)
                .compose(RxUtils.applyDataSchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TeacherBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TeacherBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            mRootView.onLoadList(listBaseResponse.getData());
                        } else {
                            mRootView.onLoadError(listBaseResponse.getMessage());
                        }
                    }
                });


    }

    /**
     * Tears down the base presenter, then drops the shared errorHandler reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;

    }
}
