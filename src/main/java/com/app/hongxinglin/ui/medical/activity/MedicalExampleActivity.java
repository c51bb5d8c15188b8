/*
 * Shows a single medical consultation record as a scrolling list of cards and acts as the
 * MedicalView that the injected MedicalPresenter reports back to. After the Dagger setup binds
 * this activity as the view, getData asks the presenter for one detail record. onGetMedicalDetail
 * then splits that record into wrapper objects, and the adapter map picks a card type for each
 * wrapper by its class. Every other callback hands its payload straight to a MedicalViewUtil
 * helper together with this activity, and keeps no state here.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.adapter.FourInfoItemType;
import com.app.hongxinglin.ui.medical.adapter.MedicalZhenLiaoItemType;
import com.app.hongxinglin.ui.medical.adapter.MedicalZhenduanItemType;
import com.app.hongxinglin.ui.medical.adapter.PatientInfoItemType;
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
import com.app.hongxinglin.ui.model.entity.MedicaZhenDuanInfoBean;
import com.app.hongxinglin.ui.model.entity.MedicalBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.model.entity.MedicalMyRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.MedicalWrapperBean;
import com.app.hongxinglin.ui.model.entity.MedicalWrapperFourBean;
import com.app.hongxinglin.ui.model.entity.MyClockRankBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import app.adapter.AdapterFactory;
import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.ui.medical.MedicalView;
import app.ui.medical.MedicalViewUtil;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List screen whose rows are plain objects; the runtime class of each row decides which item type
 * draws it.
 */
public class MedicalExampleActivity extends BaseAppListActivity<MedicalPresenter> implements MedicalView {

