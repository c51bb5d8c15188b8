/*
 * Shows the honor list as a two-column grid under a custom header, and serves as the MedicalView
 * that the injected MedicalPresenter reports back to. getData asks the presenter for page 1 of
 * honors. Loaded lists pass through the base class's onLoadList and are then reported back to the
 * presenter. A separate count result is pushed into the shared MedicalHonorItemType, and the
 * adapter is then redrawn from dataList. provideAdapter creates that item type and the grid
 * layout, so it must run before any count arrives; nearly every other MedicalView callback hands
 * its data straight to a MedicalViewUtil helper.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMedicalHonorBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.EmptyItemType;
import com.app.hongxinglin.ui.adapter.common.NoMoreType;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.adapter.MedicalHonorItemType;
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
import com.jess.arms.di.component.AppComponent;

import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.ui.medical.MedicalView;
import app.ui.medical.MedicalViewUtil;
import app.core.base.ui.adapter.ItemViewBinder;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.adapter.StatusBarUtils;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalHonorActivity extends BaseAppListActivity<MedicalPresenter> implements MedicalView {

    /**
     * Created in provideAdapter and kept here so onGetData can push the honor count into the same
     * binder the adapter uses for MedicalHonorBean rows; it stays null until provideAdapter has
     * run.
     */
    public MedicalHonorItemType itemType;

    @Override
    public void initView(View view) {
        // Runs the base setup first; the lines below then adjust recyclerView,
        // binding.headerLayout and the title bar that the base class provides.
        super.initView(view);
        StatusBarUtils.setStatusBarColor(this, DensityUtils.getColor(R.color.background));
        setTitle(getString(R.string.medical_honor));
        binding.headerLayout.setVisibility(View.VISIBLE);
        // The cast requires the list's layout params to be MarginLayoutParams, and any other type
        // throws ClassCastException. The margins are changed in place on the existing params
        // object with values passed through DensityUtils.dp; no setLayoutParams call follows.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        mlp.topMargin = DensityUtils.dp(10);
        mlp.leftMargin = DensityUtils.dp(16);
        mlp.rightMargin = DensityUtils.dp(16);

        // Inflates the honor header into headerLayout with attachToRoot true, so it is added right
        // away and the returned binding is not kept.
        ActivityMedicalHonorBinding.inflate(getLayoutInflater(), binding.headerLayout, true);
        binding.titleBar.getRoot().setBackgroundResource(R.color.background);
        // Turns off the base class's no-more footer flag for this screen.
        showNoMoreFooter = false;
    }

    @Override
    public void getData() {
        // Always requests page 1; nothing in this class passes a later page number.
        mPresenter.loadHonors(1);
    }

    @Override
    public void onGetData(Object obj) {
        // The count arrives as an untyped Object and is read through toString, so an Integer 12 or
        // the string "12" both give 12. A value that is not a plain integer string makes parseInt
        // throw NumberFormatException. refreshData is handed the current dataList, so the rows are
        // redrawn with the new count and no new data is fetched.
        int count = Integer.parseInt(obj.toString());
        itemType.setCount(count);
        adapter.refreshData(dataList);
    }

    @Override
    public void onLoadList(List list) {
        // The base class handles the list first. The presenter is told afterwards, and only when
        // one is present.
        super.onLoadList(list);
        if (mPresenter!=null)
            mPresenter.onListLoaded();
    }


    @Override
    public MultiTypeAdapter provideAdapter() {
        // Only MedicalHonorBean is mapped to a binder here; the empty and no-more binders that the
        // span lookup checks for are not registered in this map.
        Map map = new HashMap<>();
        itemType = new MedicalHonorItemType(this);
        map.put(MedicalHonorBean.class, itemType);
        // Two columns: with the span lookup below, each honor row takes one span, so rows pair up
        // side by side, while an empty or no-more row takes both spans. For example, five honors
        // followed by a no-more row lay out as rows of 2, 2 and 1, then the full-width footer on
        // its own row, because it needs both spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // empty and "no more" rows take the whole width, honor items take one column
                ItemViewBinder itemViewBinder = adapter.getMultiTypeByViewType(adapter.getItemViewType(position));
                if (itemViewBinder instanceof EmptyItemType || itemViewBinder instanceof NoMoreType)
                    return 2;
                return 1;
            }
        });
        // The adapter is built with the shared dataList, the binder map and this layout manager.
        // The span lookup reads the adapter field only when positions are laid out, not during
        // this call.
        return AdapterFactory.createAdapter(recyclerView, dataList, map, layoutManager);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component, with this activity as the view;
        // inject then fills this activity's injected members.
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void killMyself() {
        // Closing this screen and starting others both go through ActivityHelper, with this
        // activity passed in.
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    /**
     * From here on, each MedicalView callback passes this activity and its argument unchanged to
     * one MedicalViewUtil helper and keeps none of the data. This List overload is separate from
     * onGetData(Object) above, which handles the honor count.
     */
    @Override
    public void onGetData(List data) {
        MedicalViewUtil.showRecommendList(this, data);
    }

    @Override
    public void onGetMedicalHonor(List<MedicalHonorBean> data) {
        MedicalViewUtil.showActivityList(this, data);
    }

    @Override
    public void onGetMedicalWay(List<MedicalWayBean> data) {
        MedicalViewUtil.showRecordList(this, data);
    }

    @Override
    public void onGetMedicalRunk(List<MedicalRunkBean> data) {
        MedicalViewUtil.showHonorList(this, data);
    }

    @Override
    public void onGetMyMedicalRunk(MedicalMyRunkBean data) {
        MedicalViewUtil.showMyMedicalRank(this, data);
    }

    @Override
    public void onGetMedicalClass(List<MedicalClassBean> data) {
        MedicalViewUtil.showFavoriteList(this, data);
    }

    @Override
    public void onGetMedicalDiscuss(List<ClockCommentBean> data) {
        MedicalViewUtil.showTeacherList(this, data);
    }

    @Override
    public void onUserComment() {
        MedicalViewUtil.showSubmitSuccess(this);
    }

    @Override
    public void onGetShareError(Object data) {
        MedicalViewUtil.showSaveResult(this, data);
    }

    @Override
    public void onNeverGetPermission() {
        MedicalViewUtil.showNeverPermission(this);
    }

    /**
     * A granted permission and a failed server time call opposite loading helpers: this one hides
     * loading, and onGetServerTimeFailed shows it.
     */
    @Override
    public void onGetPermission() {
        MedicalViewUtil.hideLoading(this);
    }

    @Override
    public void showConfirmDialog(List data) {
        MedicalViewUtil.showUploadImages(this, data);
    }

    @Override
    public void onGetClassify(List<ClassifyDataBean> data) {
        MedicalViewUtil.showThemeList(this, data);
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean data) {
        MedicalViewUtil.showMedicalDetail(this, data);
    }

    @Override
    public void onGetMedicalList(List<MedicalBean> data) {
        MedicalViewUtil.showClockList(this, data);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        MedicalViewUtil.showRankList(this, data);
    }

    @Override
    public void onGetExamList(List<PageBean<ExamInfoBean>> data) {
        MedicalViewUtil.showTopicList(this, data);
    }

    @Override
    public void onGetExamDetail(List<ExamBean> data) {
        MedicalViewUtil.showAnnouncementList(this, data);
    }

    @Override
    public void onGetExamResult(ExamIntroduceBean data) {
        MedicalViewUtil.showExamIntroduceDetail(this, data);
    }

    @Override
    public void onGetExamRank(PageBean<ExamRankBean> data) {
        MedicalViewUtil.showRankPage(this, data);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean data) {
        MedicalViewUtil.showExamCertificate(this, data);
    }

    @Override
    public void onGetClockList(List<PageBean<ClockActivityBean>> data) {
        MedicalViewUtil.showSortList(this, data);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> data) {
        MedicalViewUtil.showCommentList(this, data);
    }

    @Override
    public void onGetClockComment(PageBean<ClockCommentBean> data) {
        MedicalViewUtil.showClockPage(this, data);
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> data) {
        MedicalViewUtil.showWayList(this, data);
    }

    @Override
    public void setCountDownComplete() {
        MedicalViewUtil.showCommentSuccess(this);
    }

    @Override
    public void setCountDown(String countdown) {
        MedicalViewUtil.showShareUrl(this, countdown);
    }

    /**
     * Both the result code and the boxed time are forwarded as received; nothing here unboxes the
     * Long.
     */
    @Override
    public void onGetServerTimeSuccess(int code, Long time) {
        MedicalViewUtil.showCountDown(this, code, time);
    }

    @Override
    public void onGetServerTimeFailed() {
        MedicalViewUtil.showLoading(this);
    }

    @Override
    public void onGetLetters(List<LetterBean> data) {
        MedicalViewUtil.showHistoryList(this, data);
    }

    @Override
    public void onGetStudyRecord(PageBean<CurriculumInfosBean> data) {
        MedicalViewUtil.showActivityPage(this, data);
    }

    @Override
    public void onUploadImage(List<UploadImageBean> data) {
        MedicalViewUtil.showUploadImageList(this, data);
    }

    @Override
    public void onGetClockRunk(ClockRankBean data) {
        MedicalViewUtil.showClockRank(this, data);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean data) {
        MedicalViewUtil.showClockMeRank(this, data);
    }

    @Override
    public void onGetStudyRanking(List<StudyRunkBean> data) {
        MedicalViewUtil.showDiscussList(this, data);
    }

    @Override
    public void onGetMyClockRank(MyClockRankBean data) {
        MedicalViewUtil.showMyClockRank(this, data);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean data) {
        MedicalViewUtil.showClockTheme(this, data);
    }

    @Override
    public void onStudyTime(StudyTimeBean data) {
        MedicalViewUtil.showStudyTime(this, data);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean data) {
        MedicalViewUtil.showVideoSign(this, data);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean data) {
        MedicalViewUtil.showMedicalCard(this, data);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean data) {
        MedicalViewUtil.showClockNotice(this, data);
    }

    @Override
    public void onGetClockDataList(List<ClockDataBean> data) {
        MedicalViewUtil.showNoticeList(this, data);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean data) {
        MedicalViewUtil.showClockData(this, data);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean data) {
        MedicalViewUtil.showClockDetail(this, data);
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean data) {
        MedicalViewUtil.showExamIntroduce(this, data);
    }

    /**
     * The int results of giving up and of deleting a clock entry pass through as received; this
     * class reads no meaning into the number.
     */
    @Override
    public void onMedicalGiveUp(int data) {
        MedicalViewUtil.showGiveUpResult(this, data);
    }

    @Override
    public void onDeleteClockSuccess(int data) {
        MedicalViewUtil.showRankPosition(this, data);
    }

}
