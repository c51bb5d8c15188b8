/*
 * Drives the personal-center screen. initData starts the first load of tool counters and user info
 * through the presenter, and two live events trigger reloads. The presenter answers through
 * onGetPersonInfo, onGetToolNumber and onGetAudit, which fill the view binding or open screens.
 * onClick routes every tapped id to a screen, a presenter call, the share dialog or the clipboard.
 * userInfo holds the last profile result and decides whether the login entry opens login or phone
 * binding.
 */
package com.app.hongxinglin.ui.user.fragment;

import com.app.hongxinglin.R;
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

public class PersonFragment extends BaseAppFragment<PersonPresenter> implements ActivityHostI {

    /**
     * Created in the inflating initView and read by onGetPersonInfo and onGetToolNumber to fill
     * the profile and counters.
     */
    public FragmentPersonBinding binding;
    /**
     * Last value passed to onGetPersonInfo. It stays null until that callback runs, and the
     * txt_copy and txt_to_login branches test it.
     */
    public UserInfoBean userInfo;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned for the fragment framework to attach.
        binding = FragmentPersonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A refresh event reloads counters only when its value is true. A bind-phone event reloads
        // user info so the bind state text changes.
        LiveEvents.refreshToolNum().observe(this, this::onLoginStateChanged);
        LiveEvents.bindPhone().observe(this, this::onRefreshCount);
        // Starts the first fetch of counters and user info once the observers are registered.
        loadData();
    }

    private void onLoginStateChanged(ToolNumEvent event) {
        if (event.value) {
            mPresenter.loadToolNumber();
        }
    }

    private void onRefreshCount(IntegerEvent event) {
        // The event's value is not read; any event reloads the profile.
        mPresenter.loadUserInfo();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        // Injects this fragment's dependencies, including mPresenter, which loadData checks before
        // use.
        builder.build().injectPersonFragment(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.appColor));
        // Hands this fragment to the binder. Its onClick carries the HxlOnClick list of view ids
        // that the switch below handles.
        HxlOnClickBinder.INSTANCE.bind(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Skips both requests when no presenter is set.
        if (mPresenter != null) {
            mPresenter.loadToolNumber();
            mPresenter.loadUserInfo();
        }
    }

    public final void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.setShareTitle(getString(R.string.person_share_title));
        shareDialog.setShareUrl("home");
        shareDialog.setShareIconRes(R.mipmap.ic_launcher);
        shareDialog.setShareDesc(getString(R.string.person_share_desc));
        shareDialog.show();
    }

    /**
     * Each of the 26 ids listed here has a case in the switch. A new entry must be added both to
     * this list and to the switch, or its tap does nothing.
     */
    @Override
    @HxlOnClick(ids = {R.id.lin_setting, R.id.lin_wechat_kefu, R.id.lin_order, R.id.ll_medical_card, R.id.lin_coupon, R.id.lin_clock, R.id.lin_test, R.id.ll_medical,
            R.id.ll_certificate, R.id.ll_honor, R.id.lin_share, R.id.lin_logistic, R.id.lin_patient, R.id.txt_to_login, R.id.frame_notice, R.id.lin_shop_into, R.id.txt_order_unpaid,
            R.id.txt_order_unsent, R.id.txt_order_unreceived, R.id.txt_order_done, R.id.txt_after_sale, R.id.ll_collection, R.id.lin_survey, R.id.txt_copy, R.id.lin_kefu, R.id.lin_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_wechat_kefu:
                mPresenter.openWechatKefuLink();
                break;
            case R.id.lin_kefu:
                mPresenter.openWechatCustomerService();
                break;
            case R.id.lin_class:
                // Returns to MainActivity, using the "tabResId" extra to pick the study tab.
                startActivity(new Intent(getContext(), MainActivity.class)
                        .putExtra("tabResId", R.id.navigation_study));
                break;
            case R.id.lin_clock:
                ArmsUtils.startActivity(MyClockActivity.class);
                break;
            case R.id.lin_coupon:
                ArmsUtils.startActivity(CouponListActivity.class);
                break;
            case R.id.lin_survey:
                // Opens the in-app web screen with the page address in the "url" extra.
                ArmsUtils.startActivity(
                        new Intent(getActivity(), CommWebActivity.class)
                                .putExtra("url", "https://www.wjx.top/vm/wFd53Fb.aspx")
                );
                break;
            case R.id.lin_test:
                ArmsUtils.startActivity(MyExamActivity.class);
                break;
            case R.id.ll_honor:
                ArmsUtils.startActivity(MedicalHonorActivity.class);
                break;
            case R.id.ll_medical:
                ArmsUtils.startActivity(MyMedicalActivity.class);
                break;
            case R.id.ll_certificate:
                ArmsUtils.startActivity(MyCertificateActivity.class);
                break;
            case R.id.ll_medical_card:
                ArmsUtils.startActivity(MyMedicalCardActivity.class);
                break;
            case R.id.ll_collection:
                ArmsUtils.startActivity(MyCollectionActivity.class);
                break;
            case R.id.lin_share:
                showShareDialog();
                break;
            case R.id.txt_copy:
                if(userInfo != null) {
                    // Copies the huid as text. Before the profile loads, userInfo is null and the
                    // tap does nothing.
                    ClipboardUtils.copyToClipboard(requireContext(), String.valueOf(userInfo.getHuid()));
                }
                break;
            case R.id.frame_notice:
                ArmsUtils.startActivity(NoticeListActivity.class);
                break;
            case R.id.lin_order:
                ArmsUtils.startActivity(MyOrderActivity.class);
                break;
            case R.id.txt_order_done:
                Intent i = new Intent(mContext, MyOrderActivity.class);
                // Type 4 makes OrderFragment request status 5.
                i.putExtra("type", 4);
                startActivity(i);
                break;
            case R.id.txt_order_unpaid:
                // i was declared in the txt_order_done case. Later cases share the switch scope,
                // so each one reassigns it before use. Type 1 maps to status 0 in OrderFragment.
                i = new Intent(mContext, MyOrderActivity.class);
                i.putExtra("type", 1);
                startActivity(i);
                break;
            case R.id.lin_logistic:
                ArmsUtils.startActivity(LogisticFindActivity.class);
                break;
            case R.id.txt_after_sale:
                ArmsUtils.startActivity(AfterSaleActivity.class);
                break;
            case R.id.txt_order_unsent:
                i = new Intent(mContext, MyOrderActivity.class);
                // Type 2 maps to status 1 in OrderFragment.
                i.putExtra("type", 2);
                startActivity(i);
                break;
            case R.id.lin_patient:
                ArmsUtils.startActivity(PatientManagerActivity.class);
                break;
            case R.id.txt_order_unreceived:
                i = new Intent(mContext, MyOrderActivity.class);
                // Type 3 maps to status 2 in OrderFragment.
                i.putExtra("type", 3);
                startActivity(i);
                break;
            case R.id.lin_setting:
                ArmsUtils.startActivity(SettingActivity.class);
                break;
            case R.id.lin_shop_into:
                // Shows a loading dialog and asks for the audit record. onGetAudit picks the next
                // screen.
                MyDialog.showLoading(mContext);
                mPresenter.loadAudit();
                break;
            case R.id.txt_to_login:
                // A null userInfo is treated as logged out: the login screen opens and the host is
                // finished. The cast requires the host to be MainActivity.
                if (userInfo == null) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    ((MainActivity) mContext).finish();
                } else {
                    // The bind state comes from the phone stored in AppPrefs, not from userInfo.
                    // An empty value sends the user to phone binding.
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
        // A null page, null data or empty list all lead to the application screen. Otherwise the
        // first audit record is passed to the success screen.
        if (pageBean != null && pageBean.getData() != null && pageBean.getData().size() > 0) {
            Intent intent = new Intent(mContext, ShopIntoSuccessActivity.class);
            intent.putExtra("auditBean", pageBean.getData().get(0));
            startActivity(intent);
        } else
            ArmsUtils.startActivity(ShopIntoActivity.class);
    }

    @Override
    public void onGetPersonInfo(UserInfoBean data) {
        // Stored even when null, so later taps on txt_to_login also take the login path.
        userInfo = data;
        if (data != null) {
            ImageLoader.loadImage(mContext, userInfo.getHeadUrl(), binding.ivAvatar);
            binding.tvNickname.setText(userInfo.getNickName());
            // Like the login branch, these labels depend on the stored phone, not on the profile
            // data.
            if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
                binding.tvBindState.setText(getString(R.string.person_bind_phone));
                binding.tvPhone.setText(getString(R.string.person_phone_unbound));
            } else {
                binding.tvPhone.setText(AdapterFactory.formatPhone(AppPrefs.getInstance().getPhone()));
                binding.tvBindState.setText(getString(R.string.person_bound_phone));
            }
            binding.tvHuid.setText(userInfo.getHuid());
        } else {
            // A null profile ends the session view. The cast again requires the host to be
            // MainActivity.
            ArmsUtils.startActivity(LoginActivity.class);
            ((MainActivity) mContext).finish();
        }
    }

    @Override
    public void onGetToolNumber(ToolNumberBean data) {
        binding.tvMedicalCardCount.setText(String.valueOf(data.getMedicalCardNumber()));
        binding.tvCertificateCount.setText(String.valueOf(data.getCertificateNumber()));
        binding.tvHonorCount.setText(String.valueOf(data.getHonorNumber()));
        binding.tvCouponCount.setText(String.valueOf(data.getCouponNumber()));
        // The notice dot shows only for a positive news count. Zero or a negative count hides it
        // with GONE.
        if (data.getNewsNumber() > 0)
            binding.viewNewsDot.setVisibility(View.VISIBLE);
        else
            binding.viewNewsDot.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again. It reapplies the status bar color and reloads
        // only the counters, not the profile.
        if(!hidden){
            StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.appColor));
            mPresenter.loadToolNumber();
        }
    }

    /**
     * Left empty, so showLoading calls on this view draw nothing. The shop-entry tap uses
     * MyDialog.showLoading directly instead.
     */
    @Override
    public void showLoading() {}
}
