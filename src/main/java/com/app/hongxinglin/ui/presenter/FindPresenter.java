/*
 * Turns view requests into calls on MeridianApiService and sends the data back through MassageView
 * callbacks. Almost every request goes through load, which applies the shared schedulers, lets
 * errorHandler handle failures, and passes only successful payloads to a small lambda. orEmpty
 * turns null lists into empty ones before the view sees them. Opening a tool checks rights, then
 * expiry, then picks a screen by name through toolScreen. Search words are saved in AppPrefs
 * before the search runs, and history splits the saved text back into words on commas.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.DictData;
import com.app.hongxinglin.ui.model.MassageParams;
import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.HealthReportBean;
import com.app.hongxinglin.ui.model.entity.JingLuoDetailBean;
import com.app.hongxinglin.ui.model.entity.JingLuoSelectBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.Massage2ListBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.MuscleNameBean;
import com.app.hongxinglin.ui.model.entity.OperationVadioBean;
import com.app.hongxinglin.ui.model.entity.PatientIIllnessBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.ThreeDetailBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingParams;
import com.app.hongxinglin.ui.model.entity.XueWeiDetail;
import com.app.hongxinglin.ui.tool.activity.AnatomyActivity;
import com.app.hongxinglin.ui.tool.activity.DianXueDetailActivity;
import com.app.hongxinglin.ui.tool.activity.GongYiBanActivity;
import com.app.hongxinglin.ui.tool.activity.JingLuoHomeActivity;
import com.app.hongxinglin.ui.tool.activity.MassageActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianHomeActivity;
import com.app.hongxinglin.ui.tool.activity.ThreeZhenActivity;
import com.app.hongxinglin.ui.tool.activity.WuXingActivity;
import com.app.hongxinglin.ui.tool.activity.YinYangActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeBanActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.AppPrefs;
import app.adapter.RxUtils;
import app.api.page.MassageView;
import app.api.page.MeridianApiService;
import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the tool centre and the study tools (meridians, acupoints, anatomy, five elements,
 * topics, massage, health report, dictionary). A response code of 200 is success; otherwise the
 * server's message is shown.
 */
public class FindPresenter extends BasePresenter<MeridianApiService, MassageView> {
    /**
     * Given to every ErrorHandleSubscriber built in load and getVideoPSign; it is set from
     * outside, since no constructor assigns it.
     */
    public RxErrorHandler errorHandler;
    public AppManager appManager;
    public Application application;

    /**
     * The tab of the main screen the tool centre is shown on, and the last massage step submitted.
     */
    public int currentTab;
    public int currentStep;

    public FindPresenter(MeridianApiService model, MassageView rootView) {
        super(model, rootView);
    }

