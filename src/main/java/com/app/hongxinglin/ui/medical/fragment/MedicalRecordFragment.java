/*
 * Shows the list of medical records for one record id. newInstance stores the id in the arguments,
 * initArgs reads it back, and getData asks the presenter to load records for it. The presenter's
 * answer reaches onGetData, which passes the bean's medical search list to onLoadList. The adapter
 * from provideAdapter renders each MeddicalMyBean, and tapping a row opens the detail screen
 * through the hosting activity with request code 2.
 */
package com.app.hongxinglin.ui.medical.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.activity.MedicalDetailActivity;
import com.app.hongxinglin.ui.medical.adapter.MedicaRecordItemType;
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
import com.app.hongxinglin.ui.model.entity.MeddicalMyBean;
import com.app.hongxinglin.ui.user.activity.IllnessFilesListActivity;

import app.injection.component.DaggerActivityComponent2;
import app.listener.PlayerView2;
import app.ui.medical.MedicalView;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment for displaying a list of medical records
 */
public class MedicalRecordFragment extends BaseAppListFragment<MedicalPresenter> implements MedicalView {
    
    /**
     * Set from the "id" argument in initArgs and sent to the presenter on every load; it stays 0
     * when the fragment has no arguments bundle.
     */
    public int recordId;
    
    /**
     * The "id" and "position" keys must match the ones initArgs reads back.
     */
    public static MedicalRecordFragment newInstance(int recordId, int position) {
        Bundle args = new Bundle();
        args.putInt("id", recordId);
        args.putInt("position", position);
        MedicalRecordFragment fragment = new MedicalRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerActivityComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // The position argument is read but not kept, so only the id affects loading.
            recordId = bundle.getInt("id");
            bundle.getInt("position");
        }
    }
    
    @Override
    public void getData() {
        // Load medical record data with the given ID
        mPresenter.loadRecords(recordId);
    }
    
    public void onReload(@Nullable Object args) {
        // A reload repeats the same request with the current recordId.
        getData(); // Re-load data
    }

    @Override
    public void onGetData(Object data) {
        // Handle the medical record data
        IllnessFileBean illnessFileBean = (IllnessFileBean) data;
        // A null bean or a null list leaves the shown list as it is; an empty list still goes to
        // onLoadList.
        if (illnessFileBean != null && illnessFileBean.getMedicalSearchVos() != null) {
            // Process and display the medical data
            onLoadList(illnessFileBean.getMedicalSearchVos());
        }
    }
    
    @Override
    public MultiTypeAdapter provideAdapter() {
        // Create adapter to display medical record items as a list
        Map viewBinderMap = new HashMap<>();
        // Each MeddicalMyBean row is bound by MedicaRecordItemType, and its click reports the
        // tapped item.
        viewBinderMap.put(MeddicalMyBean.class, new MedicaRecordItemType(mContext, new PlayerView2() {
            @Override
            public void onItemClick(Object item, int position, int id) {
                MeddicalMyBean medicalBean = (MeddicalMyBean) item;
                Intent detail = new Intent(getActivity(), MedicalDetailActivity.class);
                // The detail screen is started from the hosting activity, so the cast throws a
                // ClassCastException if the fragment sits in any other activity, and the result
                // for request code 2 goes to that activity.
                detail.putExtra("id", medicalBean.getId());
                ((IllnessFilesListActivity) mContext).startActivityForResult(detail, 2);
            }
        }));
        
        // The adapter uses the base class's recyclerView and dataList with a vertical linear
        // layout.
        return AdapterFactory.createAdapter(recyclerView, dataList, viewBinderMap, new LinearLayoutManager(mContext));
    }
}
