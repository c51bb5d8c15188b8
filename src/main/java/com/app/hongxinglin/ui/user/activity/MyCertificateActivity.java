/*
 * Tab screen with a course tab and an exam tab of certificates under a header that shows the
 * certificate count. The count is first taken from the "certificateCount" extra, then replaced
 * when the presenter delivers onGetToolNumber. The starting tab comes from the "index" extra.
 * provideTitles and provideFrags are matched by position.
 */
package com.app.hongxinglin.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMyCertificateBinding;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.fragment.CertificateMergeFragment;
import com.app.hongxinglin.ui.user.fragment.MyCertificateFragment;

import app.injection.component.DaggerUserComponent;
import app.api.page.ActivityHostI;
import app.tabs.CustomTab;
import app.adapter.DensityUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MyCertificateActivity extends BaseTabActivity<PersonPresenter> implements ActivityHostI {

    public ActivityMyCertificateBinding certificateBinding;
    /**
     * Start tab position, 0 when the "index" extra is absent.
     */
    public int index = 0;

    public int certificateCount; //证书个数

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        index = getIntent().getIntExtra("index", 0);
        certificateCount = getIntent().getIntExtra("certificateCount", 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        certificateBinding.tvCertificateCount.setText(String.valueOf(certificateCount));

        // The null check lets the screen keep the count from the extra when no presenter was
        // injected.
        if (null != mPresenter) {
            mPresenter.loadToolNumber();
        }
    }

    @Override
    public void initView(View view) {

        // tabMode is set and the header inflated into binding.headerLayout before the base
        // initView runs; tabLayout and viewPager are used only after it.
        tabMode = 0;
        binding.headerLayout.setVisibility(View.VISIBLE);
        // Passing true attaches the header to headerLayout; certificateBinding keeps it so the
        // count can be updated later.
        certificateBinding = ActivityMyCertificateBinding.inflate(getLayoutInflater(), binding.headerLayout, true);
        super.initView(view);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabLayout.setPadding(0, DensityUtils.dpToPx(6), 0, DensityUtils.dpToPx(6));
        // Given the title order, index 0 opens the course tab and 1 the exam tab.
        viewPager.setCurrentItem(index);

        setTitle("我的证书");

    }

    @Override
    public List<String> provideTitles() {
        List<String> lists = new ArrayList<>();
        lists.add("课程");
        lists.add("考试");
        return lists;
    }

    @Override
    public List<CustomTab> provideCustomTabs() {

        return createCustomTabs();
    }

    @Override
    public List<Fragment> provideFrags() {

        List<Fragment> list = new ArrayList<>();
        // Order must match provideTitles: course first, then exam; the arguments 3 and 1 are
        // passed to the fragments as they are.
        list.add(CertificateMergeFragment.newInstance(3));
        list.add(MyCertificateFragment.newInstance(1));
        return list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).userModule(this).build().injectMyCertificateActivity(this);

    }

    @Override
    public void onGetToolNumber(ToolNumberBean numberBean) {

        // A null bean leaves the count from the extra in place.
        if (null != numberBean && null != certificateBinding.tvCertificateCount) {
            certificateBinding.tvCertificateCount.setText(String.valueOf(numberBean.getCertificateNumber()));
        }
    }


}
