/*
 * Shows a single medical card passed in the start bundle under the key "data": initArgs reads it,
 * initView inflates the view binding, and initData picks an image and fills four text lines.
 * Because initData writes into the binding, it needs initView to have run first. The presenter is
 * injected through the Dagger component. The CardListView list callbacks are only forwarded to
 * helper utilities.
 */
package com.app.hongxinglin.ui.medicalcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMedicalCardDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;

import app.injection.component.DaggerFragmentComponent;
import app.medicalcard.di.CardListView;
import app.medicalcard.di.ListHelper;
import app.tabs.TabAdapterUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class MedicalCardDetailActivity extends BaseAppActivity<MedicalCardPresenter> implements CardListView {

    public ActivityMedicalCardDetailBinding binding;
    public MedicalCardBean medicalCard;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // If there is no bundle or no "data" entry, medicalCard stays null and initData leaves
            // every view as the layout defines it.
            medicalCard = (MedicalCardBean) bundle.getSerializable("data");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (medicalCard != null) {
            // Expiration is checked before issue, so a card with both flags set to 1 shows the
            // used image; the default image appears only when both flags are not 1.
            if (medicalCard.isExpiration() == 1) {
                binding.imageView.setImageResource(R.drawable.medical_card_used);
            } else if (medicalCard.isIssue() == 1) {
                binding.imageView.setImageResource(R.drawable.medical_card_all);
            } else {
                binding.imageView.setImageResource(R.drawable.medical_card_use);
            }
            // The labels read treatment count, course name, date obtained and valid until; %d
            // needs getCanUseTimes to return an integer type, or String.format throws.
            binding.canUseTimesText.setText(String.format("诊疗次数：%d", medicalCard.getCanUseTimes()));
            binding.contactNameText.setText(String.format("课程名称：%s", medicalCard.getContactName()));
            binding.receiveTimeText.setText(String.format("获得日期：%s", medicalCard.getReceiveTime()));
            binding.expirationDateText.setText(String.format("有效期至：%s", medicalCard.getExpirationDate()));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityMedicalCardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content view is set here from the binding, and 0 is returned in place of a layout
        // resource id.
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity and injects the fields, including the
        // MedicalCardPresenter.
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        setTitle("诊疗卡详情");
        binding.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void killMyself() {
        super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        super.launchActivity(intent);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public void onLoadList(List list, int mergeCount) {
        ListHelper.dispatchList(this, list, mergeCount);
    }
}
