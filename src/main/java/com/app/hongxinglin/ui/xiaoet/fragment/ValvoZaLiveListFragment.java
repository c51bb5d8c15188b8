/*
 * Shows a paged list of live streams for one selection mode and opens a chosen stream in
 * ValvoZaSdkActivity. Pages are requested from the presenter with selectMode and pageIndex. Each
 * loaded page passes through onLoadList, which on the first page in app environment 2 also appends
 * the entries held by ValvoZaManager. Tapping a row whose appId, xiaoSdkId or longUrl is empty
 * asks the presenter for its detail and remembers the row and its position. onGetLiveDetail then
 * copies the fetched fields onto that row and starts the stream, or shows a no-permission toast if
 * any of the three is still empty.
 */
package com.app.hongxinglin.ui.xiaoet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.FragmentValvozaLiveListBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.presenter.ValvoZaSdkPresenter;
import com.app.hongxinglin.ui.xiaoet.ValvoZaLiveLiseMoreActivity;
import com.app.hongxinglin.ui.xiaoet.ValvoZaSdkActivity;
import com.app.hongxinglin.ui.xiaoet.adapter.XiaoetLiveItemType;
import com.app.hongxinglin.view.LodingFrameLayout;

import app.valvoza.sdk.ValvoZaManager;
import app.injection.component.XiaoetComponent;
import app.listener.PlayerView2;
import app.api.page.ValvoZaLiveView;
import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import app.adapter.StatusBarUtils;
import app.adapter.ToastUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValvoZaLiveListFragment extends BaseAppListFragment<ValvoZaSdkPresenter> implements ValvoZaLiveView, LodingFrameLayout.OnLoadNetListener {

    /**
     * Mode sent with every list request; only mode 1 keeps the tip container visible.
     */
    public int selectMode = 1;
    public ViewGroup tipContainer;
    /**
     * Row waiting for its detail request, paired with its position; both are cleared when a detail
     * for that position arrives.
     */
    private ValvoZaLiveBean pendingDetailItem;
    private int pendingDetailPosition = -1;

    /**
     * Stores selectMode in the arguments so that initArgs can read it back when the fragment is
     * recreated.
     */
    public static ValvoZaLiveListFragment newInstance(int selectMode) {
        ValvoZaLiveListFragment fragment = new ValvoZaLiveListFragment();
        Bundle args = new Bundle();
        args.putInt("selectMode", selectMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        XiaoetComponent.builder().appComponent(appComponent).module(this).build().injectValvoZaLiveListFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentValvozaLiveListBinding binding = FragmentValvozaLiveListBinding.inflate(inflater, container, false);
        // Fills the inherited list, refresh and loading fields from the inflated binding.
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        loadingLayout = binding.loadingLayout;
        tipContainer = binding.tipContainer;
        binding.moreView.setOnClickListener(v -> openLiveListMore(v));
        return binding.getRoot();
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // A missing key keeps mode 1.
            selectMode = bundle.getInt("selectMode", 1);
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        if (selectMode != 1) {
            if (tipContainer != null) {
                tipContainer.setVisibility(View.GONE);
            }
        }
        StatusBarUtils.setColor(getActivity(), Color.WHITE);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map map = new HashMap<>();
        map.put(ValvoZaLiveBean.class, new XiaoetLiveItemType(mContext, new PlayerView2() {
            @Override
            public void onItemClick(View root, Object item, int position) {
                final ValvoZaLiveBean itemData = (ValvoZaLiveBean) item;
                // If any of the three launch fields is empty, the row must be fetched first;
                // without a presenter the tap is ignored.
                if (TextUtils.isEmpty(itemData.appId) || TextUtils.isEmpty(itemData.xiaoSdkId) || TextUtils.isEmpty(itemData.longUrl)) {
                    if (mPresenter != null) {
                        pendingDetailItem = itemData;
                        pendingDetailPosition = position;
                        mPresenter.loadLiveDetail(itemData.resourceId, position);
                    }
                } else {
                    // Complete rows skip the request and go straight to the launch path.
                    ValvoZaLiveListFragment.this.onGetLiveDetail(itemData, position);
                }
            }

        }));
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(mContext));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the status bar is set back to white and the list
        // is requested anew for the current pageIndex.
        if (!hidden) {
            StatusBarUtils.setColor(getActivity(), Color.WHITE);
            getData();
        }
    }

    @Override
    public void getData() {
        if (mPresenter != null) {
            mPresenter.loadLiveList(selectMode, pageIndex);
        }
    }

    @Override
    public void onGetLiveDetail(ValvoZaLiveBean valvoZaLiveBean, int position) {
        if (valvoZaLiveBean == null) {
            return;
        }
        // The row is looked up again in dataList; the fetched fields are cached on the row so the
        // next tap launches straight away.
        ValvoZaLiveBean data = valvoZaLiveBean;
        // The pending row is used only when its position matches; otherwise the passed bean itself
        // is looked up, which for a direct tap is the row object.
        if (pendingDetailItem != null && pendingDetailPosition == position) {
            data = pendingDetailItem;
            pendingDetailItem = null;
            pendingDetailPosition = -1;
        }
        // indexOf compares with equals, so a row no longer in dataList is not updated, but the
        // launch below still uses the fetched values.
        int index = dataList.indexOf(data);
        if (index >= 0) {
            data.xiaoSdkId = valvoZaLiveBean.xiaoSdkId;
            data.longUrl = valvoZaLiveBean.longUrl;
            data.appId = valvoZaLiveBean.appId;
            adapter.notifyItemChanged(index);
        }

        // The launch check reads the passed bean, not the cached row, so an incomplete detail
        // shows the no-permission toast.
        if (!TextUtils.isEmpty(valvoZaLiveBean.appId) && !TextUtils.isEmpty(valvoZaLiveBean.xiaoSdkId)
                && !TextUtils.isEmpty(valvoZaLiveBean.longUrl)) {
            Intent intent = new Intent(getActivity(), ValvoZaSdkActivity.class);
            intent.putExtra("appId", valvoZaLiveBean.appId);
            intent.putExtra("url", valvoZaLiveBean.longUrl);
            intent.putExtra("sdkId", valvoZaLiveBean.xiaoSdkId);
            startActivity(intent);
        } else {
            ToastUtils.show(getContext(), getString(R.string.xiaoet_no_permission));
        }
    }

    @Override
    public void onLoadList(List list) {
        // In app environment 2 the first page also gets the entries from ValvoZaManager.
        if (pageIndex == 1 && AppPrefs.getInstance().getAppEnv() == 2) {
            // A null page becomes an empty list so the extra entries can still be appended.
            if (list == null) {
                list = new ArrayList();
            }
            list.addAll(ValvoZaManager.getLiveBeans());
        }
        // Pages after the first, and other environments, pass the list through unchanged.
        super.onLoadList(list);
    }

    private void openLiveListMore(View view) {
        startActivity(new Intent(getActivity(), ValvoZaLiveLiseMoreActivity.class));
    }

}
