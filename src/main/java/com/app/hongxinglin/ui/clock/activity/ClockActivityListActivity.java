/*
 * Shows a paged list of clock-in activities. initView sets the title and the empty-state text,
 * getData asks the injected ClockPresenter for the current page, and provideAdapter renders each
 * ClockActivityBean with ClockActivityListItemType. mPresenter is set only once
 * setupActivityComponent has run the Dagger injection. Most other methods are ClockView callbacks
 * that pass their argument, together with this activity, to a static ClockViewBinder method, which
 * leaves all view changes to that binder. Returning from a launched screen with request code 1
 * triggers loadRefresh.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.adapter.ClockActivityListItemType;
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

import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;
import app.clock.ClockView;
import app.clock.ClockViewBinder;
import app.adapter.AdapterFactory;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * recyclerView, dataList, pageIndex, emptyItem, mPresenter and loadRefresh used below come from
 * BaseAppListActivity.
 */
public class ClockActivityListActivity extends BaseAppListActivity<ClockPresenter> implements ClockView
{

    /**
     * ClockViewBinder.setShareData receives the payload of this overridden callback as share data.
     */
    @Override
    public void onGetData(Object data) {
        ClockViewBinder.setShareData(this,  data);

    }

    /**
     * This is an overload, not an override. A call whose argument's static type is List picks this
     * method and goes to setListData; any other type goes to setShareData.
     */
    public void onGetData(List list) {
        ClockViewBinder.setListData(this, list);
    }

    @Override
    public void onGetShareError(Object data) {
        ClockViewBinder.setShareError(this, data);
    }

    @Override
    public void initView(View contentView) {
        // The title is set before super.initView and the empty-state text after it, so the base
        // setup runs between the two. The text is what the list's empty item shows.
        setTitle(getString(R.string.classActivity));
        super.initView(contentView);
        emptyItem.content=getString(R.string.notContentClock);

    }

