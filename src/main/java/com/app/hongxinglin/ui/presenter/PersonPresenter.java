/*
 * Presenter for the user-centre screens. Each public method checks input from the view, sends one
 * MainApi request through an RxUtils transformer and an ErrorHandleSubscriber, and passes the data
 * or the server message back to the ActivityHostI view. Feedback runs as a chain:
 * checkFeedbackStatus sets a flag, submitFeedbackForm validates and may ask for confirmation,
 * uploadImagesThenSubmit collects uploads into the shared uploadImages list, and submitFeedback
 * joins their paths into the request. Shop onboarding pairs sendSmsCode with startCountDown, which
 * reports ticks only while certain activity classes are alive. rxErrorHandler and activityManager
 * are only read here, never assigned, and onDestroy clears them.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.LoadingMenu;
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
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.app.hongxinglin.ui.model.entity.ShopIntoParams;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserConfig;
import com.app.hongxinglin.ui.model.entity.UserFeedBack;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.WechatKf;
import com.app.hongxinglin.ui.user.activity.BindPhoneActivity;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.app.hongxinglin.ui.user.activity.ShopIntoActivity;
import com.app.hongxinglin.ui.user.activity.ShopIntoSuccessActivity;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.core.common.permission.PermissionHelper;
import app.api.page.ActivityHostI;
import app.api.page.MainApi;
import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import app.base.core.util.CountDownHelper;
import app.adapter.PlayIdGenerator;
import app.adapter.RxUtils;
import app.adapter.ToastUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonPresenter extends BasePresenter<MainApi, ActivityHostI> {
    /**
     * Passed to every ErrorHandleSubscriber in this class. onDestroy sets it to null.
     */
    public RxErrorHandler rxErrorHandler;
    /**
     * startCountDown uses it to ask which activity classes are still alive before it touches the
     * view. onDestroy sets it to null.
     */
    public AppManager activityManager;
    public Application application;
    public RxPermissions rxPermissions;
    /**
     * Filled by uploadImagesThenSubmit with the data of each upload response and read by
     * submitFeedback, which casts each entry to UploadImageBean. A fresh list replaces it at the
     * start of every upload run.
     */
    public ArrayList<Object> uploadImages;
    /**
     * Set to true only in checkFeedbackStatus, when the server answers 200 with data true. While
     * it is true, submitFeedbackForm asks for confirmation before sending. Nothing in this class
     * sets it back to false.
     */
    public boolean feedbackSubmitted = false;


    public PersonPresenter(MainApi model, ActivityHostI rootView) {
        super(model, rootView);
    }

    /**
     * The flag only changes if this runs before submitFeedbackForm. Any other outcome leaves the
     * flag as it was and shows the server message: a non-200 code, null data, or 200 with false.
     */
    public void checkFeedbackStatus(){
        mModel.checkPermission()
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Boolean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Boolean> feedBackCheck) {
                        if (feedBackCheck.getCode() == 200 && feedBackCheck.getData() != null && feedBackCheck.getData()) {
                            feedbackSubmitted = true;
                        } else {
                            mRootView.showMessage(feedBackCheck.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a prompt: project,
     * question type, content, name, phone format, then WeChat id. For example, the content "good"
     * has 4 characters, fails the 5-character minimum and stops there. Image paths are not
     * checked.
     */
    public void submitFeedbackForm(ArrayList<String> imgPath,String content,String realName,String realPhone,String realWechat,String projectId,String quesType){
        if (TextUtils.isEmpty(projectId)) {
            mRootView.showMessage("请选择项目");
            return;
        }
        if (TextUtils.isEmpty(quesType)) {
            mRootView.showMessage("请选择问题类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("请输入您的建议和意见");
            return;
        }
        if (content.length() < 5) {
            mRootView.showMessage("建议和意见最少5个字");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            mRootView.showMessage("请输入姓名");
            return;
        }
        // Length counts UTF-16 chars. A 2-character Chinese name passes and an 11-character name
        // fails.
        if (realName.length() < 2 || realName.length() > 10) {
            mRootView.showMessage("姓名最少2个字最多10个字");
            return;
        }
        // This field has no emptiness check before it; the format test alone decides.
        if (!AdapterFactory.isPhoneNumber(realPhone)) {
            mRootView.showMessage("手机格式不正确");
            return;
        }
        if (TextUtils.isEmpty(realWechat)) {
            mRootView.showMessage("请输入微信号");
            return;
        }
        // When an earlier feedback is on record, upload and submit are not called right away. They
        // run from the dialog's cancel listener.
        if (feedbackSubmitted) {
            IssueDialog dialog = new IssueDialog(mRootView.getActivity());
            dialog.setMessage("您今天已经提交过一份反馈，确定继续提交吗？");
            dialog.setCancelListener(v -> {
                uploadImagesThenSubmit(imgPath, content, realName, realPhone, realWechat, projectId, quesType);
            });
            dialog.show();
        } else {
            // The first submission of the day goes straight to the upload step.
            uploadImagesThenSubmit(imgPath, content, realName, realPhone, realWechat, projectId, quesType);
        }
    }
    /**
     * Sends orderNo through refundOrder. On 200 the whole raw response goes to onGetData; any
     * other code shows the server message.
     */
    public void submitCertificate(String orderNo){
        mModel.refundOrder(orderNo).compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetData(result);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Page size is fixed at 10. The view gets the inner list of the page, not the PageBean with
     * its paging fields.
     */
    public void loadNotices(int page){
        mModel.getNoticePage(page,10)
                .compose(RxUtils.applyRequest(mRootView,true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<NoticeBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<PageBean<NoticeBean>> result) {
                        if (result.getCode() == 200) {
                            // getData() is called twice with no null check, so a 200 response must
                            // carry a page.
                            mRootView.onLoadList(result.getData().getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * agreementId is handed back with the data through the two-argument onGetData, so one view
     * callback can serve several agreements.
     */
    public void loadAgreement(int agreementId){
        mModel.getAgreement(agreementId)
                .compose(RxUtils.applyRequest(mRootView,true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AgreementBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<AgreementBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetData(result.getData(),agreementId);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 关闭用户账户
     * @param closereason 关闭原因
     */
    public void closeUserAccount(String closereason){
        // The request carries the close reason and the huid stored in AppPrefs. Success is judged
        // by isCodeSuccess and failure shows getMessage, not the getCode and getMsg pair most
        // other methods use.
        Map<String, Object> params = new HashMap<>();
        params.put("closeReason", closereason);
        params.put("huid", AppPrefs.getInstance().getHuid());
        mModel.searchRecords(params)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseModel) {
                        if (baseModel.isCodeSuccess()) {
                            mRootView.onUserCreateCloseSuss();
                        } else {
                            mRootView.showMessage(baseModel.getMessage());
                        }
                    }

                });
    }

    /**
     * Flattens one feedback thread into a single list: the main entry first, then each work log in
     * server order. The main entry's comma-joined imgs string becomes imgList, so "a.jpg,b.jpg"
     * gives [a.jpg, b.jpg]. Each log's imgList is rebuilt from the filePath values of its
     * attachment maps.
     */
    public void loadFeedback(int resourceId){
        mModel.getFeedbackDetail(resourceId)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Feedback>>(rxErrorHandler
                ) {

                    @Override
                    public void onNext(BaseResponse<Feedback> result) {
                        if (result.getCode() == 200) {
                            List<Feedback> data = new ArrayList<>();
                            if(!TextUtils.isEmpty(result.getData().imgs)){
                                // Arrays.asList returns a fixed-size list backed by the split
                                // array. When imgs is empty, the main entry's imgList is left as
                                // the model delivered it.
                                result.getData().imgList = Arrays.asList(result.getData().imgs.split(","));
                            }
                            data.add(result.getData());
                            if(result.getData().feedbackWorkLogList!=null){
                                for (Feedback feedback:result.getData().feedbackWorkLogList) {
                                    // Every log gets a new list even with no attachments, so each
                                    // log in the result has a non-null imgList.
                                    feedback.imgList = new ArrayList<>();
                                    if(feedback.feedbackWorkAttachmentList!=null){
                                        for (Map<String, String> imgs:feedback.feedbackWorkAttachmentList) {
                                            // An attachment map without a filePath key adds a null
                                            // entry to the list.
                                            feedback.imgList.add(imgs.get("filePath"));
                                        }
                                    }
                                }
                                data.addAll(result.getData().feedbackWorkLogList);
                            }

                            mRootView.onLoadList(data);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Delivered through the same two-argument onGetData that loadAgreement uses; the -1 tag marks
     * this result as the issue options.
     */
    public void loadIssueOptions(){
        mModel.getIssueOptions()
                .compose(RxUtils.applyRequest(mRootView,true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IssueOptionBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IssueOptionBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetData(result.getData(), -1);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The whole PageBean goes to onGetAudit, paging information included.
     */
    public void loadAudit(){
        mModel.getAuditList()
                .compose(RxUtils.applyRequest(mRootView,true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<AuditDataBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<AuditDataBean>> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetAudit(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传图片到第三方
     */
    public void uploadYbImage(String imgPath, int index) {
        // Builds a multipart part named "file" from the file's own name. It is always typed
        // image/jpeg, whatever the real image format.
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // This upload sends no busiName parameter, unlike uploadImage. The response's untyped
        // data, read with toString, is the result, and it goes back with index so the view can
        // fill the matching slot.
        mModel.uploadFile(part)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 200) {
                            // A 200 response with null or blank data gets the same retry prompt as
                            // a non-200 code.
                            if (null != result.getData() && !TextUtils.isEmpty(result.getData().toString())) {
                                mRootView.onUploadImageToYB(result.getData().toString(), index);
                            } else {
                                mRootView.showMessage("图片上传失败,请重新上传");
                            }
                        } else {
                            mRootView.showMessage("图片上传失败,请重新上传");
                        }
                    }
                });
    }

    public void requestUploadPermission(){
        // Requests both storage permissions and the camera in one prompt. Only success is handled,
        // so a denial produces no view callback from here.
        PermissionHelper.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, "上传照片需要您授权相机、存储权限", new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                mRootView.onGetPermission();
            }

        });
    }

    /**
     * Sends resourceId through removeRecord.
     */
    public void cancelOrder(int resourceId){
        mModel.removeRecord(resourceId)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 200) {
                            // On success the activity finishes with result code 3 for its caller.
                            // On failure the message is shown and the screen stays open.
                            mRootView.getActivity().setResult(3);
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks the onboarding form field by field and stops at the first failure, then copies every
     * value into ShopIntoParams and submits it. Each ID-card side needs both its plain URL and its
     * yop URL.
     */
    public void submitShopInto(int id,String shopSignname,String contactName,String legallicenceNum,String legalFronturl,
                               String yopLegalFronturl,String legalBackurl,String yopLegalBackurl,String doctorCertificate,String teacherCertificate,
                               String province,String city,String area,String address,String legalMobile,String legalCode,boolean protocol,int businessType,
                               String licenceNum,String licenceUrl,String yoplicenceUrl){
        if (TextUtils.isEmpty(shopSignname)) {
            mRootView.showMessage("请输入店铺名称");
            return;
        }
        if (shopSignname.length() < 2) {
            mRootView.showMessage("店铺名称不能少于2个字");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            mRootView.showMessage("请输入姓名");
            return;
        }
        if (contactName.length() < 2) {
            mRootView.showMessage("姓名不能少于2个字");
            return;
        }
        if (TextUtils.isEmpty(legallicenceNum)) {
            mRootView.showMessage("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(yopLegalFronturl)) {
            mRootView.showMessage("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(legalFronturl)) {
            mRootView.showMessage("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(legalBackurl)) {
            mRootView.showMessage("请上传身份证反面照");
            return;
        }
        if (TextUtils.isEmpty(yopLegalBackurl)) {
            mRootView.showMessage("请上传身份证反面照");
            return;
        }
        if (TextUtils.isEmpty(doctorCertificate)) {
            mRootView.showMessage("请上传职业医师资格证书");
            return;
        }
        if (TextUtils.isEmpty(teacherCertificate)) {
            mRootView.showMessage("请上传教师资格证书");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            mRootView.showMessage("请选择省份");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            mRootView.showMessage("请选择所在市");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            mRootView.showMessage("请选择所在区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            mRootView.showMessage("请输入详细地址");
            return;
        }
        // The address must be 2 to 50 characters inclusive, so 1 or 51 characters fails.
        if (address.length() < 2) {
            mRootView.showMessage("详细地址不能少于2个字");
            return;
        }
        if (address.length() > 50) {
            mRootView.showMessage("详细地址不能多于50个字");
            return;
        }
        if (TextUtils.isEmpty(legalMobile)) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (!AdapterFactory.isPhoneNumber(legalMobile)) {
            mRootView.showMessage("手机格式不正确");
            return;
        }
        // The SMS code is only checked for emptiness; no format or length rule applies here.
        if (TextUtils.isEmpty(legalCode)) {
            mRootView.showMessage("请输入验证码");
            return;
        }
        // protocol is the agreement checkbox state passed in by the view; false blocks the
        // submission.
        if (!protocol) {
            mRootView.showMessage("请勾选《青松商户入驻协议》");
            return;
        }
        // businessType 0 requires the licence number and both licence URLs. Any other type
        // overwrites those three arguments with empty strings, so the request always carries empty
        // licence fields for that case.
        if (businessType == 0) {
            if (TextUtils.isEmpty(licenceNum)) {
                mRootView.showMessage("请输入证件编号");
                return;
            }
            if (TextUtils.isEmpty(licenceUrl) || TextUtils.isEmpty(yoplicenceUrl)) {
                mRootView.showMessage("请上传企业营业执照");
                return;
            }
        } else {
            licenceNum = "";
            licenceUrl = "";
            yoplicenceUrl = "";
        }
        // id is copied as given, alongside the form fields.
        ShopIntoParams param = new ShopIntoParams();
        param.shopSignname = shopSignname;
        param.contactName = contactName;
        param.legallicenceNum = legallicenceNum;
        param.yopLegalFronturl = yopLegalFronturl;
        param.legalFronturl = legalFronturl;
        param.yopLegalBackurl = yopLegalBackurl;
        param.legalBackurl = legalBackurl;
        param.doctorCertificate = doctorCertificate;
        param.teacherCertificate = teacherCertificate;
        param.province = province;
        param.city = city;
        param.area = area;
        param.address = address;
        param.legalMobile = legalMobile;
        param.legalCode = legalCode;
        param.id = id;
        param.businessType = businessType;
        param.licenceNum = licenceNum;
        param.licenceUrl = licenceUrl;
        param.yoplicenceUrl = yoplicenceUrl;
        // On success a message is shown, ShopIntoSuccessActivity starts and the current activity
        // finishes. Failure shows getMessage.
        mModel.submitShopInto(param)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 200) {
                            mRootView.showMessage("提交成功");
                            ArmsUtils.startActivity(ShopIntoSuccessActivity.class);
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Splits a second count into days, hours, minutes and seconds. Days print only when nonzero
     * and hours only when positive. Minutes and seconds always print, as "00" when not positive.
     * Example: 90061 gives day 1, hour 3661/3600 = 1, minute 61/60 = 1 and second 1, so the text
     * is 1天1小时1分1秒后关闭; 45 gives 00分45秒后关闭.
     */
    public String formatCountdown(int second){
        int day = second / (24 * 3600);
        int hour = second % (24 * 3600) / 3600;
        int minute = second % 3600 / 60;
        int tempSecond = second % 60;
        StringBuilder builder = new StringBuilder();
        if (day != 0) {
            builder.append(day + "天");
        }
        if (hour > 0) {
            builder.append(hour + "小时");
        }
        if (minute > 0) {
            builder.append(minute + "分");
        } else {
            builder.append("00分");
        }
        if (tempSecond > 0) {
            builder.append(tempSecond + "秒");
        } else {
            builder.append("00秒");
        }
        builder.append("后关闭");
        return
        builder.toString();
    }

    /**
     * 开始倒计时，并通知UI
     */
    public void startCountDown(int count) {
        // Math.abs drops the sign, so -60 counts the same as 60. The stream is bound to the view's
        // lifecycle through RxLifecycleUtils, and its scheduling comes from applySchedulers.
        CountDownHelper.countDown(Math.abs(count)).compose(RxUtils.applySchedulers(mRootView, false)).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Integer integer) {
                // A tick reaches the view only while OrderDetailActivity or ShopIntoActivity is
                // alive. If both are alive, setCountDown runs twice for the same tick.
                if (activityManager.activityClassIsLive(OrderDetailActivity.class)) {
                    mRootView.setCountDown(integer + "");
                }
                if (activityManager.activityClassIsLive(ShopIntoActivity.class)) {
                    mRootView.setCountDown(integer + "");
                }
            }

            // Errors are swallowed. Under the Rx contract no onComplete follows an error, so no
            // completion callback fires either.
            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                // Completion is checked against BindPhoneActivity and ShopIntoActivity, not the
                // same set as the tick check above. If both are alive, setCountDownComplete runs
                // twice.
                if (activityManager.activityClassIsLive(BindPhoneActivity.class)) {
                    mRootView.setCountDownComplete();
                }
                if (activityManager.activityClassIsLive(ShopIntoActivity.class)) {
                    mRootView.setCountDownComplete();
                }
            }
        });
    }

    public void loadShopInfo(int storeId){
        // The result uses the same ShopIntoParams type that submitShopInto sends, so the view can
        // refill the form. Failure shows getMessage.
        Map<String, Integer> params = new HashMap<>();
        params.put("storeId", storeId);
        mModel.getShopIntoInfo(params)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopIntoParams>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopIntoParams> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetData(result.getData());
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String phone) {
        // The phone must be present and well formed before any request is sent.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号码");
            return;
        }
        if (!AdapterFactory.isPhoneNumber(phone)) {
            mRootView.showMessage("手机格式不正确");
            return;
        }
        // Fixed request values: source 5, source type 0 and country code 86.
        SendCodeData param = new SendCodeData();
        param.setSendPhone(phone);
        param.setSource(5);
        param.setSourceType(0);
        param.setCountryCode(86);
        mModel.sendCode(param)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The server message is shown whatever the result. The 60-second countdown
                        // starts only on 200.
                        mRootView.showMessage(result.getMsg());
                        if (result.getCode() == 200) {
                            startCountDown(60);
                        }
                    }
                });
    }

    /*
     * 提交收货
     */
    public void confirmReceive(String orderNo){
        // Success only calls onConfirmRecever and leaves any refresh to the view. Failure shows
        // the server message.
        mModel.confirmOrder(orderNo)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 200) {
                            mRootView.onConfirmRecever();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });

    }


    //订单
    public void loadConfirmOrder(String orderNo){
        // Same getOrderInfo request as loadOrderDetail, but the result goes to onConfirmOrder
        // instead of onGetOrderTetail.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        mModel.getOrderInfo(params)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailData>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailData> result) {
                        if (result.getCode() == 200) {
                            mRootView.onConfirmOrder(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /*
     * 获取物流编号
     */
    public void loadLogisticList(String phone, int page,int offset){
        // The phone must be present and well formed. The request has a fixed limit of 10, and
        // offset goes as a string.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (!AdapterFactory.isPhoneNumber(phone)) {
            mRootView.showMessage("请输入正确的手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("limit", "10");
        params.put("offset", String.valueOf(offset));
        mModel.getLogisticList(params)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LogisticListBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LogisticListBean>> result) {
                        if (result.getCode() == 200) {
                            // A 200 response with an empty list shows a no-records prompt. A 200
                            // response with null data shows the server message instead.
                            if (result.getData() != null) {
                                if (result.getData().size() > 0) {
                                    mRootView.onGetData(result.getData());
                                } else {
                                    mRootView.showMessage("暂无物流记录");
                                }
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    /*
     * 物流编号
     */
    public void loadLogisticNo(String expressCode, String expressType){
        // expressType is sent under the key expressName.
        Map<String, String> params = new HashMap<>();
        params.put("expressCode", expressCode);
        params.put("expressName", expressType);
        mModel.getLogisticInfo(params)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LogisticInfoBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LogisticInfoBean>> result) {
                        if (result.getCode() == 200) {
                            // Null data is replaced with an empty list, so on success the view
                            // always gets a list, tagged 0.
                            if (result.getData() == null) {
                                result.setData(new ArrayList<>());
                            }
                            mRootView.onGetData(result.getData(), 0);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    public void loadOrders(int orderStatus, int page){
        Map<String, Integer> params = new HashMap<>();
        // An orderStatus of -1 means no status filter, so the status key is left out. Page size is
        // fixed at 10.
        if (orderStatus != -1) {
            params.put("status", orderStatus);
        }
        params.put("pageSize", 10);
        params.put("page", page);
        mModel.getOrderList(params)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrderBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OrderBean>> result) {
                        if (result.getCode() == 200) {
                            mRootView.onLoadList(result.getData());
                        } else {
                            // Server-side failures go to onLoadError with getMessage.
                            mRootView.onLoadError(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The default handler runs first, then the view's onError gets the same
                        // throwable.
                        super.onError(t);
                        mRootView.onError(t);
                    }
                });
    }

    /**
     * Fetches the customer-service corpId and openUrl from the server, and both must be non-empty.
     * The chat request goes out only when the installed WeChat reports an API level at or above
     * the threshold. Otherwise, or when data is missing, nothing happens and no message is shown.
     */
    public void openWechatCustomerService(){
        mModel.getWechatKf()
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WechatKf>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WechatKf> response) {
                        if (response.isSuccess() && response != null && response.getData() != null
                                && !TextUtils.isEmpty(response.getData().corpId)
                                && !TextUtils.isEmpty(response.getData().openUrl)) {
                            // The API client is created and registered with the same app id before
                            // any request is sent.
                            IWXAPI api = WXAPIFactory.createWXAPI(mRootView.getActivity(), "YOUR_WECHAT_APP_ID", false);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            // customer service chat needs a sufficiently new WeChat build
                            if (api.getWXAppSupportAPI() >= 671090490) {
                                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                req.corpId = response.getData().corpId;
                                req.url = response.getData().openUrl;
                                api.sendReq(req);
                            }
                        }
                    }
                });
    }

    public void openWechatKefuLink(){
        // Opens customer service through a URI rather than the SDK request object. The string is
        // parsed as an intent URI and pinned to the WeChat package.
        String wechatKefuSchemaURL = "weixin://biz/ww/kefu/https://work.weixin.qq.com/kfid/YOUR_KFID?schema=1&refkey=";
        try {
            Intent intent = Intent.parseUri(wechatKefuSchemaURL, Intent.URI_INTENT_SCHEME);
            intent.setPackage("com.tencent.mm");
            mRootView.getActivity().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(mRootView.getActivity(), "打开微信客服失败");
        }
    }

    public void loadOrderDetail(String orderNo){
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        mModel.getOrderInfo(params)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailData>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailData> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetOrderTetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * payType is fixed at "0".
     */
    public void payOrder(String orderNo){
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("payType", "0");
        mModel.getWechatPay(params)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPayWechatBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderPayWechatBean> result) {
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                // The mini program is launched first, then the view shows its
                                // payment confirmation. A 200 response without data does neither.
                                launchMiniProgram(result.getData());
                                mRootView.showConfirmOder();
                            }
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the release build of the mini program named by the bean's appId and path. A null bean
     * shows the missing-parameter message instead.
     */
    public void launchMiniProgram(OrderPayWechatBean bean){
        if (bean != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(mRootView.getActivity(), "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = bean.getAppId(); // 填小程序原始id
            req.path = bean.getPath();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            mRootView.showMessage("支付异常，缺少必要参数");
        }
    }

    /**
     * Requests the config with argument 1. A response that is not a success is dropped with no
     * message.
     */
    public void loadUserConfig(){
        mModel.getUserConfig(1)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserConfig>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserConfig> response) {
                        if (response.isSuccess()) {
                            mRootView.onGetData(response.getData());
                        }
                    }
                });
    }

    /**
     * Runs in two steps: tool counts first, then loadCertificateCount adds the certificate total.
     * onGetToolNumber fires only if both requests return 200.
     */
    public void loadToolNumber(){
        mModel.getToolNumber()
                .compose(RxUtils.applyRequest(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ToolNumberBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<ToolNumberBean> result) {
                        if (result.getCode() == 200) {
                            loadCertificateCount(result.getData());
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    public final void loadCertificateCount(ToolNumberBean toolNumberBean) {
        Map<String, Object> param = new HashMap<>();
        // Only the page total is used, so a page of 5 starting at page 1 is enough.
        param.put("pageNumber", 1);
        param.put("pageSize", 5);
        mModel.getCertificateList(param)
                .compose(RxUtils.applyRequest(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CertificateDataBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<PageBean<CertificateDataBean>> result) {
                        if (result.getCode() == 200) {
                            // The total is added to the count already in the bean: a count of 3
                            // and a total of 7 give 10. A non-200 response is ignored silently.
                            toolNumberBean.setCertificateNumber(toolNumberBean.getCertificateNumber() + result.getData().getTotal());
                            mRootView.onGetToolNumber(toolNumberBean);
                        }
                    }
                });
    }

    /**
     * Only success reaches the view; failures get no message from this method.
     */
    public void saveUserConfig(UserConfig config){
        mModel.saveUserConfig(config)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler
                ) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.isSuccess()){
                            mRootView.onSetUserConfigSuc();
                        }
                    }
                });
    }


    /**
     * Builds the same image/jpeg multipart part as uploadImage, with busiName 19. It returns the
     * Observable unsubscribed, so uploadImagesThenSubmit can merge several uploads into one
     * stream.
     */
    private Observable uploadImageFile(String imagePath) throws Exception {
        File file = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Map<String, Integer> params = new HashMap<>();
        params.put("busiName", 19);
        return mModel.uploadImage(params, part);
    }

    /**
     * With images, each path is uploaded through flatMap, which does not keep path order. Each
     * response's data is added to uploadImages, and the submit fires when the count equals the
     * number of paths, so with three paths the third arrival triggers it. An error ends the
     * stream, the count never reaches the target and no feedback is sent. With no paths the submit
     * happens at once.
     */
    public final void uploadImagesThenSubmit(ArrayList<String> imgPath,String content,String realName,String realPhone,String realWechat,String projectId,String quesType) {
        uploadImages = new ArrayList<>();
        if (imgPath.size() > 0) {
            Observable.fromIterable(imgPath)
                    .flatMap(path -> uploadImageFile(path))
                    .compose(RxUtils.applyRequest(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImageBean>>(rxErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<UploadImageBean> uploadImageBeanBaseResponse) {
                            // Data is added even when null; submitFeedback skips null entries when
                            // it joins the paths.
                            uploadImages.add(uploadImageBeanBaseResponse.getData());
                            if (uploadImages.size() == imgPath.size()) {
                                submitFeedback(content,realName,realPhone,realWechat,projectId,quesType);
                            }
                        }
                    });
        } else {
            submitFeedback(content,realName,realPhone,realWechat,projectId,quesType);
        }

    }

    /**
     * Joins the uploaded file paths with commas and skips null beans: two beans holding a.jpg and
     * b.jpg give "a.jpg,b.jpg". imgs is set only when uploadImages is non-empty, even if every
     * entry was null. Source is fixed at 3.
     */
    public final void submitFeedback(String content,String realName,String realPhone,String realWechat,String projectId,String quesType) {
        UserFeedBack userFeedBack = new UserFeedBack();
        userFeedBack.setContent(content);
        String imgString = "";
        if (uploadImages != null && uploadImages.size() > 0) {
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImageBean imageBean = (UploadImageBean) uploadImages.get(i);
                if (imageBean != null) {
                    if (TextUtils.isEmpty(imgString)) {
                        imgString = imageBean.getFilePath();
                    } else {
                        imgString += "," + imageBean.getFilePath();
                    }
                }
            }
            userFeedBack.setImgs(imgString);
        }
        userFeedBack.setSource(3);
        userFeedBack.setRealName(realName);
        userFeedBack.setRealPhone(realPhone);
        userFeedBack.setRealWechat(realWechat);
        // Integer.parseInt throws NumberFormatException if projectId or quesType is not numeric
        // text.
        userFeedBack.setProjectId(Integer.parseInt(projectId));
        userFeedBack.setQuesType(Integer.parseInt(quesType));
        mModel.submitFeedback(userFeedBack)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 200) {
                            mRootView.showMessage("您的问题已经反馈。");
                            // On success the view gets an empty string through onGetData, then the
                            // activity finishes.
                            mRootView.onGetData("");
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 通过活动页面传递过来的 上传图片本地路径 来上传图片
     */
    public void uploadImage(String imgPath, int index) {
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Uses busiName 19, like uploadImageFile. The result goes back with index so the view can
        // place it in the matching slot.
        Map<String, Integer> params = new HashMap<>();
        params.put("busiName", 19);
        mModel.uploadImage(params, part)
                .compose(RxUtils.applyRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImageBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadImageBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onUploadImageSuccess(result.getData(), index);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Caches the profile in AppPrefs before the view gets it, then reports the loaded state; a
     * non-200 code reports the load-error state.
     */
    public void loadUserInfo(){
        mModel.getUserInfo()
                .compose(RxUtils.applyRequest(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> result) {
                        if (result.getCode() == 200) {
                            AppPrefs.getInstance().saveUserInfo(result.getData(), false);
                            mRootView.onGetPersonInfo(result.getData());
                            mRootView.onErrorNet(LoadingMenu.STATUS_LOADED);
                        } else {
                            mRootView.onErrorNet(LoadingMenu.STATUS_LOADERROR);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the two externally supplied references are cleared.
        super.onDestroy();
        rxErrorHandler = null;
        activityManager = null;
    }

    /**
     * patientAge holds a birth-date string, not a number of years. Name, date and sex are each
     * required, and the sex prompt text itself counts as no choice.
     */
    public void savePatient(PatientInfoBean patientInfoBean,String patientName,String patientAge,String sex,String occupation,String province,String city,String area){
        if (TextUtils.isEmpty(patientName)) {
            mRootView.showMessage("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(patientAge)) {
            mRootView.showMessage("请填写年龄");
            return;
        }
        if (TextUtils.isEmpty(sex) || sex.equals("选择性别")) {
            mRootView.showMessage("请选择性别");
            return;
        }
        //判断出生日期是否晚于当前日期
        long birthDay = PlayIdGenerator.parseDateMillis(patientAge);
        long curDay = PlayIdGenerator.currentMillis();
        // A positive difference means the birth date lies after the current time, which is
        // rejected.
        long day = birthDay - curDay;
        if (day > 0) {
            mRootView.showMessage("出生时间不能大于当前时间");
            return;
        }
        AddPatientParams params = new AddPatientParams();
        params.setPatientName(patientName);
        // Whole years are the day count divided by 365 and truncated, so 3650 gives 10 and 3649
        // gives 9. Leap days are not taken into account.
        params.setAge(PlayIdGenerator.daysBetween(PlayIdGenerator.today(), patientAge) / 365);
        // Only the exact label 男 maps to 0; every other value maps to 1.
        params.setSex(sex.equals("男") ? 0 : 1);
        params.setOccupation(occupation);
        params.setProvince(province);
        params.setCity(city);
        params.setArea(area);
        params.setBirthday(patientAge);
        // A non-null patientInfoBean turns the request into an edit by sending its id. The same
        // check picks the success message below.
        if (patientInfoBean != null) {
            params.setId(patientInfoBean.getId());
        }
        mModel.addPatient(params)
                .compose(RxUtils.applyRawRequest(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler
                ) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            if (patientInfoBean != null) {
                                mRootView.showMessage("修改成功");
                            }else{
                                mRootView.showMessage("添加成功");
                            }
                            // On success the activity finishes with RESULT_OK for its caller,
                            // whether it added or edited.
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.getActivity().finish();
                        }else{
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                });
    }
}
