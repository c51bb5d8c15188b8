/*
 * Presenter for the main screen that runs the background requests the app needs after login and
 * forwards results to CloseDialogView or to app-wide event channels. Most methods fire one request
 * and either store the result in AppPrefs, post a LiveEvents message or call the view; several
 * ignore non-success codes silently. enterLive chains a live-status check into CourseNavigator,
 * which picks between the live room and the course detail page. The errorHandler field is shared
 * by every subscriber and cleared in onDestroy.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.event.StringEvent;
import app.event.XiaoShareEvent;
import app.event.LiveEvents;
import app.api.page.StudyApiService;
import app.api.page.CloseDialogView;
import app.api.view.CourseNavigator;
import app.adapter.RxUtils;
import app.adapter.AppPrefs;
import app.ui.certificate.CertificateDialogHelper;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MainPresenter extends BasePresenter<StudyApiService, CloseDialogView> {
    public RxErrorHandler errorHandler;
    public Application application;
    public RxPermissions rxPermissions;
    public AppManager appManager;

    public MainPresenter(StudyApiService model, CloseDialogView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }


    /**
     * 上传时间
     */
    public void uploadStudyTime(StudyRecordParams params) {
        // Uses the raw scheduler variant because the response body has no typed payload.
        mModel.submitStudyRecord(params).compose(RxUtils.applyRawSchedulers(mRootView, false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The response code is not checked, so the view callback and the
                        // study-record refresh event fire for any response that arrives.
                        mRootView.onUploadTime();
                        LiveEvents.refreshStudyRecord().post(new StringEvent("refresh_study"));
                    }
                });
    }

    /**
     * 初始化
     */
    public void loadConfig() {
        // Retries the config request up to three times with a two-second delay before the error
        // reaches the errorHandler.
        mModel.getConfig().compose(RxUtils.applySchedulers(mRootView, false))
                .retryWhen(new RetryWithDelay(3,2))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ConfigBean> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Only the file path from the config is kept, in preferences, where
                            // other code can read it.
                            AppPrefs.getInstance().setFilepath(baseResponse.getData().getFilePath());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                });
    }

    /**
     * The pop-up advert, shown by the view when there is one.
     */
    public void loadAdverInfo() {
        // A non-200 code is ignored, so the view is called only when an advert was returned.
        mModel.getAdverInfo().compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<com.app.hongxinglin.ui.model.entity.AdverResultBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<com.app.hongxinglin.ui.model.entity.AdverResultBean> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onGetAdverInfo(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 获取最新证书
     */
    public void loadCertificate() {
        // Requests only the first page, flagged with isFirst, and shows a dialog for the first
        // certificate in the returned list; an empty list shows nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("isFirst", 1);
        map.put("pageNumber", 1);
        map.put("pageSize", 0);
        // Threads are set by hand and RxLifecycleUtils.bindToLifecycle is applied instead of RxUtils.applySchedulers.
        mModel.getCertificates(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CertificateDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<CertificateDataBean>> baseResponse) {
                        if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().getData().size() > 0) {
                            CertificateDataBean certificateBean = baseResponse.getData().getData().get(0);
                            CertificateDialogHelper.showCertificateDialog(certificateBean, mRootView.getActivity());
                        }
                    }

                });
    }

    /**
     * Asks the server for the live status of one content item before deciding where to navigate.
     */
    public void enterLive(String contentCode, String currCode, int currType, CurriculumContentsBean bean) {
        Map<String, String> m = new HashMap<>();
        m.put("contentCode", contentCode);
        m.put("currCode", currCode);
        mModel.getLiveStatus(m)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LiveInfoStatusBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LiveInfoStatusBean> roleBeanInfo) {
                        if (roleBeanInfo.getCode() == 200) {
                            LiveInfoStatusBean liveInfoStatusBean = roleBeanInfo.getData();
                            // When canEnterLive refuses, it handles the user feedback itself and
                            // nothing else happens here.
                            if (!CourseNavigator.navigator.canEnterLive(liveInfoStatusBean, mRootView.getActivity(), false)) {
                                return;
                            }
                            if (liveInfoStatusBean.getIsJoinLive() == 1) {
                                // The third argument is true unless isReview is 1; for example
                                // isReview 0 opens the live room with true, isReview 1 with false.
                                CourseNavigator.navigator.openLive(mRootView.getActivity(), liveInfoStatusBean, liveInfoStatusBean.getIsReview() != 1, bean);
                            } else {
                                // Users who have not joined the live session are sent to the
                                // course detail page instead.
                                CourseNavigator.navigator.openCurriculumDetail(mRootView.getActivity(), currCode, currType);
                            }

                        } else {
                            mRootView.showMessage(roleBeanInfo.getMsg());
                        }

                    }
                });
    }

    /**
     * Publishes the returned data on the XiaoShare event channel; a non-200 code or a null payload
     * posts nothing.
     */
    public void loadValvoZaLiveInfo(String code, int resourceType) {
        Map<String, Object> maps = new HashMap<String,Object>();
        maps.put("code",code);
        maps.put("resourceType",resourceType);
        mModel.getValvoZaLive(maps)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ValvoZaLiveBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ValvoZaLiveBean> roleBeanInfo) {
                        if (roleBeanInfo.getCode() == 200) {
                            if (null != roleBeanInfo.getData()) {
                                LiveEvents.onXiaoShare().post(new XiaoShareEvent(roleBeanInfo.getData()));
                            }

                        }

                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        mModel.getUserInfo().compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Refreshes the stored user with the flag false, while loginByCode
                            // saves with true.
                            AppPrefs.getInstance().saveUserInfo(baseResponse.getData(),false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError is not called, so the error goes only to the view and
                        // bypasses the errorHandler.
                        mRootView.onError(t);
                    }
                });
    }

    /**
     * Tells the view whether the account is closed; failed codes give no callback at all.
     */
    public void checkUserClosed() {
        mModel.checkStatus().compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Boolean>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<Boolean> baseResponse) {
                        if (baseResponse.isCodeSuccess()) {
                            mRootView.onUserIsClose(baseResponse.getData());
                        }
                    }
                });
    }

    public void confirmStopClose() {
        // Calls the logout endpoint; on success the view is told the closure was stopped,
        // otherwise it shows the server message.
        mModel.logout().compose(RxUtils.applyRawSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isCodeSuccess()) {
                            mRootView.onUserStopClose();
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }
}
