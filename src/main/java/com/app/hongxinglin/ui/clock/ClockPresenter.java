/*
 * Connects the check-in screens to the server. The presenter reads from ClockApi and writes
 * results back to ClockView. Most public methods follow one path: build a parameter map or request
 * bean, call the model, apply an RxUtils scheduler transformer, and subscribe with an
 * ErrorHandleSubscriber. That subscriber sends code-200 data to a view callback and otherwise
 * shows the server message. Submitting a check-in takes two steps that share the uploadImages
 * field: submitClock uploads local photos, then postClock reads and clears the collected image
 * list. The presenter also saves remote images to local storage and asks for runtime permissions
 * before media work.
 */
package com.app.hongxinglin.ui.clock;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.AppPrefs;
import app.adapter.RxUtils;
import app.clock.ClockApi;
import app.clock.ClockView;
import app.base.core.common.permission.PermissionHelper;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.listener.DismissListener;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockGiveUp;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.ClockToParams;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.media.io.file.StorageUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Built on BasePresenter, which takes the model and view in its constructor; every request method
 * below calls them through mModel and mRootView.
 */
public class ClockPresenter extends BasePresenter<ClockApi, ClockView> {
    /**
     * Each request method passes this handler to its ErrorHandleSubscriber, so stream errors go to
     * it rather than to the onNext code; onDestroy drops the reference.
     */
    @Inject public RxErrorHandler errorHandler;
    @Inject public Application application;
    @Inject public RxPermissions rxPermissions;
    @Inject public AppManager appManager;


