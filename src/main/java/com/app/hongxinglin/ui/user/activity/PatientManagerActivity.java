/*
 * Shows the patient list, with a narrow column of letter index rows laid over the end edge of the
 * content area. The base list class gets the main adapter for PatientInfoBean rows from
 * provideAdapter, and the same method also builds a second adapter for LetterBean rows in
 * recyclerView2. Tapping a letter smooth-scrolls the main list to that position. getData asks the
 * presenter for the patient list; rows arrive through onLoadList and letters through onGetLetters.
 * An add button opens AddPatientActivity, and a RESULT_OK reply reloads the list.
 */
package com.app.hongxinglin.ui.user.activity;

import com.app.hongxinglin.R;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.databinding.ActivityMedicalManagerBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.main.adapter.LetterItemType;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;
import com.app.hongxinglin.ui.user.adapter.PatientItemType;
import com.app.hongxinglin.view.LinearTopSmoothScroller;

import app.injection.component.DaggerExamStudyComponent;
import app.injection.component.ExamStudyComponent;
import app.api.page.ExamView;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 就诊人管理页面
 */
public class PatientManagerActivity extends BaseAppListActivity<StudyCorePresenter> implements ExamView {

    /**
     * Letter index list, created in initView, attached to the content layout and set to null in
     * onDestroy.
     */
    public RecyclerView recyclerView2;
    /**
     * onGetLetters clears and refills this same list object and then passes it to adapter2.
     */
    public List<LetterBean> letters = new ArrayList<>();
    public MultiTypeAdapter adapter2;
    /**
     * Created on the first letter tap and reused for every later tap.
     */
    public LinearTopSmoothScroller smoothScroller;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as the module's view, then injects
        // into this activity.
        ExamStudyComponent.Builder builder = DaggerExamStudyComponent.builder();
        builder.appComponent(appComponent);
        builder.examStudyModule(this);
        builder.build().injectPatientManagerActivity(this);
    }

    @Override
    public void initView(View rootView) {
        // The index list is created before super.initView, so the view already exists if
        // provideAdapter runs from the base class.
        recyclerView2 = new RecyclerView(this);
        // A wrap-content width, full height and END gravity give a narrow full-height column on
        // the end side, on top of the main list.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.END;
        binding.contentLayout.addView(recyclerView2, params);
        super.initView(rootView);
        setTitle(getString(R.string.patient_manager_title));

        binding.llRight.setVisibility(View.VISIBLE);
        // Shows the right-hand slot and inflates the add-button layout into it (attached right
        // away) so the button can be wired.
        ActivityMedicalManagerBinding childBinding = ActivityMedicalManagerBinding.inflate(getLayoutInflater(), binding.llRight, true);
        childBinding.btnAdd.setOnClickListener(this::openAddPatient);
    }

    private void openAddPatient(View view) {
        Intent intent = new Intent(getActivity(), AddPatientActivity.class);
        // The request code lets onActivityResult recognise the reply from the add screen.
        startActivityForResult(intent, REQUEST_ADD_PATIENT);
    }

    static final int REQUEST_ADD_PATIENT = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-patient request is handled; a cancelled or failed add leaves the list as it
        // is.
        switch (requestCode) {
            case REQUEST_ADD_PATIENT:
                if (resultCode == Activity.RESULT_OK) {
                    //添加就诊人成功
                    loadRefresh();
                }
                break;
        }
    }

    @Override
    public void getData() {
        mPresenter.loadPatientList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the letter data and views; onGetLetters creates a new list if it finds this field
        // null.
        if (letters != null) letters.clear();
        letters = null;
        adapter2 = null;
        recyclerView2 = null;
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // A raw map from a row class to the item type that draws it.
        Map viewTypeMap = new HashMap<>();
        LetterItemType ltype = new LetterItemType(getActivity(), new PlayerView2() {

            @Override
            public void onItemClick(int position) {
                if (smoothScroller == null) {
                    smoothScroller = new LinearTopSmoothScroller(PatientManagerActivity.this, true);
                }
                smoothScroller.setTargetPosition(position);
                // Scrolls the main patient list, not the index, and uses the tapped position
                // unchanged as the target.
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                // Redraws the index after each tap.
                adapter2.refreshData(letters);
            }
        });
        viewTypeMap.put(LetterBean.class, ltype);
        // The letter adapter is kept in the field, and only the main adapter is returned to the
        // base class.
        adapter2 = AdapterFactory.createAdapter(recyclerView2, letters, viewTypeMap,
                new LinearLayoutManager(getActivity()));

        // A fresh map, so the main list only knows PatientInfoBean rows.
        viewTypeMap = new HashMap<>();
        viewTypeMap.put(PatientInfoBean.class, new PatientItemType(getActivity()));

        return AdapterFactory.createAdapter(recyclerView, dataList, viewTypeMap,
                new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onLoadList(List list) {
        super.onLoadList(list);
        // Load-more is turned off after every load, so the list is only ever reloaded as a whole.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onGetLetters(List<LetterBean> letters) {
        // Rebuilds the list if onDestroy has already set it to null.
        if (this.letters == null) {
            this.letters = new ArrayList<>();
        }
        this.letters.clear();
        this.letters.addAll(letters);
        adapter2.refreshData(this.letters);
    }

}
