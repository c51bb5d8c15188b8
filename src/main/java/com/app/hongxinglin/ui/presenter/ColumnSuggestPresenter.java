/*
 * Presenter for course-related screens: each public method builds request parameters, calls one
 * CommonApiService method on mModel, wraps the stream with an RxUtils loading transformer bound to
 * the CoursePlayView, and subscribes with an ErrorHandleSubscriber built from the errorHandler
 * field. Most responses are treated as successful only when getCode() is 200; the view then gets a
 * specific callback, otherwise it usually gets showMessage with the server message. Image-backed
 * submissions are chained: submitEvaluationWithImages or uploadFeedbackImages uploads every local
 * file first, and only after all uploads succeed does it call submitEvaluation or submitFeedback.
 * The uploadedImages field is the state shared between submitEvaluationWithImages and
 * submitEvaluation, and onDestroy clears errorHandler.
 */
package com.app.hongxinglin.ui.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBody;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import app.api.page.CommonApiService;
import app.api.page.CoursePlayView;
import app.api.view.CourseNavigator;
import app.listener.DismissListener;
import app.adapter.RxUtils;
import app.adapter.AppPrefs;
import app.adapter.ListUtils;
import app.base.core.common.permission.PermissionHelper;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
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

public class ColumnSuggestPresenter
        extends BasePresenter<CommonApiService, CoursePlayView> {

    /**
     * Handed to every ErrorHandleSubscriber this presenter creates, so it has to be assigned
     * before any request method runs; onDestroy sets it back to null.
     */
    public RxErrorHandler errorHandler;
    public Application application;
    public RxPermissions rxPermissions;
    public AppManager appConfig;
    /**
     * Collects UploadImageBean results for the evaluation flow: submitEvaluationWithImages
     * replaces it with a new list, and submitEvaluation casts every element back to
     * UploadImageBean, so nothing of another type may be added.
     */
    public ArrayList<Object> uploadedImages;

    public ColumnSuggestPresenter(CommonApiService model, CoursePlayView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the three values under the keys contentCode, curriculumCode and message through
     * mModel.getUserStatus; code 200 triggers onAddContentMessageSuccess, anything else shows the
     * returned message.
     */
    public void addContentMessage(String contentCode, String curriculumCode, String con) {
        Map<String, String> map = new HashMap<>();
        map.put("contentCode", contentCode);
        map.put("curriculumCode", curriculumCode);
        map.put("message", con);
        mModel.getUserStatus(map)
                .compose(RxUtils.bindLoadingFlag(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onAddContentMessageSuccess();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Marks the given id as collected for the current user, with huid read from AppPrefs and
     * source fixed at 1; success calls onCollectionSuccess on the view.
     */
    public void collectCourse(String id) {
        CollectionParams map = new CollectionParams();
        map.setSourceId(id);
        map.setHuid(AppPrefs.getInstance().getHuid());
        map.setSource(1);
        mModel.submitCollection(map)
                .compose(RxUtils.bindLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onCollectionSuccess();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交评价，封装bean
     */
    public void submitEvaluation(String courseId, float contentScore, float courseScore, float serviceScore, String evalContet) {
        // Builds the evaluation body from the arguments plus whatever uploadedImages holds at call
        // time.
        UploadImageBody uploadImageBody = new UploadImageBody();
        uploadImageBody.setCurriculumCode(courseId);
        // Scores arrive as floats but the body takes ints, so the cast truncates: a 4.5 content
        // score is sent as 4.
        uploadImageBody.setCurriculumContet((int) contentScore);
        uploadImageBody.setCurriculumScore((int) courseScore);
        uploadImageBody.setServiceScore((int) serviceScore);
        uploadImageBody.setEvalContetn(evalContet);
        // When no images were uploaded, or the list was never created, fileInfos is simply left
        // unset.
        if (uploadedImages != null && uploadedImages.size() > 0) {
            List<UploadImageBody.FileInfosBean> fileInfosBeans = new ArrayList<>();
            for (int i = 0; i < uploadedImages.size(); i++) {
                UploadImageBean imageBean = (UploadImageBean) uploadedImages.get(i);
                UploadImageBody.FileInfosBean fileInfosBean = new UploadImageBody.FileInfosBean();
                fileInfosBean.setId(imageBean.getId());
                // Source 19 is the same value sent as busiName when the images were uploaded.
                fileInfosBean.setSource(19);//写死这个id
                fileInfosBeans.add(fileInfosBean);
            }
            uploadImageBody.setFileInfos(fileInfosBeans);
        }
        mModel.submitImageInfo(uploadImageBody)
                .compose(RxUtils.bindLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // RESULT_OK lets the activity that opened this screen see the
                            // evaluation was stored before this one closes; on failure the screen
                            // stays open and only a toast appears.
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.getActivity().finish();
                        } else {
                            com.jess.arms.utils.ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the like state for a content item under the key id through getSignCount; position is
     * carried into the callback so the view knows which row to refresh.
     */
    public void updateContentLike(Long id, int likeStatus, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("likeStatus", likeStatus);
        mModel.getSignCount(map)
                .compose(RxUtils.bindLoadingFlag(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> o) {
                        if (o.getCode() == 200) {
                            mRootView.onEvaluateLikeStatus(position);
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as updateContentLike but keyed by evaluateId and sent through getLikeCount; both
     * report success through onEvaluateLikeStatus.
     */
    public void updateEvaluateLike(Long id, int likeStatus, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluateId", id);
        map.put("likeStatus", likeStatus);
        mModel.getLikeCount(map)
                .compose(RxUtils.bindLoadingFlag(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> o) {
                        if (o.getCode() == 200) {
                            mRootView.onEvaluateLikeStatus(position);
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }
                });
    }

    public final void submitFeedback(List<String> imageUrls, String s, Map<String, String> params) {
        Map<String, Object> map = new HashMap<>();
        // The caller's params go in first, so any message or imageUrls entry they contain is
        // overwritten by the two puts that follow.
        map.putAll(params);
        map.put("message", s);
        // The uploaded image paths are sent as a single string joined by ListUtils.join with a
        // comma separator.
        map.put("imageUrls", ListUtils.join(imageUrls, ","));
        mModel.submitForm(map)
                .compose(RxUtils.bindLoadingFlag(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> o) {
                        if (o.getCode() == 200) {
                            // On success the view shows a confirmation, is told through
                            // onFeedbackSuc, and its activity is finished.
                            mRootView.showMessage("提交反馈成功");
                            mRootView.onFeedbackSuc();
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads course details by curriculumCode and drives the view's loading state through
     * onErrorNet.
     */
    public void loadCurriculumDetail(String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("curriculumCode", courseId);
        mModel.getCurriculumInfo(map)
                .compose(RxUtils.bindLoadingFlag(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CurriculumInfosBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CurriculumInfosBean> curriculumInfos) {
                        if (curriculumInfos.getCode() == 200) {
                            // A 200 response with null data calls neither the detail callback nor
                            // onErrorNet, so the loading state is left as it was.
                            if (curriculumInfos.getData() != null) {
                                mRootView.onGetCurriculumnDetail(curriculumInfos.getData());
                                mRootView.onErrorNet(LoadingMenu.STATUS_LOADED);//加载成功
                            }
                        } else
                            mRootView.onErrorNet(LoadingMenu.STATUS_LOADERROR);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError lets the shared errorHandler process the failure before
                        // the view gets the throwable.
                        super.onError(e);
                        mRootView.onError(e);
                    }
                });
    }


    /**
     * Loads one page of discussion entries; the page size is fixed at 10, so page and the size
     * together select the window.
     */
    public void loadDiscussList(String currCode, int page, int selectType, String contentCode, int courseOrCon) {
        Map map = new HashMap<>();
        map.put("curriculumCode", currCode);
        map.put("page", page);
        map.put("pageSize", 10);
        map.put("selectSelfTag", courseOrCon);
        map.put("selectType", selectType);
        // A null or empty contentCode is sent as an empty string, so the key is always present in
        // the request.
        map.put("contentCode", TextUtils.isEmpty(contentCode) ? "" : contentCode);
        // The false flag passed to bindLoadingFlag here differs from the true used by the write
        // requests above.
        mModel.getDiscussList(map)
                .compose(RxUtils.bindLoadingFlag(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<DiscussBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<DiscussBean>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            mRootView.onLoadList(listBaseResponse.getData());
                        } else {
                            mRootView.onLoadError(listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server where playback of this content should resume, stores that in model.startTime
     * and then starts playback.
     */
    public void loadVideoStartTime(String contentCode, SuperPlayerModel model, String currCode) {
        Map<String, String> map = new HashMap<>();
        map.put("contentCode", contentCode);
        map.put("curriculumCode", currCode);
        mModel.submitEvaluation(map)
                .compose(RxUtils.bindLoadingFlag(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        // Any non-200 answer ends here silently: no message is shown and playback
                        // is not started.
                        if (o.getCode() == 200) {
                            if (o.getData() != null) {
                                // The data is untyped, so it is read through its string form and
                                // truncated: a value of 12.7 gives a startTime of 12.
                                int time = (int) Double.parseDouble(o.getData().toString());
                                model.startTime = time;
                            }
                            // A 200 response with no data still starts playback, with startTime
                            // left as the model already had it.
                            mRootView.startPlayVideo(model);
                        }

                    }
                });
    }

    /**
     * Checks the live state of a course item; note this request uses the key currCode rather than
     * curriculumCode.
     */
    public void checkLiveStatus(String curriculumCode, CurriculumContentsBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("contentCode", bean.getContentCode());
        map.put("currCode", curriculumCode);
        mModel.getLiveInfoStatus(map)
                .compose(RxUtils.bindLoadingFlag(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LiveInfoStatusBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LiveInfoStatusBean> o) {
                        if (o.getCode() == 200) {
                            LiveInfoStatusBean data = o.getData();
                            // When canEnterLive refuses, the method returns before opening the
                            // live screen and before onGetLiveInfoSuc, so the view hears nothing
                            // further.
                            if (!CourseNavigator.navigator.canEnterLive(data, mRootView.getActivity(),true)) {
                                return;
                            }
                            // The third argument is true for every isReview value other than 1.
                            CourseNavigator.navigator.openLive(mRootView.getActivity(),
                                    data, data.getIsReview() != 1, bean);
                            mRootView.onGetLiveInfoSuc(o.getData());
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }

                });
    }

    /**
     * Requests write storage, read storage and camera together; only the granted path is handled,
     * calling onGetPermission, and no listener is supplied for refusal.
     */
    public void requestStoragePermission() {
        PermissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                "上传照片请您授权照片、相机权限", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        mRootView.onGetPermission();
                    }
                });
    }

    /**
     * Same permission set with a different prompt, but on success it runs the caller's
     * DismissListener instead of a view callback.
     */
    public void requestPermissionThenRun(final DismissListener dismissListener) {
        PermissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                "上传照片需要您授权照片、相机权限", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        dismissListener.onDismiss();
                    }
                });
    }

    /**
     * Fetches the refund agreement text and passes the AgreementBean to onGetRefundTip.
     */
    public void loadRefundTip() {
        mModel.getAgreement(8)//8是退款说明
                .compose(RxUtils.bindLoadingFlag(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AgreementBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AgreementBean> o) {
                        if (o.getCode() == 200) {
                            mRootView.onGetRefundTip(o.getData());
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }

                });
    }

    /**
     * Requests play info for a cloud-hosted video: appId and fileId go into the URL path and psign
     * is sent as a parameter.
     */
    public void loadTcVideoData(String appId, String fileId, String psign) {
        Map map = new HashMap<>();
        String url = "https://playvideo.qcloud.com/getplayinfo/v4/" + appId + "/" + fileId + "/";
        com.jess.arms.utils.LogUtils.debugInfo("getTcVideoData", url);
        map.put("psign", psign);
        mModel.fetchTcVideo(url,map)
                .compose(RxUtils.bindSingleLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<TcVideoData>(errorHandler) {
                    @Override
                    public void onNext(TcVideoData o) {
                        // This response is a TcVideoData rather than a BaseResponse, so success is
                        // code 0 instead of 200; any other code or a missing videoInfo is dropped
                        // with no message.
                        if (o.code == 0 && o.videoInfo != null)
                            mRootView.onGetTcVideoData(o);
                    }
                });
    }

    /**
     * Fetches the play signature for a video file; the bean goes to the view unchanged, with no
     * code check.
     */
    public void loadVideoPSign(String fileId) {
        Map map = new HashMap<>();
        map.put("fileID", fileId);
        mModel.getVideoPSign(map)
                .compose(RxUtils.bindSingleLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<VideoPSignBean>(errorHandler) {
                    @Override
                    public void onNext(VideoPSignBean o) {
                        mRootView.onGetVideoPSign(o);
                    }
                });
    }

    public void submitEvaluationWithImages(List<String> images, String courseId, float contentScore, float courseScore, float serviceScore, String evalContet) {
        // Validation runs in a fixed order (course score, service score, content score, then text)
        // and only the first failing rule is reported; a score of 0 means the user has not rated.
        if (courseScore == 0) {
            mRootView.showMessage("请对课程描述进行打分");
            return;
        }
        if (serviceScore == 0) {
            mRootView.showMessage("请对服务态度进行打分");
            return;
        }
        if (contentScore == 0) {
            mRootView.showMessage("请对课程内容进行打分");
            return;
        }
        // Newlines are removed before trimming, so "ab\ncd" counts as 4 characters and is
        // rejected, while inner spaces still count.
        if (TextUtils.isEmpty(evalContet) || evalContet.replaceAll("\n", "").trim().length() < 5) {
            mRootView.showMessage("评价内容不能低于5个字");
            return;
        }
        // A fresh list per attempt keeps images uploaded in an earlier attempt out of this
        // submission.
        uploadedImages = new ArrayList<>();
        if (images.size() > 0) {
            // flatMap uploads all files concurrently, so results can arrive in a different order
            // than images and uploadedImages follows arrival order.
            Observable.fromIterable(images)
                    .flatMap(new Function<String, Observable<BaseResponse<UploadImageBean>>>() {
                        @Override
                        public Observable<BaseResponse<UploadImageBean>> apply(
                                String path) throws Exception {
                            // Every path is sent as image/jpeg under the form field file, keeping
                            // the file's own name.
                            File file = new File(path);

                            RequestBody requestFile = RequestBody
                                    .create(MediaType.parse("image/jpeg"), file);

                            // 这里的file是后台的接受图片的key值
                            MultipartBody.Part body = MultipartBody.Part
                                    .createFormData("file", file.getName(),
                                            requestFile);
                            Map<String, Integer> requestParams = new HashMap<>();
                            // busiName 19 tags the upload for the evaluation use, matching the
                            // source set in submitEvaluation.
                            requestParams.put("busiName", 19);
                            return mModel
                                    .uploadImage(requestParams, body);
                        }
                    })
                    .compose(RxUtils.bindLoadingFlag(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImageBean>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<UploadImageBean> uploadImage) {
                            // A failed upload is shown and not counted, so the total never reaches
                            // images.size() and the evaluation is not submitted for this attempt.
                            if (uploadImage.getCode() != 200 || uploadImage.getData() == null) {
                                mRootView.showMessage(uploadImage.getMsg());
                                return;
                            }
                            uploadedImages.add(uploadImage.getData());
                            // Submission fires on the last success: with three images, the third
                            // successful upload calls submitEvaluation.
                            if (uploadedImages.size() == images.size()) {
                                submitEvaluation(courseId, contentScore, courseScore, serviceScore,
                                        evalContet);
                            }
                        }
                    });
        } else {
            // With no images the evaluation is submitted at once, and uploadedImages is empty so
            // no fileInfos are attached.
            submitEvaluation(courseId, contentScore, courseScore, serviceScore,
                    evalContet);
        }

    }

    /**
     * Uploads the feedback images and then submits the feedback with their server file paths; when
     * images is empty nothing is uploaded and submitFeedback is not called.
     */
    public void uploadFeedbackImages(List<String> images, String s, Map<String, String> params) {
        // The url list is local to each call, so two overlapping calls never mix their results.
        List<String> urls = new ArrayList<>();
        if (images.size() > 0) {
            Observable.fromIterable(images)
                    .flatMap(new Function<String, Observable<BaseResponse<UploadImageBean>>>() {
                        @Override
                        public Observable<BaseResponse<UploadImageBean>> apply(
                                String path) throws Exception {
                            File file = new File(path);
                            RequestBody requestFile = RequestBody
                                    .create(MediaType.parse("image/jpeg"), file);
                            MultipartBody.Part body = MultipartBody.Part

                                    .createFormData("file", file.getName(),
                                            requestFile);
                            Map<String, Integer> requestParams = new HashMap<>();
                            requestParams.put("busiName", 19);
                            return mModel
                                    .uploadImage(requestParams, body);
                        }
                    })
                    .compose(RxUtils.bindLoadingFlag(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImageBean>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<UploadImageBean> uploadImage) {
                            if (uploadImage.getCode() != 200 || uploadImage.getData() == null) {
                                mRootView.showMessage(uploadImage.getMsg());
                                return;
                            }
                            // Feedback keeps the returned file path, while the evaluation flow
                            // keeps the whole bean for its id.
                            urls.add(uploadImage.getData().getFilePath());
                            // As in the evaluation flow, any failed upload keeps the count below
                            // images.size(), so no feedback is sent.
                            if (urls.size() == images.size()) {
                                submitFeedback(urls, s, params);
                            }
                        }
                    });
        }
    }


    @Override
    public void onDestroy() {
        // The base class runs its own teardown first; errorHandler is cleared after that.
        super.onDestroy();
        this.errorHandler = null;
    }
}
