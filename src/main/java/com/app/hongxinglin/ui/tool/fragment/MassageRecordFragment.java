/*
 * Shows a paged list of massage records for one massage id and opens the detail screen for a
 * tapped record. newInstance stores the id, initArgs reads it back into massageId, and getData
 * sends it with the base class's current page to the presenter. Results reach the inherited list
 * handling, and onRefresh restarts loading from the first page.
 */
package com.app.hongxinglin.ui.tool.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.api.listener.ItemClickListener;
import app.api.page.ExamView;
import app.injection.component.DaggerExamStudyComponent;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.model.entity.MassageRecordBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;
import com.app.hongxinglin.ui.tool.activity.MassageDetailActivity;
import com.app.hongxinglin.ui.tool.adapter.MassageRecordItemType;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

public class MassageRecordFragment extends BaseAppListFragment<StudyCorePresenter> implements ExamView {

    public int massageId;

    /**
     * Both id and position go into the arguments, but only id is read back in initArgs.
     */
    public static MassageRecordFragment newInstance(int id, int position) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("position", position);
        MassageRecordFragment fragment = new MassageRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public MultiTypeAdapter provideAdapter() {
        Map map = new HashMap<>();
        // Each row's click passes the MassageRecordBean, and its id is sent as the "id" extra to
        // MassageDetailActivity.
        map.put(MassageRecordBean.class, new MassageRecordItemType(mContext, new ItemClickListener() {
            @Override
            public void onItemClick(Object o, int i, int i1) {
                MassageRecordBean bean = (MassageRecordBean) o;
                Intent intent = new Intent(getActivity(), MassageDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        }));
        return AdapterFactory.createAdapter(
                recyclerView, dataList, map,
                new LinearLayoutManager(mContext));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerExamStudyComponent.builder()
                .appComponent(appComponent)
                .examStudyModule(this)
                .build()
                .injectMassageRecordFragment(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            massageId = bundle.getInt("id");
        }
    }

    @Override
    public void getData() {
        // pageIndex is maintained by the base list fragment, so the same call serves first load
        // and later pages.
        mPresenter.loadMassageRecords(pageIndex, massageId);
    }

    /**
     * The argument is ignored; any call restarts the list through loadRefresh.
     */
    public void onRefresh(@Nullable Object bean) {
        loadRefresh();
    }
}
