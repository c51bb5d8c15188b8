/*
 * Fills accountList from the Intent and then builds the adapter on that same list, so the rows and
 * the selection loop see the same objects. Row taps arrive from AccountSwitchItemType through
 * onAccountClick, which rewrites the selected flag on every account and hands the whole list to
 * the presenter. Injection through AccountComponentFactory must supply mPresenter before any tap.
 */
package com.app.hongxinglin.ui.user.login;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.LoginPresenter;
import com.app.hongxinglin.ui.user.adapter.AccountSwitchItemType;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.AdapterFactory;
import app.api.page.LoginView;
import app.injection.component.AccountComponentFactory;

/**
 * Lists the accounts of the "accountList" extra (the WeChat user has several). Choosing one marks
 * it selected (the others not) and sends the list to the server through
 * LoginPresenter.syncAccountList.
 */
public class AccountSwitchActivity extends BaseAppActivity<LoginPresenter> implements LoginView {

    /**
     * Created here and only ever added to, never replaced, because the adapter is bound to this
     * instance.
     */
    public List<UserInfoBean> accountList = new ArrayList<>();
    public MultiTypeAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AccountComponentFactory.builder()
                .appComponent(appComponent)
                .accountModule(this)
                .build()
                .injectAccountSwitchActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_switch;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extra must be a serialized List of UserInfoBean; if it is missing, the list stays
        // empty and the screen shows no rows.
        List<UserInfoBean> accounts = (List<UserInfoBean>) getIntent().getSerializableExtra("accountList");
        if (accounts != null) {
            accountList.addAll(accounts);
        }
        // Built after the list is filled, so the first layout already holds every account.
        adapter = provideAdapter();
    }

    public void onAccountClick(UserInfoBean account) {
        for (UserInfoBean item : accountList) {
            // Identity, not equals, picks the selection, so only the very object held in this list
            // gets 1; for example, with three accounts and the second tapped, the flags become 0,
            // 1, 0.
            item.setSelected(item == account ? 1 : 0);
        }
        // The whole list is sent, not just the chosen account, so every flag goes along.
        mPresenter.syncAccountList(accountList);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // A raw map from item class to binder; UserInfoBean is the only type this list holds.
        Map map = new HashMap();
        map.put(UserInfoBean.class, new AccountSwitchItemType(this, this::onAccountClick));
        // Finds the view by id, so the layout named in initView must already be in place.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        return AdapterFactory.createAdapter(recyclerView, accountList, map, new LinearLayoutManager(this));
    }

    @Override
    public void onGetData(Object data, int requestType) {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoadList(List list) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
