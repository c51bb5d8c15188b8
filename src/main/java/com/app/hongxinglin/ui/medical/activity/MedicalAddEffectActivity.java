/*
 * Lets the user enter effect text and attach up to three images in a three-column grid, then saves
 * it through the presenter. The selectedImages list holds the chosen paths plus a trailing "选择"
 * placeholder while there is room, and every change to it is followed by adapter.refreshData.
 * Clicking a grid item asks the presenter for photo permission; onGetPermission then opens the
 * picker with request code 5, and onActivityResult merges the picked paths. On save, images are
 * uploaded first and onUploadImage forwards their paths to addEffect; with no images, addEffect
 * gets null.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityAddEffctBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemType;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;

import app.injection.component.DaggerActivityComponent2;
import app.adapter.AdapterFactory;
import app.listener.PlayerView2;
import app.ui.medical.MedicalView;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalAddEffectActivity extends BaseAppActivity<MedicalPresenter>
        implements MedicalView {

    /**
     * Last picker result, also passed back to the picker as its preselection.
     */
    public ArrayList<String> selectResult;
    /**
     * Picked paths, with at most one "选择" placeholder kept at the end; it backs the grid adapter.
     */
    public ArrayList<String> selectedImages;
    public int maxImageCount=3;
    public MultiTypeAdapter adapter;
    /**
     * Taken from the "id" intent extra, defaulting to 0 when absent.
     */
    public int medicalId;

    public ActivityAddEffctBinding binding;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        medicalId = getIntent().getIntExtra("id", 0);
        initImageSelector();
    }

    public final void initImageSelector() {
        // onItemClick ignores the position, so any grid item click starts the permission request.
        ImageSelectItemType pictureType = new ImageSelectItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(int position) {
                mPresenter.requestPhotoPermission();
            }

            @Override
            public void onItemDeleteClick(int position) {
                // After a delete the list is below the limit again, so the placeholder returns.
                // Example: three images and no placeholder, delete one, giving two images plus the
                // add tile.
                selectedImages.remove(position);
                if (selectedImages.size() < maxImageCount) {
                    if (!selectedImages.contains("选择")) {
                        selectedImages.add("选择");
                    }
                }
                adapter.refreshData(selectedImages  );
            }
        });
        // Keyed by String.class, so every String entry, placeholder included, is drawn by
        // pictureType.
        Map mapPicture = new HashMap<>();
        mapPicture.put(String.class, pictureType);
        selectedImages = new ArrayList<>();
        // "选择" 为列表末尾添加图片的占位项
        selectedImages.add("选择");
        adapter = AdapterFactory.createAdapter(binding.recyclerView,selectedImages, mapPicture,new GridLayoutManager(this, 3));

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityAddEffctBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout is set through the binding above, so no layout id is returned.
        return 0;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        binding.titleBar.tvTocommit.setVisibility(View.VISIBLE);
        binding.titleBar.tvTocommit.setText("保存");
        binding.titleBar.tvTocommit.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 5 matches the one passed to openImagePicker in onGetPermission.
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    selectResult = data.getStringArrayListExtra("select_result");
                    // The placeholder is taken out first so new paths land before it and it is
                    // re-added at the end only if room remains. Example: one image plus
                    // placeholder, pick two, giving three images and no placeholder.
                    selectedImages.remove("选择");

                    // 将返回的选中图片结果合并到选中图片列表
                    selectedImages.addAll(selectResult);


                    if (selectedImages.size() < maxImageCount) {
                        selectedImages.add("选择");
                    }
                    adapter.refreshData(selectedImages);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_tocommit) {
            // Drops the placeholder so only real paths reach the upload and the empty check.
            if (selectedImages.contains("选择")) {
                selectedImages.remove("选择");
            }
            if (selectedImages.size()>0){
                // The upload result comes back through onUploadImage, which then calls addEffect.
                mPresenter.uploadImages(selectedImages);
            }else {
                mPresenter.addEffect(binding.etContent.getText().toString(),null, medicalId);
            }
        }
    }

    @Override
    public void onGetPermission() {
        int selectedCount;
        if (selectedImages.contains("选择")) {
            selectedCount = selectedImages.size() - 1;
        } else {
            selectedCount = 0;
        }
        // The third argument is the number of slots left under maxImageCount, and 5 is the request
        // code handled in onActivityResult.
        AdapterFactory.openImagePicker(getActivity(), true, maxImageCount - selectedCount, 1,
                5, selectResult, true);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerActivityComponent2.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onUploadImage(List<UploadImageBean> imageBean) {
        // Copies the uploaded file paths into an array, in the order the upload returned them.
        String[] images = new String[imageBean.size()];
        for (int i = 0; i < imageBean.size(); i++) {
            images[i] = imageBean.get(i).getFilePath();

        }
        mPresenter.addEffect(binding.etContent.getText().toString(), images, medicalId );
    }

    private void openAppSettings(View view) {
        //去设置界面
        ArmsUtils.startActivity(getActivity(), AdapterFactory.getAppSettingsIntent());
    }

    @Override
    public void onNeverGetPermission() {

        IssueDialog dialog = new IssueDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.please_permission_storage));

        // The dialog's cancel action sends the user to the app settings screen to grant storage
        // permission.
        dialog.setCancelListener(view -> openAppSettings(view));

        dialog.show();
    }

}
