/*
 * List fragment for the user's own cases. It injects itself through Dagger as the presenter's
 * MedicalView. Each presenter callback is forwarded, along with this fragment, to MedicalViewUtil,
 * or to TabErrorUtils for errors, so all display logic lives in those helpers.
 */
package com.app.hongxinglin.ui.medical.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;

import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.tabs.TabErrorUtils;
import app.ui.medical.MedicalView;
import app.ui.medical.MedicalViewUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * 诊断病例：我的病例
 */
public class MyMedicalFragment extends BaseAppListFragment<MedicalPresenter> implements MedicalView {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects it, in the same way as
        // the case-entry fragments.
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }


    /**
     * Reads activityId from the arguments, defaulting to 0 when the key is absent or the arguments
     * are null.
     */
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            int activityId = bundle.getInt("activityId", 0);
        }
    }


    @Override
    public void getData() {
    }

    @Override
    public void onGetData(Object data) {
        // Generic results go to showResultData, the same helper the case-entry step uses.
        MedicalViewUtil.showResultData(this, data);
    }

    @Override
    public void onGetMedicalPatient(List rankList) {
        MedicalViewUtil.showRankList(this, rankList);

    }

    @Override
    public void onGetMedicalClass(List classList) {
        MedicalViewUtil.showFavoriteList(this, classList);
    }

    @Override
    public void onGetMedicalWay(List recordList) {
        MedicalViewUtil.showRecordList(this, recordList);
    }

    @Override
    public void onGetMedicalDiscuss(List teacherList) {
        MedicalViewUtil.showTeacherList(this, teacherList);
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean medicalDetail) {
        MedicalViewUtil.showMedicalDetail(this, medicalDetail);
    }

    @Override
    public void onGetShareError(Object object) {
        MedicalViewUtil.showSaveResult(this, object);
    }

    @Override
    public void onUserComment() {
        MedicalViewUtil.showSubmitSuccess(this);
    }

    /**
     * Upload results are shown through showUploadResult here, rather than being stored into commit
     * params as the entry step does.
     */
    @Override
    public void onUploadImage(List list) {
        MedicalViewUtil.showUploadResult(this, list);
    }

    /**
     * Passes the given-up case id on to the helper for display.
     */
    @Override
    public void onMedicalGiveUp(int medicalId) {
        MedicalViewUtil.showGiveUpResult(this, medicalId);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean clockDetail) {
        MedicalViewUtil.showClockDetail(this, clockDetail);
    }

    @Override
    public void onGetClockRunk(ClockRankBean rankList) {
        MedicalViewUtil.showClockRank(this, rankList);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean myRank) {
        MedicalViewUtil.showClockSortMe(this, myRank);
    }

    @Override
    public void onError(Throwable e) {
        // Any presenter failure reaches the shared tab error display with this fragment.
        TabErrorUtils.showError(this, e);
    }

    @Override
    public void onNeverGetPermission() {
        // Called when the permission can no longer be requested; the helper decides what the user
        // sees.
        MedicalViewUtil.showNeverPermission(this);
    }
}
