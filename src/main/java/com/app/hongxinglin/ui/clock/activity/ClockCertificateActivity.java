/*
 * Shows a certificate image and lets the user share it or save it to the device. The image URL
 * comes either from the launching intent's "imgUrl" extra or, when that is empty, from the
 * presenter using the intent's "id" and "currCode". The presenter's reply arrives through
 * onGetData(Object) or onGetExamCertificate, and both store the URL in certificateUrl before
 * loading it. Share and save both read certificateUrl when tapped, so they act on whichever URL
 * was stored last. Every other callback of the clock view interface is forwarded to
 * ClockViewBinder with this activity as its first argument.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityExamCertificateBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.dialog.ShareDialog;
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

import app.injection.component.DaggerClockComponent;
import app.clock.ClockView;
import app.clock.ClockViewBinder;
import app.tabs.TabAdapterUtils;
import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import app.adapter.LoginCallback;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.List;

/**
 * Description : 考试证书
 */
public class ClockCertificateActivity extends BaseAppActivity<ClockPresenter> implements ClockView {

    /**
     * Created in initView(Bundle) and used by every method that touches views, so it is null until
     * that method has run.
     */
    public ActivityExamCertificateBinding binding;
    /**
     * Stays null when the intent has no "imgUrl" and no presenter result has arrived yet; the
     * share and save handlers pass it on unchecked.
     */
    public String certificateUrl;

