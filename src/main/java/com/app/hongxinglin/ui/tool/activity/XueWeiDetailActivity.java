/*
 * Shows one acupoint across three tabs, each a XueWeiFragment built with the same pulseId and a
 * tab index from 0 to 2. The pulseId and title come from the intent. The third fragment is kept in
 * a field: its player listener hides or restores the title bar and tab bar, and the back key goes
 * to it before the activity handles it.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.tool.fragment.XueWeiFragment;

import app.listener.PlayerView2;
import app.adapter.StatusBarUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class XueWeiDetailActivity extends BaseTabActivity {

    public XueWeiFragment zhenJiuFragment;
    public String pulseId;
    public String title;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // The extras are read only when the base class passes a non-null bundle; otherwise pulseId
        // and title stay null.
        if (bundle != null) {
            pulseId = getIntent().getStringExtra("pulseId");
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(title);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public List<String> provideTitles() {
        List<String> tabTitle = new ArrayList<String>();
        tabTitle.add(getString(R.string.orientation));
        tabTitle.add(getString(R.string.location));
        tabTitle.add(getString(R.string.jiuZhen));
        return tabTitle;
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(XueWeiFragment.newInstance(0, pulseId));
        mFragments.add(XueWeiFragment.newInstance(1, pulseId));
        // Kept in a field because onBackPressed calls it; that method needs provideFrags to have
        // run first.
        zhenJiuFragment = XueWeiFragment.newInstance(2, pulseId);
        zhenJiuFragment.setPlayerListener(new PlayerView2<Object>() {
            @Override
            public void onItemClick(int orientation) {
                // 0 隐藏标题栏和标签栏，其余情况重新显示
                if (orientation == 0) {
                    binding.titleBar.getRoot().setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                } else {
                    StatusBarUtils.setFullScreen(XueWeiDetailActivity.this, false);
                    binding.titleBar.getRoot().setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mFragments.add(zhenJiuFragment);

        return mFragments;
    }

    @Override
    public void onBackPressed() {
        // A false return means the fragment took the back press, for example to leave full-screen
        // video, so the activity does not close.
        if (!zhenJiuFragment.handleBackPress()) {
            return;
        }
        super.onBackPressed();

    }
}
