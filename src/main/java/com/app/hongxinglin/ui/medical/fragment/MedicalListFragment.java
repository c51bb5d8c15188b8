/*
 * Pages through the cases of one medical-case activity, either everyone's or only the user's, as
 * chosen by type. initArgs reads the arguments that newInstance stored, and getData has the
 * injected MedicalPresenter load each page. The adapter binds MeddicalMyBean items with
 * MedicalMyItemType, and a tap opens MedicalDetailActivity for that case. The host screen pushes
 * activity data in through setClockDetail; passing null there is also the signal to reload.
 */
package com.app.hongxinglin.ui.medical.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AdapterFactory;
import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.ui.medical.MedicalView;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.activity.MedicalDetailActivity;
import com.app.hongxinglin.ui.medical.adapter.MedicalMyItemType;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.MeddicalMyBean;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 医案动态: the cases of a medical-case activity, everyone's (type 0) or the user's (type 1);
 * a tap opens the case.
 */
public class MedicalListFragment extends BaseAppListFragment<MedicalPresenter> implements MedicalView {

    /**
     * The activity id, stored under the argument key "id". It is 0 if the key is missing, since
     * Bundle.getInt defaults to 0.
     */
    public int activityId;
    /**
     * Passed unchanged to loadActivityCases with every page, so one fragment instance always shows
     * the same kind of list.
     */
    public int type;
    /**
     * The last non-null detail passed to setClockDetail. A null call leaves it unchanged.
     */
    public ClockDetailBean clockDetail;

    public static MedicalListFragment newInstance(int activityId, int type) {
        Bundle args = new Bundle();
        args.putInt("id", activityId);
        args.putInt("type", type);
        MedicalListFragment fragment = new MedicalListFragment();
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
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        emptyItem.content = "暂无医案";
    }

    /**
     * Keeps the activity's data; null (the activity was refreshed) reloads the list.
     */
    public void setClockDetail(@Nullable ClockDetailBean detail) {
        if (detail != null) {
            clockDetail = detail;
        } else if (mPresenter != null) {
            loadRefresh();
        }
    }

    @Override
    public void getData() {
        mPresenter.loadActivityCases(activityId, type, pageIndex);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map types = new HashMap<>();
        // The listener ignores position and group. It casts the item and sends the case id under
        // the "id" extra.
        types.put(MeddicalMyBean.class, new MedicalMyItemType(mContext, (item, position, group) -> {
            Intent intent = new Intent(mContext, MedicalDetailActivity.class);
            intent.putExtra("id", ((MeddicalMyBean) item).getId());
            startActivity(intent);
        }));
        return AdapterFactory.createAdapter(recyclerView, dataList, types, new LinearLayoutManager(mContext));
    }
}
