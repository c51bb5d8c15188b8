/*
 * Provides a form for adding a patient or editing one that already exists. When the intent carries
 * a "patientInfoBean" extra, the screen works in edit mode: it prefills the fields, keeps the bean
 * for saving and shows the delete button. Pickers for birthday, sex and region write their choices
 * into the text views and into the province/city/area fields. The save button sends those texts to
 * the presenter's savePatient along with the bean, which is null for a new patient. A keyboard
 * listener keeps keyboardVisible current, so each picker can hide the soft keyboard before it
 * opens.
 */
package com.app.hongxinglin.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.view.address.AddressEntity;
import com.app.hongxinglin.view.address.AddressPickerDialog;
import com.app.hongxinglin.view.address.AddressPickerView;

import app.adapter.AdapterFactory;
import app.adapter.KeyboardListener;
import app.api.page.ActivityHostI;
import app.api.page.PageViewHelper;
import app.tabs.TabAdapterUtils;
import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddPatientActivity extends BaseAppActivity<PersonPresenter> implements ActivityHostI {
    @BindView(R.id.txt_ok)
    public TextView txtOk;
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.rl_select_age)
    public RelativeLayout rlSelectAge;
    @BindView(R.id.txt_age)
    public TextView txtAge;
    @BindView(R.id.edit_work)
    public EditText editWork;
    @BindView(R.id.txt_address)
    public TextView txtAddress;
    @BindView(R.id.rl_select_address)
    public RelativeLayout rlSelectAddress;
    @BindView(R.id.txt_sex)
    public TextView txtSex;
    @BindView(R.id.rl_select_sex)
    public RelativeLayout rlSelectSex;
    @BindView(R.id.txt_delete)
    public TextView txtDelete;
    /**
     * Null in add mode; in edit mode it is the bean from the intent, and save and delete both use
     * it.
     */
    public PatientInfoBean patientInfo;
    /**
     * Created the first time showAddressPicker runs and reused afterwards.
     */
    public AddressPickerDialog addressPickerDialog = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_patients;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.title_add_me_patient));
        txtOk.setText(R.string.save);
        txtOk.setVisibility(View.VISIBLE);
        // getSerializableExtra returns null when the extra is absent, and that null selects add
        // mode.
        patientInfo = (PatientInfoBean) getIntent().getSerializableExtra("patientInfoBean");
        if (patientInfo != null) {
            txtDelete.setVisibility(View.VISIBLE);
        }
        if (patientInfo != null) {
            editName.setText(patientInfo.getPatientName());
            // A null birthday shows as empty text; any other value shows as its string form.
            txtAge.setText(patientInfo.getBirthday() == null ? "" : patientInfo.getBirthday() + "");
            // 0 is shown as the man string, as the rest of the app reads it; any other value as the woman string.
            txtSex.setText(patientInfo.getSex() == 0 ? getString(R.string.man) : getString(R.string.woman));
            editWork.setText(patientInfo.getOccupation());
            // Seeding the region fields here lets a save that never reopens the address picker
            // send the stored region; in add mode they stay null until a pick.
            txtAddress.setText(patientInfo.getProvince() + "-" + patientInfo.getCity() + "-" + patientInfo.getArea());
            province = patientInfo.getProvince();
            city = patientInfo.getCity();
            area = patientInfo.getArea();
        }
        // The callback reports each show or hide of the keyboard.
        new KeyboardListener(this).setOnSoftKeyboardChangeListener((visible, height) -> {
            onSoftInputChanged(visible, height);
        });
    }

    /**
     * Read by the picker handlers to decide whether the keyboard must be dismissed first.
     */
    public boolean keyboardVisible;

    /**
     * Mirrors the reported state into keyboardVisible; height is not used.
     */
    private void onSoftInputChanged(boolean visible, int height) {
        if (visible) {
            keyboardVisible = true;
        } else {
            keyboardVisible = false;
        }
    }

    /**
     * Region names that savePatient receives; set by edit-mode prefill or by the address picker.
     */
    public String province;
    public String city;
    public String area;

    /**
     * The listener is attached only when the dialog is first built, so later calls just show the
     * same dialog again.
     */
    public final void showAddressPicker() {
        if (keyboardVisible) toggleInputMethod();
        if (addressPickerDialog == null) {
            addressPickerDialog = new AddressPickerDialog.AddressPickerDialogBuilder()
                    .addressPickerListener(new AddressPickerView.OnAddressPickerListener() {
                        @Override
                        public void onAddressPicker(AddressEntity addressProvince, AddressEntity addressCity, AddressEntity addressArea) {
                            // The three chosen names replace the region fields that save will
                            // send.
                            province = addressProvince.getName();
                            city = addressCity.getName();
                            area = addressArea.getName();
                            txtAddress.setText(province + city + area);
                        }
                    }).build(this);
        }
        addressPickerDialog.show();
    }

    /**
     * Runs as the confirm dialog's listener; in add mode there is no id, so it does nothing.
     */
    private void deletePatient(View view) {
        if (patientInfo != null) {
            mPresenter.cancelOrder(patientInfo.getId());
        }
    }

    /**
     * A picked index maps to its label here, and that label text is what save later reads from
     * txtSex.
     */
    public String[] sexOptions = {"男", "女"};

    @OnClick({R.id.txt_ok, R.id.rl_select_address, R.id.rl_select_sex, R.id.txt_delete, R.id.rl_select_age})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_ok:
                // Sends the displayed texts as they are, so txtAge passes the date string from the
                // picker or the prefilled birthday.
                mPresenter.savePatient(patientInfo, editName.getText().toString(), txtAge.getText().toString(), txtSex.getText().toString(), editWork.getText().toString(), province, city, area);

                break;
            case R.id.rl_select_age:
                // Hides the keyboard so it does not cover the picker.
                if (keyboardVisible) AdapterFactory.hideSoftKeyboard();
                TimePickerBuilder timePickerV2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String dd = AdapterFactory.formatDate(date, "yyyy-MM-dd");
                        txtAge.setText(dd);
                    }
                });
                // Shows only the year, month and day columns; hour, minute and second are off.
                timePickerV2.setType(new boolean[]{true, true, true, false, false, false});
                TimePickerView build = timePickerV2.build();
                // The picker opens on the current date each time, not on the last choice.
                build.setDate(Calendar.getInstance());
                build.show();

                break;
            case R.id.rl_select_address:
                showAddressPicker();
                break;
            case R.id.rl_select_sex:
                if (keyboardVisible) toggleInputMethod();
                // A new picker is built on every tap.
                OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // There is a single column, so only options1 matters; it indexes
                        // sexOptions.
                        txtSex.setText(sexOptions[options1]);
                    }
                });
                OptionsPickerView pickerView = optionsPickerBuilder.build();
                // The order of the list matches the indices that onOptionsSelect gets.
                pickerView.setPicker(Arrays.asList(sexOptions));
                pickerView.show();
                break;
            case R.id.txt_delete:
                // Deletion happens only through this confirm dialog, which calls deletePatient
                // with the clicked view.
                IssueDialog issueDialog2 = new IssueDialog(getActivity());
                issueDialog2.setMessage("确定删除吗？");
                issueDialog2.setCancelListener(this::deletePatient);
                issueDialog2.show();
                break;
        }
    }

    /**
     * toggleSoftInput flips the keyboard's state, so callers invoke it only when keyboardVisible
     * is true, which makes it a hide.
     */
    public final void toggleInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Builds a UserComponent from the app component and this activity, then injects this
     * activity's members.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectAddPatientActivity(this);
    }

    @Override
    public void showMessage(@NonNull String s) {
        com.jess.arms.utils.ArmsUtils.makeText(this, s);
    }

    /**
     * The time picker and the delete dialog use this as their context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        shared.framework.base.mvp.ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        shared.framework.base.mvp.ActivityHelper.launchActivity(this, intent);
    }

    /**
     * Attaches this activity to TabAdapterUtils; loadRefresh detaches it.
     */
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    /**
     * The host callbacks below carry no logic of their own and pass straight to PageViewHelper
     * with this activity.
     */
    @Override
    public void onConfirmOrder(OrderDetailData data) {
        PageViewHelper.onConfirmOrder(this, data);
    }

    @Override
    public void onConfirmRecever() {
        PageViewHelper.onConfirmRecever(this);
    }

    @Override
    public void onGetAudit(PageBean<AuditDataBean> bean) {
        PageViewHelper.onGetAudit(this, bean);
    }

    public void onGetCouponList(PageBean<CouponBean> bean) {
        PageViewHelper.onGetCouponList(this, bean);
    }

    public void onGetCurriculumnDetail(CurriculumInfosBean bean) {
        PageViewHelper.onGetCurriculumnDetail(this, bean);
    }

    @Override
    public void onGetData(Object o) {
        PageViewHelper.onGetData(this, o);
    }

    @Override
    public void onGetData(Object o, int i) {
        PageViewHelper.onGetData(this, o, i);
    }

    @Override
    public void onGetData(List list) {
        PageViewHelper.onGetData(this, list);
    }

    @Override
    public void onGetData(List list, int i) {
        PageViewHelper.onGetData(this, list, i);
    }

    public void onGetData(List<RegionBean> list, ArrayList<ArrayList<String>> list1,
            ArrayList<ArrayList<ArrayList<String>>> list2) {}

    public void onGetMedicalClass(List<MedicalClassBean> list) {
        PageViewHelper.onGetMedicalClass(this, list);
    }

    public void onGetOrderList(List<OrderBean> list) {
        PageViewHelper.onGetOrderList(this, list);
    }

    @Override
    public void onGetOrderTetail(OrderDetailData data) {
        PageViewHelper.onGetOrderTetail(this, data);
    }

    @Override
    public void onGetPermission() {
        PageViewHelper.onGetPermission(this);
    }

    /**
     * Unlike the account screen, this screen does not consume profile results itself.
     */
    @Override
    public void onGetPersonInfo(UserInfoBean bean) {
        PageViewHelper.onGetPersonInfo(this, bean);
    }

    public void onGetTodaySubmitCount() {
        PageViewHelper.onGetTodaySubmitCount(this);
    }

    @Override
    public void onGetToolNumber(ToolNumberBean bean) {
        PageViewHelper.onGetToolNumber(this, bean);
    }

    /**
     * List results go to TabAdapterUtils.
     */
    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    public void onNeverGetPermission() {
        PageViewHelper.onNeverGetPermission(this);
    }

    public void onQuickBindSuccess() {
        PageViewHelper.onQuickBindSuccess(this);
    }

    @Override
    public void onSetUserConfigSuc() {
        PageViewHelper.onSetUserConfigSuc(this);
    }

    @Override
    public void onUploadImageSuccess(UploadImageBean bean, int i) {
        PageViewHelper.onUploadImageSuccess(this, bean, i);
    }

    @Override
    public void onUploadImageToYB(String s, int i) {
        PageViewHelper.onUploadImageToYB(this, s, i);
    }

    @Override
    public void onUserCreateCloseSuss() {
        PageViewHelper.onUserCreateCloseSuss(this);
    }

    public void onUserFeedSuccess() {
        PageViewHelper.onUserFeedSuccess(this);
    }

    /**
     * The list adapter comes from TabAdapterUtils for this host.
     */
    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    /**
     * Countdown updates are handled by PageViewHelper.
     */
    @Override
    public void setCountDown(String s) {
        PageViewHelper.setCountDown(this, s);
    }

    @Override
    public void setCountDownComplete() {
        PageViewHelper.setCountDownComplete(this);
    }

    @Override
    public void showConfirmOder() {
        PageViewHelper.showConfirmOder(this);
    }
}
