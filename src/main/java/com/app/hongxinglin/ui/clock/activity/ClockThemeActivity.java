/*
 * Shows one clock-in theme: launch arguments supply a clock detail, theme id, activity id and
 * course code, the presenter loads the theme and clock details, and the ClockView callbacks render
 * them. The clock detail callback sets the clock button's label, look and clickability, and the
 * theme callback fills the title, end date and explanation. Two list fragments share the tab
 * pager. Tapping the enabled button opens ToClockActivity with request code 1, and an OK result
 * reloads both details and refreshes each list fragment.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClockThemeBinding;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.fragment.ClockListFragment;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;

import app.injection.component.DaggerClockComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.clock.ClockView;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class ClockThemeActivity extends BaseTabActivity<ClockPresenter> implements ClockView {

    /**
     * Filled from the bundle in initArgs. A missing key leaves clockId and activityId at 0 and
     * curriculumCode null.
     */
    public String curriculumCode;
    public int clockId, activityId;
    public ClockDetailBean clockDetail;
    public ActivityClockThemeBinding clockThemeBinding;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the clock component with this activity passed to the clock module, then injects
        // it so mPresenter is set.
        DaggerClockComponent.builder()
                .appComponent(appComponent)
                .clockModule(this)
                .build()
                .injectClockThemeActivity(this);
    }
    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }
    /**
     *  读取传入的打卡详情、主题id、活动id和课程编码
     */
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if(bundle != null){
            clockDetail = (ClockDetailBean) bundle.getSerializable("clockDetailBean");
            clockId = bundle.getInt("id", 0);
            activityId = bundle.getInt("activiteId", 0);
            curriculumCode = bundle.getString("currCode");

        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        clockThemeBinding = ActivityClockThemeBinding.inflate(getLayoutInflater());
        setContentView(clockThemeBinding.getRoot());
        return 0;
    }


    /**
     *  取得打卡详情与主题详情，并在打卡事件后刷新打卡详情
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no detail passed in, a stub with id set to activityId (not clockId) and the course
        // code keeps the clock button usable before the presenter answers.
        if (clockDetail == null) {
            clockDetail = new ClockDetailBean();
            clockDetail.setId(activityId);
            clockDetail.setCurriculumCode(curriculumCode);
        }
        getData();
        // The observer is tied to this activity's lifecycle. Each refresh event reloads only the
        // clock detail, not the theme detail.
        LiveEvents.refreshClock().observe(this, integerEvent -> refreshOnClockEvent(integerEvent));
    }
    private void refreshOnClockEvent(IntegerEvent e) {
        // The event's value is not read; any refresh event triggers the same reload.
        mPresenter.loadClockDetail(curriculumCode, ""+activityId);
    }
    public final void getData() {
        mPresenter.loadThemeDetail(clockId);
        // activityId is sent as a string, e.g. 12 becomes "12".
        mPresenter.loadClockDetail(curriculumCode, ""+activityId);
    }

    @Override
    public void initView(View root) {
        // These are set before super.initView, so any base setup that reads tabLayout or viewPager
        // gets the bound views.
        this.tabLayout = clockThemeBinding.tabLayout;
        this.viewPager = clockThemeBinding.viewPager;
        super.initView(root);
        setTitle(getString(R.string.iwant_talk));
        // Both buttons share onClick, which tells them apart by view id.
        clockThemeBinding.btClockTag.setOnClickListener(this);
        clockThemeBinding.btV.setOnClickListener(this);

    }

    private void showExpandToggleIfLong() {
        // getLineCount is only valid after layout, so this runs from a post. The toggle is only
        // ever made visible here, never hidden again.
        if (clockThemeBinding.tvThemeExplain.getLineCount() >= 3) {
            clockThemeBinding.btV.setVisibility(View.VISIBLE);
        }
    }

    public final void toggleThemeExplain() {
        // A limit of 3 or less counts as collapsed, so the text expands with no limit. If the
        // layout leaves maxLines unlimited, the first tap collapses the text instead.
        if (clockThemeBinding.tvThemeExplain.getMaxLines() <= 3) {
            clockThemeBinding.tvThemeExplain.setMaxLines(Integer.MAX_VALUE);
            clockThemeBinding.btV.setText("收起");
        } else {
            clockThemeBinding.tvThemeExplain.setMaxLines(3);
            clockThemeBinding.tvThemeExplain.setEllipsize(TextUtils.TruncateAt.END);
            clockThemeBinding.btV.setText("查看更多");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btV) {
            toggleThemeExplain();
        } else if (id == R.id.btClockTag) {
            // No request is sent without a detail.
            if (clockDetail == null) return;
            Intent intent = new Intent(this, ToClockActivity.class);
            intent.putExtra("clockDetailBean", clockDetail);
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(intent,1);
        }
    }
    /**
     * 更新打卡按钮状态
     */
    @Override
    public void onGetClockDetail(ClockDetailBean bean) {
        clockDetail = bean;
        // The checks run in order: status 2 (ended), then status 0 (not started, showing the
        // countdown), then today's count reaching dayNum. For example, status 1 with
        // todayPunchNumber 1 and dayNum 1 disables the button with the come-back-tomorrow text.
        // Only the last branch enables it.
        if (bean.getStatus() == 2 ) {
            clockThemeBinding.btClockTag.setText("已结束");
            clockThemeBinding.btClockTag.setTextColor(getResources().getColor(R.color.gray_64));
            clockThemeBinding.btClockTag.setBackgroundResource(R.drawable.bg_clock_hook_unable);
            clockThemeBinding.btClockTag.setClickable(false);
        } else if (bean.getStatus() == 0) {
            clockThemeBinding.btClockTag.setText(bean.getDownTime()+"后开始");
            clockThemeBinding.btClockTag.setTextColor(getResources().getColor(R.color.gray_64));
            clockThemeBinding.btClockTag.setBackgroundResource(R.drawable.bg_clock_hook_unable);
            clockThemeBinding.btClockTag.setClickable(false);
        } else if (bean.getTodayPunchNumber() == bean.getDayNum()) {
            clockThemeBinding.btClockTag.setText("今日已打卡,明天再来吧");
            clockThemeBinding.btClockTag.setTextColor(getResources().getColor(R.color.gray_64));
            clockThemeBinding.btClockTag.setBackgroundResource(R.drawable.bg_clock_hook_unable);
            clockThemeBinding.btClockTag.setClickable(false);
        } else {
            clockThemeBinding.btClockTag.setText("立即打卡");
            clockThemeBinding.btClockTag.setClickable(true);
            clockThemeBinding.btClockTag.setTextColor(getResources().getColor(R.color.gray_64));
            clockThemeBinding.btClockTag.setBackgroundResource(R.drawable.ripple_green);
        }
    }
    @Override
    public void onGetClockThemeDetail(ClockThemeBean bean) {
        clockThemeBinding.tvThemeTitle.setText(bean.getThemeTitle());
        clockThemeBinding.tvEndDate.setText("截止日期:" + bean.getEndDate());
        clockThemeBinding.tvThemeExplain.setText("主题说明:\n" + bean.getThemeExplain());
        // Posting defers the check until the new text has been laid out, so the line count
        // reflects it.
        clockThemeBinding.tvThemeExplain.post(() -> showExpandToggleIfLong());

    }
    @Override
    public List<String> provideTitles() {
        // Title order must match provideFrags: index 0 is the topic tab and index 1 is the clock
        // tab.
        List<String > tabs = new ArrayList<>();
        tabs.add(getString(R.string.tab_topic));
        tabs.add(getString(R.string.tab_clock));
        return tabs;
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> fragments = new ArrayList<>();
        // The second argument separates the two lists, 0 for the first tab and 1 for the second.
        // Both lists get the same activity and clock ids.
        fragments.add(ClockListFragment.newInstanceWithTheme(activityId,0, clockId));
        fragments.add(ClockListFragment.newInstanceWithTheme(activityId,1, clockId));
        return fragments;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from ToClockActivity reloads the details and the lists.
        if (requestCode == 1&&resultCode==RESULT_OK) {
            getData();
            // The fragments list may still be null, in which case only the details reload.
            if( fragments == null){
                return;
            }
            for (Fragment fragment : fragments) {
                // The instanceof check skips any fragment that cannot refresh.
                if (fragment instanceof ClockListFragment) {
                    ClockListFragment f = (ClockListFragment) fragment;
                    f.loadRefresh();
                }
            }
        }
    }

}
