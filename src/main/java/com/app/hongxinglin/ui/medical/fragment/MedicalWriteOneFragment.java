/*
 * First step of a medical record form: the user picks a patient and a consultation date, and the
 * filled-in params are handed on to the ExamView listener. The params come in through newInstance
 * and are read back in initArgs. initArgs also decides whether the patient is fixed. initData asks
 * the presenter for the patient list, which arrives in onGetMedicalPatient and preselects any
 * patient whose id was passed in. onClick handles the patient popup, the date picker, the detail
 * view and the commit, which needs both a patient and a date and writes them into the shared
 * commitParams.
 */
package com.app.hongxinglin.ui.medical.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.FragmentPatient1Binding;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.user.activity.AddPatientActivity;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.listener.ExamView;
import app.ui.medical.MedicalView;
import app.adapter.AdapterFactory;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.di.component.AppComponent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MedicalWriteOneFragment extends BaseAppFragment<MedicalPresenter> implements MedicalView {

    public FragmentPatient1Binding binding;
    public List<PatientInfoBean> patients;
    /**
     * Index of the chosen row in patients; -1 means nothing is chosen yet, and the value is passed
     * to the popup so it can mark the current row.
     */
    public int selectedIndex = -1;
    /**
     * Commit is refused while this is null; when preselected from the params it is a fresh bean
     * holding only the id.
     */
    public PatientInfoBean selectedPatient;
    public MedicalCommitParams commitParams;
    /**
     * Set only by the date picker, as yyyy-MM-dd; while empty the commit is refused.
     */
    public String consultationDate;
    public ExamView listener;
    /**
     * True when the incoming params carried a nonzero patientId; while true, the chooser will not
     * open.
     */
    private boolean patientFixed;

    public static MedicalWriteOneFragment newInstance(MedicalCommitParams commitParams) {
        Bundle args = new Bundle();
        // Stored under "data" as Serializable and read back under the same key in initArgs.
        args.putSerializable("data", commitParams);
        MedicalWriteOneFragment fragment = new MedicalWriteOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ActivityComponent2.Builder builder = DaggerActivityComponent2.getActivityComponentBuilder();
        builder.appComponent(appComponent);
        builder.fragment(this);
        // Injection through the built component is what fills mPresenter, which initData and
        // onActivityResult call.
        builder.build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPatient1Binding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The list comes back asynchronously through onGetMedicalPatient.
        mPresenter.loadMedicalPatients();
    }

    @Override
    public void initArgs(Bundle initArgs) {
        super.initArgs(initArgs);
        if (initArgs != null) {
            commitParams = (MedicalCommitParams) initArgs.getSerializable("data");
            // For example, a patientId of 12 gives true, while null params or a patientId of 0
            // give false.
            patientFixed = commitParams != null && commitParams.patientId != 0;
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        binding.bottomLayout.btnCommit.setOnClickListener(this);
        binding.bottomLayout.tvCommitDetail.setOnClickListener(this);
        binding.tvChoose.setOnClickListener(this);
        binding.tvConsultationTime.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the add-patient launch in onClick; reloading the list lets the
        // new patient show up in the popup.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mPresenter.loadMedicalPatients();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose:
                // A nonzero patientId passed in by the caller means the patient was fixed, so the
                // chooser stays closed.
                if (patientFixed) {
                    return;
                }
                MyPopuWindow.getInstance().showMedicalPopu(mContext, patients, binding.tvChoose, selectedIndex, new MyPopuWindow.PopuWindowBtnBack() {
                    @Override
                    public void onPopuWindowViewClick(View popuView, Object item, List list, int position) {
                        switch (popuView.getId()) {
                            case R.id.item_dialog_medical_work_no:
                                // The popup hands back its list, and that list replaces patients
                                // so that reopening the popup shows the same state.
                                patients = list;
                                selectedIndex = position;
                                if (item != null) {
                                    selectedPatient = (PatientInfoBean) item;
                                    // The label joins the name, a sex label (one for 0, the other
                                    // for any other value), the age string or else the numeric age
                                    // with a suffix, and the occupation, separated by two spaces.
                                    binding.tvPatient.setText(selectedPatient.getPatientName() + "  "+ (selectedPatient.getSex() == 0?"男":"女") + "  " +   (selectedPatient.getAgeString()==null?selectedPatient.getAge()+"岁":selectedPatient.getAgeString()) + "  " +   selectedPatient.getOccupation());
                                }
                                break;
                            case R.id.tv_add_user:
                                Intent intent = new Intent(mContext, AddPatientActivity.class);
                                startActivityForResult(intent, 1);
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_commit_detail:
                // Needs setListener to have been called first, and the same is true of the commit
                // branch.
                listener.showCommitDetail(commitParams);
                break;
            case R.id.btn_commit:
                // The checks run in order, patient first and then date; the first missing value
                // shows its message and stops the commit.
                if (selectedPatient == null) {
                    showMessage(getString(R.string.select_patient));
                    return;
                }
                if (TextUtils.isEmpty(consultationDate)) {
                    showMessage(getString(R.string.select_consultation_date));
                    return;
                }
                // Writes into the same commitParams object that was passed in and that is then
                // given to the listener.
                commitParams.patientId = selectedPatient.getId();
                commitParams.consultationDate = consultationDate;
                listener.commitMedical(commitParams);
                break;
            case R.id.tv_consultation_time:
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                         consultationDate = AdapterFactory.formatDate(date, "yyyy-MM-dd");
                         binding.tvDate.setText(consultationDate);
                    }
                });
                //时间选择器
                timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                TimePickerView pvTime = timePickerBuilder.build();
                // The picker opens on the current date.
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
                pvTime.show();
                break;
        }
    }

    /**
     * Stores the list, and only when the params carry a patientId does it preselect. It sets
     * selectedPatient to an id-only bean first, so the commit is allowed even if no row matches.
     * Each row with the same id gets its index saved, is checked and fills the label, which here
     * always uses getAge.
     */
    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> medicalPatient) {
        patients = medicalPatient;
        if (patients != null && patients.size() > 0) {
            if (commitParams.patientId != 0) {
                selectedPatient = new PatientInfoBean();
                selectedPatient.setId(commitParams.patientId);
                for (int i = 0; i < patients.size(); i++) {
                    if (patients.get(i).getId() == commitParams.patientId) {
                        selectedIndex = i;
                        patients.get(i).setCheck(true);
                        binding.tvPatient.setText(patients.get(i).getPatientName() + "  "+ (patients.get(i).getSex() == 0?"男":"女") + "  " + patients.get(i).getAge() + "  " + patients.get(i).getOccupation());
                    }
                }
            }
        }
    }

    /**
     * Must be called before tv_commit_detail or btn_commit is tapped, since both use listener
     * directly.
     */
    public void setListener(ExamView listener) {
        this.listener = listener;
    }
}
