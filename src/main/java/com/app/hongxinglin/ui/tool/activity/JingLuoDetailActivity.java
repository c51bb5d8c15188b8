/*
 * Tabbed detail screen that shows three JingLuoFragment pages for the typeCode from the launching
 * intent, with the intent's title in the toolbar. provideFrags and provideTitles return lists in
 * matching order, so index 0, 1 and 2 of each belong together and both must change together.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.tool.fragment.JingLuoFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class JingLuoDetailActivity extends BaseTabActivity {
    public String typeCode;

    public String title;

    @Override
    public void initArgs(Bundle savedInstanceState) {
        super.initArgs(savedInstanceState);
        // Both extras are read on every call; a missing one leaves its field null.
        typeCode = getIntent().getStringExtra("typeCode");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The title is applied after the base view setup.
        setTitle(title);
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> fragments = new ArrayList<>();
        // The first argument picks the page variant, 0 to 2, while every page shares the same
        // typeCode.
        fragments.add(JingLuoFragment.newInstance(0, typeCode));
        fragments.add(JingLuoFragment.newInstance(1, typeCode));
        fragments.add(JingLuoFragment.newInstance(2, typeCode));
        return fragments;
    }

    @Override
    public List<String> provideTitles() {
        List<String> list = new ArrayList<>();
        // Titles follow the fragment order above.
        list.add(getString(R.string.jing_luo_muyu_str));
        list.add(getString(R.string.jing_luo_myshanghai_str));
        list.add(getString(R.string.jing_luo_myjiaji_str));
        return list;
    }
}
