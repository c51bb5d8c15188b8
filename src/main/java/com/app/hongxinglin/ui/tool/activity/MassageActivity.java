/*
 * Runs a three-step massage flow in a pager. The first and second fragments share one
 * MassageParams built from the launching intent. Each step's callback moves the pager one page
 * forward or back and hands its result to the next fragment: the first step's result goes to the
 * second through setData, and the second's goes to the third through submitParams. The third
 * step's onNext closes the screen, and that step can also show or hide the title bar and refuse
 * the back key.
 */
package com.app.hongxinglin.ui.tool.activity;

import com.app.hongxinglin.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.databinding.ActivityMassageBinding;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.model.MassageParams;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.fragment.Massage1Fragment;
import com.app.hongxinglin.ui.tool.fragment.Massage2Fragment;
import com.app.hongxinglin.ui.tool.fragment.Massage3Fragment;

import app.listener.ExamView;
import app.api.page.MassageView;

import java.util.ArrayList;
import java.util.List;

//按摩发现
public class MassageActivity extends BaseTabActivity<FindPresenter> implements MassageView {

    public String toolCode;
    public int patientId;

    public ActivityMassageBinding binding;

    public Massage1Fragment firstFragment;
    public Massage2Fragment secondFragment;
    public Massage3Fragment thirdFragment;


    public MassageParams params;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);

        toolCode = getIntent().getStringExtra("toolCode");
        // A missing "hzid" extra yields 0, which is read below as meaning no patient.
        patientId = getIntent().getIntExtra("hzid", 0);

        params = new MassageParams();
        params.studyCode = toolCode;
        // patientId is copied into params only when it is non-zero, so without an "hzid" extra
        // params keeps its own default.
        if (patientId != 0) {
            params.patientId = patientId;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The content view comes from the view binding, and 0 is returned in place of a layout id.
        binding = ActivityMassageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initView(View view) {
        // The pager and tab views are taken from the binding before the base initView runs. The
        // tab strip is hidden, so steps are changed through the fragment callbacks below.
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        tabLayout.setVisibility(View.GONE);

        super.initView(view);
        setTitle(getString(R.string.massage_title));
    }

    @Override
    public void onBackPressed() {
        try {
            // Back is consumed while the third step is showing and its onBackPressed returns
            // false. If it returns true, or another step is showing, the activity handles back
            // normally. Any exception in this check is printed, and back then falls through to
            // super.
            if (thirdFragment != null && thirdFragment.isAdded() && thirdFragment.isVisible() && !thirdFragment.onBackPressed()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> list = new ArrayList<>();
        firstFragment = Massage1Fragment.newInstance(params);
        // This callback reads the secondFragment field when it fires, so it relies on that field,
        // assigned further down, being set by then.
        firstFragment.setCallback(new ExamView() {
            @Override
            public void onNext(Object message) {
                if (viewPager == null) {
                    return;
                }
                // From page 0 this moves to page 1, then passes the first step's result to the
                // second fragment.
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next);
                secondFragment.setData(message);
            }
        });
        secondFragment = Massage2Fragment.newInstance(params);
        secondFragment.setCallback(new ExamView() {
            @Override
            public void onPrevious(Object message) {
                if (viewPager == null) {
                    return;
                }
                int next = viewPager.getCurrentItem() - 1;
                viewPager.setCurrentItem(next);
            }

            @Override
            public void onNext(Object message) {
                if (viewPager == null) {
                    return;
                }
                // From page 1 this moves to page 2 before the second step's result is submitted to
                // the third fragment.
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next);
                thirdFragment.submitParams(message);
            }
        });
        // Unlike the other two steps, the third fragment is built without params.
        thirdFragment = Massage3Fragment.newInstance();
        thirdFragment.setCallback(new ExamView() {
            @Override
            public void onNext(Object message) {
                finish();
            }

            @Override
            public void onPrevious(Object message) {
                if (viewPager == null) {
                    return;
                }
                int next = viewPager.getCurrentItem() - 1;
                viewPager.setCurrentItem(next);
            }

            @Override
            public void onShowTitle() {
                binding.includeTitle.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideTitle() {
                binding.includeTitle.getRoot().setVisibility(View.GONE);
            }
        });

        // The order of adding fixes the page indexes the callbacks step between: first is 0,
        // second is 1, third is 2.
        list.add(firstFragment);
        list.add(secondFragment);
        list.add(thirdFragment);
        return list;
    }

    @Override
    public List<String> provideTitles() {
        // One empty title for each of the three pages; none is shown because the tab strip is
        // hidden.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        return list;
    }
}
