/*
 * Shows a list of clock themes for the baseInfoId passed in the launching intent and lets the user
 * pick one by tapping a row. Tapping the title bar's right-hand item returns the picked theme as
 * the serializable extra "clockThemeData" with RESULT_OK and closes the screen. Loading goes
 * through the Dagger-injected ClockPresenter.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.adapter.ClockThemeSelectItemType;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;

import app.injection.component.DaggerClockComponent;
import app.clock.ClockView;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择主题
 */
public class ClockThemeListActivity extends BaseAppListActivity<ClockPresenter> implements ClockView {

    /**
     * Read from the "baseInfoId" intent extra, falling back to 0 when the extra is absent.
     */
    public int baseInfoId;

    /**
     * Stays null until a row is tapped; onClick checks it to decide whether to return a result.
     */
    public ClockThemeBean selectedTheme;

    @Override
    public void getData() {
        mPresenter.loadThemeList(baseInfoId,0);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        baseInfoId = getIntent().getIntExtra("baseInfoId",0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);//头部右边菜单
        // The activity is the listener, so taps on the right-hand title item reach onClick below.
        binding.titleBar.tvRight.setOnClickListener(this);
        setTitle(getString(R.string.please_select_theme));
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map typeMap = new HashMap<>();

        typeMap.put(ClockThemeBean.class, new ClockThemeSelectItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(Object data,int position,int dataPosition,Boolean b) {
                // dataPosition indexes dataList, while position is the adapter row to redraw; the
                // two are passed separately because they may differ.
                selectedTheme = (ClockThemeBean) dataList.get(dataPosition);
                adapter.notifyItemChanged(position);
            }
        }, 0));

        return AdapterFactory.createAdapter(recyclerView, dataList, typeMap, new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        // With no theme picked, no result is set, so the caller receives Android's default
        // RESULT_CANCELED.
        if (selectedTheme != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("clockThemeData", selectedTheme);
            setResult(Activity.RESULT_OK, intent.putExtras(bundle));
        }
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the clock component with this activity as its module's view and injects this
        // activity's dependencies.
        DaggerClockComponent.builder()
                .appComponent(appComponent)
                .clockModule(this)
                .build()
                .injectClockThemeListActivity(this);
    }
}
