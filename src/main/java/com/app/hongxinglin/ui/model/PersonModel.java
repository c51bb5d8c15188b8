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
import com.app.hongxinglin.ui.api.service.OrderApi;
import app.api.service.StudyToolApi;
import app.api.service.UserApi;
import h.n.a.d.j_2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Model for the personal center; each method maps to one service call with no local caching.
 */
public class PersonModel extends BaseModel implements MainApi {

    public PersonModel(j_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<LogisticInfoBean>>> getLogisticInfo(Map<String, String> params) {
        return mRepositoryManager.a(StudyToolApi.class).getDeliveryInfo(params);
    }

    @Override
    public Observable<BaseResponse<IssueOptionBean>> getIssueOptions() {
        return mRepositoryManager.a(UserApi.class).getFeedbackOptions();
    }

    @Override
    public Observable<BaseResponse<ShopIntoParams>> getShopIntoInfo(Map<String, Integer> params) {
        return mRepositoryManager.a(CurriculumApi.class).getStoreApplyInfo(params);
    }

    @Override
    public Observable<BaseResponse<ToolNumberBean>> getToolNumber() {
        return mRepositoryManager.a(UserApi.class).getMyToolNumber();
    }

    /**
     * This posts to createSignUpClose rather than running a search, with the params map sent as
     * given.
     */
    @Override
    public Observable<BaseResponse> searchRecords(Map<String, Object> params) {
        return mRepositoryManager.a(UserApi.class).createSignUpClose(params);
    }

    @Override
    public Observable<BaseResponse> confirmOrder(String orderId) {
        return mRepositoryManager.a(OrderApi.class).confirmReceiving(orderId);
    }

    @Override
    public Observable<BaseResponse> submitFeedback(UserFeedBack userFeedBack) {
        return mRepositoryManager.a(UserApi.class).saveFeedBack(userFeedBack);
    }

    @Override
    public Observable<BaseResponse<WechatKf>> getWechatKf() {
        return mRepositoryManager.a(UserApi.class).getEnterpriseWechatKf();
    }

    @Override
    public Observable<BaseResponse> uploadFile(MultipartBody.Part files) {
        return mRepositoryManager.a(CurriculumApi.class).uploadStoreFile(files);
    }

    /**
     * Refunding is sent as cancelOrder on OrderApi with the same order id string.
     */
    @Override
    public Observable<BaseResponse> refundOrder(String orderId) {
        return mRepositoryManager.a(OrderApi.class).cancelOrder(orderId);
    }

    @Override
    public Observable<BaseResponse<PageBean<AuditDataBean>>> getAuditList() {
        return mRepositoryManager.a(CurriculumApi.class).getStoreApplyList();
    }

    /**
     * Integer params and the multipart file part go together to CommonApi.uploadFile; the result
     * carries the uploaded image data.
     */
    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> params, MultipartBody.Part files) {
        return mRepositoryManager.a(CommonApi.class).uploadFile(params, files);
    }

    @Override
    public Observable<BaseResponse> saveUserConfig(UserConfig userConfig) {
        return mRepositoryManager.a(UserApi.class).saveOrUpdateUserConfig(userConfig);
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(Integer type) {
        return mRepositoryManager.a(UserApi.class).getLoginAgreement(type);
    }

    @Override
    public Observable<BaseResponse> sendCode(SendCodeData sendCodeData) {
        return mRepositoryManager.a(UserApi.class).sendSmsCode(sendCodeData);
    }

    @Override
    public Observable<BaseResponse<UserConfig>> getUserConfig(int type) {
        return mRepositoryManager.a(UserApi.class).getUserConfigDetails(type);
    }

    @Override
    public Observable<BaseResponse<List<OrderBean>>> getOrderList(Map<String, Integer> params) {
        return mRepositoryManager.a(OrderApi.class).getOrderList(params);
    }

    @Override
    public Observable<BaseResponse<PageBean<NoticeBean>>> getNoticePage(int pageNum, int pageSize) {
        return mRepositoryManager.a(UserApi.class).getNoticeList(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificateList(Map<String, Object> params) {
        return mRepositoryManager.a(ActivityApi.class).getUserCertificates(params);
    }

    @Override
    public Observable<BaseResponse<OrderPayWechatBean>> getWechatPay(Map<String, String> param) {
        return mRepositoryManager.a(OrderApi.class).payOrder(param);
    }

    @Override
    public Observable<BaseResponse> submitShopInto(ShopIntoParams params) {
        return mRepositoryManager.a(CurriculumApi.class).addOrEditStoreApply(params);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.a(UserApi.class).getUserByHuId();
    }

    /**
     * True comes back when feedback was already sent today, per haveFeedbackToday.
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkPermission() {
        return mRepositoryManager.a(UserApi.class).haveFeedbackToday();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        s.a.a.a("Release Resource");
    }

    @Override
    public Observable<BaseResponse<Feedback>> getFeedbackDetail(int id) {
        return mRepositoryManager.a(UserApi.class).getFeedback(id);
    }

    /**
     * Same OrderApi endpoint as queryOrderDetail in PayModel.
     */
    @Override
    public Observable<BaseResponse<OrderDetailData>> getOrderInfo(Map<String, String> paramsMap) {
        return mRepositoryManager.a(OrderApi.class).getOrderDetail(paramsMap);
    }

    /**
     * Deletes a patient by id through ActivityApi; nothing else is removed.
     */
    @Override
    public Observable<BaseResponse> removeRecord(Integer patientId) {
        return mRepositoryManager.a(ActivityApi.class).deletePatient(patientId);
    }

    @Override
    public Observable<BaseResponse> addPatient(AddPatientParams params) {
        return mRepositoryManager.a(ActivityApi.class).addPatient(params);
    }

    @Override
    public Observable<BaseResponse<List<LogisticListBean>>> getLogisticList(Map<String, String> params) {
        return mRepositoryManager.a(StudyToolApi.class).getLogisticsList(params);
    }
}
