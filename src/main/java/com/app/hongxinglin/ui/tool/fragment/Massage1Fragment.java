/*
 * Runs the patient-and-illness step of a massage flow. Patients and illnesses are loaded through
 * FindPresenter, using the studyCode from the MassageParams passed in at creation. The user picks
 * a patient from a popup and an illness from a three-column grid. The Next button checks both
 * choices, writes their ids into the same MassageParams and hands it to the ExamView callback. The
 * selection fields are shared by the popup callback, the grid click listener and
 * onGetMedicalPatient. They are refilled whenever the patient list reloads after the add-patient
 * or patient-manager screens return.
 */
package com.app.hongxinglin.ui.tool.fragment;

import com.app.hongxinglin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.databinding.FragmentMassage1Binding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.model.MassageParams;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientIIllnessBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.PatientConditionItemType;
import com.app.hongxinglin.ui.user.activity.AddPatientActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;
import com.app.hongxinglin.view.GridSpaceItemDecoration;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.DaggerToolComponent;
import app.tabs.TabErrorUtils;
import app.listener.ExamView;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.api.page.MassageView;
import app.api.page.MassageViewHelper;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Massage1Fragment extends BaseAppListFragment<FindPresenter> implements MassageView {
    public FragmentMassage1Binding massage1Binding;
    /**
     * Optional; the Next handler only calls it when it is non-null.
     */
    public ExamView callback;
    public MassageParams params;

    /**
     * Index into patients of the chosen patient, or -1 for none. It is passed to the popup and
     * replaced with the index the popup reports back.
     */
    public int selectedIndex = -1;
    /**
     * Set either from the popup's chosen item or, in onGetMedicalPatient, as a bean holding only
     * the preselected id. The Next button needs it non-null.
     */
    public PatientInfoBean selectedPatient;
    public List<PatientInfoBean> patients;
    /**
     * Set by tapping a grid item; the Next button needs it non-null.
     */
    public PatientIIllnessBean selectedIllness;

    public static Massage1Fragment newInstance(MassageParams params) {
        Massage1Fragment fragment = new Massage1Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", params);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setCallback(ExamView callback) {
        this.callback = callback;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerToolComponent.builder().appComponent(appComponent).toolModule(this).build().injectMassage1Fragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        massage1Binding = FragmentMassage1Binding.inflate(inflater, container, false);
        return massage1Binding.getRoot();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getData();

    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // getData and the Next handler read params directly, so the fragment has to be built
            // through newInstance with a non-null MassageParams.
            params = (MassageParams) bundle.getSerializable("data");
        }
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        // Clears the base list flags showEmptyPlaceholder and showNoMoreFooter for this screen.
        showEmptyPlaceholder = false;
        showNoMoreFooter = false;
    }

    @Override
    public void initView(View view) {
        // Assigned before the superclass initialisation runs. provideAdapter later adds a
        // decoration to this same view and builds the adapter around it.
        recyclerView = massage1Binding.rvIllness;
        super.initView(view);
        // All three views route to onClick below through this fragment.
        massage1Binding.btnNext.setOnClickListener(this);
        massage1Binding.ivSwitchPatient.setOnClickListener(this);
        massage1Binding.btnPatientManager.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // The two requests are issued together and answered through separate callbacks; the
        // patient list arrives in onGetMedicalPatient.
        mPresenter.getMedicalPatient();
        mPresenter.getPatientIllness(params.studyCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the add-patient screen and reloads only on RESULT_OK. Request 2 is the
        // patient manager and reloads whatever result it returns.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mPresenter.getMedicalPatient();
        } else if (requestCode == 2) {
            mPresenter.getMedicalPatient();
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside the fast-click window are dropped, so Next cannot fire its callback
        // twice in a row.
        if (AdapterFactory.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.massage_switch_patient://点击切换
                // The popup gets the current list and selected index so it can show the current
                // choice. Its callback returns the list and index to keep.
                MyPopuWindow.getInstance().showMedicalPopu(mContext, patients, massage1Binding.ivSwitchPatient, selectedIndex, new MyPopuWindow.PopuWindowBtnBack() {
                    @Override
                    public void onPopuWindowViewClick(View v, Object data, List patients, int selectedIndex) {
                        switch (v.getId()) {
                            case R.id.item_dialog_medical_work_no://选中病历夹
                                // The popup's list and index are stored even when data is null;
                                // only the patient and the label depend on data.
                                Massage1Fragment.this.patients = patients;
                                Massage1Fragment.this.selectedIndex = selectedIndex;
                                if (data != null) {
                                    selectedPatient = (PatientInfoBean) data;
                                    // Label format is name, sex, age and occupation separated by
                                    // two spaces. Sex 0 gives 男 and anything else gives 女. For
                                    // example, sex 1, a null age string, age 30 and occupation
                                    // Teacher give "Name  女  30岁  Teacher".
                                    massage1Binding.tvPatientInfo.setText(selectedPatient.getPatientName() + "  " + (selectedPatient.getSex() == 0 ? "男" : "女") + "  "
                                            + (selectedPatient.getAgeString() == null ? selectedPatient.getAge() + "岁" : selectedPatient.getAgeString())
                                            + "  " + selectedPatient.getOccupation());
                                }
                                break;
                            case R.id.tv_add_user://输入病历夹
                            case 2131363153://输入病历夹
                                // Either view id in this case opens the add-patient screen under
                                // request code 1, which onActivityResult answers by reloading
                                // patients.
                                Intent intent = new Intent(mContext, AddPatientActivity.class);
                                startActivityForResult(intent, 1);
                                break;
                        }
                    }
                });
                break;
            case R.id.btn_next:
                // Patient is checked before illness, so when both are missing only the patient
                // message is shown.
                if (selectedPatient == null) {
                    showMessage("请选择患者信息");
                    return;
                }
                if (selectedIllness == null) {
                    showMessage("请选择患者病症");
                    return;
                }
                // The ids are written into the shared params object, so the callback receives the
                // same instance with both ids filled.
                params.patientId = selectedPatient.getId();
                params.massageTypeId = selectedIllness.getId();
                if (callback != null && params != null) {
                    callback.onNext(params);
                }
                // Sent after the callback whether or not a callback was registered.
                mPresenter.submitStep(12);
                break;
            case R.id.massage_patient_manager://选择按摩患者
                startActivityForResult(new Intent(getActivity(), PatientManagerActivity.class), 2);
                break;
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Only PatientIIllnessBean items have a view type here. Each illness row uses
        // PatientConditionItemType with the listener below.
        Map mapping = new HashMap<>();
        mapping.put(PatientIIllnessBean.class, new PatientConditionItemType(mContext, new PlayerView2() {
            @Override
            public void onItemClick(int position) {
                // The tap stores the illness at that position and passes the same dataList back to
                // the adapter so the rows are rebound. The position is not checked against the
                // list size beyond the list being non-empty.
                if (dataList != null && dataList.size() > 0) {
                    if (dataList.get(position) instanceof PatientIIllnessBean) {
                        selectedIllness = (PatientIIllnessBean) dataList.get(position);
                        adapter.refreshData(dataList);
                    }
                }
            }

            @Override
            public void onLongClick(int position) {
                // This and the remaining listener methods do no local work; they pass this
                // listener and their arguments to PlayerViewUtil.
                PlayerViewUtil.handleLongClick(this, position);
            }

            @Override
            public void onNext() {
                PlayerViewUtil.handleNext(this);
            }

            @Override
            public void onBack() {
                PlayerViewUtil.initPlayer(this);
            }

            @Override
            public void onItemClick(View view, Object data, int position) {
                PlayerViewUtil.handleItemClick(this, view, data, position);
            }

            @Override
            public void onItemClick(Object data, int start, int end) {
                PlayerViewUtil.handleItemPlay(this, data, start, end);
            }

            @Override
            public void onItemClick(Object data, int start, int end, Boolean isPlaying) {
                PlayerViewUtil.handleItemLongPress(this, data, start, end, isPlaying);
            }

            @Override
            public void onItemDeleteClick(int position) {
                PlayerViewUtil.handleItemDelete(this, position);
            }

            @Override
            public void onPlay(View view, Object data, int start, int end) {
                PlayerViewUtil.handlePlay(this, view, data, start, end);
            }
        }));
        // The spacing of 12 dp each way is for 3 columns, matching the span count of the
        // GridLayoutManager below.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dpToPx(12), DensityUtils.dpToPx(12)));
        return AdapterFactory.createAdapter(recyclerView, dataList, mapping, new GridLayoutManager(mContext, 3));
    }

    @Override
    public void onError(Throwable throwable) {
        TabErrorUtils.showError(this, throwable);
    }

    @Override
    public void onGetData(Object data) {
        MassageViewHelper.showData(this, data);
    }

    @Override
    public void onGetData(List list, int total) {
        MassageViewHelper.showDataWithIndex(this, list, total);
    }

    @Override
    public void onGetData(List t1, List t2) {
        MassageViewHelper.showDataPair(this, t1, t2);
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean massageDetailBean) {
        MassageViewHelper.showMassageDetail(this, massageDetailBean);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean bean) {
        MassageViewHelper.showMeridianDetail(this, bean);
    }

    @Override
    public void onGetMeridianListSuc(List meridianBeanList) {
        MassageViewHelper.showMeridianList(this, meridianBeanList);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> patientInfoBeans) {
        // Stored even when null or empty, so the popup always sees the latest response.
        patients = patientInfoBeans;
        if (patientInfoBeans != null && patientInfoBeans.size() > 0) {
            //已选患者
            if (params.patientId != 0) {
                // Builds an id-only patient so Next can succeed for a preselected patient even
                // before a list entry matches. If no entry matches, no index is set and the label
                // is left unchanged.
                selectedPatient = new PatientInfoBean();
                selectedPatient.setId(params.patientId);
                // For example, with params.patientId 7 and patient ids [3, 7], index 1 is marked
                // checked, selectedIndex becomes 1 and its label is shown.
                for (int i = 0; i < patients.size(); i++) {
                    if (patients.get(i).getId() == params.patientId) {
                        selectedIndex = i;
                        patients.get(i).setCheck(true);
                        // Unlike the popup path, the age here is getAge() with no suffix, and
                        // getAgeString is not consulted.
                        String patientInfo = patients.get(i).getPatientName()
                                + "  " + (patients.get(i).getSex() == 0 ? "男" : "女")
                                + "  " + patients.get(i).getAge() + "  " + patients.get(i).getOccupation();
                        massage1Binding.tvPatientInfo.setText(patientInfo);
                    }
                }
            }
        }
    }

    @Override
    public void onRefreshXue(RefreshXueBean refreshXueBean) {
        // Like the other delegated callbacks, this one passes the fragment and payload straight to
        // MassageViewHelper.
        MassageViewHelper.showRefreshXue(this, refreshXueBean);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean video) {
        MassageViewHelper.showVideoSign(this, video);
    }
}