    @Override
    public void getData() {
        // Passes 0 as the first argument and the base class's current pageIndex as the second, so
        // paging state lives in the base class.
        mPresenter.loadTypedClockList(0,pageIndex);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // A raw map keyed by item class. Only ClockActivityBean has a registered item type, so
        // entries of any other class in dataList have no type here.
        Map map=new HashMap<>();
        map.put(ClockActivityBean.class,new ClockActivityListItemType(this));
        // The adapter is built over dataList and attached to recyclerView with a
        // LinearLayoutManager, which is vertical by default.
        return AdapterFactory.createAdapter(recyclerView,dataList,map,new LinearLayoutManager(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first for every request code. Only code 1 then reloads, and resultCode and
        // data are ignored. For example, a return with requestCode 1 and RESULT_CANCELED still
        // calls loadRefresh.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1){
            loadRefresh();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both builder calls must precede build(). Injection then sets mPresenter on this
        // activity, bound to this view through clockModule.
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectClockActivityListActivity(this);
    }

    @Override
    public void killMyself() {
        // Finishing and launching are delegated to ActivityHelper, with this activity as the
        // context.
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this,intent);
    }

    @Override
    public void onDeleteClockSuccess(int position) {
        // The position of the deleted clock goes to setClockState unchanged.
        ClockViewBinder.setClockState(this,position);

    }

    @Override
    public void onGetPermission() {
        // Getting permission only shows the loading state through the binder.
        ClockViewBinder.showLoading(this);
    }

    public void onNeverGetPermission() {

        ClockViewBinder.onUserCommentDone(this);

    }

    public void onGetServerTimeSuccess(int delete, Long time) {

        // Both the delete flag and the server time go to showDeleteResult. time is a boxed Long
        // and is passed without a null check.
        ClockViewBinder.showDeleteResult(this, delete, time);

    }

    public void onGetServerTimeFailed() {
        // On failure this only hides the loading indicator.
        ClockViewBinder.hideLoading(this);

    }

    @Override
    public void onUserComment() {
        ClockViewBinder.setUserComment(this);

    }

    @Override
    public void onGetVideoPSign(VideoPSignBean signBean) {

        ClockViewBinder.setVideoSign(this,signBean);

    }

    @Override
    public void onGetClockDataDetail(ClockDataBean clockDataBean) {

        ClockViewBinder.setClockData(this,clockDataBean);

    }

    @Override
    public void onGetClockDetail(ClockDetailBean clockDetailBean) {

        ClockViewBinder.setClockDetail(this,clockDetailBean);

    }

    public void onGetClockList(List<PageBean<ClockActivityBean>> clockActivityBeans) {

        // Receives a list of pages rather than a single page and forwards the whole list to
        // setCommentList.
        ClockViewBinder.setCommentList(this,clockActivityBeans);

    }
    public void onGetClockDataList(List<ClockDataBean> clockDataBeans) {

        ClockViewBinder.setSortList(this,clockDataBeans);

    }

    public void onGetLetters(List<LetterBean> letterBeans) {

        ClockViewBinder.setMedicalCardList(this,letterBeans);

    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> clockThemeBeans) {
        ClockViewBinder.setThemeList(this,clockThemeBeans);

    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean clockThemeBean) {

        ClockViewBinder.setThemeDetail(this,clockThemeBean);

    }

    @Override
    public void onGetClockRunk(ClockRankBean clockRankBeans) {

        ClockViewBinder.setClockRank(this,clockRankBeans);

    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean clockSortMeBean) {

        ClockViewBinder.setSortMe(this,clockSortMeBean);

    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> clockCalendarBeans) {
        ClockViewBinder.setDetailList(this,clockCalendarBeans);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean clockNoticeBean) {
        ClockViewBinder.setClockNotice(this,clockNoticeBean);

    }

    public void setCountDown(String countDown) {

        // Each countdown update is shown as a message. setCountDownComplete below refreshes the
        // data through the binder.
        ClockViewBinder.showMessage(this,countDown);

    }

    public void setCountDownComplete() {
        ClockViewBinder.refreshData(this);

    }

    public void showConfirmDialog(List noticeBeans) {
        // The raw list is handed to setNoticeList without any element type check.
        ClockViewBinder.setNoticeList(this,noticeBeans);

    }

    public void onMedicalGiveUp(int delete) {

        // The int received is forwarded as is to setClockCount.
        ClockViewBinder.setClockCount(this,delete);

    }

    public void onGetMedicalList(List<MedicalBean> medicalBeans) {

        ClockViewBinder.setActivities(this,medicalBeans);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> medicalHonorBeans) {

        ClockViewBinder.setRecordList(this,medicalHonorBeans);

    }

    public void onGetMedicalWay(List<MedicalWayBean> medicalWayBeans) {

        ClockViewBinder.setDataList(this,medicalWayBeans);

    }

    public void onGetMedicalRunk(List<MedicalRunkBean> medicalRunkBeans) {

        ClockViewBinder.setCalendarDays(this,medicalRunkBeans);
    }

    public void onStudyTime(StudyTimeBean studyTimeBean) {

        ClockViewBinder.setStudyTime(this,studyTimeBean);

    }

    public void onGetMyMedicalRunk(MedicalMyRunkBean mDatas) {

        ClockViewBinder.setMedicalMyRank(this,mDatas);

    }

    public void onGetMedicalPatient(List<PatientInfoBean> patientInfoBeans) {

        ClockViewBinder.setThemes(this,patientInfoBeans);

    }

    public void onGetMedicalClass(List<MedicalClassBean> medicalClassBeans) {

        ClockViewBinder.setMedicalDetailList(this,medicalClassBeans);
    }

    public void onGetMedicalDiscuss(List<ClockCommentBean> commentBeans) {

        ClockViewBinder.setStudyList(this,commentBeans);
    }

    public void onGetStudyRecord(PageBean<CurriculumInfosBean> curriculumInfoBeans) {

        // The whole page object is forwarded, so the binder decides how its items and paging
        // fields are used.
        ClockViewBinder.setPageActivities(this,curriculumInfoBeans);

    }

    public void onGetStudyRanking(List<StudyRunkBean> studyRunkBeans) {

        ClockViewBinder.setMeRankList(this,studyRunkBeans);

    }

    public void onGetExamList(List<PageBean<ExamInfoBean>> pageList) {

        ClockViewBinder.setMedicalRankList(this,pageList);

    }

    public void onGetExamResult(ExamIntroduceBean introduceBean) {

        ClockViewBinder.setExamDetail(this,introduceBean);

    }

    public void onUploadImage(List<UploadImageBean> imageList) {

        ClockViewBinder.setRankList(this,imageList);

    }

    public void onGetExamDetail(List<ExamBean> examBeans) {

        ClockViewBinder.setExamList(this,examBeans);

    }

    public void onCommitSuccess(ExamIntroduceBean bean) {

        ClockViewBinder.setExamIntro(this,bean);

    }

    public void onGetExamRank(PageBean<ExamRankBean> examRankBeanPageBean) {

        // As with the other page callbacks, the complete PageBean is passed on unchanged.
        ClockViewBinder.setPageDetail(this,examRankBeanPageBean);

    }

    public void onGetMyClockRank(MyClockRankBean myClockRankBean) {

        ClockViewBinder.setMyRank(this,myClockRankBean);

    }

    public void onGetExamCertificate(ExamCertificateBean certificateBean) {

        ClockViewBinder.setExamCertificate(this,certificateBean);

    }

    public void onGetMedicalDetail(MedicalDetailBean medicalDetailBean) {

        ClockViewBinder.setMedicalDetail(this,medicalDetailBean);

    }

    public void onGetCertificateDetail(MedicalCardBean lettersBean) {

        ClockViewBinder.setMedicalCard(this,lettersBean);

    }

    public void onGetClockComment(PageBean<ClockCommentBean> commentBean) {

        // The comment page is forwarded whole to setCommentPage, which is separate from the
        // list-of-pages path that onGetClockList takes to setCommentList.
        ClockViewBinder.setCommentPage(this,commentBean);

    }

}
