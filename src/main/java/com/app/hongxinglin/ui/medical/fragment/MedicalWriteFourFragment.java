/*
 * Collects the fourth step of a medical record and submits it: a treatment way chosen from a
 * picker, a specific-operation text, an effect text, an optional activity, and up to three plan
 * images and three effect images. Each image list holds real paths plus a placeholder string that
 * shows as the add tile while fewer than three images are chosen. Tapping next validates the
 * input, copies the fields into commitParams and removes the placeholders. submitMedical then
 * uploads the plan list, and onUploadImage stores the returned paths, clears that list and calls
 * submitMedical again. Effect images go the same way, and once both lists are empty the params go
 * to examView.commitMedical.
 */
package com.app.hongxinglin.ui.medical.fragment;

import com.app.hongxinglin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.databinding.FragmentPatient4Binding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemType;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.activity.MedicalActiviteActivity;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalActiviteBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.DaggerActivityComponent2;
import app.listener.ExamView;
import app.listener.PlayerView2;
import app.ui.medical.MedicalView;
import app.adapter.AdapterFactory;
import app.adapter.KeyboardUtils2;
import app.adapter.LoginCallback;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for writing medical information (fourth step)
 */
public class MedicalWriteFourFragment extends BaseAppFragment<MedicalPresenter> implements MedicalView {
    /**
     * Set when the layout is inflated and used for all later view access.
     */
    public FragmentPatient4Binding binding;
    /**
     * Taken from the arguments, filled in on submit and by upload results, then handed to
     * examView.
     */
    public MedicalCommitParams commitParams;
    /**
     * When present, the activity is fixed: initData shows its title and hides the arrow, and the
     * choose-activity row does nothing.
     */
    public ClockDetailBean detail;
    public ExamView examView;
    /**
     * Set only by the picker callback; submitting is refused while it is null.
     */
    public MedicalWayBean selectedWay;
    public MedicalActiviteBean selectedActivity;
    /**
     * Built in onGetMedicalWay; until the ways arrive it is null and tapping the way row does
     * nothing.
     */
    public OptionsPickerView pickerView;
    
    public MultiTypeAdapter planAdapter;
    public MultiTypeAdapter effectAdapter;
    
    /**
     * Backs planAdapter; initAdapters replaces this list with a new one that holds only the
     * placeholder.
     */
    public ArrayList planPaths = new ArrayList<String>();
    public ArrayList effectPaths;
    /**
     * Last picker result for plan images; selectedEffectPaths is also passed back to the picker as
     * the current selection.
     */
    public ArrayList<String> selectedPlanPaths = new ArrayList<String>();
    public ArrayList<String> selectedEffectPaths;

    public MedicalWriteFourFragment() {
        new ArrayList<>();
    }
    
    public static MedicalWriteFourFragment newInstance(MedicalCommitParams commitParams, ClockDetailBean detail) {
        Bundle args = new Bundle();
        args.putSerializable("data", commitParams);
        args.putSerializable("detail", detail);
        MedicalWriteFourFragment fragment = new MedicalWriteFourFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerActivityComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPatient4Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (detail != null) {
            binding.activityArrow.setVisibility(View.INVISIBLE);
            binding.tvActivityTitle.setText(detail.getActivityTitle());
            // An id of 0 is skipped, so commitParams keeps the activityId it already had.
            if (detail.getId() != 0) {
                commitParams.activityId = detail.getId();
            }
        }
        initAdapters();
        // The answer arrives in onGetMedicalWay, which builds the way picker.
        mPresenter.loadMedicalWay();
    }
    
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            commitParams = (MedicalCommitParams) bundle.getSerializable("data");
            detail = (ClockDetailBean) bundle.getSerializable("detail");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.tvPlanExample.setOnClickListener(this);
        binding.tvEffectExample.setOnClickListener(this);
        binding.layoutBottom.btnBack.setOnClickListener(this);
        binding.layoutBottom.btnNext.setOnClickListener(this);
        binding.layoutMedicalWay.setOnClickListener(this);
        binding.layoutChooseActivity.setOnClickListener(this);
        
        // The shared bottom bar's next button is labelled as submit on this last step.
        binding.layoutBottom.btnNext.setText(R.string.medical_write_submit);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 returns plan images and 5 returns effect images. The placeholder is removed
        // first and added back after the new paths, so it stays last. Example: [placeholder] plus
        // 2 picked becomes [a, b, placeholder]; with 3 picked no placeholder is added.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            selectedPlanPaths = data.getStringArrayListExtra("select_result");
            planPaths.remove(getString(R.string.medical_write_add_image));
            planPaths.addAll(selectedPlanPaths);
            if (planPaths.size() < 3) {
                planPaths.add(getString(R.string.medical_write_add_image));
            }
            
