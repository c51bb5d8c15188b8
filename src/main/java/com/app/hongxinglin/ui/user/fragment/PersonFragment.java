package com.app.hongxinglin.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.FragmentPersonBinding;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.clock.activity.MyClockActivity;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import com.app.hongxinglin.ui.exam.activity.MyExamActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalHonorActivity;
import com.app.hongxinglin.ui.medical.activity.MyMedicalActivity;
import com.app.hongxinglin.ui.medicalcard.activity.MyMedicalCardActivity;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.activity.AfterSaleActivity;
import com.app.hongxinglin.ui.user.activity.BindPhoneActivity;
import com.app.hongxinglin.ui.user.activity.BindedActivity;
import com.app.hongxinglin.ui.user.activity.CouponListActivity;
import com.app.hongxinglin.ui.user.activity.LogisticFindActivity;
import com.app.hongxinglin.ui.user.activity.MyCertificateActivity;
import com.app.hongxinglin.ui.user.activity.MyCollectionActivity;
import com.app.hongxinglin.ui.user.activity.MyOrderActivity;
import com.app.hongxinglin.ui.user.activity.NoticeListActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;
import com.app.hongxinglin.ui.user.activity.SettingActivity;
import com.app.hongxinglin.ui.user.activity.ShopIntoActivity;
import com.app.hongxinglin.ui.user.activity.ShopIntoSuccessActivity;
import com.app.hongxinglin.ui.user.login.LoginActivity;
import com.app.hongxinglin.ui.webview.CommWebActivity;
import com.app.hongxinglin.view.HxlOnClick;
import com.app.hongxinglin.view.HxlOnClickBinder;
import com.app.hongxinglin.view.MyDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import app.event.LiveEvents;
import app.event.ToolNumEvent;
import app.event.IntegerEvent;
import app.api.page.ActivityHostI;
import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import shared.app.core.util.ClipboardUtils;
import app.adapter.ImageLoader;
import app.adapter.StatusBarUtils;

/**
 * Personal centre tab: shows user info and counters, and routes the many entry views to their
 * screens.
 */
public class PersonFragment extends BaseAppFragment<PersonPresenter> implements ActivityHostI {

