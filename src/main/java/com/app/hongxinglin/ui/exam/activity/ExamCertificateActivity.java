/*
 * Shows an exam certificate image. loadData asks the presenter for the certificate using the
 * intent extra "id" (default 0). The presenter answers through onGetExamCertificate, which stores
 * the bean and either loads the image or shows a message. The share and save buttons do nothing
 * until a bean has arrived. Share opens a ShareDialog in image mode with the certificate URL; save
 * asks the presenter to download and store that image.
 */
package com.app.hongxinglin.ui.exam.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityExamCertificateBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;

import app.injection.component.DaggerExamStudyComponent;
import app.injection.component.ExamStudyComponent;
import app.api.page.ExamView;
import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import app.adapter.StatusBarUtils;
import com.jess.arms.di.component.AppComponent;

public class ExamCertificateActivity extends BaseAppActivity<StudyCorePresenter> implements ExamView {

    public ActivityExamCertificateBinding binding;

    public ExamCertificateBean certificate;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // 绑定界面布局
        binding = ActivityExamCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void loadData() {
        // 请求考试证书
        mPresenter.loadExamCertificate(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ExamStudyComponent.Builder builder = DaggerExamStudyComponent.builder();
        builder.appComponent(appComponent);
        builder.examStudyModule(this);
        builder.build().injectExamCertificateActivity(this);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // 设置标题和状态栏
        setTitle("考试证书");
        StatusBarUtils.setStatusBarColor(this, DensityUtils.getColor(R.color.rank_gold));
        // 绑定事件接口
        binding.btnShare.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ignores taps that arrive before onGetExamCertificate has stored a bean.
        if (certificate == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_share:
                showShareDialog();
                break;
            case R.id.btn_save:
                mPresenter.loadAndSaveImage(certificate.getCertificateUrl());
                break;
        }
    }

    /**
     * Mode 1 routes ShareDialog to its image branch, which reads only shareUrl; an empty
     * certificate URL makes the dialog show its missing-address toast instead of sharing.
     */
    public final void showShareDialog() {
        if (certificate == null) {
            return;
        }
        // 打开分享对话框并传递参数
        new ShareDialog(getActivity())
                .setShareUrl(certificate.getCertificateUrl())
                .setShareMode(1)
                .show();
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean bean) {
        if (bean == null) {
            return;
        }
        // The bean is stored even when its URL is empty, so the buttons become active; share then
        // hits the dialog's URL check, and save receives the empty URL.
        this.certificate = bean;
        if (!TextUtils.isEmpty(bean.getCertificateUrl())) {
            ImageLoader.loadImage(this, certificate.getCertificateUrl(), binding.ivExamCertificate);
        }else{
            showMessage("考试证书未生成");
        }
    }
}
