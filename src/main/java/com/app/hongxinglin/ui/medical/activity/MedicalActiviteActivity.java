/*
 * Lets the user pick one activity and hands the choice back to the calling screen. getData asks
 * the presenter for the activity list, onLoadList appends a "不分享" choice to it, and a row tap
 * stores the tapped bean in selectedBean. The title bar's right button then returns that bean and
 * closes the screen. setupActivityComponent builds the Dagger component and injects this activity
 * into it.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.adapter.MedicalActivityItemType;
import com.app.hongxinglin.ui.model.entity.MedicalActiviteBean;
import com.app.hongxinglin.view.ListItemDecoration;

import app.adapter.AdapterFactory;
import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.listener.PlayerView2;
import app.ui.medical.MedicalView;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @DES 附加活动分享
 */
public class MedicalActiviteActivity extends BaseAppListActivity<MedicalPresenter> implements MedicalView {
    /**
     * Stays null until a row is tapped. Each tap replaces it, and the confirm button reads it.
     */
    public MedicalActiviteBean selectedBean;

    @Override
    public void getData() {
        mPresenter.loadActivityList();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The right-hand title text doubles as the confirm button, so it is shown, labelled and
        // routed to onClick.
        setTitle(getString(R.string.ali__radio_button_text));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText(R.string.common_confirm);
        recyclerView.setBackgroundResource(R.color.app_dn_bg);
        recyclerView.addItemDecoration(new ListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        binding.titleBar.tvRight.setOnClickListener(this);
        // Loading more is off because the whole list arrives in one call.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleBar.tvRight.getId()) {
            // With nothing selected, no result is set, so the caller gets Android's default
            // result, RESULT_CANCELED.
            if (selectedBean != null){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the chosen bean back as a Serializable under the key
                // "medicalBean".
                bundle.putSerializable("medicalBean", selectedBean);
                setResult(RESULT_OK, intent.putExtras(bundle));
            }
            // The screen closes whether or not anything was selected.
            finish();
        }
    }

    @Override
    public void onLoadList(List list) {
        // A null list gets no extra entry and is passed to the base class unchanged.
        if (list!=null){
            // Adds an entry with activity id -1 at the end of the loaded items, so a list of 3
            // becomes 4 rows. Choosing it lets the user return a "不分享" choice.
            MedicalActiviteBean bean = new MedicalActiviteBean();
            bean.setActivityId(-1);
            bean.setActivityTitle("不分享");
            list.add(bean);
        }
        super.onLoadList(list);
        // Loading more is switched off again after the base handling, so the list stays a single
        // page.
        refreshLayout.setEnableLoadMore(false);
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
        mapping.put(MedicalActiviteBean.class, new MedicalActivityItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(Object object, int position, int viewType,Boolean isCheck) {
                selectedBean = (MedicalActiviteBean) dataList.get(viewType);
                // Only the tapped row is refreshed.
                adapter.notifyItemChanged(position);
            }
        }));

        return AdapterFactory.createAdapter(recyclerView, dataList, mapping, new LinearLayoutManager(this));
    }
}
