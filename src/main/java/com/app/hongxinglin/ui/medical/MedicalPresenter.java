/*
 * Drives the medical-case screens. Each public method builds a parameter map, calls one
 * MedicalModel request, composes it with RxUtils.applySchedulers and hands the result to one
 * MedicalView callback. Transport errors go to ErrorHandleSubscriber with errorHandler. Replies
 * are checked in two ways: ok() shows the server message on failure, while the list loads send the
 * message to onLoadError. Commit and delete also post a refreshClock event before the screen
 * closes with RESULT_OK.
 */
package com.app.hongxinglin.ui.medical;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
import com.app.hongxinglin.ui.model.entity.MeddicalMyBean;
import com.app.hongxinglin.ui.model.entity.MedicalActiviteBean;
import com.app.hongxinglin.ui.model.entity.MedicalAddFuzhenParams;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommentParams;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.RxUtils;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.listener.DismissListener;
import app.ui.medical.MedicalApi;
import app.ui.medical.MedicalView;
import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter of the medical-case screens: case lists, detail, comments and likes, the four-step
 * case form with its image uploads, follow-up visits, honours and rankings. A response code of 200
 * is success; otherwise the server's message is shown.
 */
public class MedicalPresenter extends BasePresenter<MedicalApi, MedicalView> {
    /**
     * Used as pageSize in every paged request: as a number in the maps built by page(), and as
     * text in the String maps.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Marks the add-photo tile in a picked-image list; uploadImages drops every path equal to it
     * or starting with it.
     */
    public static final String ADD_IMAGE_TAG = "选择";

    /**
     * Not set by the constructor; every subscriber below is created with it.
     */
    public RxErrorHandler errorHandler;
    public AppManager dataManager;
    public Application application;
    /**
     * Not set by the constructor; requestPermission calls it.
     */
    public RxPermissions rxPermissions;

    public MedicalPresenter(MedicalApi model, MedicalView rootView) {
        super(model, rootView);
    }

    /**
     * Only code 200 counts as success. Any other code shows getMsg and returns false, so the
     * caller skips its callback; for example, code 500 with message m shows m and nothing else
     * happens.
     */
    private boolean ok(BaseResponse response) {
        if (response.getCode() == 200) {
            return true;
        }
        mRootView.showMessage(response.getMsg());
        return false;
    }

    /**
     * For example, page(2) gives {page=2, pageSize=10}; callers add their own keys to the returned
     * map.
     */
    private Map<String, Integer> page(int page) {
        Map<String, Integer> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", PAGE_SIZE);
        return params;
    }