    @Override
    public void initView(View rootView) {
        // Base list setup runs first, and the title, footer, background and paging settings after
        // it then adjust that setup for a single record.
        super.initView(rootView);
        setTitle(getString(R.string.medical_zhenliao_title));
        // Paging is switched off because the screen loads one record in a single request, so there
        // is no further page to fetch and no end-of-list footer to show.
        showNoMoreFooter = false;
        recyclerView.setBackgroundResource(R.color.col_eeee);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void getData() {
        // Only one detail request is made, and its answer arrives in onGetMedicalDetail.
        mPresenter.getMedicalDetail(1);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Keys are row classes and values are the item types that render them. The four keys match
        // the four kinds of objects that onGetMedicalDetail puts in the list, so a row class
        // missing from this map would have no renderer.
        Map map = new HashMap<>();
        map.put(MedicalWrapperBean.class, new PatientInfoItemType(this));
        map.put(MedicalWrapperFourBean.class, new FourInfoItemType(this));
        map.put(MedicaZhenDuanInfoBean.class, new MedicalZhenduanItemType(this));
        map.put(MedicalDetailBean.class, new MedicalZhenLiaoItemType(this));
        // The adapter is bound to the shared dataList that onLoadList fills, with a vertical
        // linear layout.
        return AdapterFactory.createAdapter(recyclerView
                , dataList, map, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this activity as the MedicalView means the presenter built by this component
        // sends its results to the callbacks in this class.
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.medicalView(this);
        // Injection fills the presenter field that getData then uses.
        builder.build().inject(this);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }


    @Override
    public void onGetMedicalDetail(MedicalDetailBean medicalDetailBean) {
        // The flag is set on the one shared instance before wrapping, so every card below reads
        // the same value through its wrapper.
        medicalDetailBean.setIsMy(true);
        // Rows are added in a fixed order: patient info, then the four-part history, then
        // diagnosis, then the consultation body. For example, if patient info is null but history
        // is present, the list is [four-info wrapper, diagnosis wrapper, detail bean], which gives
        // three cards.
        List<Object> list = new ArrayList<>();
        if (medicalDetailBean.getPatientInfo() != null) {
            // A wrapper is used instead of the bean itself because the adapter picks the card by
            // class, and the bean's own class is already mapped to the consultation card.
            MedicalWrapperBean medicalWrapperBean = new MedicalWrapperBean();
            medicalWrapperBean.medicalDetailBean = medicalDetailBean;
            list.add(medicalWrapperBean);
        }
        if (medicalDetailBean.getMedicalHistory() != null) {
            MedicalWrapperFourBean medicalWrapperFourBean = new MedicalWrapperFourBean();
            medicalWrapperFourBean.medicalDetailBean = medicalDetailBean;
            list.add(medicalWrapperFourBean);
        }
        if (medicalDetailBean != null) {
            // The diagnosis and consultation cards are always added for a returned record, so even
            // a record with neither patient info nor history still shows two rows.
            MedicaZhenDuanInfoBean medicaZhenDuanInfoBean = new MedicaZhenDuanInfoBean();
            medicaZhenDuanInfoBean.medicalDetailBean = medicalDetailBean;
            list.add(medicaZhenDuanInfoBean);
            list.add(medicalDetailBean);
        }

        // Hands the finished rows to the base list handling, which feeds the adapter created in
        // provideAdapter.
        onLoadList(list);
    }

    /**
     * Like most callbacks from here down, this one does no work of its own and forwards the
     * presenter's payload, along with this activity as context, to a MedicalViewUtil helper.
     */
    public void showConfirmDialog(List uploadImageBeans) {
        MedicalViewUtil.showUploadImages(this, uploadImageBeans);
    }

    @Override
    public void onMedicalGiveUp(int id) {
        MedicalViewUtil.showGiveUpResult(this, id);
    }

    /**
     * Overload of the Object version below. Java picks this one when the argument's static type is
     * a List, and picks the Object version otherwise, even if the object is a list at runtime.
     */
    public void onGetData(List dataBeans) {
        MedicalViewUtil.showRecommendList(this, dataBeans);
    }

    @Override
    public void onGetData(Object baseBean) {
        // Receives any single result object that has no typed callback of its own.
        MedicalViewUtil.showResultData(this, baseBean);
    }

    public void onGetMedicalList(List<MedicalBean> medicalBeans) {
        MedicalViewUtil.showClockList(this, medicalBeans);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> medicalHonorBeans) {
        MedicalViewUtil.showActivityList(this, medicalHonorBeans);
    }

    public void onGetMedicalRunk(List<MedicalRunkBean> medicalRunkBeans) {
        MedicalViewUtil.showHonorList(this, medicalRunkBeans);
    }


    @Override
    public void onGetMedicalClass(List<MedicalClassBean> medicalBeans) {
        MedicalViewUtil.showFavoriteList(this, medicalBeans);
    }


    /**
     * Forwards the current user's ranking entry and keeps nothing here.
     */
    public void onGetMyMedicalRunk(MedicalMyRunkBean medicalMyRunkBean) {

        MedicalViewUtil.showMyMedicalRank(this, medicalMyRunkBean);

    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> patientInfos) {

        MedicalViewUtil.showRankList(this, patientInfos);

    }

    @Override
    public void onGetMedicalDiscuss(List<ClockCommentBean> medicalBeans) {
        MedicalViewUtil.showTeacherList(this, medicalBeans);
    }


    /**
     * Receives a list of pages, not one flat page, and passes it on unchanged.
     */
    public void onGetClockList(List<PageBean<ClockActivityBean>> pageBeans) {
        MedicalViewUtil.showSortList(this, pageBeans);
    }

    /**
     * Single-page variant for comments, delegated as is.
     */
    public void onGetClockComment(PageBean<ClockCommentBean> pageBeans) {

        MedicalViewUtil.showClockPage(this, pageBeans);

    }


    @Override
    public void onGetClockRunk(ClockRankBean clockRankBean) {

        MedicalViewUtil.showClockRank(this, clockRankBean);

    }


    @Override
    public void onGetClockMeRank(ClockSortMeBean clockSortMeBean) {


        MedicalViewUtil.showClockSortMe(this, clockSortMeBean);

    }


    @Override
    public void onGetClockDetail(ClockDetailBean clockDetailBean) {

        MedicalViewUtil.showClockDetail(this, clockDetailBean);

    }


    /**
     * The parameter is named pageBeans but holds one notice object.
     */
    public void onGetClockNotice(ClockNoticeBean pageBeans) {


        MedicalViewUtil.showClockNotice(this, pageBeans);

    }


    public void onGetClockDataList(List<ClockDataBean> clockSortMeBean) {


        MedicalViewUtil.showNoticeList(this, clockSortMeBean);

    }


    public void onGetClockDataDetail(ClockDataBean clockDataBean) {

        MedicalViewUtil.showClockData(this, clockDataBean);

    }


    public void onGetClockTheme(List<ClockThemeBean> clockThemeBeans) {

        MedicalViewUtil.showCommentList(this, clockThemeBeans);

    }

    public void onGetClockThemeDetail(ClockThemeBean clockThemeBeans) {
        MedicalViewUtil.showClockTheme(this, clockThemeBeans);
    }

    public void onGetMyClockRank(MyClockRankBean myClockRankBean) {
        MedicalViewUtil.showMyClockRank(this, myClockRankBean);
    }

    /**
     * Delegates the returned exam introduction for display. onGetExamResult below takes the same
     * bean type but goes to a different helper.
     */
    public void onCommitSuccess(ExamIntroduceBean examIntroduceBean) {

        MedicalViewUtil.showExamIntroduce(this,examIntroduceBean);
    }


    public void onGetExamDetail(List<ExamBean> examBeans) {

        MedicalViewUtil.showAnnouncementList(this, examBeans);

    }


    public void onGetExamList(List<PageBean<ExamInfoBean>> pageBeans) {
        MedicalViewUtil.showTopicList(this, pageBeans);
    }

    public void onGetExamRank(PageBean<ExamRankBean> pageBeans) {

        MedicalViewUtil.showRankPage(this, pageBeans);

    }


    public void onGetExamCertificate(ExamCertificateBean examCertificateBean) {
        MedicalViewUtil.showExamCertificate(this, examCertificateBean);
    }


    public void onGetExamResult(ExamIntroduceBean examIntroduceBean) {

        MedicalViewUtil.showExamIntroduceDetail(this, examIntroduceBean);

    }


    @Override
    public void onGetMedicalWay(List<MedicalWayBean> medicalWayBeans) {

        MedicalViewUtil.showRecordList(this, medicalWayBeans);

    }


    /**
     * The parameter name does not match its type; the value is a page of curriculum entries.
     */
    public void onGetStudyRecord(PageBean<CurriculumInfosBean> examCertificateBean) {
        MedicalViewUtil.showActivityPage(this, examCertificateBean);
    }

    public void onGetStudyRanking(List<StudyRunkBean> medicalHonorBeans) {

        MedicalViewUtil.showDiscussList(this, medicalHonorBeans);

    }

    public void onStudyTime(StudyTimeBean studyTimeBean) {

        MedicalViewUtil.showStudyTime(this, studyTimeBean);
    }

    /**
     * Takes the classification list from the presenter as is.
     */
    public void onGetClassify(List<ClassifyDataBean> clockCalendarBean) {
        MedicalViewUtil.showThemeList(this, clockCalendarBean);
    }


    public void onGetClockCalendar(List<ClockCalendarBean> classifyDataBean) {

        MedicalViewUtil.showWayList(this, classifyDataBean);


    }


    public void onGetCertificateDetail(MedicalCardBean medicalCardBean) {
        MedicalViewUtil.showMedicalCard(this, medicalCardBean);
    }

    /**
     * Passes the list position of the deleted entry so the helper can act on that row.
     */
    public void onDeleteClockSuccess(int position) {

        MedicalViewUtil.showRankPosition(this, position);
    }


    public void onGetLetters(List<LetterBean> exactly) {

        MedicalViewUtil.showHistoryList(this, exactly);

    }


    /**
     * Once permission is granted, this only calls the helper named hideLoading and starts no
     * further work here.
     */
    public void onGetPermission() {
        MedicalViewUtil.hideLoading(this);
    }


    @Override
    public void onNeverGetPermission() {
        // Called when permission has been refused for good, as opposed to onGetPermission above.
        MedicalViewUtil.showNeverPermission(this);
    }


    public void onGetVideoPSign(VideoPSignBean medicalCardBean) {
        MedicalViewUtil.showVideoSign(this, medicalCardBean);
    }


    @Override
    public void onUploadImage(List<UploadImageBean> uploadImageBeans) {
        MedicalViewUtil.showUploadImage(this, uploadImageBeans);
    }

    /**
     * The error payload is typed Object and is forwarded untouched.
     */
    @Override
    public void onGetShareError(Object MedicalBeans) {
        MedicalViewUtil.showSaveResult(this, MedicalBeans);
    }

    /**
     * Despite the name, the string is handed to the helper named showShareUrl.
     */
    public void setCountDown(String string) {
        MedicalViewUtil.showShareUrl(this, string);
    }

    @Override
    public void onUserComment() {
        MedicalViewUtil.showSubmitSuccess(this);
    }

    public void setCountDownComplete() {
        MedicalViewUtil.showCommentSuccess(this);
    }

    /**
     * Forwards the row position together with the server timestamp. The timestamp is a boxed Long
     * and is passed through without unboxing.
     */
    public void onGetServerTimeSuccess(int position, Long timeStamp) {
        MedicalViewUtil.showCountDown(this,position, timeStamp);
    }

    /**
     * On failure this only calls the loading helper and makes no retry from here.
     */
    public void onGetServerTimeFailed() {
        MedicalViewUtil.showLoading(this);
    }

}
