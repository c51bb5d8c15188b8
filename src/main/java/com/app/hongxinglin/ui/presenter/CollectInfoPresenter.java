/*
 * Drives a fill-in form: it loads a form definition, numbers its answerable questions, checks and
 * encodes the user's answers, and posts the result. loadCollectionDetail sets question numbers in
 * place and hands the detail to the view. submitCollection later walks the same items, writes each
 * answer into submitValue and submitLable by display type, and stops at the first item that fails
 * a check by calling showItemCheckInfo with that item and its index; items before it have already
 * been rewritten. When every item passes, display-only and hidden entries are removed, some
 * answers are copied into a user-info map, and the detail is posted. uploadImages and uploadImage
 * send picture files as multipart uploads and gather the returned image records.
 */
package com.app.hongxinglin.ui.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CollectionItem;
import com.app.hongxinglin.ui.model.entity.CollectionOption;
import com.app.hongxinglin.ui.model.entity.CollectionXYData;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.adapter.AdapterFactory;
import app.adapter.ListUtils;
import app.adapter.RxUtils;
import app.client.core.adapter.gson.SerializationExclusionStrategy;
import app.api.page.ActivityHostB;
import app.api.page.CollectionDetailApi;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CollectInfoPresenter extends BasePresenter<CollectionDetailApi, ActivityHostB> {

    /**
     * Handed to each ErrorHandleSubscriber when a request is subscribed, and cleared in onDestroy.
     */
    public RxErrorHandler errorHandler;
    public Application application;
    public RxPermissions permissions;
    public AppManager appManager;
    /**
     * Built with SerializationExclusionStrategy and used only to turn checkbox_input answers into
     * JSON; cleared in onDestroy.
     */
    public Gson gson;

    public CollectInfoPresenter(CollectionDetailApi model, ActivityHostB rootView) {
        super(model, rootView);
        gson =  new GsonBuilder()
                .addSerializationExclusionStrategy(new SerializationExclusionStrategy())
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        gson = null;
    }

    public void loadCollectionDetail(int collectionId) {
        Map<String, Integer> params = new HashMap<>();
        params.put("collectionId", collectionId);
        mModel.getCollectionDetail(params).compose(RxUtils.bindLifecycle(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CollectionDetail>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CollectionDetail> detailBaseResponse) {
                        if (detailBaseResponse.getCode() == 200) {
                            CollectionDetail collectionDetail = detailBaseResponse.getData();
                            if(collectionDetail != null) {
                                // Numbers start at 1 and count only items that are shown and
                                // answerable. For [title, input, hidden radio, radio] the input
                                // gets 1 and the last radio gets 2, while the title and the hidden
                                // radio keep whatever number they already had.
                                int start = 0;
                                // A form the user has filled comes with items null (the screen then says so).
                                if (collectionDetail.getItems() != null)
                                for (CollectionItem item : collectionDetail.getItems()) {
                                    // Boolean.TRUE.equals treats a null hide flag as visible.
                                    if (!Boolean.TRUE.equals(item.getConfig().isHide())
                                            && !"remarks".equals(item.showTypeMapper())
                                            && !"title".equals(item.showTypeMapper())
                                            && !"paragraph".equals(item.showTypeMapper())
                                            && !"line".equals(item.showTypeMapper())) {
                                        item.getConfig().setQuestionNum(++start);
                                    }
                                }

                                mRootView.onGetCollectionInfo(detailBaseResponse.getData());
                            } else {
                                // A 200 reply without data is shown as a message, the same as any
                                // other code.
                                mRootView.showMessage(detailBaseResponse.getMsg());
                            }
                        } else {
                            mRootView.showMessage(detailBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Items are checked and encoded in list order, and the index j passed to showItemCheckInfo
     * lets the view find the failing item. Each return ends the method before anything is sent.
     */
    public void submitCollection(CollectionDetail collectionDetail) {
        for (int j = 0; j < collectionDetail.getItems().size(); j++) {
            CollectionItem item = collectionDetail.getItems().get(j);
            switch (item.showTypeMapper()) {
                case "checkbox_input":
                    // Only checked options are collected; a checked option that is both required
                    // and noEmpty must carry typed text.
                    List<CollectionOption> options = new ArrayList<>();
                    for (CollectionOption option : item.getConfig().getOptions()) {
                        if (option.isCheck()) {
                            //复选框填写内容非空判断
                            if (option.isRequired() && option.noEmpty() && TextUtils.isEmpty(option.getValue())) {
                                mRootView.showItemCheckInfo(item, j, item.getTitle() + option.getLable() + "请输入填空内容");
                                return;
                            }
                            options.add(option);
                        }
                    }
                    if(item.isRequired() && ListUtils.isEmpty(options)){
                        mRootView.showItemCheckInfo(item, j, item.showTips());
                        return;
                    }
                    // The value is the JSON of the checked option objects, while the label is
                    // readable text: checked A with text "x" and B with no text give the label
                    // "A+x,B+".
                    item.setSubmitValue(gson.toJson(options));
                    StringBuilder checkboxLable = new StringBuilder();
                    for (CollectionOption option : options) {
                        checkboxLable.append(option.getLable()).append("+")
                                .append(TextUtils.isEmpty(option.getValue()) ? "" : option.getValue())
                                .append(",");
                    }
                    if (checkboxLable.length() > 0) {
                        // Drops the trailing comma; an empty builder is left as an empty string.
                        checkboxLable.deleteCharAt(checkboxLable.length() - 1);
                    }
                    item.setSubmitLable(checkboxLable.toString());
                    options.clear();
                    break;
                case "checkbox":
                case "radio":
                    // The value joins the checked keys and the label joins their labels, each
                    // label followed by a space and its image URL when it has one; keys 1 and 3
                    // checked give the value "1,3".
                    StringBuilder submit = new StringBuilder();
                    StringBuilder submitLable = new StringBuilder();
                    for (CollectionOption option : item.getConfig().getOptions()) {
                        if (option.isCheck()) {
                            submit.append(option.getKey()).append(",");
                            submitLable.append(option.getLable());
                            if(!TextUtils.isEmpty(option.getImageUrl())) {
                                submitLable.append(" ").append(option.getImageUrl());
                            }
                            submitLable.append(",");
                        }
                    }
                    if(submit.length() > 0) {
                        submit.deleteCharAt(submit.length()-1);
                    }
                    if(submitLable.length() > 0) {
                        submitLable.deleteCharAt(submitLable.length()-1);
                    }
                    item.setSubmitValue(submit.toString());
                    item.setSubmitLable(submitLable.toString());

                    // The required check runs after encoding, so an empty submitValue here means
                    // nothing was checked; hidden items skip the check.
                    if(item.isRequired() && !item.getConfig().isHide() && TextUtils.isEmpty(item.getSubmitValue())) {
                        mRootView.showItemCheckInfo(item, j, item.showTips());
                        return;
                    }
                    break;
                case "star":
                    StringBuffer starValue = new StringBuffer();
                    StringBuffer starLable = new StringBuffer();
                    // Each option is one rated row; for a required item, any row graded 0 or less
                    // stops submission and the message names that row.
                    for (CollectionOption option : item.getConfig().getOptions()) {
                        //存在必任务，都没填写的情况，结束
                        if (option.getGradeValue() <= 0 && item.isRequired()) {
                            mRootView.showItemCheckInfo(item, j, item.showTips() + option.getLable());
                            return;
                        }
                        // Grades are cast to int, which drops any fraction; key k1 rated 4 and k2
                        // rated 5 give the value "k1+4,k2+5".
                        starValue.append(option.getKey()).append("+")
                                .append(((int) option.getGradeValue()))
                                .append(",");
                        starLable.append(option.getLable()).append("+")
                                .append((int) option.getGradeValue())
                                .append(",");
                    }
                    if (starValue.length() > 0) {
                        starValue.deleteCharAt(starValue.length() - 1);
                    }
                    if (starLable.length() > 0) {
                        starLable.deleteCharAt(starLable.length() - 1);
                    }
                    item.setSubmitValue(starValue.toString());
                    item.setSubmitLable(starLable.toString());
                    break;
                case "matrix":
                    StringBuffer lable = new StringBuffer();
                    StringBuffer value = new StringBuffer();
                    // Each Y-row holds its chosen column in xKey and xLable; for a required item
                    // both must be set on every row.
                    for (CollectionXYData option : item.getConfig().getYData()) {
                        if (item.isRequired() &&
                                (TextUtils.isEmpty(option.getXKey()) || TextUtils.isEmpty(option.getXLable()))) {
                            mRootView.showItemCheckInfo(item, j, "请完善" + item.getTitle() + option.getLable());
                            return;
                        }
                        value.append(option.getXKey()).append(",");
                        // The label pairs row and column with a space, as in "Row1 ColA,Row2
                        // ColB", while the value holds only the column keys.
                        lable.append(option.getLable()).append(" ")
                                .append(option.getXLable()).append(",");
                    }
                    if (value.length() > 0) {
                        value.deleteCharAt(value.length() - 1);
                    }
                    if(lable.length() >0) {
                        lable.deleteCharAt(lable.length() - 1);
                    }
                    item.setSubmitLable(lable.toString());
                    item.setSubmitValue(value.toString());
                    break;
                case "illness":
                    // An illness answer is read as it already stands in submitValue and is only
                    // checked here. When tempNodeCount is above 1, a required answer needs at
                    // least that many comma parts: a count of 3 with the value "a,b" gives 2 parts
                    // and fails.
                    if(item.isRequired()) {
                        if (TextUtils.isEmpty(item.getSubmitValue())) {
                            mRootView.showItemCheckInfo(item, j, item.showTips());
                            return;
                        }
                        if (item.getTempNodeCount() > 1
                                && item.getSubmitValue().split(",").length < item.getTempNodeCount()) {
                            mRootView.showItemCheckInfo(item, j, item.showTips());
                            return;
                        }
                    }
                    // Extra typed text is appended to the label after "&". Any earlier "&" suffix
                    // is cut off first, so the label "Flu&old" with new input "new" becomes
                    // "Flu&new" and does not grow on each submit.
                    if(!TextUtils.isEmpty(item.getTempInput())) {
                        String illnessLable = item.getSubmitLable();
                        if(illnessLable.contains("&")) {
                            illnessLable = illnessLable.substring(0, illnessLable.indexOf("&"));
                            //清除后面其他输入内容
                        }
                        item.setSubmitLable(illnessLable + "&"+ item.getTempInput());
                    }
                    break;
                case "radio_input":
                    // Only the first checked option is used, because the break below leaves this
                    // loop, not the switch. Its label and value become "label+text" and
                    // "key+text", with an empty text part when none was typed.
                    for (CollectionOption option : item.getConfig().getOptions()) {
                        if(!option.isCheck()) continue;
                        //单选框填写内容非空判断
                        if (option.isRequired() &&option.noEmpty() &&
                                TextUtils.isEmpty(option.getValue())) {
                            mRootView.showItemCheckInfo(item, j, item.getTitle() + option.getLable() + "请输入填空内容");
                            return;
                        }
                        item.setSubmitLable(option.getLable() + "+"
                                + (TextUtils.isEmpty(option.getValue()) ? "" : option.getValue()));
                        item.setSubmitValue(option.getKey()+"+"
                                +(TextUtils.isEmpty(option.getValue()) ? "" : option.getValue()));
                        break;
                    }
                    // If no option is checked, submitValue keeps whatever it held before.
                    if(item.isRequired() && TextUtils.isEmpty(item.getSubmitValue())) {
                        mRootView.showItemCheckInfo(item, j, item.showTips());
                        return;
                    }
                    break;
                // Covers every other type, such as input, whose answer is read straight from
                // submitValue.
                default:
                    if (item.isRequired() && TextUtils.isEmpty(item.getSubmitValue())) {
                        mRootView.showItemCheckInfo(item, j, item.showTips());
                        return;
                    }
                    // submitValue may be null on an optional empty item. Such an item skips the
                    // length checks below, because the required check above only stops required
                    // items.
                    if (TextUtils.isEmpty(item.getSubmitValue())) {
                        break;
                    }
                    // These checks go by the title text and count characters only: a title
                    // containing 身份证号 needs exactly 18, one containing 手机号 exactly 11, and an
                    // input titled 姓名 at least 2.
                    if("input".equals(item.showTypeMapper()) && "姓名".equals(item.getTitle())
                            && item.getSubmitValue().length() < 2) {
                        mRootView.showItemCheckInfo(item, j, item.getTitle() + "输入文字不能低于2位");
                        return;
                    }
                    if(item.getTitle().contains("身份证号") && item.getSubmitValue().length() != 18) {
                        mRootView.showItemCheckInfo(item, j, "身份证号格式不正确");
                        return;
                    }
                    if(item.getTitle().contains("手机号") && item.getSubmitValue().length() != 11) {
                        mRootView.showItemCheckInfo(item, j, "手机号码格式不正确");
                        return;
                    }
                    break;
            }
        }

        //将标题和备注等类型的数据，从提交数据中移除
        ListUtils.removeIf(collectionDetail.getItems(), item -> "title".equals(item.showTypeMapper())
                || "line".equals(item.showTypeMapper())
                || "remarks".equals(item.showTypeMapper())
                || "paragraph".equals(item.showTypeMapper())
                || item.getConfig().isHide());

        //非年龄、性别、月收入字段，则取lable的值，作为提交基本信息的字段值
        Map userInfo = new HashMap<>();
        // Runs after hidden and display-only items are removed, so only submitted items can feed
        // userInfo. Items of type 1 with a mapkey are added: for userMonthlyIncome, userSex and
        // userAge the submitted label is matched against the option labels, and the matching
        // option's sort is stored after conversion by AdapterFactory.toSortValue, with the key
        // left out when no label matches. Any other mapkey stores the label itself.
        for (CollectionItem collectionItem : collectionDetail.getItems()) {
            if(collectionItem.getType() == 1 && !TextUtils.isEmpty(collectionItem.getConfig().getMapkey())) {
                if("userMonthlyIncome".equals(collectionItem.getConfig().getMapkey()) ||
                        "userSex".equals(collectionItem.getConfig().getMapkey()) ||
                        "userAge".equals(collectionItem.getConfig().getMapkey())) {
                    for (CollectionOption collectionOption : collectionItem.getConfig().getOptions()) {
                        if(collectionOption.getLable().equals(collectionItem.getSubmitLable())) {
                            userInfo.put(collectionItem.getConfig().getMapkey(),
                                    AdapterFactory.toSortValue(collectionOption.getSort()));
                            break;
                        }
                    }
                } else {
                    userInfo.put(collectionItem.getConfig().getMapkey(), collectionItem.getSubmitLable());
                }
            }
        }
        // baseRecordDTO is reset first, so an empty map is never sent; it stays null when no item
        // maps into user info.
        collectionDetail.setBaseRecordDTO(null);
        if(!userInfo.isEmpty()) {
            collectionDetail.setBaseRecordDTO(userInfo);
        }
        // Only code 200 counts as success; any other code shows the server message.
        mModel.submitCollectionDetail(collectionDetail).compose(RxUtils.bindLifecycleWithDialog(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode() == 200) {
                            mRootView.onSubmitCollectionSuc();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public Observable<List<UploadImageBean>> uploadImages(List<String> pictures) {
        if (ListUtils.isEmpty(pictures)) {
            Observable.create(new ObservableOnSubscribe<List<UploadImageBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<UploadImageBean>> emitter) throws Exception {
                    emitter.onComplete();
                    throw new Exception("图片不能为空");
                }
            });
        }
        return Observable.fromIterable(pictures)
                .flatMap((Function<String, ObservableSource<BaseResponse<UploadImageBean>>>) s ->
                        uploadImage(s))
                .map((Function<BaseResponse<UploadImageBean>, UploadImageBean>) uploadImageBeanBaseResponse -> {
                    // One unsuccessful reply throws, which fails the whole stream, so no partial
                    // list is emitted.
                    if (!uploadImageBeanBaseResponse.isCodeSuccess()) {
                        throw new Exception("图片上传失败");
                    }
                    return uploadImageBeanBaseResponse.getData();
                })
                .toList()
                .flatMapObservable((Function<List<UploadImageBean>, ObservableSource<List<UploadImageBean>>>) uploadImageBeans -> {
                    return Observable.create(emitter -> {
                        emitter.onNext(uploadImageBeans);
                        emitter.onComplete();
                    });
                });
    }

    /**
     * Sends one file as the multipart part "file", under its own file name and with the declared
     * type image/jpeg whatever the file holds, plus a busiName parameter of 19. OkHttp reads the
     * file when it writes the request body, not at this point.
     */
    public Observable<BaseResponse<UploadImageBean>> uploadImage(String picture){
        File file = new File(picture);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, Integer> data = new HashMap();
        data.put("busiName", 19);
        return mModel.uploadCollectionImage(data, body).compose(RxUtils.bindLifecycle(mRootView, true));
    }
}
