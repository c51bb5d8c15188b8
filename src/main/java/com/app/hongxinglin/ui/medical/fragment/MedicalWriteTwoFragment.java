/*
 * Second step of the case-entry form. It collects the complaint, the illness histories and up to
 * three photos into the shared MedicalCommitParams, then hands the object to the ExamView
 * listener. The params arrive through newInstance's arguments and are read back in initArgs.
 * Photos are kept as path strings in selectedImages, which also backs the grid adapter. Picker
 * results come back through onActivityResult. On "next", the required fields are checked and the
 * text is copied; the photos, if any, are uploaded through the presenter, whose onUploadImage
 * callback stores the returned paths and then commits. The remaining MedicalView and PlayerView2
 * callbacks forward to helper utilities with this fragment.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.FragmentPatient2Binding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemType;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.view.GridSpaceItemDecoration;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.tabs.TabAdapterUtils;
import app.tabs.TabErrorUtils;
import app.listener.ExamView;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.ui.medical.MedicalView;
import app.ui.medical.MedicalViewUtil;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.adapter.LoginCallback;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 诊断病例 的 填写 步骤二: 填写各种情况，上传照片
 */

public class MedicalWriteTwoFragment extends BaseAppFragment<MedicalPresenter> implements MedicalView, PlayerView2 {

    /**
     * Set in initView(inflater, ...) and read by every click and field access below, so it is null
     * before that runs.
     */
    public FragmentPatient2Binding binding;

    public MultiTypeAdapter adapter;
    /**
     * Backing list of the image grid: picked paths plus a trailing "选择" placeholder string. All
     * entries are Strings, so all are drawn by ImageSelectItemType. The grid adapter holds this
     * same list, so every change here is followed by refreshData.
     */
    public ArrayList selectedImages = new ArrayList();
    //图片选择器返回的选中结果
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Receives commitMedical and showCommitDetail; setListener must have been called before "next"
     * or "back" is tapped.
     */
    public ExamView listener;

    /**
     * Shared case object: this step writes the text fields and wsReportImg into it before passing
     * it on.
     */
    public MedicalCommitParams commitParams;