    @Override
    public void onGetShareError(Object o) {
        ClockViewBinder.showShareError(this, o);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityExamCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this activity to clockModule makes it the view the injected presenter reports
        // back to, which is how the onGet callbacks below are reached.
        DaggerClockComponent
                .builder()
                .appComponent(appComponent)
                .clockModule(this)
                .build()
                .injectClockCertificateActivity(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Both buttons share the single onClick(View) handler, which tells them apart by view id.
        binding.btnShare.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(getString(R.string.exam_certificate));
        // An id of 0, the default when the extra is absent, means there is nothing to fetch from
        // the server.
        int id = getIntent().getIntExtra("id", 0);
        String currCode = getIntent().getStringExtra("currCode");
        String title = getIntent().getStringExtra("title");
        certificateUrl = getIntent().getStringExtra("imgUrl");
        if (!TextUtils.isEmpty(title))
            setTitle(title);
        // A non-empty intent URL wins and no request is made. The presenter is only asked when
        // that URL is null or empty and the id is non-zero. For example, with no "imgUrl" and id
        // 12, loadShareData(12, currCode) runs, and currCode may be null. If both are missing, the
        // image stays blank and certificateUrl stays null.
        if (!TextUtils.isEmpty(certificateUrl))
            ImageLoader.loadImage(this, certificateUrl, binding.ivExamCertificate);
        else if (id != 0)
            mPresenter.loadShareData(id, currCode);
        // the diagnosis card can only be saved, not shared
        if ("诊疗卡".equals(title)) {
            // Comparing with the literal on the left keeps a null title from throwing here.
            binding.btnShare.setVisibility(View.GONE);
            // setWidth expects pixels, so 220 dp is converted first; the save button is widened
            // because the share button beside it has been removed.
            binding.btnSave.setWidth(DensityUtils.dpToPx(220));
            binding.btnSave.setTextColor(ContextCompat.getColor(this, R.color.colorAccentOrange));
            binding.btnSave.setBackgroundResource(R.drawable.shape_btn_orange_empty);
        }
    }

    @Override
    public void onGetPermission() {
        // Permission results are passed straight to ClockViewBinder; this activity keeps no
        // permission state of its own.
        ClockViewBinder.showLoading(this);
    }

    public void onNeverGetPermission() {
        ClockViewBinder.onUserCommentDone(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; clicks from any other view are ignored.
        int id = v.getId();
        if (id == R.id.btn_share) {//分享
            // A new dialog is built on every tap and reads certificateUrl at that moment, so a URL
            // that arrived from the presenter after the screen opened is the one shared.
            ShareDialog shareDialog = new ShareDialog(getActivity());
            shareDialog.setShareUrl(certificateUrl);
            shareDialog.setShareMode(1);
            shareDialog.show();
        } else if (id == R.id.btn_save) {//保存
            // The download is not started here. It runs only when the presenter calls the
            // callback's onDismiss, which puts the permission request ahead of the save.
            mPresenter.requestSavePermission(new LoginCallback() {
                @Override
                public void onDismiss() {
                    mPresenter.downloadAndSaveImage(certificateUrl);
                }
            });
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // The list adapter is built by TabAdapterUtils even though this screen only shows one
        // image.
        return TabAdapterUtils.createAdapter(this);
    }

    /**
     * Refreshing detaches this view from TabAdapterUtils, while loadNext below attaches it again.
     */
    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    @Override
    public void onLoadList(List data) {
        // The raw list is handed to TabAdapterUtils unchanged.
        TabAdapterUtils.updateList(this, data);
    }

    @Override
    public void onUserComment() {
        ClockViewBinder.showUserComment(this);
    }

    public void onGetServerTimeSuccess(int position, Long time) {
        ClockViewBinder.showDeleteResult(this, position, time);
    }

    public void onGetServerTimeFailed() {
        ClockViewBinder.hideLoading(this);
    }

    @Override
    public void onGetData(Object data) {
        // The result is stored before the image loads, so share and save use the same URL that is
        // shown. The URL is whatever toString returns, and a null result would throw here.
        certificateUrl = data.toString();
        ImageLoader.loadImage(this, data.toString(), binding.ivExamCertificate);
    }

    /**
     * Overload resolution uses the argument's compile-time type. A call with an argument typed as
     * List reaches this method, while one typed as Object reaches the version above, even if it
     * holds a list.
     */
    public void onGetData(List data) {
        ClockViewBinder.setListData(this, data);
    }

    public void onGetExamCertificate(ExamCertificateBean data) {
        // Same store-then-load order as onGetData(Object), with the URL taken from the exam
        // certificate bean instead.
        certificateUrl = data.getCertificateUrl();
        ImageLoader.loadImage(this, data.getCertificateUrl(), binding.ivExamCertificate);
    }

    public void onGetExamList(List<PageBean<ExamInfoBean>> data) {
        // List results from this point on are not drawn by this screen itself; each is forwarded
        // to ClockViewBinder with this activity.
        ClockViewBinder.setMedicalRankList(this, data);
    }

    public void onGetClockList(List<PageBean<ClockActivityBean>> data) {
        ClockViewBinder.setCommentList(this, data);
    }

    public void onGetExamDetail(List<ExamBean> data) {
        ClockViewBinder.setExamList(this, data);
    }

    public void onGetMedicalList(List<MedicalBean> data) {
        ClockViewBinder.setActivities(this, data);
    }

    @Override
    public void onGetClockRunk(ClockRankBean data) {
        // Rank, detail and theme callbacks follow the same one-line forwarding pattern and add no
        // state to this activity.
        ClockViewBinder.setClockRank(this, data);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean data) {
        ClockViewBinder.setSortMe(this, data);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean data) {
        ClockViewBinder.setClockDetail(this, data);
    }

    public void onGetMedicalDetail(MedicalDetailBean data) {
        ClockViewBinder.setMedicalDetail(this, data);
    }

    public void onGetClockDataList(List<ClockDataBean> data) {
        ClockViewBinder.setSortList(this, data);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean data) {
        ClockViewBinder.setClockData(this, data);
    }

    public void onGetExamResult(ExamIntroduceBean data) {
        ClockViewBinder.setExamDetail(this, data);
    }

    public void onCommitSuccess(ExamIntroduceBean data) {
        ClockViewBinder.setExamIntro(this, data);
    }

    public void onGetExamRank(PageBean<ExamRankBean> data) {
        ClockViewBinder.setPageDetail(this, data);
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> data) {
        ClockViewBinder.setDetailList(this, data);
    }

    public void onGetMyClockRank(MyClockRankBean data) {
        ClockViewBinder.setMyRank(this, data);
    }

    public void onGetMedicalRunk(List<MedicalRunkBean> data) {
        ClockViewBinder.setCalendarDays(this, data);
    }

    public void onGetMyMedicalRunk(MedicalMyRunkBean data) {
        ClockViewBinder.setMedicalMyRank(this, data);
    }

    public void onGetStudyRecord(PageBean<CurriculumInfosBean> data) {
        ClockViewBinder.setPageActivities(this, data);
    }

    public void onGetMedicalClass(List<MedicalClassBean> data) {
        ClockViewBinder.setMedicalDetailList(this, data);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> data) {
        ClockViewBinder.setThemeList(this, data);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean data) {
        ClockViewBinder.setThemeDetail(this, data);
    }

    public void onGetClockComment(PageBean<ClockCommentBean> data) {
        ClockViewBinder.setCommentPage(this, data);
    }

    public void onGetMedicalDiscuss(List<ClockCommentBean> data) {
        ClockViewBinder.setStudyList(this, data);
    }

    public void onGetMedicalHonor(List<MedicalHonorBean> data) {
        ClockViewBinder.setRecordList(this, data);
    }

    public void onGetCertificateDetail(MedicalCardBean data) {
        ClockViewBinder.setMedicalCard(this, data);
    }

    public void onGetLetters(List<LetterBean> data) {
        ClockViewBinder.setMedicalCardList(this, data);
    }

    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        ClockViewBinder.setThemes(this, data);
    }

    public void onGetMedicalWay(List<MedicalWayBean> data) {
        ClockViewBinder.setDataList(this, data);
    }

    /**
     * Only the list position is forwarded; this activity keeps no list of its own to update.
     */
    public void onMedicalGiveUp(int position) {
        ClockViewBinder.setClockCount(this, position);
    }

    public void onGetStudyRanking(List<StudyRunkBean> data) {
        ClockViewBinder.setMeRankList(this, data);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean data) {
        ClockViewBinder.setVideoSign(this, data);
    }

    @Override
    public void onDeleteClockSuccess(int position) {
        // The deleted item's position is passed on as received, with no bounds check here.
        ClockViewBinder.setClockState(this, position);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean data) {
        ClockViewBinder.setClockNotice(this, data);
    }

    public void showConfirmDialog(List data) {
        // Despite its name, this method shows no dialog itself; the list goes to ClockViewBinder's
        // notice-list setter.
        ClockViewBinder.setNoticeList(this, data);
    }

    public void setCountDown(String data) {
        // Each countdown text is passed to showMessage as it arrives, so every tick reaches the
        // binder separately.
        ClockViewBinder.showMessage(this, data);
    }

    public void setCountDownComplete() {
        // When the countdown ends, the binder is asked to refresh the data.
        ClockViewBinder.refreshData(this);
    }

    public void onUploadImage(List<UploadImageBean> data) {
        // Upload results are forwarded as a list and are not used to change certificateUrl.
        ClockViewBinder.setRankList(this, data);
    }


    public void onStudyTime(StudyTimeBean data) {
        // The study time bean is forwarded unchanged, the last of the forwarding callbacks.
        ClockViewBinder.setStudyTime(this, data);
    }
}
