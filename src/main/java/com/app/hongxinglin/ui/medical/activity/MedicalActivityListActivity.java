/*
 * Shows a paged list of activities for sharing, one row per ClockActivityBean. getData requests a
 * page from the presenter, passing the fixed first argument 1 and the base class's pageIndex. Rows
 * are drawn by an item type that gets this activity as its context. When a screen started with
 * request code 1 returns, getData runs again to refresh the list. setupActivityComponent injects
 * this activity through Dagger.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.adapter.MedicalActivityListItemType;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;

import app.adapter.AdapterFactory;
import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.ui.medical.MedicalView;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

public class MedicalActivityListActivity extends BaseAppListActivity<MedicalPresenter> implements MedicalView {

    @Override
    public void getData() {
        // The first argument is fixed at 1, and pageIndex decides which page is requested.
        mPresenter.loadActivityPage(1,pageIndex);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(getString(R.string.home_medical_share));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.activity(this);
        builder.build().inject(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map mapping = new HashMap<>();
        // Only ClockActivityBean entries have a row type, so the list is expected to hold only
        // that type.
        mapping.put(ClockActivityBean.class, new MedicalActivityListItemType(this));

        return AdapterFactory.createAdapter(recyclerView, dataList, mapping, new LinearLayoutManager(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 1 reloads the list, whatever the result code is and even if
        // data is null.
        if (requestCode == 1){
            getData();
        }
    }
}