    /**
     * Holds one pending submission. submitClock fills it with images already on the server and
     * adds upload results as they arrive. postClock joins it into the request and sets it back to
     * null.
     */
    public ArrayList<UploadImageBean> uploadImages;
    /**
     * Only hands the model and view to the base class; the injected fields are filled after
     * construction, not here.
     */
    public ClockPresenter(ClockApi model, ClockView rootView) {
        super(model, rootView);

    }
    /**
     * Picks the notice endpoint by which id is set. A nonzero baseInfoId wins: baseInfoId 7 with
     * activityId 3 queries by base 7, while baseInfoId 0 with activityId 3 queries activity 3. It
     * is called lazily inside loadClockNotice's flatMap, so the declared Exception reaches the
     * subscriber as an error.
     */
    private Observable fetchClockData(int baseInfoId, int activityId, String val) throws Exception {
        if (baseInfoId != 0) {
            return mModel.getClockNoticeByBase(baseInfoId);
        } else {

            return mModel.getActivityNotice(activityId);
        }
    }
    /**
     * Wraps one local file as a multipart part under the form field "file", keeping the file's own
     * name and the image/jpeg content type, and sends it with the busiName parameter. submitClock
     * calls it once for each absolute path; declaring Exception lets it run inside an RxJava
     * flatMap lambda.
     */
    private Observable uploadImageFile(String fileUrl) throws Exception{
        File file = new File(fileUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Map<String, Integer> params = new HashMap<>();
        params.put("busiName", 19);
        return mModel.uploadImage(params, part);
    }
    /**
     * The subscriber here is typed as VideoPSignBean itself rather than a BaseResponse. No result
     * code is checked in this method, and whatever arrives in onNext goes straight to
     * onGetVideoPSign.
     */
    public void fetchVideoSign(String fileID){
        Map<String, String> params = new HashMap<>();
        params.put("fileID", fileID);
        mModel.getVideoPSign(params)
                .compose(RxUtils.applyDataSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<VideoPSignBean>(errorHandler) {
                    @Override
                    public void onNext(VideoPSignBean psign) {
                        mRootView.onGetVideoPSign(psign);
                    }
                });
    }
    /**
     * 上传操作
     * @param rawWords 最少图片数
     * @param photos 图片
     * @param content 内容
     * @param clock 打卡数据
     * @param theme 主题
     * @param clockId 打卡id
     */
    public void submitClock(int rawWords, ArrayList<String> photos, String content, ClockDetailBean clock, ClockThemeBean theme, Integer clockId){
        // Checks run in this order: content, minimum length, theme, then photo count. The first
        // one that fails shows its message and returns before any upload starts.
        if(TextUtils.isEmpty(content)){
            mRootView.showMessage("请输入打卡内容");
            return;
        }
        // The minimum comes as a string and counts characters of content. With wordsNum "50", a
        // 30-character text is rejected; a null or empty wordsNum skips the check.
        if(clock != null && clock.getWordsNum() != null && clock.getWordsNum().length() > 0){
            if(content.length() < Integer.parseInt(clock.getWordsNum())){
                mRootView.showMessage("打卡内容不得少于"+clock.getWordsNum()+"个字");
                return;
            }
        }
        // A theme is required because postClock reads theme.getId() without a null check.
        if(theme == null){
            mRootView.showMessage("请选择主题");
            return;
        }
        // The list may still contain the "选择打卡" placeholder tile here, which is not an image. For
        // example, with rawWords = 3 and 3 entries one of which is the tile, only 2 are real, so the
        // submission is rejected; so is one with only the tile.
        if(photos.size() - (photos.contains("选择打卡") ? 1 : 0) < rawWords){
            mRootView.showMessage("图片不少于"+rawWords+"张");
            return;
        }
        // Removes the placeholder from the caller's own list, so photos.size() afterwards counts
        // only real entries. That count is what the upload callback compares against.
        if(photos.contains("选择打卡")){
            photos.remove("选择打卡");
        }

        // A fresh list is made for each submission. Entries not starting with "/" are treated as
        // paths already on the server and kept as they are. Absolute local paths are queued for
        // upload. For example, ["pic/a.jpg", "/sdcard/b.jpg"] keeps pic/a.jpg and uploads b.jpg.
        uploadImages = new ArrayList<>();
        List<String> uploadTasks = new ArrayList<>();
        for (String photo:
                photos) {
            if(!photo.startsWith("/")){
                UploadImageBean bean = new UploadImageBean();
                bean.setFilePath(photo);
                uploadImages.add(bean);
            }else {
                uploadTasks.add(photo);
            }
        }
        // flatMap runs the uploads concurrently, so results can arrive in any order. The order of
        // paths in the posted list follows completion order, not the order the user picked.
        if(uploadTasks.size()>0){
            Observable.fromIterable(uploadTasks)
                    .flatMap(photo -> uploadImageFile(photo))
                    .compose(RxUtils.applySchedulers(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImageBean>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<UploadImageBean> basePageBeanBaseResponse) {
                            // A failed upload only shows the message and is not added. The list
                            // then cannot reach photos.size(), so postClock is never called for
                            // that submission.
                            if (basePageBeanBaseResponse.getCode() != 200 || basePageBeanBaseResponse.getData() == null) {
                                mRootView.showMessage(basePageBeanBaseResponse.getMsg());
                                return;
                            }
                            uploadImages.add(basePageBeanBaseResponse.getData());
                            // Posting waits until every photo is accounted for. With one remote
                            // and two local photos, photos.size() is 3: the list holds 1 at the
                            // start, 2 after the first upload, and 3 after the second, which
                            // triggers postClock.
                            if(uploadImages.size() == photos.size()){
                                postClock(content, clock, theme, clockId);
                                // Emptying the task list after the post leaves nothing queued from
                                // this submission.
                                if(uploadTasks != null){
                                    uploadTasks.clear();
                                }
                            }
                        }
                    });
        }else {
            // With no local files, the post goes out at once with only the remote paths collected
            // above, or with none.
            postClock(content, clock, theme, clockId);
        }
    }
    /**
     * Builds the create or update request from the content, the clock's fields, the theme and the
     * collected images. It then finishes the activity on success. It is reached from submitClock
     * once all uploads are done, or directly when nothing needs uploading.
     */
    public void postClock(String content, ClockDetailBean clock, ClockThemeBean theme, int clockId){
         ClockToParams params = new ClockToParams();

        // Joins image paths with commas and no spaces; ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
        // When there are no images the field is sent as an empty string instead.
        String picTags = "";
        if(uploadImages != null && uploadImages.size() > 0){
            for(int i = 0; i < uploadImages.size(); i++){
                UploadImageBean bean = uploadImages.get(i);
                if(TextUtils.isEmpty(picTags)){
                    picTags = bean.getFilePath();
                }else {
                    picTags +=","+bean.getFilePath();
                }
            }
            params.setLogPraise(picTags);
        }else {
            params.setLogPraise("");
        }
        // Clearing here means a later post without a new submitClock sends no images.
        uploadImages = null;
        // A non-empty clock time is sent as the punch time with isRepairPunch 1; otherwise
        // isRepairPunch is 2 and no punch time is set.
        if(!TextUtils.isEmpty(clock.getClockTime())){
            params.setPunchTime(clock.getClockTime());
            params.setIsRepairPunch(1);
        }else {
            params.setIsRepairPunch(2);
        }
        params.setLogContent(content);
        // The numeric id is turned into a string by concatenation, so a null Integer id would be
        // sent as "null".
        params.setLogDetailId(clock.getId()+"");
        params.setCurriculumCode(clock.getCurriculumCode());
        params.setThemeId(theme.getId());
        if(!TextUtils.isEmpty(clock.getCoverUrl())) {
            params.setCoverUrl(clock.getCoverUrl());
        }else {
            params.setCoverUrl("");
        }
        // A video and images are exclusive here. With a video, logPraise is emptied and the cover
        // is kept. Without one, the cover is emptied too, so a cover URL only goes out together
        // with a video.
        if(!TextUtils.isEmpty(clock.getLogPravideo())){
            params.setLogPravideo(clock.getLogPravideo());
            params.setLogPraise("");
        }else {
            params.setLogPravideo("");
            params.setCoverUrl("");
        }
        Observable<BaseResponse> request;
        // A positive clockId is an edit: the entry goes with its id through updateClock. Zero or a
        // negative value is a new entry and goes through submitClock without an id.
        if (clockId > 0) {
            params.setId(clockId);
            request = mModel.updateClock(params);
        } else {

            request = mModel.submitClock(params);
        }
        // On success this posts a refresh event before closing the screen: 0 for an edit and 1 for
        // a new entry. deleteClock posts -1 on the same channel.
        request.compose(RxUtils.applyBaseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse  myInfoBeanBaseResponse) {
                        if(myInfoBeanBaseResponse.getCode() == 200){
                            LiveEvents.refreshClock().post(new IntegerEvent(clockId > 0 ? 0 : 1));
                            mRootView.getActivity().finish();
                        }else{
                            mRootView.showMessage(myInfoBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 开通活动
     * @param orderId
     * @param page
     */
    public void loadActivityList(String orderId, int page){
        // orderId is sent under the key currCode, and the page size is fixed at 10. The list the
        // view gets is the inner data of the returned PageBean.
        Map<String, Object> params = new HashMap<>();
        params.put("currCode", orderId);
        params.put("page", page);
        params.put("pageSize", 10);
        mModel.getClockActivities(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<ClockActivityBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<ClockActivityBean>>  baseResponse) {
                        if(baseResponse.getCode() == 200){
                            mRootView.onLoadList(baseResponse.getData().getData());
                        }else{
                            mRootView.onLoadError(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载对应类型打卡列表
     * @param types
     * @param page
     */
    public void loadTypedClockList(int types, int page){
        // Requests one page of 10 items of the given type. Failures go to onLoadError so the list
        // view can handle them, not to a plain message.
        Map<String, Integer> params = new HashMap<>();
        params.put("types", types);
        params.put("page", page);
        params.put("pageSize", 10);
        mModel.getClockActivityPage(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<ClockActivityBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<ClockActivityBean>>  baseResponse) {
                        if(baseResponse.getCode() == 200){
                            mRootView.onLoadList(baseResponse.getData().getData());
                        }else{
                            mRootView.onLoadError(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Every value is sent as a string, so a baseInfoId of 0 still goes out as "0". Month and year
     * are passed through unchanged.
     */
    public void loadClockCalendar(int baseInfoId, String orderCode, int year, int month){
        Map<String, String > params = new HashMap<>();
        params.put("baseInfoId", baseInfoId+"");
        params.put("currCode", orderCode);
        params.put("year", year+"");
        params.put("month", month+"");
        mModel.getClockCalendar(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClockCalendarBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClockCalendarBean>>  myInfoBeanBaseResponse) {
                        if(myInfoBeanBaseResponse.getCode() == 200){
                            mRootView.onGetClockCalendar(myInfoBeanBaseResponse.getData());
                        }else{
                            mRootView.showMessage(myInfoBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     *打卡列表
     * @param baseInfoId
     * @param page
     */
    public void loadClockDataList(int baseInfoId, int page, int day, int month, int year){
        // Optional filters are added only when set. baseInfoId is sent only if nonzero, and month
        // and year only together with a nonzero day. For example, day 0 with month 5 sends no date
        // at all, while day 12, month 5, year 0 sends day and month.
        Map<String, Integer> params = new HashMap<>();
        if(baseInfoId != 0){
            params.put("baseInfoId", baseInfoId);
        }
        params.put("page", page);
        params.put("pageSize", 10);
        if(day != 0){
            params.put("day", day);
        }
        if(day != 0 && month != 0){
            params.put("month", month);
        }
        if(day != 0 && year != 0){
            params.put("year", year);
        }
        // page == 1 is passed as the scheduler flag, so only the first page is loaded with that
        // option set.
        mModel.getClockDataList(params)
                .compose(RxUtils.applySchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClockDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClockDataBean>>  baseResponse) {
                        if(baseResponse.getCode() == 200){
                            mRootView.onLoadList(baseResponse.getData());
                        }else{
                            mRootView.onLoadError(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the activity id and course code to getClockCode and hands the returned string to the
     * view through the generic onGetData callback.
     */
    public void loadShareData(int activityId, String currCode){
        mModel.getClockCode(activityId, currCode)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if(baseResponse.getCode() == 200){
                            mRootView.onGetData(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 打卡详情
     * @param id
     */
    public void loadClockDataDetail(int id){
        // Looks up a single entry by id and gives it to onGetClockDataDetail. Errors are shown as
        // messages, not list errors.
        Map<String, Integer> params = new HashMap<>();
        params.put("id", id);
        mModel.getClockDataDetail(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClockDataBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClockDataBean>  baseResponse) {
                        if(baseResponse.getCode() == 200){
                            mRootView.onGetClockDataDetail(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     *课程列表
     * @param baseInfoId
     * @param types
     * @param page
     */
    public void loadThemeDataList(int  baseInfoId, int types, int page, int themeId){
        // themeId filters the results only when nonzero. baseInfoId, types, page and the fixed
        // page size of 10 are always sent, even when zero.
        Map<String, Integer> params = new HashMap<>();
        params.put("baseInfoId", baseInfoId);
        params.put("types", types);
        params.put("page", page);
        params.put("pageSize", 10);
        if(themeId != 0){
            params.put("themeId", themeId);
        }
        mModel.getMyClockData(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClockDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClockDataBean>>  baseResponse) {
                        if(baseResponse.getCode() == 200){
                            mRootView.onLoadList(baseResponse.getData());
                        }else{
                            mRootView.onLoadError(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     *获取打卡详情
     * @param currCode
     * @param baseInfoId
     */
    public void loadClockDetail(String currCode, String baseInfoId){
        // The second argument is sent under the key id, not baseInfoId, together with the course
        // code.
        Map<String, String> params = new HashMap<>();
        params.put("currCode", currCode);
        params.put("id", baseInfoId);
        mModel.getClockDetail(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClockDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClockDetailBean> myInfoBeanBaseResponse) {
                        if(myInfoBeanBaseResponse.getCode() == 200){
                            mRootView.onGetClockDetail(myInfoBeanBaseResponse.getData());
                        }else{
                            mRootView.showMessage(myInfoBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 活动 or 课程内打卡
     * @param baseInfoId
     * @param activityId
     */
    public void loadClockNotice(int baseInfoId, int activityId){
        // Starting from a dummy value and choosing the endpoint inside flatMap delays the model
        // call until subscription. Any exception from fetchClockData then lands in the
        // subscriber's error path instead of being thrown to the caller.
        Observable.just("1").flatMap(str -> fetchClockData(baseInfoId, activityId, str))
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClockNoticeBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClockNoticeBean> myInfoBeanBaseResponse) {
                        if(myInfoBeanBaseResponse.getCode() == 200){
                            mRootView.onGetClockNotice(myInfoBeanBaseResponse.getData());
                        }else{
                            mRootView.showMessage(myInfoBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 主题列表
     * @param baseInfoId
     * @param source
     */
    public void loadThemeList(int baseInfoId, int source){
        // Calls the same endpoint as loadClockThemes. This version returns results through the
        // list callbacks onLoadList and onLoadError and passes true as the scheduler flag.
        Map<String, Integer> params = new HashMap<>();
        params.put("baseInfoId", baseInfoId);
        params.put("source", source);
        mModel.getClockThemes(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClockThemeBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClockThemeBean>> baseResponse) {
                        if(baseResponse.getCode() == 200){
                            mRootView.onLoadList(baseResponse.getData());
                        }else{
                            mRootView.onLoadError(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Releases the error handler after the base class has torn down, so the destroyed presenter no
     * longer holds it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;

    }

    /**
     * Same request as loadThemeList, but the result goes to onGetClockTheme, failures are shown as
     * messages, and the scheduler flag is false.
     */
    public void loadClockThemes(int baseInfoId, int source){
        Map<String, Integer> params = new HashMap<>();
        params.put("baseInfoId", baseInfoId);
        params.put("source", source);
        mModel.getClockThemes(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClockThemeBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClockThemeBean>> myInfoBeanBaseResponse) {
                        if(myInfoBeanBaseResponse.getCode() == 200){
                            mRootView.onGetClockTheme(myInfoBeanBaseResponse.getData());
                        }else{
                            mRootView.showMessage(myInfoBeanBaseResponse.getMsg());
                        }
                    }
                });
    }
    /**
     * Fetches one theme by id for onGetClockThemeDetail; a non-200 code only shows the server
     * message.
     */
    public void loadThemeDetail(int themeId){
        Map<String, Integer> params = new HashMap<>();
        params.put("themeId", themeId);
        mModel.getThemeDetail(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClockThemeBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClockThemeBean> myInfoBeanBaseResponse) {
                        if(myInfoBeanBaseResponse.getCode() == 200){
                            mRootView.onGetClockThemeDetail(myInfoBeanBaseResponse.getData());
                        }else{
                            mRootView.showMessage(myInfoBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取评论列表
     * @param clockId
     * @param page
     */
    public void loadCommentList(int clockId, int page){
        // The entry id is sent under the key id. The view gets the inner list of the returned
        // PageBean, 10 comments per page.
        Map<String, Integer> params = new HashMap<>();
        params.put("id", clockId);
        params.put("page", page);
        params.put("pageSize", 10);
        mModel.getClockCommentPage(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<ClockCommentBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<ClockCommentBean>>  baseResponse) {
                        if(baseResponse.getCode() == 200){
                         mRootView.onLoadList(baseResponse.getData().getData());
                        }else{
                            mRootView.onLoadError(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls the same endpoint as loadClockDataList but sends only paging, with no id or date
     * filters.
     */
    public void loadClockPage(int page){
        Map<String, Integer> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        mModel.getClockDataList(params)
                .compose(RxUtils.applySchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClockDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClockDataBean>>  baseResponse) {
                        if(baseResponse.getCode() == 200){
                            mRootView.onLoadList(baseResponse.getData());
                        }else{
                            mRootView.onLoadError(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes the raw data of a successful response to onGetData without typing it. Other codes
     * show the server message.
     */
    public void loadClockStatus(){
        mModel.getPermission()
                .compose(RxUtils.applyBaseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getCode() == 200){
                            mRootView.onGetData(response.getData());
                        }else{
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Parameter types are mixed on purpose of the map's Object values. activityId and pageSize go
     * as strings, while page, types, source and timeType go as integers. courseId is sent under
     * types, a null currCode becomes "", and timeType is sent only when positive.
     */
    public void loadClockRank(int activityId, String currCode, int page, int courseId, int source, int timeType){
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", "" + activityId);
        params.put("currCode",  currCode == null ? "" : currCode);
        params.put("page", page);
        params.put("pageSize", "10");
        params.put("types", courseId);
        params.put("source", source);
        if(timeType > 0){
            params.put("timeType", timeType);
        }
        mModel.getClockRank(params)
                .compose(RxUtils.applySchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClockRankBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClockRankBean> myInfoBeanBaseResponse) {
                        if(myInfoBeanBaseResponse.getCode() == 200){
                            // A 200 response with no data updates nothing. Otherwise the view gets
                            // the whole rank bean first, then the page list if present, then the
                            // caller's own entry.
                            if(myInfoBeanBaseResponse.getData() != null){
                                mRootView.onGetClockRunk(myInfoBeanBaseResponse.getData());
                                if(myInfoBeanBaseResponse.getData().getSortVoList() != null) {
                                    mRootView.onLoadList(myInfoBeanBaseResponse.getData().getSortVoList().getData());
                                }
                                mRootView.onGetClockMeRank(myInfoBeanBaseResponse.getData().getMySort());
                            }
                        }else{
                            mRootView.onLoadError(myInfoBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 申请补卡
     * @param baseInfoId
     */
    public void checkRepairClock(int baseInfoId, int year, int month, int day){
        // All four values go as strings. The view receives the raw response code, not data, and
        // decides what it means, so no branch on 200 is made here.
        Map<String, String> params = new HashMap<>();
        params.put("baseInfoId", baseInfoId+"");
        params.put("year", year+"");
        params.put("month", month+"");
        params.put("day", day+"");
        mModel.getClockRemind(params)
                .compose(RxUtils.applyBaseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.onGetData(response.getCode());
                    }
                });
    }
    /**
     * courseId is sent under the key source, and activityId as a string. A successful response
     * gives the share URL to onGetData.
     */
    public void shareClock(int activityId, String currCode, int courseId){
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId+"");
        params.put("currCode", currCode);
        params.put("source", courseId);
        mModel.getShareUrl(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {

                        if (response.getCode() == 200) {
                            mRootView.onGetData(response.getData());
                        }else 
                        if (response.getCode() == -101 && courseId<=1){
                            mRootView.onGetShareError(response.getMessage());
                        }else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 点赞
     * @param clockId
     * @param dataId
     */
    public void giveUpClock(int clockId, int dataId){
        // The entry id becomes sourceId and dataId becomes source. The integer returned on success
        // is passed to onGetData.
        ClockGiveUp giveUp = new ClockGiveUp();
        giveUp.setSourceId(clockId);
        giveUp.setSource(dataId);
        mModel.giveUpClock(giveUp)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.getCode() == 200) {
                            mRootView.onGetData(response.getData());
                        }else{
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     *评论
     * @param clockId
     * @param content
     */
    public void submitComment(int clockId, String content){
        // Empty text is rejected locally before any request. The comment is always sent with
        // source 0 and the entry id as sourceId.
        if(TextUtils.isEmpty(content)){
            mRootView.showMessage("请输入评论内容");
            return;
        }
        ClockCommentBean clockComment = new ClockCommentBean();
        clockComment.setSourceId(clockId);
        clockComment.setComment(content);
        clockComment.setSource(0);
        mModel.postComment(clockComment)
                .compose(RxUtils.applyBaseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getCode() == 200){
                            mRootView.onUserComment();
                        }else{
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * @param clockId
     * @param source
     */
    public void deleteClock(int clockId, String courseName, int  source){

        // Only clockId reaches the server. On success a refresh event with -1 is posted before
        // onDeleteClockSuccess is called with the given source.
        mModel.deleteClock(clockId)
                .compose(RxUtils.applyBaseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getCode() == 200){
                            LiveEvents.refreshClock().post(new IntegerEvent(-1));
                            mRootView.onDeleteClockSuccess(source);
                        }else{
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
    /**
     * A URL without "http" is treated as relative and prefixed with the stored file path and a
     * slash; "img/a.jpg" becomes that path plus "/img/a.jpg". A null URL is passed to Glide
     * unchanged.
     */
    public void downloadAndSaveImage(String imageUrl) {
        if(imageUrl != null && !imageUrl.contains("http")){
            imageUrl = AppPrefs.getInstance().getFilepath() + "/" + imageUrl;
        }
        // Glide ties the load to the activity, decodes it as a Bitmap and calls onResourceReady on
        // success, which saves it. The empty onLoadCleared is enough because the bitmap is not
        // kept after saving.
        Glide.with(mRootView.getActivity())
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveBitmapToGallery(mRootView.getActivity(), resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Writes the bitmap to a DemoAlbum folder inside the StorageUtils directory, under a
     * millisecond-timestamp name. It then asks the media scanner to index the file. It returns
     * true, with a toast, only when compression reported success; an IOException returns false.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        File appDir = StorageUtils.getStorageDir(context, null);
        String fileName = appDir.getAbsolutePath() + File.separator + "DemoAlbum";
        File fileDir = new File(fileName);
        if (!fileDir.exists()) {
            // mkdir creates only the last folder, so this relies on the StorageUtils directory
            // already existing.
            fileDir.mkdir();
        }
        fileName = System.currentTimeMillis() + ".png";
        File file = new File(fileDir, fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // compress writes JPEG data at quality 80, and its boolean result is kept to decide
            // the return value after the stream is closed.
            boolean b = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
            // 将新创建的文件发送给相册的广播
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            // The scanner broadcast has already gone out at this point, whether or not compression
            // succeeded.
            if(b){
                ArmsUtils.makeText(context, "保存成功");
                return true;
            }else {
                return  false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * 请求相机、存储权限
     */
    public void requestPhotoPermission() {
       // Asks for storage and camera access with a rationale text. Only the success callback is
       // overridden, so a denial leads to no view call from here.
       PermissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                },"上传照片需要您授权相机、存储权限", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        mRootView.onGetPermission();                    }
                });
    }
    /**
     * 请求相机、存储、录音权限
     */
    public void requestMediaPermission(DismissListener dismiss) {
        // Adds RECORD_AUDIO to the photo set. On success the caller's DismissListener is run
        // instead of a view callback, so dismiss must not be null.
        PermissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        },"上传照片及视频需要您授权照片、相机权限", new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                dismiss.onDismiss();

            }

        });
    }

    /**
     * 请求存储权限
     */
    public void requestSavePermission(DismissListener dismiss) {
        // Only read and write storage are requested here; success runs the caller's
        // DismissListener, which must not be null.
        PermissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        },"保存照片需要您授权照片、相机权限", new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                dismiss.onDismiss();

            }

        });
    }

}