    /**
     * Subscribes and hands the data of a successful answer to the consumer.
     */
    private <T> void load(Observable<BaseResponse<T>> request, boolean loading, DataConsumer<T> consumer) {
        // The caller's loading flag is passed on to RxUtils.applySchedulers together with the
        // view; list and suggestion calls pass false, and most detail and search calls pass true.
        request.compose(RxUtils.applySchedulers(mRootView, loading))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // The data of a 200 answer may still be null, which is why list callers
                        // wrap it in orEmpty. Any other code sends the message to onLoadError, and
                        // the consumer is never called.
                        if (response.getCode() == 200) {
                            consumer.accept(response.getData());
                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Lets each call to load take a lambda that maps the payload to one view callback.
     */
    private interface DataConsumer<T> {
        void accept(T data);
    }

    /**
     * Returns the list itself when it is present, otherwise a new empty ArrayList, so views and
     * loops never meet null; a non-null list is not copied.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /* ------------------------------ tool centre ------------------------------ */

    public void loadToolList() {
        // Quiet load; a null payload reaches onLoadList as an empty list.
        load(mModel.getFindList(), false, list -> mRootView.onLoadList(orEmpty(list)));
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
    }

    public void submitStep(int step) {
        currentStep = step;
    }

    /**
     * Opens a tool when the user may use it: without the right, a tool that can be bought offers
     * the shop, another says so; an expired course is told first.
     */
    public void openTool(FindBean tool) {
        // Returns without a word when the view has no activity, because both the dialogs and the
        // intents need one.
        Activity activity = mRootView.getActivity();
        if (activity == null) {
            return;
        }
        // Rights are checked before expiry, so a user without rights never sees the expiry notice.
        if (!tool.isHaveRole()) {
            // A tool that cannot be jumped to only shows a message; any other tool gets a dialog
            // whose cancel button opens the course list for that tool.
            if (!tool.isJump()) {
                mRootView.showMessage("暂无权限访问该工具");
                return;
            }
            IssueDialog dialog = new IssueDialog(activity);
            dialog.setMessage("你还未购买课程哦，暂无法使用该工具");
            dialog.setCancelText("去购买");
            // The course list receives the tool id as sourceId, the tool name as title, type 1 and
            // source 5.
            dialog.setCancelListener(v -> activity.startActivity(new Intent(activity, TagListActivity.class)
                    .putExtra("sourceId", tool.getId()).putExtra("title", tool.getToolName())
                    .putExtra("type", 1).putExtra("source", 5)));
            dialog.show();
            return;
        }
        if (tool.isTimeOut()) {
            IssueDialog dialog = new IssueDialog(activity);
            // With confirm hidden, the dialog only informs the user, and nothing is opened after
            // it.
            dialog.setConfirmVisible(false);
            dialog.setMessage(activity.getString(com.app.hongxinglin.R.string.ys_finish_course_notes));
            dialog.show();
            return;
        }
        // A name with no known screen shows a message instead of starting an activity.
        Class<?> screen = toolScreen(tool.getToolName());
        if (screen == null) {
            mRootView.showMessage("该工具暂不支持");
            return;
        }
        // The tool screen receives toolCode and the tool name as title.
        Intent intent = new Intent(activity, screen);
        intent.putExtra("toolCode", tool.getToolCode());
        intent.putExtra("title", tool.getToolName());
        activity.startActivity(intent);
    }

    /**
     * The screen of a tool, told by its name.
     */
    private static Class<?> toolScreen(String name) {
        // A null name matches nothing.
        if (name == null) {
            return null;
        }
        // names and screens are parallel arrays: the keys in names[i] open screens[i], so a new
        // tool needs one entry in each array at the same index.
        String[][] names = {{"经络", "气血"}, {"腧穴", "穴位"}, {"五行"}, {"阴阳"}, {"三诊"}, {"点穴"}, {"专业"}, {"专题"},
                {"功益", "工艺"}, {"解剖", "肌肉"}, {"推拿", "按摩"}};
        Class<?>[] screens = {JingLuoHomeActivity.class, MeridianHomeActivity.class, WuXingActivity.class, YinYangActivity.class,
                ThreeZhenActivity.class, DianXueDetailActivity.class, ZhuanYeBanActivity.class, ZhuanTiActivity.class,
                GongYiBanActivity.class, AnatomyActivity.class, MassageActivity.class};
        // Matching is by substring, and the first group in array order wins. For example, a name
        // that contains a key of group 0 and a key of group 9 opens JingLuoHomeActivity, because
        // index 0 is tried first.
        for (int i = 0; i < names.length; i++) {
            for (String key : names[i]) {
                if (name.contains(key)) {
                    return screens[i];
                }
            }
        }
        return null;
    }

    /* ------------------------------ tool lists ------------------------------ */

    /**
     * The entries of a tool (five elements, three examinations, topics, point press ...).
     */
    public void getToolList(String studyCode) {
        // The list goes to onGetData with kind 0, and a null payload becomes an empty list.
        load(mModel.getWuXingList(studyCode), true, list -> mRootView.onGetData(orEmpty(list), 0));
    }

    /**
     * One tier of the five-elements chooser (0 = the first tier).
     */
    public void getWuXingList(long parentId) {
        // The id is sent in a map because getWuXingListByMap takes named parameters; the tier goes
        // to onLoadList.
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        load(mModel.getWuXingListByMap(params), false, list -> mRootView.onLoadList(orEmpty(list)));
    }

    public void getGongYiList(String studyCode) {
        load(mModel.getGongYiList(studyCode), false, list -> mRootView.onLoadList(orEmpty(list)));
    }

    /**
     * Builds the shared request object; fiveElementPulseId stays 0 unless the caller sets it
     * afterwards, as getPulseDetail does.
     */
    private WuXingParams wuXingParams(String studyCode, String symptom, String schemeCode, String typeCode, int source) {
        WuXingParams params = new WuXingParams();
        params.studyCode = studyCode;
        params.symptom = symptom;
        params.schemeCode = schemeCode;
        params.typeCode = typeCode;
        params.source = source;
        return params;
    }

    /**
     * The scheme for the chosen symptom or type, to onGetData.
     */
    public void getWuXingDetail(String studyCode, String symptom, String schemeCode, String typeCode, int source) {
        // The WuXingDetailBean goes to onGetData as it arrives, with no null guard.
        load(mModel.getWuXingDetail(wuXingParams(studyCode, symptom, schemeCode, typeCode, source)), true,
                detail -> mRootView.onGetData(detail));
    }

    /**
     * The treatment steps of a scheme, as a list (type 1).
     */
    public void getSchemeDetail(String studyCode, String symptom, String schemeCode) {
        // typeCode is null and source is 0 here, and the list is marked with kind 1.
        load(mModel.getThreeDetailList(wuXingParams(studyCode, symptom, schemeCode, null, 0)), true,
                list -> mRootView.onGetData(orEmpty(list), 1));
    }

    /**
     * The scheme of a five-element pulse, to onGetData.
     */
    public void getPulseDetail(String studyCode, String symptom, long fiveElementPulseId) {
        // Starts from the common parameters with no scheme or type, then adds the pulse id and
        // uses the ByParams call.
        WuXingParams params = wuXingParams(studyCode, symptom, null, null, 0);
        params.fiveElementPulseId = fiveElementPulseId;
        load(mModel.getWuXingDetailByParams(params), true, detail -> mRootView.onGetData(detail));
    }

    public void getOperationVideos(int id) {
        // Also marked with kind 1, like getSchemeDetail, and null becomes an empty list.
        load(mModel.getOperationVideos(id), true, list -> mRootView.onGetData(orEmpty(list), 1));
    }

    public void refreshXue() {
        load(mModel.getRefreshXue(), false, xue -> mRootView.onRefreshXue(xue));
    }

    /**
     * The play signature of a video, to onGetVideoPSign.
     */
    public void getVideoPSign(String fileId) {
        // A null or empty id shows a no-video message and sends no request.
        if (TextUtils.isEmpty(fileId)) {
            mRootView.showMessage("暂无视频");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The key is written as fileID, with that exact casing.
        params.put("fileID", fileId);
        // Not routed through load: this call answers with a bare VideoPSignBean, not a
        // BaseResponse, so there is no code to check, and the bean goes straight to
        // onGetVideoPSign.
        mModel.getVideoPSignInfo(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<VideoPSignBean>(errorHandler) {
                    @Override
                    public void onNext(VideoPSignBean sign) {
                        mRootView.onGetVideoPSign(sign);
                    }
                });
    }

    /* ------------------------------ meridians and acupoints ------------------------------ */

    /**
     * The meridian list of a tool, with its side index (one letter per meridian).
     */
    public void loadJingLuoList(String studyCode) {
        // The method reference lets this method and screenJingLuo build the same rows and index.
        load(mModel.getFindMeridianList(studyCode), true, this::showJingLuo);
    }

    /**
     * The meridians matching the chosen filters.
     */
    public void screenJingLuo(String keyword, String studyCode) {
        // An empty keyword falls back to the full list of the tool instead of running a search.
        if (TextUtils.isEmpty(keyword)) {
            loadJingLuoList(studyCode);
            return;
        }
        load(mModel.searchFindMeridianInfo(keyword), true, this::showJingLuo);
    }

    /**
     * Flattens each meridian, followed by its acupoints, into one row list, and records one
     * LetterBean per meridian holding that meridian's row index. For example, a meridian with 3
     * acupoints followed by a second meridian gives 5 rows and letters at indexes 0 and 4.
     */
    private void showJingLuo(List<FindMeridian> meridians) {
        List<Object> rows = new ArrayList<>();
        List<LetterBean> letters = new ArrayList<>();
        for (FindMeridian meridian : orEmpty(meridians)) {
            String name = meridian.getName();
            // The index is taken before the meridian is added, so it points at the meridian's own
            // row; a null or empty name is indexed under #.
            letters.add(new LetterBean(TextUtils.isEmpty(name) ? "#" : name.substring(0, 1), rows.size()));
            rows.add(meridian);
            rows.addAll(orEmpty(meridian.getAcupointList()));
        }
        mRootView.onGetData(rows, letters);
    }

    /**
     * The options of a filter tab: 0 the meridian groups, 1 the hand and foot channels.
     */
    public List<JingLuoSelectBean> getJingLuoSelectList(int tab) {
        // Any tab other than 0 gets the four channel options.
        List<String> names = tab == 0 ? Arrays.asList("十二正经", "奇经八脉")
                : Arrays.asList("手三阴经", "手三阳经", "足三阴经", "足三阳经");
        List<JingLuoSelectBean> options = new ArrayList<>();
        for (String name : names) {
            // The options are built new on every call, so their selection state lives only in the
            // returned list.
            options.add(new JingLuoSelectBean(name));
        }
        return options;
    }

    /**
     * Unselects every option and returns the list.
     */
    public List<JingLuoSelectBean> resetSelection(List<JingLuoSelectBean> options) {
        // With a null list the loop does nothing, and null is returned as given.
        for (JingLuoSelectBean option : orEmpty(options)) {
            option.isSelect = false;
        }
        return options;
    }

    /**
     * The selected options' names joined with "、".
     */
    public String buildKeyword(List<JingLuoSelectBean> filters, List<JingLuoSelectBean> categories) {
        List<String> names = new ArrayList<>();
        // Filters are read before categories, each list in its own order, and the keyword keeps
        // that order. With nothing selected, the result is an empty string.
        for (List<JingLuoSelectBean> list : Arrays.asList(filters, categories)) {
            for (JingLuoSelectBean option : orEmpty(list)) {
                if (option.isSelect) {
                    names.add(option.getName());
                }
            }
        }
        return TextUtils.join("、", names);
    }

    public void getJingLuoDetail(String typeCode) {
        // Quiet load; the detail goes to onGetData as it arrives.
        load(mModel.getJingLuoDetail(typeCode), false, detail -> mRootView.onGetData(detail));
    }

    /**
     * Meridians with their acupoints, filtered by keyword, meridian and channel.
     */
    public void searchMeridians(String keyword, String meridian, String channel) {
        Map<String, String> params = new HashMap<>();
        // Null arguments are sent as empty strings, so all three keys are always present.
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("meridian", meridian == null ? "" : meridian);
        params.put("channel", channel == null ? "" : channel);
        load(mModel.getMeridianList(params), true, list -> mRootView.onGetMeridianListSuc(orEmpty(list)));
    }

    /**
     * A meridian (category 0) or an acupoint (category 1) in detail.
     */
    public void loadMeridianDetail(String code, int category) {
        // Category 0 fetches a meridian by code; any other value fetches the acupoint detail.
        Observable<BaseResponse<MeridianBean>> request = category == 0 ? mModel.getMeridianByCode(code) : mModel.getMeridianDetail(code);
        load(request, true, bean -> {
            // A null payload is dropped, so in that case the view gets no callback at all.
            if (bean != null) {
                mRootView.onGetMeridianAcupointDetailSuc(bean);
            }
        });
    }

    public void requestAcupointDetail(String pulseId) {
        // The id goes to getXueWeiDetail, and the XueWeiDetail reaches onGetData without a null
        // guard.
        load(mModel.getXueWeiDetail(pulseId), false, detail -> mRootView.onGetData(detail));
    }

    /**
     * Meridians and acupoints by name; the word is kept in the search history.
     */
    public void searchMeridian(String keyword) {
        // The word is saved before the request, so it enters the history even when the search
        // fails.
        AppPrefs.getInstance().saveQuery(keyword);
        load(mModel.searchFindMeridian(keyword), true, meridians -> {
            // Same flattening as showJingLuo but without a letter index, and the rows go to
            // onLoadList.
            List<Object> rows = new ArrayList<>();
            for (FindMeridian meridian : orEmpty(meridians)) {
                rows.add(meridian);
                rows.addAll(orEmpty(meridian.getAcupointList()));
            }
            mRootView.onLoadList(rows);
        });
    }

    public String[] getMeridianSearchHistory() {
        return history(AppPrefs.getInstance().getQuery());
    }

    public String[] getSearchHistory(int type) {
        return history(AppPrefs.getInstance().getQuerySelect(type));
    }

    public String[] getAnatomySearchHistory() {
        return history(AppPrefs.getInstance().getQueryAnatomy());
    }

    /**
     * Splits on commas and drops blank pieces, but keeps each word's own spaces. For example, "a,
     * ,b" gives a and b, while "a, b" gives a and " b". Null gives an empty array.
     */
    private static String[] history(String saved) {
        List<String> words = new ArrayList<>();
        for (String word : saved == null ? new String[0] : saved.split(",")) {
            if (!word.trim().isEmpty()) {
                words.add(word);
            }
        }
        return words.toArray(new String[0]);
    }

    /* ------------------------------ anatomy ------------------------------ */

    public void getAnatomyList(String muscleName) {
        Map<String, String> params = new HashMap<>();
        // A null name is sent as an empty string, and the positions go to onLoadList.
        params.put("muscleName", muscleName == null ? "" : muscleName);
        load(mModel.getAnatomyList(params), true, list -> mRootView.onLoadList(orEmpty(list)));
    }

    /**
     * Positions with the muscle searched for (shown as results, from 2); the word is kept in the
     * history.
     */
    public void searchAnatomy(String muscleName) {
        // Saved before the request, like searchMeridian; unlike getAnatomyList, a null name goes
        // into the map unchanged.
        AppPrefs.getInstance().saveQueryAnatomy(muscleName);
        Map<String, String> params = new HashMap<>();
        params.put("muscleName", muscleName);
        load(mModel.getAnatomyList(params), true, list -> mRootView.onGetData(orEmpty(list), 2));
    }

    /**
     * Muscle names like the typed text (suggestions, from 1).
     */
    public void searchMuscleName(String text) {
        // Empty text sends no request, and the view is not called.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        load(mModel.searchMuscleNames(text), false, list -> mRootView.onGetData(orEmpty(list), 1));
    }

    /* ------------------------------ massage, report, dictionary ------------------------------ */

    public void getMedicalPatient() {
        load(mModel.getPatientList(), false, list -> mRootView.onGetMedicalPatient(orEmpty(list)));
    }

    public void getPatientIllness(String studyCode) {
        Map<String, String> params = new HashMap<>();
        // A null studyCode is sent as an empty string.
        params.put("studyCode", studyCode == null ? "" : studyCode);
        load(mModel.getPatientIllnessList(params), false, list -> mRootView.onLoadList(orEmpty(list)));
    }

    /**
     * The symptoms to choose for the patient's illness, to onGetData.
     */
    public void getMassage2List(MassageParams massage) {
        Map<String, String> params = new HashMap<>();
        // The numeric ids are sent as strings, and a null studyCode becomes empty.
        params.put("massageTypeId", String.valueOf(massage.massageTypeId));
        params.put("patientId", String.valueOf(massage.patientId));
        params.put("studyCode", massage.studyCode == null ? "" : massage.studyCode);
        // The symptom data goes to onGetData with no null guard.
        load(mModel.getMassage2List(params), true, symptoms -> mRootView.onGetData(symptoms));
    }

    /**
     * Submits the chosen symptoms; the new massage's id goes to onGetData.
     */
    public void submitMassageParams(MassageParams params) {
        // The whole MassageParams object is the request body.
        load(mModel.submitMassage(params), true, id -> mRootView.onGetData(id));
    }

    public void getMassageDetail(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        load(mModel.getMassageDetail(params), true, detail -> mRootView.onGetMassageDetail(detail));
    }

    public void getHealthReport(String patientId) {
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId == null ? "" : patientId);
        load(mModel.getHealthReport(params), true, report -> mRootView.onGetData(report));
    }

    public void getDictDetail(String code) {
        // A null answer is replaced by a new DictData, so the view always gets an object.
        load(mModel.getDictData(code), true, dict -> mRootView.onGetData(dict == null ? new DictData() : dict));
    }
}
