/*
 * Presents study, ranking, exam, patient and tool data to an ExamView by calling ExamApi requests
 * and routing each response to view callbacks. Most loaders share one shape: build a parameter
 * map, compose RxUtils.applyResponseSchedulers with the view, subscribe with the injected
 * RxErrorHandler, then pass data on a 200 code and otherwise send the message to the view. Exam
 * submission spans two calls: commitExam builds the shared commitParams and either asks the view
 * to confirm or calls submitExam, which sends those params. A static helper writes a bitmap to app
 * storage, and loadAndSaveImage feeds it a Glide-loaded image.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamCommitParams;
import com.app.hongxinglin.ui.model.entity.ExamCommitUserSubmit;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.ExamSubjectOptionsListBean;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.MassageRecordBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.tool.activity.MassageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.ExamApi;
import app.api.page.ExamView;
import app.adapter.AppPrefs;
import app.adapter.PinyinComparator;
import app.adapter.PinyinUtils;
import app.adapter.RxUtils;
import app.media.io.file.StorageUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Each public method starts its own subscription; none of them cancels an earlier one, so calling
 * a loader twice can deliver two results to the view.
 */
public class StudyCorePresenter extends BasePresenter<ExamApi, ExamView> {
    @Inject
    public RxErrorHandler errorHandler;//用于RXJava统一错误处理
    @Inject
    public AppManager imageLoader;
    @Inject
    public Application application;//就 Context 啦
    @Inject
    public RxPermissions rxPermissions;//管理权限?
    /**
     * Built by commitExam and read by submitExam, so submitExam sends nothing meaningful until
     * commitExam has run at least once.
     */
    public ExamCommitParams commitParams;
    /**
     * When true, commitExam submits straight away instead of showing the confirm dialog with the
     * unanswered items.
     */
    public boolean submitDirectly = false;

    public StudyCorePresenter(ExamApi model, ExamView rootView) {
        super(model, rootView);
    }

