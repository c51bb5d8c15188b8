/*
 * Shows a vertical list of GongYiBean items that the injected FindPresenter loads for the toolCode
 * from the launching intent, and opens WuXingDetailActivity when an entry inside an item is
 * tapped. setupActivityComponent builds the Dagger ToolComponent that fills mPresenter, which
 * getData then relies on. initArgs fills title and toolCode, initView applies the title, and
 * provideAdapter binds dataList to the RecyclerView through AdapterFactory.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageView;
import app.listener.PlayerView2;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.GongYiTypesBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.GongYiType;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

public class GongYiBanActivity extends BaseAppListActivity<FindPresenter> implements MassageView {
    /**
     * Tool code sent to the presenter on every getData call; it stays null unless initArgs copies
     * it from the intent.
     */
    public String toolCode;

    public String title;

    @Override
    public void getData() {
        mPresenter.getGongYiList(toolCode);
    }

    @Override
    public void initArgs(Bundle savedInstanceState) {
        super.initArgs(savedInstanceState);
        // Both extras are read only when a saved-state bundle is passed in; on a null bundle the
        // fields keep whatever values they already hold.
        if (savedInstanceState != null){
            title = getIntent().getStringExtra("title");
            toolCode = getIntent().getStringExtra("toolCode");
        }
    }

    @Override
    public void initView(View view) {
        // The title is set from the extra before the base class builds the list views.
        setTitle(title);
        super.initView(view);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map map = new HashMap<>();
        // Only GongYiBean is registered, so this adapter renders that one type, and a tap reaches
        // the listener with the tapped entry's data.
        map.put(GongYiBean.class, new GongYiType(this, new PlayerView2() {
            @Override
            public void onItemClick(Object data, int persion, int childPos) {
                // The cast requires GongYiType to hand over a GongYiTypesBean here; any other type
                // throws ClassCastException.
                GongYiTypesBean typesBean = (GongYiTypesBean) data;
                Intent intent = new Intent(getActivity(), WuXingDetailActivity.class);
                intent.putExtra("studyCode", typesBean.getStudyCode());
                intent.putExtra("typeCode", typesBean.getTypeCode());
                intent.putExtra("title", typesBean.getTypeName());
                // WuXingDetailActivity receives the study and type codes, the type name as its
                // title, and a fixed source of 1.
                intent.putExtra("source", 1);
                startActivity(intent);
            }

        }));

        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the tool component with this activity as the module argument and injects it,
        // which supplies mPresenter.
        ToolComponent.Builder builder = DaggerToolComponent.builder();
            builder.appComponent(appComponent);
            builder.toolModule(this);
            builder.build().injectGongYiBanActivity(this);
    }
}
