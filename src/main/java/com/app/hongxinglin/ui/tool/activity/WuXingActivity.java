/*
 * Builds a three-level cascading picker shown as three list rows. The presenter loads the
 * top-level items, and buildWrapperList places them in row 0 with two empty rows below. Choosing
 * an item in one row loads its children into the next row and clears every row below that. The
 * three chosen ids live in shared fields, which the next button checks in level order before it
 * opens WuXing2Activity; an OK result from that screen reloads the list.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityWuxingBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.model.entity.WuXingWrapperBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.WuXingType;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageView;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import app.adapter.ListUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 三级五行选择，选中的三个 id 传给 WuXing2Activity
 */

public class WuXingActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    /**
     * Read from the launch bundle and passed unchanged to the next screen; it stays null when
     * there is no bundle or no such key.
     */
    public String toolCode;
    public ActivityWuxingBinding wuxingBinding;

    //五行配必备
    public long firstSelectedId;
    /**
     * Selected id for each row, where 0 means nothing is chosen; clearing a level always resets
     * every level below it to 0, which lets onClick check the levels in order.
     */
    public long secondSelectedId;
    public long thirdSelectedId;
    /**
     * Keeps the last non-empty top-level list given to buildWrapperList.
     */
    public List<WuXingBean> wuXingList;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            toolCode = bundle.getString("toolCode");
        }
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        // Clears two base-list flags so the picker shows neither an empty placeholder nor a
        // no-more footer.
        showEmptyPlaceholder = false;
        showNoMoreFooter = false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent and set as the content view here, so the binding's
        // views already exist when initView(View) runs.
        wuxingBinding = ActivityWuxingBinding.inflate(getLayoutInflater(), null, false);
        setContentView(wuxingBinding.getRoot());
        return 0;
    }

    @Override
    public void initView(View mRootView) {
        setTitle(this.getString(R.string.wuxing));

        // The shared list fields are filled from the binding before super.initView runs, so it
        // works with these views rather than unset fields.
        recyclerView = wuxingBinding.recyclerView;
        refreshLayout = wuxingBinding.refreshLayout;
        loadingLayout = wuxingBinding.loadingLayout;
        super.initView(mRootView);

        // The activity is the click listener, so the tap is handled in onClick.
        wuxingBinding.btnNext.setOnClickListener(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // This local map pairs the row bean class with its item type, and it hides the field of
        // the same name that holds the rows; the field is reached as WuXingActivity.this.dataList.
        Map dataList = new HashMap<>();

        dataList.put(WuXingWrapperBean.class, new WuXingType(this, new PlayerView2() {
            @Override
            public void onItemClick(Object item, int position, int offset, Boolean aBoolean) {
                WuXingBean wuXingBean = (WuXingBean) item;
                switch (position) {
                    case 0:
                        if (aBoolean && wuXingBean != null) {
                            // Example: choosing top-level id 7 sets first to 7 and second and
                            // third to 0; row 1 then shows 7's children, all unchecked, and row 2
                            // is emptied.
                            firstSelectedId = wuXingBean.getId();
                            secondSelectedId = 0;
                            thirdSelectedId = 0;

                            // A first-level item with no children empties rows 1 and 2.
                            if (ListUtils.isNotEmpty(wuXingBean.getChildren())) {
                                // Unchecking the children first keeps check marks left from an
                                // earlier visit out of the newly shown row.
                                for (WuXingBean wuXingBean2 : wuXingBean.getChildren()) {
                                    wuXingBean2.setCheck(false);
                                }
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(1)).setTitle(getString(R.string.selectriskstage));
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(1)).setChildren(wuXingBean.getChildren());
                                // notifyItemChanged rebinds only the row that changed.
                                adapter.notifyItemChanged(1);

                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setTitle(null);
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setChildren(null);
                                adapter.notifyItemChanged(2);
                            } else {
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(1)).setTitle(null);
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(1)).setChildren(null);
                                adapter.notifyItemChanged(1);

                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setTitle(null);
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setChildren(null);
                                adapter.notifyItemChanged(2);
                            }
                        }else {
                            // Deselecting the top level empties rows 1 and 2 and resets both lower
                            // ids.
                            firstSelectedId = 0;

                            ((WuXingWrapperBean) WuXingActivity.this.dataList.get(1)).setTitle(null);
                            ((WuXingWrapperBean) WuXingActivity.this.dataList.get(1)).setChildren(null);
                            adapter.notifyItemChanged(1);

                            ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setTitle(null);
                            ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setChildren(null);
                            adapter.notifyItemChanged(2);

                            //一级清空
                            secondSelectedId = 0;
                            thirdSelectedId = 0;
                        }
                        break;
                    case 1:
                        if (aBoolean && wuXingBean != null) {
                            // This is the same cascade one level down: row 2 receives this item's
                            // children, and the third id is reset.
                            secondSelectedId = wuXingBean.getId();
                            thirdSelectedId = 0;

                            if (ListUtils.isNotEmpty(wuXingBean.getChildren())) {
                                for (WuXingBean wuXingBean2 : wuXingBean.getChildren()) {
                                    wuXingBean2.setCheck(false);
                                }
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setTitle(getString(R.string.selectriskstage));
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setChildren(wuXingBean.getChildren());
                                adapter.notifyItemChanged(2);
                            } else {
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setTitle(null);
                                ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setChildren(null);
                                adapter.notifyItemChanged(2);
                            }
                        }else {
                            secondSelectedId = 0;

                            ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setTitle(null);
                            ((WuXingWrapperBean) WuXingActivity.this.dataList.get(2)).setChildren(null);
                            adapter.notifyItemChanged(2);

                            thirdSelectedId = 0;
                        }
                        break;
                    case 2:
                        if (aBoolean && wuXingBean != null) {
                            // The last row only records or clears its id, and no row below it
                            // changes.
                            thirdSelectedId = wuXingBean.getId();
                        }else {
                            thirdSelectedId = 0;
                        }
                        break;
                }
            }

        }));
        // The adapter is built over the row list field, using the type map and a vertical
        // LinearLayoutManager.
        return AdapterFactory.createAdapter(recyclerView, this.dataList, dataList, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        // Dagger injection supplies the mPresenter that getData uses.
        builder.build().injectWuXingActivity(this);
    }

    @Override
    public void getData() {
        // Asks the presenter for the list with argument 0L; the result arrives through onLoadList.
        mPresenter.getWuXingList(0L);
    }

    @Override
    public void onLoadList(List datas) {
        // The raw list is wrapped into picker rows before it reaches the base list handling.
        super.onLoadList(buildWrapperList(datas));
    }

    @Override
    public void finishRefreshing() {
        super.finishRefreshing();

        if (refreshLayout != null) {
            // Pull-to-refresh and load-more are turned off once loading ends, so the list reloads
            // only through loadRefresh.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in onClick, and only an OK result reloads the list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Checking the levels in order means the message names the first level that has
            // nothing chosen.
            if (firstSelectedId == 0) {
                showMessage(getString(R.string.selectriskfactor));
                return;
            }
            if (secondSelectedId == 0) {
                showMessage(getString(R.string.selectriskstage));
                return;
            }
            if (thirdSelectedId == 0) {
                showMessage(getString(R.string.selectriskgrade));
                return;
            }

            Intent intent = new Intent(getActivity(), WuXing2Activity.class);
            // Example: ids 7, 12 and 30 give "symptom" = "7,12,30", and the third id is also
            // passed on its own as a long.
            intent.putExtra("symptom", firstSelectedId + "," + secondSelectedId + "," + thirdSelectedId);

            intent.putExtra("thirdId", thirdSelectedId);
            intent.putExtra("toolCode", toolCode);
            startActivityForResult(intent, 1);
        }
    }

    public List<WuXingWrapperBean> buildWrapperList(List<WuXingBean> data) {
        // An empty input gives an empty row list and leaves wuXingList as it was.
        List<WuXingWrapperBean> dataList = new ArrayList<>();
        if (ListUtils.isEmpty(data)) return dataList;

        // Row 0 always holds the whole top-level list under the first-level title.
        this.wuXingList = data;
        WuXingWrapperBean wuXingWrapperBean = new WuXingWrapperBean();
        wuXingWrapperBean.setChildren(data);
        wuXingWrapperBean.setTitle(this.getString(R.string.selectriskfactor));
        dataList.add(wuXingWrapperBean);
        // When the first element is null, only row 0 is returned.
        if (data.get(0) == null) {
            return dataList;
        }
        // The two empty rows stand ready for the click callback, which fills them with children
        // when an item is chosen.
        dataList.add(new WuXingWrapperBean());
        dataList.add(new WuXingWrapperBean());
        return dataList;
    }
}