    /**
     * Sends an empty parameter map; the view gets the list only when the code is 200 and data is
     * present, and any other outcome is silent.
     */
    public void loadClassify() {
        HashMap<String, Integer> map = new HashMap<>();
        mModel.getClassifyData(map).compose(RxUtils.applyResponseSchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClassifyDataBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClassifyDataBean>> result) {
                        if (result.getCode() == 200 && result.getData() != null) {
                            mRootView.onGetClassify(result.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    /**
     * Page size is fixed at 10; types takes listType and source takes rankType.
     */
    public void loadClockRank(int acvityId, String currCode, int page, int listType, int rankType, int times) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", acvityId + "");
        // A null course code is sent as an empty string, so the key is always present in the
        // request.
        params.put("currCode", currCode == null ? "" : currCode);//传空，不是null
        params.put("page", page);
        params.put("pageSize", "10");
        params.put("types", listType);
        params.put("source", rankType);

        // timeType is added only for a positive value, so 0 or a negative value leaves the server
        // to apply its default.
        if (times > 0) {
            params.put("timeType", times);
        }

        // The boolean given to the scheduler helper is true only for the first page, so later
        // pages are requested with false.
        mModel.getClockRank(params).compose(RxUtils.applyResponseSchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClockRankBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClockRankBean> result) {
                        if (result.getCode() == 200) {

                            // When the code is 200, the calls below read getData() only inside the
                            // null guard. A 200 response with no data therefore makes none of those
                            // calls.
                            if (result.getData() != null) {
                                // The whole bean goes to the view first, then the sorted list's
                                // inner data when getSortVoList is not null, then the caller's own
                                // entry from getMySort, which is passed even when null.
                                mRootView.onGetClockRunk(result.getData());
                                if (result.getData().getSortVoList() != null)
                                    mRootView.onLoadList(result.getData().getSortVoList().getData());

                                mRootView.onGetClockMeRank(result.getData().getMySort());
                            }
                        } else {
                            mRootView.onLoadError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The argument is sent under the "page" key, so callers pass the page number here despite the
     * parameter's name.
     */
    public void loadStudyRankList(int type) {
        Map<String, Integer> params = new HashMap<>();
        params.put("page", type);
        params.put("pageSize", 10);

        mModel.getStudyRankList(params).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<StudyRunkBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<StudyRunkBean>> result) {
                        if (result.getCode() == 200) {
                            mRootView.onLoadList(result.getData());
                        } else {
                            mRootView.onLoadError(result.getMsg());
                        }
                    }
                });
    }

    public void loadCurriculumList(int currType, int page, int orderType, int platform) {
        Map<String, Object> params = new HashMap<>();
        params.put("curriculumType", currType);
        params.put("page", page);
        params.put("orderType", orderType);

        // platformType is left out when platform is 0, which lets 0 mean no platform filter.
        if (platform != 0) {
            params.put("platformType", platform);
        }

        params.put("pageSize", 10);

        mModel.getCurriculumByFilter(params).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<CurriculumInfosBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<CurriculumInfosBean>> result) {
                        if (result.getCode() == 200) {
                            // Only the inner list of the page wrapper reaches the view; the page
                            // bean itself is dropped.
                            mRootView.onLoadList(result.getData().getData());
                        } else {
                            mRootView.onLoadError(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取视频签名
     */
    public void loadVideoSign(String fileId) {
        Map<String, String> params = new HashMap<>();
        params.put("fileID", fileId);
        // Unlike the other loaders, this composes applySchedulers and receives the bean without a
        // BaseResponse wrapper, so no code check takes place.
        mModel.getVideoSign(params).compose(RxUtils.applySchedulers(mRootView, true)).subscribe(new ErrorHandleSubscriber<VideoPSignBean>(errorHandler) {
            @Override
            public void onNext(VideoPSignBean result) {
                mRootView.onGetVideoPSign(result);
            }
        });
    }

    public void loadStudyTime() {
        mModel.getStudyTime().compose(RxUtils.applyResponseSchedulers(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseResponse<StudyTimeBean>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<StudyTimeBean> result) {
                if (result.getCode() == 200) {
                    mRootView.onStudyTime(result.getData());
                } else {
                    mRootView.showMessage(result.getMsg());
                }
            }
        });
    }

    /**
     * Splits the value with divisors 86400, 3600 and 60 and builds a string from days, hours,
     * minutes and seconds. Days and hours are left out when zero, while minutes and seconds fall
     * back to "00". For example, 3725 gives 0 days, 1 hour, remainder 125, then 2 minutes and 5
     * seconds, so the result is "1小时2分5秒". An input of 0 gives "00分00秒".
     */
    public String formatDuration(int minutes) {
        String duration = "";
        int d0 = minutes / (24 * 60 * 60);
        int remain = minutes % (24 * 60 * 60);
        int d1 = remain / 3600;
        remain = remain % 3600;
        int m = remain / 60;
        int s = remain % 60;
        // This tests != 0 where hours test > 0, so a negative day count still prints, with its
        // sign.
        if (d0 != 0) {
            duration = duration + d0 + "天";
        }
        if (d1 > 0) {
            duration = duration + d1 + "小时";
        }
        if (m > 0) {
            duration = duration + m + "分";
        } else {
            duration = duration + "00分";
        }
        if (s > 0) {
            duration = duration + s + "秒";
        } else {
            duration = duration + "00秒";
        }
        return duration;
    }

    public void loadStudyRank() {
        mModel.getStudyRank().compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudyRunkBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudyRunkBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetData(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Marks each patient with the upper-case pinyin of the first character of their name, sorts
     * with PinyinComparator, and builds an index of letters with their list positions. The view
     * gets the letters first and the sorted list second.
     */
    public void loadPatientList() {
        mModel.getPatientList().compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PatientInfoBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PatientInfoBean>> result) {
                        if (result.getCode() == 200) {
                            for (PatientInfoBean item : result.getData()) {
                                // substring(0, 1) throws on an empty name, and a null name throws
                                // too; inside onNext that failure goes to the subscriber's error
                                // path.
                                String firstLetter = item.getPatientName().substring(0, 1);
                                String pinyin = PinyinUtils.getPinyin(firstLetter).toUpperCase();
                                item.setFirst(pinyin);
                            }
                            Collections.sort(result.getData(), new PinyinComparator());
                            List<LetterBean> letters = new ArrayList<>();
                            // After sorting, patients with the same letter sit next to each other.
                            // An item whose LetterBean is already in the list, by LetterBean's own
                            // equality, has its letter cleared, so only the first item of each
                            // group keeps a visible letter. For example, sorted letters A, A, B
                            // give the index entries A→0 and B→2, and the middle item's letter
                            // becomes "".
                            for (int i = 0; i < result.getData().size(); i++) {
                                LetterBean letterBean = new LetterBean(result.getData().get(i).getFirst(), i);
                                if (!letters.contains(letterBean)) {
                                    letters.add(letterBean);
                                } else {
                                    result.getData().get(i).setFirst("");
                                }
                            }
                            mRootView.onGetLetters(letters);
                            mRootView.onLoadList(result.getData());
                        } else {
                            mRootView.onLoadError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Paged request with a fixed page size of 10. Page and patient id are sent as strings.
     */
    public void loadMassageRecords(int page, int pId) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("patientId", pId + "");

        mModel.getMassageRecords(params).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<MassageRecordBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<MassageRecordBean>> result) {
                        if (result.getCode() == 200) {
                            mRootView.onLoadList(result.getData().getData());
                        } else {
                            mRootView.onLoadError(result.getMessage());
                        }
                    }
                });
    }

    /**
     * The caller's time value is passed back unchanged next to the server time, so the view can
     * match the reply to its request. The response code is not checked.
     */
    public void loadServerTime(int time) {
        mModel.getServerTime().compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Long>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Long> result) {
                        mRootView.onGetServerTime(time, result.getData());
                    }
                });
    }

    /**
     * Observable.just(1).flatMap defers picking the request until subscription: isFirst chooses
     * getExamsByType, and otherwise getExamsByCode is used, with the same arguments.
     */
    public void loadExamItems(String certificateCode, int examType, boolean isFirst) {
        Observable.just(1).flatMap(new Function<Integer, Observable<BaseResponse<List<ExamBean>>>>() {
            @Override
            public Observable<BaseResponse<List<ExamBean>>> apply(Integer integer) throws Exception {
                if (isFirst) {
                    return mModel.getExamsByType(certificateCode, examType);
                }
                return mModel.getExamsByCode(certificateCode, examType);
            }
        }).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ExamBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ExamBean>> result) {
                        if (result.getCode() == 200 && result.getData() != null) {
                            // Each question gets its list position as its sort value, and only the
                            // last index is marked last. For example, three questions get sorts 0,
                            // 1 and 2, and last is true only for 2.
                            for (int i = 0; i < result.getData().size(); i++) {
                                ExamBean item = result.getData().get(i);
                                item.setSort(i);
                                item.setLast(i == result.getData().size() - 1);

                                // 按用户已作答内容回填选项的勾选状态
                                if (isFirst) {
                                    if (!TextUtils.isEmpty(item.getUserAnswer()) && item.getExamSubjectOptionsList() != null) {
                                        for (ExamSubjectOptionsListBean item2 : item.getExamSubjectOptionsList()) {
                                            // Matching uses String.contains, so a stored answer of
                                            // "A,C" checks the options numbered A and C. A number
                                            // that appears as a substring of another number also
                                            // counts as a match.
                                            if (item.getUserAnswer() != null && item2.getOptionNumber() != null)
                                                if (item.getUserAnswer().contains(item2.getOptionNumber())) {
                                                    item2.setCheck(true);
                                                }
                                        }
                                    }
                                }
                            }
                            mRootView.onGetExamItems(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });

    }

    /**
     * source is sent as currCode, and examType is sent as the page number, with a fixed page size
     * of 10.
     */
    public void loadExamList(String source, int examType) {
        Map<String, Object> params = new HashMap<>();
        params.put("currCode", source);
        params.put("page", examType);
        params.put("pageSize", 10);

        mModel.getExamList(params).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<ExamInfoBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<ExamInfoBean>> result) {
                        if (result.getCode() == 200) {
                            mRootView.onLoadList(result.getData().getData());
                        } else {
                            mRootView.onLoadError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks access to a tool and picks one of four outcomes. With no role and jump set, a dialog
     * offers a purchase page. With no role and no jump, only a message is shown. With a role but
     * timed out, a notice dialog appears with its confirm button hidden. Otherwise the tool screen
     * opens. A 200 response with null data does nothing.
     */
    public void openTool(String po, int hzid) {
        final Map<String, Object> params = new HashMap<>();
        params.put("toolCode", po);
        mModel.findTool(po).compose(RxUtils.applyResponseSchedulers(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseResponse<FindBean>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<FindBean> result) {
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        if (!result.getData().isHaveRole()) {
                            if (result.getData().isJump()) {
                                IssueDialog tipDialog = new IssueDialog(mRootView.getActivity());
                                tipDialog.setMessage("你还未购买课程哦，暂无法使用该工具");
                                tipDialog.setCancelText("去购买");
                                // The "去购买" text is put on the cancel button, so this listener,
                                // not a confirm listener, opens TagListActivity with the tool's id
                                // and name plus the fixed type 1 and source 5.
                                tipDialog.setCancelListener(view -> {
                                    Intent intent = new Intent(mRootView.getActivity(), TagListActivity.class);
                                    intent.putExtra("sourceId", result.getData().getId());
                                    intent.putExtra("title", result.getData().getToolName());
                                    intent.putExtra("type", 1);
                                    intent.putExtra("source", 5);
                                    mRootView.getActivity().startActivity(intent);
                                });
                                tipDialog.show();
                            } else {
                                mRootView.showMessage("暂无权限访问该工具");
                            }
                        } else {
                            if (result.getData().isTimeOut()) {
                                IssueDialog tipDialog = new IssueDialog(mRootView.getActivity());
                                tipDialog.setConfirmVisible(false);
                                tipDialog.setMessage(mRootView.getActivity().getResources().getString(R.string.ys_finish_course_notes));
                                tipDialog.show();
                            } else {
                                // The tool code sent to the screen is the fixed "S2359" rather
                                // than the po argument. Request code 3 is what the activity's
                                // onActivityResult will receive.
                                Intent intent = new Intent(mRootView.getActivity(), MassageActivity.class);
                                intent.putExtra("toolCode", "S2359");
                                intent.putExtra("hzid", hzid);
                                mRootView.getActivity().startActivityForResult(intent, 3);
                            }
                        }
                    }
                } else {
                    mRootView.showMessage(result.getMsg());
                }
            }
        });
    }

    public void loadExamInfoList() {
        mModel.getExamInfoList().compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ExamInfoBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ExamInfoBean>> result) {
                        if (result.getCode() == 200) {
                            mRootView.onLoadList(result.getData());
                        } else {
                            mRootView.onLoadError(result.getMsg());
                        }
                    }
                });
    }

    public void loadExamCertificate(int id) {
        mModel.getExamCertificate(id).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamCertificateBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamCertificateBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetExamCertificate(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * certificateType is added only for a non-null id of 0 or more, so null or a negative id
     * requests without a type.
     */
    public void loadCertificate(String tag, Integer id) {
        Map<String, Object> params = new HashMap<>();
        params.put("contactCode", tag);
        if (id != null && id >= 0) {
            params.put("certificateType", id);
        }

        mModel.getMedicalCard(params).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MedicalCardBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MedicalCardBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetCertificateDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as loadExamList but without a course code: page plus a fixed page size of 10.
     */
    public void loadPagedExams(int page) {
        Map<String, Integer> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);

        mModel.getExamInfoPage(params).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PageBean<ExamInfoBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PageBean<ExamInfoBean>> result) {
                        if (result.getCode() == 200) {
                            mRootView.onLoadList(result.getData().getData());
                        } else {
                            mRootView.onLoadError(result.getMsg());
                        }
                    }
                });
    }

    public void loadIllnessFile(int id) {
        mModel.getIllnessFile(id).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IllnessFileBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<IllnessFileBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetData(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void loadExamIntroduce(String sourceTag, int sourceId) {
        mModel.getExamIntroduce(sourceTag, sourceId).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamIntroduceBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamIntroduceBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onGetExamIntroduce(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 交卷
     */
    public void submitExam() {
        // Sends whatever commitParams currently holds, so commitExam must have filled it first; a
        // null field is passed to the model as is.
        mModel.submitExam(commitParams).compose(RxUtils.applyResponseSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamIntroduceBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamIntroduceBean> result) {
                        if (result.getCode() == 200) {
                            mRootView.onCommitSuccess(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 保存图片
     *
     * @param bmp 图片
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bmp) {
        String bmpAbsolutePath = StorageUtils.getStorageDir(context, null).getAbsolutePath()
                + File.separator + "示例图库";
        File file = new File(bmpAbsolutePath);
        // mkdir creates only the last folder, so it relies on the storage directory already
        // existing; its result is not checked.
        if (!file.exists()) {
            file.mkdir();
        }
        // The current time in milliseconds names the file, so saves in the same millisecond would
        // write to the same file.
        String fileName = System.currentTimeMillis() + ".png";
        File f = new File(file, fileName);
        FileOutputStream out;
        try {
            out = new FileOutputStream(f);
            // Writes JPEG data at quality 80 into the stream, whatever the file's extension says.
            boolean compress = bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(f);
            // The media scanner broadcast is sent even when compress returned false, because it
            // comes before that check.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (compress) {
                ArmsUtils.makeText(context, "保存成功");
                return true;
            } else
                return false;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void loadAndSaveImage(String qrUrl) {

        // A URL without "http" counts as relative and gets the saved file path and a slash in
        // front. A null URL is handed to Glide unchanged.
        if (qrUrl != null && !qrUrl.contains("http")) {
            qrUrl = AppPrefs.getInstance().getFilepath() + "/" + qrUrl;
        }
        // Glide's request is tied to the view's activity, so it is dropped if that activity is
        // destroyed before the load completes.
        Glide.with(mRootView.getActivity())
                .asBitmap()
                .load(qrUrl)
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
     * Turns the answered questions into commitParams and finds the ones left blank. Each call
     * replaces commitParams with a new object, so answers from an earlier call are not carried
     * over.
     */
    public void commitExam(List<ExamBean> assignItems, String certificateId, int sourceId, long startFinishedTime, long endFinishedTime) {
        commitParams = new ExamCommitParams();
        commitParams.setCurrCode(certificateId);
        commitParams.setExamEndTime(endFinishedTime);
        commitParams.setExamStartTime(startFinishedTime);
        // Spent time is rounded up to whole minutes. For example, a start at 0 and an end at 90000
        // ms give 1.5 minutes, which becomes 2, and even 1 ms counts as 1 minute.
        int diff = (int) Math.ceil((endFinishedTime - startFinishedTime) / 60000.0);
        commitParams.setSpendTime(diff);
        commitParams.setExamId(sourceId);
        List<ExamBean> unAssignItems = new ArrayList<>();
        for (ExamBean item : assignItems) {
            ExamCommitUserSubmit submitItem = new ExamCommitUserSubmit();
            submitItem.setExamId(item.getId());
            // 选项类题目：以逗号拼接已勾选的选项编号
            if (item.getSubjectTypes() == 1 || item.getSubjectTypes() == 4 || item.getSubjectTypes() == 2) {
                String arr = "";
                for (ExamSubjectOptionsListBean item2 : item.getExamSubjectOptionsList()) {
                    if (item2.isCheck()) {
                        if (TextUtils.isEmpty(arr)) {
                            arr = arr + item2.getOptionNumber();
                        } else {
                            arr = arr + "," + item2.getOptionNumber();
                        }

                    }
                }
                if (TextUtils.isEmpty(arr)) {
                    unAssignItems.add(item);
                }

                // arr starts as "" and is only ever appended to, so it cannot be null at this
                // point.
                if (arr == null) {
                    arr = "";
                }
                submitItem.setAnswerList(arr);
            } else if (item.getSubjectTypes() == 3) {
                if (TextUtils.isEmpty(item.getAnswer())) {
                    unAssignItems.add(item);
                }
                String pic = "";
                if (item.getAnswer() != null) {
                    pic = item.getAnswer();
                }
                submitItem.setAnswerList(pic);
            } else if (item.getSubjectTypes() == 5) {
                if (TextUtils.isEmpty(item.getAnswer())) {
                    unAssignItems.add(item);
                }
                String pic = "";
                if (item.getAnswer() != null) {
                    pic = item.getAnswer();
                }
                submitItem.setAnswerList(pic);
            }
            // A question of any other type still gets a submit entry, but it holds only the exam
            // id, and that question is never counted as unanswered.
            commitParams.getUserSubmitTos().add(submitItem);
        }

        // By default the view shows the unanswered items for confirmation before submitExam is
        // called; with submitDirectly set, submission happens right away whether or not any items
        // are blank.
        if (!submitDirectly) {
            mRootView.showConfirmDialog(unAssignItems);
        } else {
            submitExam();
        }
    }
}
