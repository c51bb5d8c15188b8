/*
 * Shows one ranking tab of a medical-case activity, reusing the clock ranking binders. getData
 * requests a page of rows using the activity id, course code, tab types and source. The user's own
 * ClockSortMeBean arrives separately through onGetClockMeRank and is put at the top only on the
 * first page. Both binders are built with the same source value read from the arguments.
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
import com.app.hongxinglin.ui.clock.adapter.ClockMyRankItemType;
import com.app.hongxinglin.ui.clock.adapter.ClockRankItemType;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.model.entity.ClockSortBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 医案排行: one ranking tab of a medical-case activity, with the user's own place on top.
 */
public class MedicalRankFragment extends BaseAppListFragment<MedicalPresenter> implements MedicalView {

    public int activityId;
    /**
     * The ranking tab selector, from the "types" argument. The local Map named types in
     * provideAdapter shadows this field inside that method.
     */
    public int types;
    public String currCode;
    /**
     * Defaults to 1 when the arguments lack "source", unlike the int arguments above, which
     * default to 0.
     */
    public int source;

    public static MedicalRankFragment newInstance(int activityId, int types, String currCode, int source) {
        Bundle args = new Bundle();
        args.putInt("id", activityId);
        args.putInt("types", types);
        args.putString("currCode", currCode);
        args.putInt("source", source);
        MedicalRankFragment fragment = new MedicalRankFragment();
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
            activityId = bundle.getInt("id");
            types = bundle.getInt("types");
            currCode = bundle.getString("currCode");
            source = bundle.getInt("source", 1);
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        emptyItem.content = "暂无排行";
    }

    @Override
    public void getData() {
        mPresenter.loadClockRank(activityId, currCode, pageIndex, types, source, -1);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map types = new HashMap<>();
        types.put(ClockSortBean.class, new ClockRankItemType(mContext, source));
        types.put(ClockSortMeBean.class, new ClockMyRankItemType(mContext, source));
        return AdapterFactory.createAdapter(recyclerView, dataList, types, new LinearLayoutManager(mContext));
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean bean) {
        // Inserted only while the first page is loading, so a user row that arrives again with
        // later pages is not added twice. A null rank adds nothing.
        if (pageIndex == 1 && bean != null) {
            dataList.add(0, bean);
            // Index 0 puts the user's row above the ranking, and refreshData redraws the grown
            // list.
            adapter.refreshData(dataList);
        }
    }
}
