/*
 * Serves the personal-center interface MainApi by forwarding each call to one of UserApi,
 * OrderApi, CurriculumApi, CommonApi, StudyToolApi or ActivityApi. It gets the service from the
 * repository manager on every call and returns an unsubscribed Observable. It holds no fields of
 * its own, so calls share no state and need no order. Several calls repeat delegations found in
 * other models of this package, so changes to those endpoints affect more than one screen.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.AddPatientParams;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.Feedback;
import com.app.hongxinglin.ui.model.entity.IssueOptionBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.NoticeBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.app.hongxinglin.ui.model.entity.ShopIntoParams;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserConfig;
import com.app.hongxinglin.ui.model.entity.UserFeedBack;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.WechatKf;
import com.jess.arms.mvp.BaseModel;

import app.api.page.MainApi;
import app.api.service.ActivityApi;
import app.api.service.CommonApi;
import app.api.service.CurriculumApi;
import app.api.service.OrderApi;
import app.api.service.StudyToolApi;
import app.api.service.UserApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class PersonModel extends BaseModel implements MainApi {

    public PersonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<LogisticInfoBean>>> getLogisticInfo(Map<String, String> params) {
        // Delivery info comes back as a list, so the caller must handle an empty list as well as
        // several entries.
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getDeliveryInfo(params);
    }

    @Override
    public Observable<BaseResponse<IssueOptionBean>> getIssueOptions() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getFeedbackOptions();
    }

    @Override
    public Observable<BaseResponse<ShopIntoParams>> getShopIntoInfo(Map<String, Integer> params) {
        // Reads store-application data as ShopIntoParams, the same type submitShopInto sends, so a
        // screen can load, edit and send back one object.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStoreApplyInfo(params);
    }

    @Override
    public Observable<BaseResponse<ToolNumberBean>> getToolNumber() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyToolNumber();
    }

    @Override
    public Observable<BaseResponse> searchRecords(Map<String, Object> params) {
        // Forwards to UserApi.createSignUpClose and returns an untyped BaseResponse.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).createSignUpClose(params);
    }

    @Override
    public Observable<BaseResponse> confirmOrder(String orderId) {
        // Confirms receipt by order id string; only success or failure comes back.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).confirmReceiving(orderId);
    }

    @Override
    public Observable<BaseResponse> submitFeedback(UserFeedBack userFeedBack) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).saveFeedBack(userFeedBack);
    }

    @Override
    public Observable<BaseResponse<WechatKf>> getWechatKf() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getEnterpriseWechatKf();
    }

    @Override
    public Observable<BaseResponse> uploadFile(MultipartBody.Part files) {
        // Uploads one multipart part to CurriculumApi.uploadStoreFile. uploadImage below also
        // sends an Integer parameter map to CommonApi.uploadFile and returns UploadImageBean.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).uploadStoreFile(files);
    }

    @Override
    public Observable<BaseResponse> refundOrder(String orderId) {
        // Calls OrderApi.cancelOrder with the order id.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(orderId);
    }

    @Override
    public Observable<BaseResponse<PageBean<AuditDataBean>>> getAuditList() {
        // Takes no paging arguments, so the page returned is whatever the server chooses by
        // default.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStoreApplyList();
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> params, MultipartBody.Part files) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadFile(params, files);
    }

    @Override
    public Observable<BaseResponse> saveUserConfig(UserConfig userConfig) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).saveOrUpdateUserConfig(userConfig);
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(Integer type) {
        // Same endpoint as LoginModel.getAgreement.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getLoginAgreement(type);
    }

    @Override
    public Observable<BaseResponse> sendCode(SendCodeData sendCodeData) {
        // The SendCodeData object is the whole request body for UserApi.sendSmsCode.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendSmsCode(sendCodeData);
    }

    @Override
    public Observable<BaseResponse<UserConfig>> getUserConfig(int type) {
        // The int type selects which configuration is read. saveUserConfig writes the same
        // UserConfig type through saveOrUpdateUserConfig.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserConfigDetails(type);
    }

    @Override
    public Observable<BaseResponse<List<OrderBean>>> getOrderList(Map<String, Integer> params) {
        // Unlike getNoticePage, this paged request takes its paging values in an Integer map and
        // answers with a plain list, not a PageBean.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderList(params);
    }

    @Override
    public Observable<BaseResponse<PageBean<NoticeBean>>> getNoticePage(int pageNum, int pageSize) {
        // Page number and page size go to the endpoint exactly as given; the range or base they
        // must fall in is set by UserApi.getNoticeList.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getNoticeList(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificateList(Map<String, Object> params) {
        // Served by ActivityApi.getUserCertificates; MainModel.getCertificates uses CurriculumApi
        // for the same result type.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).getUserCertificates(params);
    }

    @Override
    public Observable<BaseResponse<OrderPayWechatBean>> getWechatPay(Map<String, String> param) {
        // Same OrderApi.payOrder call as PayModel.getWechatPayInfo.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).payOrder(param);
    }

    @Override
    public Observable<BaseResponse> submitShopInto(ShopIntoParams params) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addOrEditStoreApply(params);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserByHuId();
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkPermission() {
        // The Boolean is the answer of UserApi.haveFeedbackToday.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).haveFeedbackToday();
    }

    /**
     * Only logs at debug level when an observing owner pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        timber.log.Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<Feedback>> getFeedbackDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getFeedback(id);
    }

    @Override
    public Observable<BaseResponse<OrderDetailData>> getOrderInfo(Map<String, String> paramsMap) {
        // Same OrderApi.getOrderDetail call as PayModel.queryOrderDetail.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderDetail(paramsMap);
    }

    @Override
    public Observable<BaseResponse> removeRecord(Integer patientId) {
        // Forwards the patient id to ActivityApi.deletePatient; only success or failure comes
        // back.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).deletePatient(patientId);
    }

    @Override
    public Observable<BaseResponse> addPatient(AddPatientParams params) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class).addPatient(params);
    }

    @Override
    public Observable<BaseResponse<List<LogisticListBean>>> getLogisticList(Map<String, String> params) {
        // Logistics list through StudyToolApi.getLogisticsList; like getLogisticInfo, it may hold
        // no entries.
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getLogisticsList(params);
    }
}
