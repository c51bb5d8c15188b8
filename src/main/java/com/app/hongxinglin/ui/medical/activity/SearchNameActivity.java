/*
 * Lets the user search disease names and hands the chosen name back to the activity that started
 * it. Each non-empty change to the SearchView text is stored in query and triggers loadRefresh;
 * getData then passes query to the presenter's searchDisease. List results are shown as String
 * rows from dataList, with load-more kept off. Tapping a row or the back button sets RESULT_OK
 * with a "name" extra and finishes. Keyboard visibility is tracked as it changes so onStop only
 * hides the keyboard when it is showing.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivitySearchNameBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.adapter.QueryNameItemType;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.ExamRankBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.MedicalBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.model.entity.MedicalMyRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.MyClockRankBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.listener.PlayerView2;
import app.ui.medical.MedicalView;
import app.adapter.AdapterFactory;
import app.adapter.KeyboardListener;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pairs a list screen from BaseAppListActivity with MedicalView. Of all the MedicalView callbacks,
 * only the list-loading path is used here; the rest forward to the interface defaults.
 */
public class SearchNameActivity extends BaseAppListActivity<MedicalPresenter> implements MedicalView {
    /**
     * This activity's own header binding, separate from super.binding. It is inflated into
     * super.binding.headerLayout in initView.
     */
    public ActivitySearchNameBinding binding;
    /**
     * The current search term, read by getData. It starts empty and changes only when the
     * SearchView text changes to something non-empty.
     */
    public String query = "";
    /**
     * Written only by the KeyboardListener callback in initView and read in onStop. It decides
     * whether hiding the keyboard is needed.
     */
    public boolean keyboardVisible;

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("选择疾病名称");
        // The header container is made visible so the search header inflated into it next can be
        // seen.
        super.binding.headerLayout.setVisibility(View.VISIBLE);
        // With attachToParent set to true, the header views are added straight into headerLayout.
        // This must run before any listener below touches binding's views, or binding would still
        // be null.
        binding = ActivitySearchNameBinding.inflate(getLayoutInflater(), super.binding.headerLayout, true);
        binding.btnBack.setOnClickListener(this);
        binding.searchView.setOnClickListener(this);
        recyclerView.setBackgroundResource(R.color.color_f8);
        // Search results come back as a single list, so paging is off here. It is switched off
        // again in onLoadList after every load.
        refreshLayout.setEnableLoadMore(false);
        showNoMoreFooter = false;
        new KeyboardListener(this).setOnSoftKeyboardChangeListener(new KeyboardListener.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChanged(boolean showing, int height) {
                // Mirrors the showing flag into keyboardVisible; the height argument is not used.
                if(showing){
                    keyboardVisible = true;
                }else{
                    keyboardVisible = false;
                }
            }
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit to the SearchView's own handling. Searching
                // already happens on every text change, so submit adds nothing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Cleared or empty text only shows a prompt. query keeps its last value and
                // nothing reloads, so the earlier results stay on screen.
                if(TextUtils.isEmpty(newText)){
                    showMessage("请输入搜索词");
                    return false;
                }
                // A search runs on every keystroke. For example, typing "abc" runs three searches,
                // for "a", "ab" and "abc", each using the newest query.
                query = newText;
                loadRefresh();
                return false;
            }
        });
    }

    @Override
    public void onLoadList(List list) {
        super.onLoadList(list);
        // Runs after the base class has handled the list, so load-more stays off whatever the base
        // class set.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void getData() {
        // Called through the list refresh path. It sends the latest stored query to the presenter,
        // or the empty string if nothing has been typed yet.
        mPresenter.searchDisease(query);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder needs both the app component and this view before build(). inject then
        // supplies this activity's dependencies, including the presenter that getData uses.
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void killMyself() {
        super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        super.launchActivity(intent);
    }

    public final void hideInputMethod(){
        // toggleSoftInput toggles the keyboard rather than only hiding it. That is why the caller
        // checks keyboardVisible first; otherwise a hidden keyboard would be opened.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. Only the back button and the search view register this
        // activity as their listener.
        switch (v.getId()){
            case R.id.btn_back:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Back returns whatever text is in the box as "name", even empty, with RESULT_OK.
                // The caller therefore gets typed text even when no row was picked.
                bundle.putString("name", binding.searchView.getQuery().toString());
                setResult(Activity.RESULT_OK, intent.putExtras(bundle));
                finish();
                break;
            case R.id.search_view:
                // Tapping anywhere on the search view expands it into its editable state, so the
                // user does not have to hit the icon.
                binding.searchView.onActionViewExpanded();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding is skipped when the keyboard is already down, because the toggle would otherwise
        // show it as the activity stops.
        if(keyboardVisible){
            hideInputMethod();
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Maps each row's data class to its item type. String results are drawn by
        // QueryNameItemType, whose click callback reports the row position.
        Map candidates = new HashMap<>();
        candidates.put(String.class, new QueryNameItemType(this, new PlayerView2(){
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The position indexes the shared dataList, and toString turns the element into
                // the returned name. The "name" key and RESULT_OK match the back button, so the
                // caller handles both the same way.
                bundle.putString("name", dataList.get(position).toString());
                setResult(Activity.RESULT_OK, intent.putExtras(bundle));
                finish();
            }
        }));
        // The adapter is bound to the same dataList that the base list class fills, and lays rows
        // out with a vertical LinearLayoutManager.
        return AdapterFactory.createAdapter(recyclerView, dataList, candidates, new LinearLayoutManager(this));
    }

    /**
     * This and the later MedicalView overrides only call the interface's default method, so this
     * screen adds no behaviour for them.
     */
    @Override
    public void onGetStudyRecord(PageBean<CurriculumInfosBean> data) {
        MedicalView.super.onGetStudyRecord(data);
    }

    @Override
    public void onGetStudyRanking(List<StudyRunkBean> data) {
        MedicalView.super.onGetStudyRanking(data);
    }

    @Override
    public void onGetData(List data) {
        MedicalView.super.onGetData(data);
    }

    @Override
    public void onStudyTime(StudyTimeBean data) {
        MedicalView.super.onStudyTime(data);
    }

    @Override
    public void onGetMedicalClass(List<MedicalClassBean> data) {
        MedicalView.super.onGetMedicalClass(data);
    }

    @Override
    public void onGetMedicalWay(List<MedicalWayBean> data) {
        MedicalView.super.onGetMedicalWay(data);
    }

    @Override
    public void onGetMedicalList(List<MedicalBean> data) {
        MedicalView.super.onGetMedicalList(data);
    }

    @Override
    public void onMedicalGiveUp(int index) {
        MedicalView.super.onMedicalGiveUp(index);
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean data) {
        MedicalView.super.onGetMedicalDetail(data);
    }

    @Override
    public void onGetMedicalDiscuss(List<ClockCommentBean> data) {
        MedicalView.super.onGetMedicalDiscuss(data);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        MedicalView.super.onGetMedicalPatient(data);
    }

    @Override
    public void onUserComment() {
        MedicalView.super.onUserComment();
    }

    @Override
    public void onGetMedicalRunk(List<MedicalRunkBean> data) {
        MedicalView.super.onGetMedicalRunk(data);
    }

    @Override
    public void onGetMyMedicalRunk(MedicalMyRunkBean info) {
        MedicalView.super.onGetMyMedicalRunk(info);
    }

    @Override
    public void showConfirmDialog(List<String> urls) {
        MedicalView.super.showConfirmDialog(urls);
    }

    @Override
    public void onGetMedicalHonor(List<MedicalHonorBean> data) {
        MedicalView.super.onGetMedicalHonor(data);
    }

    @Override
    public void onGetExamList(List<PageBean<ExamInfoBean>> data) {
        MedicalView.super.onGetExamList(data);
    }

    @Override
    public void onGetExamDetail(List<ExamBean> data) {
        MedicalView.super.onGetExamDetail(data);
    }

    /**
     * An overload apart from onGetData(List). Java picks between them by the argument's static
     * type, so a value typed as List goes to the List version, which also only forwards to the
     * default.
     */
    @Override
    public void onGetData(Object data) {
        MedicalView.super.onGetData(data);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> data) {
        MedicalView.super.onGetClockTheme(data);
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> data) {
        MedicalView.super.onGetClockCalendar(data);
    }

    @Override
    public void onGetClockList(List<PageBean<ClockActivityBean>> data) {
        MedicalView.super.onGetClockList(data);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean data) {
        MedicalView.super.onGetClockDetail(data);
    }

    @Override
    public void onGetLetters(List<LetterBean> items) {
        MedicalView.super.onGetLetters(items);
    }

    @Override
    public void onGetExamResult(ExamIntroduceBean data) {
        MedicalView.super.onGetExamResult(data);
    }

    @Override
    public void onGetExamRank(PageBean<ExamRankBean> items) {
        MedicalView.super.onGetExamRank(items);
    }

    @Override
    public void onGetClockRunk(ClockRankBean info) {
        MedicalView.super.onGetClockRunk(info);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean info) {
        MedicalView.super.onGetClockMeRank(info);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean data) {
        MedicalView.super.onGetClockThemeDetail(data);
    }

    @Override
    public void onGetClockComment(PageBean<ClockCommentBean> data) {
        MedicalView.super.onGetClockComment(data);
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean data) {
        MedicalView.super.onCommitSuccess(data);
    }

    @Override
    public void onDeleteClockSuccess(int id) {
        MedicalView.super.onDeleteClockSuccess(id);
    }

    @Override
    public void setCountDown(String second) {
        MedicalView.super.setCountDown(second);
    }

    @Override
    public void setCountDownComplete() {
        MedicalView.super.setCountDownComplete();
    }

    @Override
    public void onGetClassify(List<ClassifyDataBean> data) {
        MedicalView.super.onGetClassify(data);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean items) {
        MedicalView.super.onGetExamCertificate(items);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean info) {
        MedicalView.super.onGetCertificateDetail(info);
    }

    @Override
    public void onGetMyClockRank(MyClockRankBean info) {
        MedicalView.super.onGetMyClockRank(info);
    }

    @Override
    public void onGetPermission() {
        MedicalView.super.onGetPermission();
    }

    @Override
    public void onNeverGetPermission() {
        MedicalView.super.onNeverGetPermission();
    }

    @Override
    public void onUploadImage(List<UploadImageBean> data) {
        MedicalView.super.onUploadImage(data);
    }

    @Override
    public void onGetServerTimeFailed() {
        MedicalView.super.onGetServerTimeFailed();
    }

    /**
     * Forwards role and startTime unchanged to the default. startTime is a boxed Long, so it may
     * arrive as null.
     */
    @Override
    public void onGetServerTimeSuccess(int role, Long startTime) {
        MedicalView.super.onGetServerTimeSuccess(role, startTime);
    }

    @Override
    public void onGetShareError(Object content) {
        MedicalView.super.onGetShareError(content);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean data) {
        MedicalView.super.onGetVideoPSign(data);
    }

    @Override
    public void onGetClockDataList(List<ClockDataBean> item) {
        MedicalView.super.onGetClockDataList(item);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean data) {
        MedicalView.super.onGetClockNotice(data);
    }

    /**
     * The last forwarded callback. Like the rest, changing what it does means writing a body here
     * instead of calling MedicalView.super.
     */
    @Override
    public void onGetClockDataDetail(ClockDataBean data) {
        MedicalView.super.onGetClockDataDetail(data);
    }
}