            if (planAdapter != null) {
                planAdapter.refreshData(planPaths);
            }
        }else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            selectedEffectPaths = data.getStringArrayListExtra("select_result");
            effectPaths.remove(getString(R.string.medical_write_add_image));
            effectPaths.addAll(selectedEffectPaths);
            if (effectPaths.size() < 3) {
                effectPaths.add(getString(R.string.medical_write_add_image));
            }
            
            if (effectAdapter != null) {
                effectAdapter.refreshData(effectPaths);
            }
        }else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            // The chosen activity's id is only written to commitParams at submit, and only if it
            // is nonzero.
            selectedActivity = (MedicalActiviteBean)data.getSerializableExtra("medicalBean");
            binding.tvActivityTitle.setText(selectedActivity.getActivityTitle());
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Hands the current params back to examView without checking any input.
                examView.showCommitDetail(commitParams);
                break;
            case R.id.btn_next:
                // The way is checked before the operation text; the effect text and both image
                // lists are optional.
                if (selectedWay == null){
                    showMessage(getString(R.string.medical_select_way));
                    return;
                }

                if (TextUtils.isEmpty(binding.etSpecificOperation.getText().toString())){
                    showMessage(getString(R.string.medical_input_operation));
                    return;
                }

                commitParams.appliedTechnologyCode = selectedWay.getId();
                commitParams.specificOperation = binding.etSpecificOperation.getText().toString();
                commitParams.diagnosisEffect = binding.etDiagnosisEffect.getText().toString();
                // An activity picked here replaces the one taken from detail only when its id is
                // nonzero.
                if (selectedActivity != null && selectedActivity.getId() != 0)
                    commitParams.activityId = selectedActivity.getId();
                // Removing the placeholders leaves only real paths to upload, and lets an empty
                // list count as finished in submitMedical.
                if (planPaths.contains(getString(R.string.medical_write_add_image))) {
                    planPaths.remove(getString(R.string.medical_write_add_image));
                }
                if (effectPaths.contains(getString(R.string.medical_write_add_image))) {
                    effectPaths.remove(getString(R.string.medical_write_add_image));
                }
                submitMedical();
                break;
            case R.id.tv_plan_example:
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvPlanExample,getString(R.string.medical_plan_example),getString(R.string.medical_plan_example_title));
                break;
            case R.id.tv_effect_example:
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvPlanExample,getString(R.string.medical_effect_example),getString(R.string.medical_effect_example_title));
                break;
            case R.id.layout_medical_way:
                if (pickerView != null){
                    // The soft keyboard is hidden first so it does not stay open over the picker.
                    KeyboardUtils2.hideKeyboard(getActivity());
                    pickerView.show();
                }
                break;
            case R.id.layout_choose_activity:
                // Choosing an activity is only possible when no fixed detail was passed in.
                if (detail == null) {
                    Intent intentc = new Intent(mContext, MedicalActiviteActivity.class);
                    startActivityForResult(intentc, 6);
                }
                break;
        }
    }
    
    @Override
    public void onGetMedicalWay(List<MedicalWayBean> wayList) {
        // Titles are kept in the same order as wayList, so options1 indexes both lists.
        List<String> list = new ArrayList<>();
        for (MedicalWayBean medicalWayBean:wayList){
            list.add(medicalWayBean.getTitle());
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                selectedWay = wayList.get(options1);
                binding.tvMedicalWay.setText(list.get(options1).toString());
            }
        });
        builder.setTitleText(getString(R.string.medical_pick_way));
        View decorView = getActivity().getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        // The picker is attached to the activity's content view.
        builder.setDecorView(contentView);
        pickerView = builder.build();
        pickerView.setPicker(list);
    }
    
    @Override
    public void onNeverGetPermission() {
        // Shown when a permission is refused for good; the dialog's cancel listener opens the app
        // settings screen.
        IssueDialog dialog = new IssueDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.permission_denied_setting));
        dialog.setCancelListener((view) -> {
            openSettings(view);
        });
        dialog.show();
    }
    
    private void openSettings(View view) {
        ArmsUtils.startActivity(getActivity(), AdapterFactory.getAppSettingsIntent());
    }
    
    @Override
    public void onUploadImage(List<UploadImageBean> fileBeenList) {
        // Upload results belong to the list being uploaded. submitMedical uploads the plan list
        // while it is non-empty, so plan results are stored first; clearing the list moves the
        // next round on to the effect images.
        if (planPaths.size() > 0) {
            String[] images = new String[fileBeenList.size()];
            for (int i=0;i<fileBeenList.size();i++){
                images[i] = fileBeenList.get(i).getFilePath();
            }
            commitParams.treatmentPlan = images;
            planPaths.clear();
        }else if (effectPaths.size() > 0) {
            String[] images = new String[fileBeenList.size()];
            for (int i=0;i<fileBeenList.size();i++){
                images[i] = fileBeenList.get(i).getFilePath();
            }
            commitParams.treatmentEffect = images;
            effectPaths.clear();
        }
        // Continues the chain: upload the next list, or commit once both are empty.
        submitMedical();
    }
    
    public final void initAdapters() {
        // 创建ViewBinder Map for Plan adapter
        Map planBinderMap = new HashMap<>();
        planBinderMap.put(String.class, new ImageSelectItemType(mContext, new PlayerView2() {
            @Override
            public void onItemClick(int position) {
                // Plan tiles only ask the presenter for photo permission; the picked plan images
                // come back as request 4.
                mPresenter.requestPhotoPermission();
            }
            
            @Override
            public void onItemDeleteClick(int position) {
                // Deletes by adapter position and adds the placeholder back when there is room.
                // Example: [a, b, c] minus b gives [a, c] plus the placeholder.
                planPaths.remove(position);
                if (planPaths.size() < 3 && !planPaths.contains(getString(R.string.medical_write_add_image))) {
                    planPaths.add(getString(R.string.medical_write_add_image));
                }
                planAdapter.refreshData(planPaths);
            }
        }));
        
        // 创建ViewBinder Map for Effect adapter
        Map effectBinderMap = new HashMap<>();
        effectBinderMap.put(String.class, new ImageSelectItemType(mContext, new PlayerView2() {
            @Override
            public void onItemClick(int position) {
                mPresenter.requestPermission(new LoginCallback() {
                    @Override
                    public void onDismiss() {
                        // Counts the real images already chosen; without the placeholder every
                        // entry is a real image.
                        int size = effectPaths.contains(getString(R.string.medical_write_add_image)) ?
                                effectPaths.size() - 1 : effectPaths.size();
                        // Opens the picker for at most 3 - size images with request code 5, which
                        // onActivityResult handles for effect images.
                        AdapterFactory.openImagePicker(
                                mContext,
                                true,
                                3 - size,
                                1,
                                5,      // 请求码
                                selectedEffectPaths,
                                true);
                    }
                });
            }
            
            @Override
            public void onItemDeleteClick(int position) {
                effectPaths.remove(position);
                if (effectPaths.size() < 3 && !effectPaths.contains(getString(R.string.medical_write_add_image))) {
                    effectPaths.add(getString(R.string.medical_write_add_image));
                }
                effectAdapter.refreshData(effectPaths);
            }
        }));
        
        // 初始化数据列表
        planPaths = new ArrayList();
        effectPaths = new ArrayList();
        planPaths.add(getString(R.string.medical_write_add_image));
        effectPaths.add(getString(R.string.medical_write_add_image));
        
        // 创建两个适配器
        planAdapter = AdapterFactory.createAdapter(binding.rvPlanImages, planPaths, planBinderMap, new GridLayoutManager(mContext, 3));
        effectAdapter = AdapterFactory.createAdapter(binding.rvEffectImages, effectPaths, effectBinderMap, new GridLayoutManager(mContext, 3));
    }
    
    public void setExamView(ExamView examView) {
        this.examView = examView;
    }
    
    /**
     * Uploads one list at a time, plan images first, and commits only when both lists are empty.
     * Example: 2 plan and 1 effect image take two upload rounds through onUploadImage before the
     * commit; with no images it commits at once.
     */
    public final void submitMedical() {
        if (planPaths.size() > 0) {
            mPresenter.uploadImages(planPaths);
        } else if (effectPaths.size() > 0) {
            mPresenter.uploadImages(effectPaths);
        }
        
        if (effectPaths.size() == 0 && planPaths.size() == 0) {
            examView.commitMedical(commitParams);
        }
    }
}
