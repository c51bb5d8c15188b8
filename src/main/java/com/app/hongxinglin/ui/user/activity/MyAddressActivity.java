/*
 * Shows the user's saved addresses in a pull-to-refresh list and returns the tapped address to the
 * caller as the activity result. initData reads the "type" extra, builds the list, shows a loading
 * dialog and asks the presenter for addresses. The presenter's reply arrives in onGetAddressSu,
 * which refills the shared addressList and refreshes the adapter, and hideLoading stops both the
 * dialog and the refresh spinner. Pull-to-refresh and the refreshAddressList live event each
 * trigger the same full reload. The add button opens AddressModifyActivity with the same type.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.presenter.AddressPresenter;
import com.app.hongxinglin.ui.user.adapter.AddressItemType;
import com.app.hongxinglin.view.MyDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.injection.component.DaggerAddressComponent;
import app.event.LiveEvents;
import app.event.IntegerEvent;
import app.api.page.AddressView;
import app.base.core.api.listener.ItemActionListener;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述:地址
 */
public class MyAddressActivity extends BaseAppActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_sure)
    public TextView txtSure;
    @BindView(R.id.lin_empty)
    public LinearLayout linEmpty;

    public MultiTypeAdapter adapter;

    /**
     * This is the list the adapter was created with and the one row clicks index into, so it is
     * cleared and refilled in place rather than replaced.
     */
    public List addressList = new ArrayList();
    /**
     * Taken from the "type" extra, -1 when the extra is absent, and passed both to each row type
     * and to AddressModifyActivity.
     */
    public int addressType;
    /**
     * Request code for launching AddressModifyActivity; onActivityResult does nothing with the
     * result beyond the super call.
     */
    public int requestCode = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        txtSure.setText(R.string.add_address);
        txtSure.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.select_address));
        // addressType must be read before setupRecyclerView, because AddressItemType receives its
        // value at construction; reading it later would hand the rows the field default 0.
        addressType = getIntent().getIntExtra("type", -1);

        setupRecyclerView();
        MyDialog.showLoading(getActivity());
        mPresenter.loadAddressList();


        // The observer is tied to this activity's lifecycle, and any event reloads the whole list
        // whatever integer it carries.
        LiveEvents.refreshAddressList().observe(this, new Observer<IntegerEvent>() {
            @Override
            public void onChanged(IntegerEvent integerEvent) {
                mPresenter.loadAddressList();
            }
        });


    }

    public final void setupRecyclerView() {
        // Only pull-to-refresh is enabled, since the whole list arrives in one call with no
        // paging.
        swipeRefreshLayout.setEnableLoadMore(false);

        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadAddressList();
            }
        });

        //我的地址适配器
        Map map = new HashMap<>();
        // On a row click, the position indexes addressList, and that UserAddressBean is put under
        // "address" in a RESULT_OK intent before finishing, so a caller that started this screen
        // for a result receives it.
        map.put(UserAddressBean.class, new AddressItemType(this, new ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                UserAddressBean item = (UserAddressBean) addressList.get(position);
                Intent intent = new Intent();
                intent.putExtra("address", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, addressType));
        adapter = AdapterFactory.createAdapter(recyclerView, addressList, map, new LinearLayoutManager(this));
    }


    @Override
    public void hideLoading() {
        MyDialog.stopLoading();
        // Stopping the refresh here means the pull-to-refresh spinner also ends after the initial
        // load and after event-driven reloads.
        swipeRefreshLayout.finishRefresh();
    }


    public void onGetData(List<RegionBean> list, ArrayList<ArrayList<String>> arrayLists, ArrayList<ArrayList<ArrayList<String>>> arrayLists1) {

    }


    @Override
    public void onGetAddressSu(List<UserAddressBean> userAddressBeans) {

        addressList.clear();
        // A null reply and an empty reply both show the empty view; the adapter is still refreshed
        // with the cleared list so old rows disappear.
        if (userAddressBeans == null || userAddressBeans.size() == 0) {
            linEmpty.setVisibility(View.VISIBLE);
            adapter.refreshData(addressList);
        } else {
            linEmpty.setVisibility(View.GONE);
            addressList.addAll(userAddressBeans);
            adapter.refreshData(addressList);
        }
    }

    @OnClick({R.id.txt_sure})
    public void onclick(View view) {

        // Returns early when AdapterFactory.isFastClick reports a rapid repeat tap, so one press
        // opens one add screen.
        if (AdapterFactory.isFastClick())
            return;
        if (view.getId() == R.id.txt_sure) {
            Intent intent = new Intent(this, AddressModifyActivity.class);
            intent.putExtra("type", addressType);
            startActivityForResult(intent, requestCode);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the Dagger address component with this activity passed to addressModule and
        // injects this activity.
        DaggerAddressComponent.builder().appComponent(appComponent).addressModule(this).build().injectMyAddressActivity(this);

    }


}