    /**
     * Closes the screen with RESULT_OK so its opener reloads.
     */
    private void closeWithResult(String message) {
        // The message is shown first; when the view has no activity, the message is all that
        // happens.
        mRootView.showMessage(message);
        Activity activity = mRootView.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /* ------------------------------ activities ------------------------------ */

    /**
     * The medical-case activities of one type, a page at a time.
     */
    public void loadActivityPage(int types, int page) {
        // The request is paged by types; on success the page's inner data list goes to onLoadList.
        Map<String, Integer> params = page(page);
        params.put("types", types);
        mModel.getClockActivityPage(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<ClockActivityBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<ClockActivityBean>> response) {
                        // A 200 with no data counts as an error here and goes to onLoadError with
                        // the message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mRootView.onLoadList(response.getData().getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The medical-case activities of one course.
     */
    public void loadCourseActivities(String currCode, int page) {
        Map<String, String> params = new HashMap<>();
        // A null currCode is sent as an empty string, and numbers travel as text because this
        // request takes a String map.
        params.put("currCode", currCode == null ? "" : currCode);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        mModel.getActivityPage(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<ClockActivityBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<ClockActivityBean>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mRootView.onLoadList(response.getData().getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * An activity's home data (status, counts, cover).
     */
    public void requestClockDetail(String currCode, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("currCode", currCode == null ? "" : currCode);
        params.put("id", id == null ? "" : id);
        // Uses ok(), so a failure shows its message instead of reaching onLoadError.
        mModel.getClockDetail(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClockDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClockDetailBean> response) {
                        if (ok(response)) {
                            mRootView.onGetClockDetail(response.getData());
                        }
                    }
                });
    }

    /**
     * The activities the user can put a case into.
     */
    public void loadActivityList() {
        mModel.getMedicalActivities()
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MedicalActiviteBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MedicalActiviteBean>> response) {
                        // A 200 with null data gives an empty list, so the screen always gets a
                        // list on success.
                        if (response.getCode() == 200) {
                            mRootView.onLoadList(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Puts the case into the chosen activity, then reloads the case.
     */
    public void joinMedicalActivity(int activityId, int medicalId) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", String.valueOf(activityId));
        params.put("mhId", String.valueOf(medicalId));
        // The model's deleteMedical sends shareMedical with activityId and mhId; on success the
        // case detail is loaded again through getMedicalDetail.
        mModel.deleteMedical(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (ok(response)) {
                            mRootView.showMessage("已加入活动");
                            getMedicalDetail(medicalId);
                        }
                    }
                });
    }

    /**
     * A ranking of an activity (source 1 = medical cases); the ranked rows go to the list, the
     * user's own place to onGetClockMeRank.
     */
    public void loadClockRank(int activityId, String currCode, int page, int types, int source, int timeType) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", String.valueOf(activityId));
        params.put("currCode", currCode == null ? "" : currCode);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("types", String.valueOf(types));
        params.put("source", String.valueOf(source));
        // timeType is sent only when positive, so 0 or less leaves the key out.
        if (timeType > 0) {
            params.put("timeType", String.valueOf(timeType));
        }
        // The applySchedulers flag is true only for page 1; later pages are composed with false,
        // like the other list loads.
        mModel.getClockRank(params)
                .compose(RxUtils.applySchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClockRankBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClockRankBean> response) {
                        if (response.getCode() == 200) {
                            // A 200 with null data delivers nothing. Otherwise the whole bean goes
                            // out first, then the ranked rows when the page is present, then the
                            // user's own place.
                            if (response.getData() != null) {
                                mRootView.onGetClockRunk(response.getData());
                                if (response.getData().getSortVoList() != null) {
                                    mRootView.onLoadList(response.getData().getSortVoList().getData());
                                }
                                mRootView.onGetClockMeRank(response.getData().getMySort());
                            }
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The honour list of an activity.
     */
    public void loadHonors(int activityId) {
        // Success with null data gives an empty list; a failure goes to onLoadError.
        mModel.getMedicalHonors(activityId)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MedicalHonorBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MedicalHonorBean>> response) {
                        if (response.getCode() == 200) {
                            mRootView.onLoadList(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * After a list has arrived: the number of cases the user wrote, to onGetData.
     */
    public void onListLoaded() {
        // Failures are ignored here: only a 200 carrying a number reaches onGetData.
        mModel.getMedicalTotal()
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mRootView.onGetData(response.getData());
                        }
                    }
                });
    }

    /* ------------------------------ cases ------------------------------ */

    /**
     * The user's cases, in one activity (0 = all), a page at a time.
     */
    public void getMyMedicalList(int activityId, int page) {
        Map<String, Integer> params = page(page);
        // An id of 0 or less leaves activityId out of the map.
        if (activityId > 0) {
            params.put("activityId", activityId);
        }
        loadCases(params);
    }

    /**
     * The cases of an activity: everyone's (types 0) or the user's (types 1).
     */
    public void loadActivityCases(int activityId, int types, int page) {
        // activityId is always sent here, even 0, unlike in getMyMedicalList.
        Map<String, Integer> params = page(page);
        params.put("activityId", activityId);
        params.put("types", types);
        loadCases(params);
    }

    /**
     * Shared by both case lists, which reach the same searchMedical request and differ only in
     * their keys, e.g. {page=1, pageSize=10, activityId=5, types=0}.
     */
    private void loadCases(Map<String, Integer> params) {
        mModel.getMyMedicalList(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeddicalMyBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeddicalMyBean>> response) {
                        if (response.getCode() == 200) {
                            mRootView.onLoadList(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * A patient's file (patient and cases), to onGetData.
     */
    public void loadRecords(int hzId) {
        // hzId picks the patient. On a 200 the file goes to onGetData as received, even when null.
        mModel.getIllnessFile(hzId)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IllnessFileBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<IllnessFileBean> response) {
                        if (response.getCode() == 200) {
                            mRootView.onGetData(response.getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads one case for onGetMedicalDetail; joinMedicalActivity also calls it after success. A
     * 200 with null data is dropped without a message.
     */
    public void getMedicalDetail(int id) {
        mModel.getMedicalDetail(id)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MedicalDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MedicalDetailBean> response) {
                        if (ok(response) && response.getData() != null) {
                            mRootView.onGetMedicalDetail(response.getData());
                        }
                    }
                });
    }

    /**
     * A page of comments on case id. Success turns null data into an empty list; a failure goes to
     * onLoadError.
     */
    public void getMedicalDiscuss(int id, int page) {
        Map<String, Integer> params = page(page);
        params.put("id", id);
        mModel.getClockComments(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClockCommentBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClockCommentBean>> response) {
                        if (response.getCode() == 200) {
                            mRootView.onGetMedicalDiscuss(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    public void addMedicalComment(int id, String comment) {
        // Null or empty text stops here with a prompt and sends nothing.
        if (TextUtils.isEmpty(comment)) {
            mRootView.showMessage("请输入评论内容");
            return;
        }
        MedicalCommentParams params = new MedicalCommentParams();
        params.mhId = id;
        params.comment = comment;
        mModel.commentMedical(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (ok(response)) {
                            // onUserComment takes no data; the new comment is not passed back.
                            mRootView.onUserComment();
                        }
                    }
                });
    }

    /**
     * Likes or unlikes a case; the server's answer (1 liked, 2 unliked) goes to onMedicalGiveUp.
     */
    public void medicalGiveUp(int id) {
        // The model's getMedicalCount carries this request. A failed reply shows its message
        // through ok(), and a 200 without data is dropped.
        mModel.getMedicalCount(id)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (ok(response) && response.getData() != null) {
                            mRootView.onMedicalGiveUp(response.getData());
                        }
                    }
                });
    }

    /**
     * The share poster of a case: its address goes to onGetData; code -101 (not eligible) to
     * onGetShareError.
     */
    public void getShareImage(int id, String currCode, int source) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", String.valueOf(id));
        params.put("currCode", currCode == null ? "" : currCode);
        params.put("source", String.valueOf(source));
        mModel.getMedicalLink(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // There are three outcomes: 200 gives the address (empty for null), -101
                        // goes to onGetShareError, and any other code only shows its message. The
                        // id argument is sent under the key activityId.
                        if (response.getCode() == 200) {
                            mRootView.onGetData(response.getData() == null ? "" : response.getData());
                        } else if (response.getCode() == -101) {
                            mRootView.onGetShareError(response.getMsg());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void deleteMedical(int id) {
        // The model's getMedicalReport sends deleteMedicalReport with the id.
        mModel.getMedicalReport(id)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (ok(response)) {
                            // refreshClock carries -1 after a delete and 1 after a commit; it is
                            // posted before the screen closes.
                            LiveEvents.refreshClock().post(new IntegerEvent(-1));
                            closeWithResult("删除成功");
                        }
                    }
                });
    }

    /* ------------------------------ the case form ------------------------------ */

    public void loadMedicalPatients() {
        // Patients for the case form; a failure shows the server message and no callback runs.
        mModel.getPatientList()
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PatientInfoBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PatientInfoBean>> response) {
                        if (ok(response)) {
                            mRootView.onGetMedicalPatient(response.getData() == null ? new ArrayList<>() : response.getData());
                        }
                    }
                });
    }

    /**
     * The case classes for the form, with null data delivered as an empty list.
     */
    public void loadMedicalClasses() {
        mModel.getMedicalClasses()
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MedicalClassBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MedicalClassBean>> response) {
                        if (ok(response)) {
                            mRootView.onGetMedicalClass(response.getData() == null ? new ArrayList<>() : response.getData());
                        }
                    }
                });
    }

    /**
     * The treatment ways for the form; saveMedicalRecord later sends the id of the one picked.
     */
    public void loadMedicalWay() {
        mModel.getMedicalWays()
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MedicalWayBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MedicalWayBean>> response) {
                        if (ok(response)) {
                            mRootView.onGetMedicalWay(response.getData() == null ? new ArrayList<>() : response.getData());
                        }
                    }
                });
    }

    /**
     * Disease names like the typed text, as the list.
     */
    public void searchDisease(String keyword) {
        // An empty keyword clears the list at once, with no request.
        if (TextUtils.isEmpty(keyword)) {
            mRootView.onLoadList(new ArrayList<>());
            return;
        }
        mModel.getMedicalKeywords(keyword)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        if (response.getCode() == 200) {
                            mRootView.onLoadList(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Uploads the picked local images (the add tile is skipped, addresses already online are kept)
     * and hands all of them, in order, to onUploadImage.
     */
    public void uploadImages(List<String> paths) {
        List<String> images = new ArrayList<>();
        for (String path : paths) {
            // Example: [ADD_IMAGE_TAG, /a.jpg, b.jpg] keeps /a.jpg and b.jpg, in that order.
            if (!ADD_IMAGE_TAG.equals(path) && !path.startsWith(ADD_IMAGE_TAG)) {
                images.add(path);
            }
        }
        if (images.isEmpty()) {
            // With nothing left, onUploadImage gets an empty list and no request goes out.
            mRootView.onUploadImage(new ArrayList<>());
            return;
        }
        // concatMap uploads one image at a time in list order, and toList gathers the results, so
        // onUploadImage receives them in input order. A single failed upload fails the whole
        // chain, and onUploadImage is then not called.
        Observable.fromIterable(images)
                .concatMap(this::uploadOne)
                .toList()
                .toObservable()
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<List<UploadImageBean>>(errorHandler) {
                    @Override
                    public void onNext(List<UploadImageBean> uploaded) {
                        mRootView.onUploadImage(uploaded);
                    }
                });
    }

    private Observable<UploadImageBean> uploadOne(String path) {
        // Only paths starting with / are uploaded; anything else counts as already online and is
        // wrapped unchanged.
        if (!path.startsWith("/")) {
            UploadImageBean online = new UploadImageBean();
            online.setFilePath(path);
            return Observable.just(online);
        }
        File file = new File(path);
        // Every file is sent as image/jpeg, in a form part named file, under the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        Map<String, Integer> params = new HashMap<>();
        // busiName 19 goes with every upload.
        params.put("busiName", 19);
        return mModel.uploadImage(params, part).map(response -> {
            // A non-200 or empty reply becomes an error carrying the server message, or 图片上传失败
            // when there is no message, and that error ends the upload chain.
            if (response.getCode() != 200 || response.getData() == null) {
                throw new IllegalStateException(response.getMsg() == null ? "图片上传失败" : response.getMsg());
            }
            return response.getData();
        });
    }

    public void commitMedical(MedicalCommitParams params) {
        // On success refreshClock is posted with 1, then the screen closes with RESULT_OK.
        mModel.commitMedical(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (ok(response)) {
                            LiveEvents.refreshClock().post(new IntegerEvent(1));
                            closeWithResult("提交成功");
                        }
                    }
                });
    }

    /**
     * Adds a follow-up visit to a case.
     */
    public void saveMedicalRecord(int reportId, String visitDate, MedicalWayBean way, String plan, String effect,
                                  String[] planImages, String[] effectImages) {
        MedicalAddFuzhenParams params = new MedicalAddFuzhenParams();
        params.reportId = reportId;
        params.consultationDate = visitDate;
        // No field is checked here: an unpicked way is sent as code 0, and the text and image
        // arrays go as given.
        params.appliedTechnologyCode = way == null ? 0 : way.getId();
        params.treatmentPlanText = plan;
        params.diagnosisEffect = effect;
        params.treatmentPlan = planImages;
        params.treatmentEffect = effectImages;
        addFollowUp(params);
    }

    /**
     * Adds the effect (text and images) of a treatment to a case.
     */
    public void addEffect(String content, String[] images, int medicalId) {
        // Only the effect text is required; the images are passed on as given.
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("请填写诊疗效果");
            return;
        }
        MedicalAddFuzhenParams params = new MedicalAddFuzhenParams();
        params.reportId = medicalId;
        params.diagnosisEffect = content;
        params.treatmentEffect = images;
        addFollowUp(params);
    }

    /**
     * Shared by both follow-up forms. On success the screen closes with RESULT_OK but, unlike
     * commit and delete, posts no refreshClock event.
     */
    private void addFollowUp(MedicalAddFuzhenParams params) {
        mModel.addFollowUp(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (ok(response)) {
                            closeWithResult("提交成功");
                        }
                    }
                });
    }

    /* ------------------------------ permissions ------------------------------ */

    /**
     * Camera and storage for picking photos: onGetPermission when granted, onNeverGetPermission
     * when refused.
     */
    public void requestPhotoPermission() {
        // Wraps the view's onGetPermission as the DismissListener for the shared request.
        requestPermission(() -> mRootView.onGetPermission());
    }

    /**
     * Camera and storage, then the listener; onNeverGetPermission when refused.
     */
    public void requestPermission(DismissListener listener) {
        // All three permissions are requested together. RxPermissions emits true only when every
        // one is granted, so a single refusal takes the onNeverGetPermission branch.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        listener.onDismiss();
                    } else {
                        mRootView.onNeverGetPermission();
                    }
                });
    }
}