    public FragmentPersonBinding binding;
    public UserInfoBean userInfo;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPersonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Counters reload only when the event value is true.
        LiveEvents.refreshToolNum().observe(this, this::onLoginStateChanged);
        // A bind-phone event reloads the user info, so the phone line and bind state get updated.
        LiveEvents.bindPhone().observe(this, this::onRefreshCount);
        loadData();
    }

    private void onLoginStateChanged(ToolNumEvent event) {
        if (event.value) {
            mPresenter.loadToolNumber();
        }
    }

    private void onRefreshCount(IntegerEvent event) {
        mPresenter.loadUserInfo();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectPersonFragment(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(2131099683));
        // Connects the ids in the @HxlOnClick annotation on onClick; a view missing from that list
        // is never routed, even if a case exists for it.
        HxlOnClickBinder.INSTANCE.bind(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The presenter may not be injected yet when this runs, so both loads are skipped in that
        // case.
        if (mPresenter != null) {
            mPresenter.loadToolNumber();
            mPresenter.loadUserInfo();
        }
    }

    public final void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.setShareTitle(getString(2131952002));
        // A fixed "home" value is passed as the share URL.
        shareDialog.setShareUrl("home");
        shareDialog.setShareIconRes(2131689531);
        shareDialog.setShareDesc(getString(2131952825));
        shareDialog.show();
    }

    @Override
    @HxlOnClick(ids = {2131362417, 2131362411, 2131362408, 2131362468, 2131362379, 2131362377, 2131362430, 2131362439,
            2131362442, 2131362438, 2131362418, 2131362404, 2131362405, 2131363445, 2131362206, 2131362395, 2131363320,
            2131363317, 2131363362, 2131363330, 2131363160, 2131362458, 2131362386, 2131363198, 2131362399, 2131362375})
    public void onClick(View view) {
        // The order entries open MyOrderActivity with types 1 to 4, which line up with the order
        // tab numbers; the plain order entry passes no type.
        switch (view.getId()) {
            case 2131362411:
                mPresenter.openWechatKefuLink();
                break;
            case 2131362399:
                mPresenter.openWechatCustomerService();
                break;
            case 2131362375:
                startActivity(new Intent(getContext(), MainActivity.class)
                        .putExtra("tabResId", 2131362577));
                break;
            case 2131362377:
                ArmsUtils.startActivity(MyClockActivity.class);
                break;
            case 2131362379:
                ArmsUtils.startActivity(CouponListActivity.class);
                break;
            case 2131362386:
                ArmsUtils.startActivity(
                        new Intent(getActivity(), CommWebActivity.class)
                                .putExtra("url", "https://www.wjx.top/vm/wFd53Fb.aspx")
                );
                break;
            case 2131362430:
                ArmsUtils.startActivity(MyExamActivity.class);
                break;
            case 2131362438:
                ArmsUtils.startActivity(MedicalHonorActivity.class);
                break;
            case 2131362439:
                ArmsUtils.startActivity(MyMedicalActivity.class);
                break;
            case 2131362442:
                ArmsUtils.startActivity(MyCertificateActivity.class);
                break;
            case 2131362468:
                ArmsUtils.startActivity(MyMedicalCardActivity.class);
                break;
            case 2131362458:
                ArmsUtils.startActivity(MyCollectionActivity.class);
                break;
            case 2131362418:
                showShareDialog();
                break;
            case 2131363198:
                // The copy is skipped until user info has loaded.
                if(userInfo != null) {
                    ClipboardUtils.copyToClipboard(requireContext(), String.valueOf(userInfo.getHuid()));
                }
                break;
            case 2131362206:
                ArmsUtils.startActivity(NoticeListActivity.class);
                break;
            case 2131362408:
                ArmsUtils.startActivity(MyOrderActivity.class);
                break;
            case 2131363330:
                Intent i = new Intent(mContext, MyOrderActivity.class);
                i.putExtra("type", 4);
                startActivity(i);
                break;
            case 2131363320:
                i = new Intent(mContext, MyOrderActivity.class);
                i.putExtra("type", 1);
                startActivity(i);
                break;
            case 2131362404:
                ArmsUtils.startActivity(LogisticFindActivity.class);
                break;
            case 2131363160:
                ArmsUtils.startActivity(AfterSaleActivity.class);
                break;
            case 2131363317:
                i = new Intent(mContext, MyOrderActivity.class);
                i.putExtra("type", 2);
                startActivity(i);
                break;
            case 2131362405:
                ArmsUtils.startActivity(PatientManagerActivity.class);
                break;
            case 2131363362:
                i = new Intent(mContext, MyOrderActivity.class);
                i.putExtra("type", 3);
                startActivity(i);
                break;
            case 2131362417:
                ArmsUtils.startActivity(SettingActivity.class);
                break;
            case 2131362395:
                // The loading dialog is shown here; onGetAudit does not hide it.
                MyDialog.showLoading(mContext);
                mPresenter.loadAudit();
                break;
            case 2131363445:
                // With no user info loaded this is treated as logged out: the login screen opens
                // and the host closes, which assumes the context is a MainActivity.
                if (userInfo == null) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    ((MainActivity) mContext).finish();
                } else {
                    // The bind state is read from the locally stored phone, not from userInfo.
                    if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
                        ArmsUtils.startActivity(BindPhoneActivity.class);
                    } else {
                        ArmsUtils.startActivity(BindedActivity.class);
                    }
                }

                break;
        }
    }

    @Override
    public void onGetAudit(PageBean<AuditDataBean> pageBean) {
        // An existing audit record opens the success screen with the first record; an empty or
        // missing page opens the application form.
        if (pageBean != null && pageBean.getData() != null && pageBean.getData().size() > 0) {
            Intent intent = new Intent(mContext, ShopIntoSuccessActivity.class);
            intent.putExtra("auditBean", pageBean.getData().get(0));
            startActivity(intent);
        } else
            ArmsUtils.startActivity(ShopIntoActivity.class);
    }

    @Override
    public void onGetPersonInfo(UserInfoBean data) {
        userInfo = data;
        // A null user result means the session is unusable: the login screen opens and the host
        // MainActivity finishes.
        if (data != null) {
            ImageLoader.loadImage(mContext, userInfo.getHeadUrl(), binding.ivAvatar);
            binding.tvNickname.setText(userInfo.getNickName());
            if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
                binding.tvBindState.setText(getString(2131952255));
                binding.tvPhone.setText(getString(2131952276));
            } else {
                binding.tvPhone.setText(AdapterFactory.formatPhone(AppPrefs.getInstance().getPhone()));
                binding.tvBindState.setText(getString(2131952260));
            }
            // If getHuid returns a number, this setText picks the string-resource overload, unlike
            // the clipboard copy that converts it with String.valueOf.
            binding.tvHuid.setText(userInfo.getHuid());
        } else {
            ArmsUtils.startActivity(LoginActivity.class);
            ((MainActivity) mContext).finish();
        }
    }

    @Override
    public void onGetToolNumber(ToolNumberBean data) {
        // Data is read without a null check, so the presenter must not deliver null here.
        binding.tvMedicalCardCount.setText(String.valueOf(data.getMedicalCardNumber()));
        binding.tvCertificateCount.setText(String.valueOf(data.getCertificateNumber()));
        binding.tvHonorCount.setText(String.valueOf(data.getHonorNumber()));
        binding.tvCouponCount.setText(String.valueOf(data.getCouponNumber()));
        // The news dot shows only for a positive count.
        if (data.getNewsNumber() > 0)
            binding.viewNewsDot.setVisibility(View.VISIBLE);
        else
            binding.viewNewsDot.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again resets the status bar colour and refreshes the counters, since it
        // is not recreated when switched back to.
        if(!hidden){
            StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(2131099683));
            mPresenter.loadToolNumber();
        }
    }

    /**
     * Left empty so no loading indicator is shown for this screen's requests.
     */
    @Override
    public void showLoading() {}
}
