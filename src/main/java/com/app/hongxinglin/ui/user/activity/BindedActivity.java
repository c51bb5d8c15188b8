/*
 * Shows the phone number already bound and lets the user replace it. initView(Bundle) returns a
 * layout id, and ButterKnife binds txtNumber and btnUpdate through BindedActivity_ViewBinding.
 * initData then fills in the stored number in formatted form. The update button opens
 * BindPhoneActivity with a replacement title and closes this screen. It uses the same presenter
 * type and Dagger component as BindPhoneActivity, and the other PageView callbacks forward to
 * shared helpers.
 */
package com.app.hongxinglin.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.presenter.BindPhonePresenter;

import app.injection.component.BindComponent;
import app.injection.component.DaggerBindComponent;
import shared.app.core.ui.bind.PageView;
import app.api.page.VerifyViewHelper;
import app.tabs.TabAdapterUtils;
import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import app.adapter.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import shared.framework.base.mvp.ActivityHelper;

import java.util.List;
import java.util.Map;

public class BindedActivity extends BaseAppActivity<BindPhonePresenter> implements PageView {

    /**
     * Set by BindedActivity_ViewBinding from R.id.txt_number; null before binding and again after
     * unbind.
     */
    @BindView(R.id.txt_number)
    public TextView txtNumber;

    @BindView(R.id.btn_update)
    public Button btnUpdate;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Unlike the other screens here, this returns a layout id instead of setting the content
        // view itself.
        return R.layout.activity_binded;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("绑定手机号");
        // Only a non-empty stored phone is shown; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getPhone()))
            txtNumber.setText(AdapterFactory.formatPhone(AppPrefs.getInstance().getPhone()));
    }

    @Override
    @OnClick(R.id.btn_update)
    public void onClick(View v) {
        // Reached through the debounced listener that BindedActivity_ViewBinding attaches to
        // btn_update.
        switch (v.getId()) {
            case R.id.btn_update:
                Intent intent = new Intent(this, BindPhoneActivity.class);
                // BindPhoneActivity.initData reads this "title" extra in place of its default
                // title.
                intent.putExtra("title", getString(R.string.fouchain_gxdb));
                ArmsUtils.startActivity(intent);
                // Finishing here removes this screen from the back stack, so returning from
                // BindPhoneActivity does not show the old number again.
                finish();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BindComponent.Builder builder = DaggerBindComponent.builder();
        builder.appComponent(appComponent);
        builder.bindModule(this);
        // Uses the same component builder as BindPhoneActivity, but with the injection method for
        // this class.
        builder.build().injectBindedActivity(this);
    }

    @Override
    public void showMessage(@NonNull String mssage) {
        // Messages are shown through ToastUtils with this activity as context.
        ToastUtils.showMessage(this, mssage);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    public void onQuickBindSuccess() {
        VerifyViewHelper.startCountDown(this);
    }

    @Override
    public void resetCountDown() {
        // Delegates stopping the countdown to VerifyViewHelper, since this layout has no countdown
        // button of its own.
        VerifyViewHelper.stopCountDown(this);
    }

    @Override
    public void onGetCode(List<CountryCodeBean> allCode, List<String> codes, Map<String, Integer> indexer) {
        VerifyViewHelper.showVerifyCodes(this, allCode, codes, indexer);
    }
}
