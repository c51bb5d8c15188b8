/*
 * Third step of the medical record form: it collects a diagnosis text, a disease name chosen in
 * SearchNameActivity, a disease class and type from a two-column picker, and up to three images.
 * The presenter loads the classes, and onGetMedicalClass turns them into picker columns.
 * imageItems holds image paths plus the "选择" add cell, which stays at the end while there are
 * fewer than three images. On commit the fields are checked and written into commitParams. If
 * there are images they are uploaded first, and the commit goes on in onUploadImage; otherwise the
 * listener is called at once.
 */
package com.app.hongxinglin.ui.medical.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.FragmentPatient3Binding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemType;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.activity.SearchNameActivity;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;
import com.app.hongxinglin.ui.model.entity.MedicalTypesBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.listener.ExamView;
import app.listener.PlayerView2;
import app.listener.DismissListener;
import app.ui.medical.MedicalView;
import app.adapter.KeyboardUtils2;
import app.adapter.AdapterFactory;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalWriteThreeFragment extends  BaseAppFragment<MedicalPresenter> implements MedicalView, PlayerView2 {

    public FragmentPatient3Binding binding;
    public MultiTypeAdapter adapter;
    /**
     * A raw list mixing image path strings with the "选择" sentinel; the grid adapter draws its
     * contents.
     */
    public ArrayList imageItems = new ArrayList<>();
    /**
     * The latest picker result, passed back to the picker as the current selection.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ExamView listener;
    public List<MedicalClassBean> medicalClasses;
    public OptionsPickerView pickerView;
    /**
     * Names for the first picker column; typeNames holds, at the same index, the type names for
     * the second column.
     */
    public List classNames = new ArrayList();
    public List<ArrayList<String>> typeNames = new ArrayList<>();
    /**
     * Filled from the picker; while selectedType is empty, the commit is refused.
     */
    public String selectedClass, selectedType;
    public MedicalCommitParams commitParams;
    /**
     * Source of typesId on commit.
     */
    public MedicalTypesBean selectedMedicalType;


    public static MedicalWriteThreeFragment newInstance(MedicalCommitParams commitParams) {
        Bundle args = new Bundle();
        args.putSerializable("data", commitParams);
        MedicalWriteThreeFragment fragment = new MedicalWriteThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ActivityComponent2.Builder builder = DaggerActivityComponent2.getActivityComponentBuilder();
        builder.appComponent(appComponent);
        builder.fragment(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding =  FragmentPatient3Binding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The grid uses binding, so the inflating initView must already have run.
        setupImageGrid();
        mPresenter.loadMedicalClasses();
    }

    @Override
    public void initArgs(Bundle initArgs) {
        super.initArgs(initArgs);
        if (initArgs != null) {
            commitParams = (MedicalCommitParams) initArgs.getSerializable("data");
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        binding.bottomLayout.tvCommitDetail.setVisibility(View.VISIBLE);
        binding.tvChineseJudge.setOnClickListener(this);
        binding.bottomLayout.tvCommitDetail.setOnClickListener(this);
        binding.bottomLayout.btnCommit.setOnClickListener(this);
        binding.tvChoose.setOnClickListener(this);
        binding.tvDiseaseName.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The picker result replaces selectedPaths. The sentinel is removed, the new paths are
            // appended, and the sentinel is put back only while there are fewer than three items.
            // For example, one existing path plus one new one gives [a, b, "选择"], while two new
            // ones give three paths and no add cell.
            selectedPaths = data.getStringArrayListExtra("select_result");
            imageItems.remove("选择");
            imageItems.addAll(selectedPaths);
            if (imageItems.size() < 3) {
                imageItems.add("选择");
            }
            adapter.refreshData(imageItems);
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            // Request code 7 matches the tv_disease_name launch; the returned name fills the field
            // that the commit reads.
            String name = data.getStringExtra("name");

            binding.tvDiseaseName.setText(name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit_detail:
                listener.showCommitDetail(commitParams);
                break;
            case R.id.tv_chinese_judge:
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvChineseJudge,getString(R.string.hint), "中医诊断");
                break;
            case R.id.btn_commit:
                // Validation runs in order (diagnosis, then disease name, then type), and the
                // first missing value shows its message and stops.
                if (TextUtils.isEmpty(binding.etDiagnosis.getText().toString())) {
                    showMessage("请填写中医诊断");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvDiseaseName.getText().toString())) {
                    showMessage("请填写疾病名称");
                    return;
                }
                if (TextUtils.isEmpty(selectedType)) {
                    showMessage("请选择病症分类");
                    return;
                }
                commitParams.cmDiagnosisReport = binding.etDiagnosis.getText().toString();
                commitParams.wmDiseaseName = binding.tvDiseaseName.getText().toString();
                // selectedMedicalType is set in the same picker callback that sets selectedType.
                commitParams.typesId = selectedMedicalType.getId();
                // The sentinel is removed so that only real paths go to the upload.
                if (imageItems.contains("选择")) {
                    imageItems.remove("选择");
                }
                // With images, commitMedical is called later from onUploadImage, once the upload
                // returns.
                if (imageItems.size() > 0) {
                    mPresenter.uploadImages(imageItems);
                } else {
                    listener.commitMedical(commitParams);
                }
                break;
            case R.id.tv_choose:
                // pickerView stays null until onGetMedicalClass has built it, so a tap before that
                // does nothing.
                if (pickerView != null) {
                    KeyboardUtils2.hideKeyboard(getActivity());
                    pickerView.show();
                }
                break;
            case R.id.tv_disease_name:
                Intent intent = new Intent(mContext, SearchNameActivity.class);
                startActivityForResult(intent, 7);
                break;
        }
    }

    /**
     * String items are mapped to ImageSelectItemType, with this fragment as its callback for item
     * and delete clicks, and they are laid out in a 3-column grid that starts with only the add
     * cell.
     */
    public final void setupImageGrid() {
        Map itemTypes = new HashMap();
        itemTypes.put(String.class, new ImageSelectItemType(mContext, this));
        imageItems = new ArrayList<>();
        // "选择" marks the add-image cell at the end of the grid
        imageItems.add("选择");
        adapter = AdapterFactory.createAdapter(binding.rvImages,
                imageItems,
                itemTypes,
                new GridLayoutManager(mContext, 3));
    }

    @Override
    public void onItemClick(int position) {
        // The image picker opens only from the dismiss callback of the permission request.
        mPresenter.requestPermission(new DismissListener() {
            @Override
            public void onDismiss() {
                // count is the number of real images when the add cell is present; for example,
                // [a, b, "选择"] gives 2, so the picker allows 3 - 2 = 1 more.
                int count = 0;
                if (imageItems.contains("选择")) {
                    count = imageItems.size() - 1;
                }
                AdapterFactory.openImagePicker(mContext, true, 3 - count, 1, 3, selectedPaths,true);
            }
        });
    }

    @Override
    public void onItemDeleteClick(int position) {
        // After a removal there are fewer than three items, so the add cell is put back at the end
        // if it was missing.
        imageItems.remove(position);
        if (!imageItems.contains("选择")) {
            imageItems.add("选择");
        }
        adapter.refreshData(imageItems);
    }


    public void setListener(ExamView listener) {
        this.listener = listener;
    }

    @Override
    public void onUploadImage(List<UploadImageBean> imageBeans) {
        // Upload results are turned into file paths in the same order and stored as
        // illnessReportImg before the commit.
        String[] result = new String[imageBeans.size()];
        for (int i = 0; i < imageBeans.size(); i++) {
            result[i] = imageBeans.get(i).getFilePath();
        }
        commitParams.illnessReportImg = result;
        listener.commitMedical(commitParams);
    }

    @Override
    public void onGetMedicalClass(List<MedicalClassBean> medicalClassBeans) {
        // When the list is null it is still stored, but the picker is not built, so tv_choose
        // stays inert.
        medicalClasses = medicalClassBeans;
        if (medicalClassBeans == null) {
            return;
        }
        final List<MedicalClassBean> pickableClasses = new ArrayList<>();
        for (int i =0; i < medicalClassBeans.size(); i ++) {
            // A class with no types is left out of the picker, so classNames, typeNames and
            // pickableClasses stay in index alignment.
            if (medicalClassBeans.get(i).getTypesList() != null && medicalClassBeans.get(i).getTypesList().size() > 0) {
                classNames.add(medicalClassBeans.get(i).getPname());
                pickableClasses.add(medicalClassBeans.get(i));
                ArrayList<String>strings = new ArrayList<>();
                for (MedicalTypesBean typesBean: medicalClassBeans.get(i).getTypesList()) {
                    strings.add(typesBean.getMedicalName());
                }
                typeNames.add(strings);
            }
        }

        // Chosen indexes come back as options1 (class column) and options2 (type column); options3
        // is unused.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder optionsPickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, new OnOptionsSelectListener() { // 选项选中监听器
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes classNames, and because both were filled in the same loop, it
                // indexes pickableClasses too.
                selectedClass = classNames.size() > 0 ? classNames.get(options1).toString() : "";
                // options1 and options2 index pickableClasses and its types list, matching the
                // picker columns.
                selectedType = pickableClasses.size() > 0 ? pickableClasses.get(options1).getTypesList().get(options2).getMedicalName() : "";
                selectedMedicalType = pickableClasses.get(options1).getTypesList().get(options2);
                String type = selectedType;
                // Line breaks are stripped only from the shown text; selectedType keeps them.
                binding.tvMedicalClass.setText(type.replace("\r\n",""));
                binding.tvMedicalClass.setTextColor(getResources().getColor(R.color.textColor));
            }
        });
        optionsPickerBuilder.setTitleText("疾病分类");
        optionsPickerBuilder.setDividerColor(Color.BLACK);
        optionsPickerBuilder.setTextColorCenter(Color.BLACK);
        optionsPickerBuilder.setContentTextSize(20);
        // The picker is shown inside the activity's content view.
        optionsPickerBuilder.setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content));

        pickerView = optionsPickerBuilder.build();
        // A linked two-level picker: the second column shows typeNames.get(options1) for the
        // chosen class.
        pickerView.setPicker(classNames, typeNames);
    }
}
