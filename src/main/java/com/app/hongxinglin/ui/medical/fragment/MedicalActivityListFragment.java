/*
 * Shows a course's medical-case activities as a paged list. newInstance stores the course code in
 * the arguments and initArgs reads it back into currCode. getData then asks the injected
 * MedicalPresenter for the page at pageIndex. The adapter from provideAdapter renders dataList,
 * mapping ClockActivityBean items to MedicalActivityListItemType. mPresenter only exists after
 * setupFragmentComponent has run the injection, so that must happen before getData is called.
 */
package com.app.hongxinglin.ui.medical.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AdapterFactory;
import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.ui.medical.MedicalView;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.adapter.MedicalActivityListItemType;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 医案活动: the medical-case activities of one course, shown on the course's detail screen.
 */
public class MedicalActivityListFragment extends BaseAppListFragment<MedicalPresenter> implements MedicalView {

    /**
     * The course code from the arguments. It stays null when the fragment is created without them,
     * and is then sent to the presenter unchanged.
     */
    public String currCode;

    public static MedicalActivityListFragment newInstance(String currCode) {
        Bundle args = new Bundle();
        args.putString("currCode", currCode);
        MedicalActivityListFragment fragment = new MedicalActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.fragment(this);
        builder.build().inject(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            currCode = bundle.getString("currCode");
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // Sets the text of the base class's empty-list item for this screen.
        emptyItem.content = "暂无医案活动";
    }

    @Override
    public void getData() {
        mPresenter.loadCourseActivities(currCode, pageIndex);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Keys are item classes. Only ClockActivityBean has a binder, so any other item type in
        // dataList has nothing to bind it.
        Map types = new HashMap<>();
        types.put(ClockActivityBean.class, new MedicalActivityListItemType(mContext));
        return AdapterFactory.createAdapter(recyclerView, dataList, types, new LinearLayoutManager(mContext));
    }
}