    /**
     * Stores the params as a Serializable under "data", the same key initArgs reads back.
     */
    public static MedicalWriteTwoFragment newInstance(MedicalCommitParams commitParams) {
        MedicalWriteTwoFragment fragment = new MedicalWriteTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", commitParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it; mPresenter is
        // used from here on.
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentPatient2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Needs binding and mContext, so it runs after the view has been inflated.
        initRecyclerView();
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // With no arguments, commitParams stays null.
        if (bundle != null) {
            commitParams = (MedicalCommitParams) bundle.getSerializable("data");
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        binding.layoutBottom.btnBack.setVisibility(View.VISIBLE);

        // Each of these taps reaches onClick below, which switches on the view id.
        binding.tvOne2.setOnClickListener(this);
        binding.tvOne1.setOnClickListener(this);

        binding.tvTwo1.setOnClickListener(this);
        binding.tvTwo2.setOnClickListener(this);

        binding.tvTwo7.setOnClickListener(this);
        binding.tvTwo8.setOnClickListener(this);

        binding.tvTwo6.setOnClickListener(this);
        binding.tvTwo5.setOnClickListener(this);
        binding.tvTwo3.setOnClickListener(this);
        binding.tvTwo4.setOnClickListener(this);
        binding.layoutBottom.btnNext.setOnClickListener(this);
        binding.layoutBottom.btnBack.setOnClickListener(this);
    }

    public final void initRecyclerView() {
        // Maps an item class to its view type. Every String entry, placeholder included, uses
        // ImageSelectItemType, which gets this fragment as its callback for onItemClick and
        // onItemDeleteClick.
        Map typeMap = new HashMap<>();
        // 字符串项绑定图片选择的ItemType
        typeMap.put(String.class, new ImageSelectItemType(mContext, this));
        // 添加到结合里去
        selectedImages = new ArrayList<>();
        // The grid starts with only the placeholder, so one tile shows.
        selectedImages.add("选择");
        // Three columns with 6dp gaps, matching the three-span GridLayoutManager below.
        binding.rvImages.addItemDecoration(new GridSpaceItemDecoration(
                3, DensityUtils.dpToPx(6), DensityUtils.dpToPx(6)));
        adapter = AdapterFactory.createAdapter(
                binding.rvImages, selectedImages, typeMap, new GridLayoutManager(mContext, 3));
    }

    public void setListener(ExamView listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择照片回调
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Kept so the next openImagePicker call receives the latest result.
            selectedPaths = data.getStringArrayListExtra("select_result");
            //把选中的图片放到数组里去
            selectedImages.remove("选择");
            selectedImages.addAll(selectedPaths);
            if (selectedImages.size() < 3) {
                selectedImages.add("选择");
            }
            adapter.refreshData(selectedImages);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Only the complaint and the present illness are required; the other fields may be
                // copied as empty strings.
                if (TextUtils.isEmpty(binding.etComplaint.getText().toString())) {
                    showMessage("请填写主诉");
                    return;
                }
                if (TextUtils.isEmpty(binding.etIllnessReport.getText().toString())) {
                    showMessage("请填写现病史");
                    return;
                }
                //基本信息
                commitParams.complaint = binding.etComplaint.getText().toString();
                commitParams.illnessReport = binding.etIllnessReport.getText().toString();
                // Optional histories are copied as typed, empty or not.
                commitParams.illnessHistory = binding.etIllnessHistory.getText().toString();
                commitParams.personalHistory = binding.etPersonalHistory.getText().toString();
                commitParams.mcHistory = binding.etMcHistory.getText().toString();
                commitParams.familyHistory = binding.etFamilyHistory.getText().toString();
                commitParams.chineseMedicine = binding.etChineseMedicine.getText().toString();
                commitParams.westernMedicine = binding.etWesternMedicine.getText().toString();

                //移除“选择”占位项
                if (selectedImages.contains("选择")) {
                    selectedImages.remove("选择");
                }
                // With photos, the commit is deferred to onUploadImage after the upload returns;
                // without photos, it happens at once.
                if (selectedImages.size() > 0) {
                    mPresenter.uploadImages(selectedImages);
                } else {
                    listener.commitMedical(commitParams);
                }

                break;
            // Hands the current params back to the listener to show the commit details.
            case R.id.iv_back:
                listener.showCommitDetail(commitParams);
                break;
            // tv_one1 and tv_one2 form a toggle: one hides the extra section and shows tv_one2,
            // the other does the reverse.
            case R.id.tv_one1:
                binding.tvOne2.setVisibility(View.VISIBLE);
                binding.layoutMore.setVisibility(View.GONE);
                break;
            case R.id.tv_one2:
                binding.tvOne2.setVisibility(View.GONE);
                binding.layoutMore.setVisibility(View.VISIBLE);
                break;
            // Each of these shows an example dialog anchored on tvOne1, with the matching string
            // resource as the text and a fixed title.
            case R.id.tv_two1:
                //主诉说明
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvOne1, getString(R.string.medical_example_chief), "主诉");
                break;
            case R.id.tv_two2:
                //现病史说明
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvOne1, getString(R.string.medical_example_present), "现病史");
                break;
            case R.id.tv_two3:
                //体格检查说明
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvOne1, getString(R.string.medical_example_body_check), "体格检查");

                break;
            case R.id.tv_two4:
                //辅助检查
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvOne1, getString(R.string.medical_example_aux_check), "辅助检查");

                break;
            case R.id.tv_two5:
                //家族史说明
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvOne1, getString(R.string.medical_example_family), "家族史");

                break;
            case R.id.tv_two6:
                //婚育史说明
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvOne1, getString(R.string.medical_example_marriage), "婚育史");
                break;
            case R.id.tv_two7:
                //既往史说明
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvOne1, getString(R.string.medical_example_past), "既往史");

                break;
            case R.id.tv_two8:
                //个人史说明
                MyPopuWindow.getInstance().showExampleDialog(mContext, binding.tvOne1, getString(R.string.medical_example_personal), "个人史");
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The picker opens only after the permission request finishes through onDismiss; the
        // tapped position is not used.
        mPresenter.requestPermission(new LoginCallback() {
            @Override
            public void onDismiss() {
                //选中的图片数量
                int num = 0;
                // Example: [a, b, 选择] gives num 2, so the picker allows 3 - 2 = 1 more photo.
                if (selectedImages.contains("选择")) {
                    num = selectedImages.size() - 1;
                }
                AdapterFactory.openImagePicker(mContext, true,
                        3 - num, //还可以继续选择的数量
                        1, 2, selectedPaths, true);
            }
        });
    }

    @Override
    public void onItemDeleteClick(int position) {
        //删除逻辑
        selectedImages.remove(position);
        if (!selectedImages.contains("选择")) {
            //加回去
            selectedImages.add("选择");
        }
        adapter.refreshData(selectedImages);
    }


    @Override
    public void onUploadImage(List<UploadImageBean> report) {
        //获得所有的照片路径
        String[] paths = new String[report.size()];
        // The paths keep the order of the upload response and replace any earlier wsReportImg
        // before the commit.
        for (int i = 0; i < report.size(); i++) {
            UploadImageBean imageBean = report.get(i);
            paths[i] = imageBean.getFilePath();
        }
        commitParams.wsReportImg = paths;
        listener.commitMedical(commitParams);
    }

    /**
     * This and the following MedicalView callbacks only pass their data, along with this fragment,
     * to MedicalViewUtil, TabAdapterUtils or TabErrorUtils.
     */
    @Override
    public void onGetMedicalPatient(List rankList) {
        MedicalViewUtil.showRankList(this, rankList);
    }

    @Override
    public void onGetMedicalClass(List classList) {
        MedicalViewUtil.showFavoriteList(this, classList);
    }

    @Override
    public void onGetMedicalDiscuss(List teacherList) {
        MedicalViewUtil.showTeacherList(this, teacherList);
    }

    @Override
    public void onGetMedicalWay(List recordList) {
        MedicalViewUtil.showRecordList(this, recordList);
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean medicalDetail) {
        MedicalViewUtil.showMedicalDetail(this, medicalDetail);
    }

    @Override
    public void onUserComment() {
        MedicalViewUtil.showSubmitSuccess(this);
    }

    @Override
    public void onGetShareError(Object object) {
        MedicalViewUtil.showSaveResult(this, object);
    }


    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public void onMedicalGiveUp(int medicalId) {
        MedicalViewUtil.showGiveUpResult(this, medicalId);
    }

    @Override
    public void onError(Throwable e) {
        TabErrorUtils.showError(this, e);
    }

    @Override
    public void onNeverGetPermission() {
        MedicalViewUtil.showNeverPermission(this);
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
    public void onBack() {
        // The PlayerView2 callbacks from here on delegate to PlayerViewUtil with this fragment.
        PlayerViewUtil.initPlayer(this);
    }

    @Override
    public void onGetData(Object data) {
        MedicalViewUtil.showResultData(this, data);
    }

    @Override
    public void onItemClick(Object view, int type, int position) {
        PlayerViewUtil.handleItemPlay(this, view, type, position);
    }

    @Override
    public void onItemClick(Object view, int type, int position, Boolean isFullScreen) {
        PlayerViewUtil.handleItemLongPress(this, view, type, position, isFullScreen);
    }

    @Override
    public void onLongClick(int position) {
        PlayerViewUtil.handleLongClick(this, position);
    }

    @Override
    public void onPlay(View view, Object data, int type, int position) {
        PlayerViewUtil.handlePlay(this, view, data, type, position);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        PlayerViewUtil.handleItemClick(this, view, data, position);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Builds a separate adapter through TabAdapterUtils; it is not the image-grid adapter held
        // in the field.
        return TabAdapterUtils.createAdapter(this);
    }
}
