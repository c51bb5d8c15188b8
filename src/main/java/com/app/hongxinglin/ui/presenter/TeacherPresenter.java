/*
 * Loads a teacher's detail and, for a shop, its detail, class list and classification list from
 * ShopApi, then passes each result to TeacherView. Each call builds an Integer map of request
 * parameters and runs the observable through RxUtils.applySchedulers with the view. It then
 * subscribes with an ErrorHandleSubscriber bound to errorHandler. A response code of 200 counts as
 * success; other codes end in a message, a load-status change or nothing. The view's two-argument
 * onGetData tells the list results apart by its second argument: 0 for classifies and 1 for shop
 * classes.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;

import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.integration.AppManager;
import app.api.view.ShopApi;
import app.api.view.TeacherView;
import app.adapter.RxUtils;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TeacherPresenter extends BasePresenter<ShopApi, TeacherView> {

    /**
     * Passed to each ErrorHandleSubscriber created below and cleared in onDestroy.
     */
    public RxErrorHandler errorHandler;
    public Application application;
    public AppManager appManager;

    public TeacherPresenter(ShopApi model, TeacherView rootView) {
        super(model, rootView);
    }

    public void loadTeacherDetail(int teacherId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("teacherId", teacherId);
        // On code 200 the teacher goes to onGetTeacherDetail; any other code only shows the
        // response message.
        mModel.getTeacherDetail(map)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherBean> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onGetTeacherDetail(baseResponse.getData());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void loadShopDetail(int shopId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("shopId", shopId);

        mModel.getShopDetail(map)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopDetailBean> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // The shop detail goes to the one-argument onGetData overload, unlike
                            // the two list loads below.
                            mRootView.onGetData(baseResponse.getData());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void loadShopClasses(int shopId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("shopId", shopId);
        mModel.getShopClassList(map)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShopClassBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShopClassBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            // Tag 1 marks this list as shop classes, and the loaded status is
                            // reported after the data is delivered.
                            mRootView.onGetData(listBaseResponse.getData(), 1);
                            mRootView.onErrorNet(LoadingMenu.STATUS_LOADED);
                        } else {
                            // A non-200 code sets the error status on the view instead of showing
                            // the response message.
                            mRootView.onErrorNet(LoadingMenu.STATUS_LOADERROR);
                        }
                    }

                    // Overriding onError sends failures straight to the view, so they do not reach
                    // errorHandler as they would through the parent subscriber.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onError(t);
                    }
                });
    }

    public void loadClassifies(int shopId) {
        Map<String, Integer> map = new HashMap<>();
        // source is fixed at 2 for this request, alongside the caller's shopId.
        map.put("source", 2);
        map.put("shopId", shopId);

        mModel.getClassifyList(map)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClassifyDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClassifyDataBean>> listBaseResponse) {
                        // When the code is not 200, nothing reaches the view and no message is
                        // shown.
                        if (listBaseResponse.getCode() == 200) {
                            if (listBaseResponse.getData() != null) {
                                // An extra entry with id 0 and the type name "全部" is inserted at
                                // index 0 of the returned list, so three server entries reach the
                                // view as four. The insert changes the response's own list, so
                                // that list must accept additions.
                                ClassifyDataBean allClassifyDataBean = new ClassifyDataBean();
                                allClassifyDataBean.setTypeName("全部");
                                allClassifyDataBean.setId(0);
                                listBaseResponse.getData().add(0, allClassifyDataBean);
                                mRootView.onGetData(listBaseResponse.getData(), 0);
                            } else {
                                mRootView.showMessage(listBaseResponse.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the parent teardown has run.
        this.errorHandler = null;
    }
}
