/*
 * Form for one delivery address, built from activity_address_modify. initData fills the form from
 * the optional address extra; onClick routes the region picker, save and delete; save validates
 * the fields before sending the bean to AddressPresenter. The region is held in province, city and
 * area, filled from the extra or the picker rather than from a text field. When the presenter
 * reports success, onUpdateSuccess posts the status and closes the screen.
 */
package com.app.hongxinglin.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.presenter.AddressPresenter;
import com.app.hongxinglin.view.address.AddressPickerDialog;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import app.adapter.AdapterFactory;
import app.api.page.AddressView;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.injection.component.DaggerAddressComponent;

/**
 * Adds a delivery address, or edits / deletes the one of the "address" extra. Every saved change
 * is announced on refreshAddressList (with the address id) and the form closes.
 */
public class AddressModifyActivity extends BaseAppActivity<AddressPresenter> implements AddressView {
    public UserAddressBean address;
    public EditText editName;
    public EditText editPhone;
    public TextView tvRegion;
    public EditText editDetail;
    public AddressPickerDialog addressPickerDialog;
    /**
     * Set by initData from the extra or by the picker callback. save checks only province, so city
     * and area are sent as they stand.
     */
    public String province;
    public String city;
    public String area;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressComponent.builder().appComponent(appComponent).addressModule(this).build().injectAddressModifyActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_modify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        editName = findViewById(R.id.edit_name);
        editPhone = findViewById(R.id.edit_phone);
        tvRegion = findViewById(R.id.tv_region);
        editDetail = findViewById(R.id.edit_detail);
        // Null means a new address. This one value decides the title, the delete button and
        // whether save creates or updates.
        address = (UserAddressBean) getIntent().getSerializableExtra("address");
        setTitle(address == null ? "新增地址" : "编辑地址");
        if (address != null) {
            editName.setText(address.getConsignee());
            editPhone.setText(address.getPhone());
            province = address.getProvince();
            city = address.getCity();
            area = address.getArea();
            tvRegion.setText(province + city + area);
            editDetail.setText(address.getAddress());
            findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
        }
        // The activity itself is the click listener for the region label and both buttons, and
        // onClick tells them apart by id.
        tvRegion.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When AdapterFactory.isFastClick reports a fast click, the tap is ignored before any
        // branch runs.
        if (AdapterFactory.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_region) {
            // The picker is built on first use and reused afterwards. Its callback stores the
            // three names and rewrites the region label.
            if (addressPickerDialog == null) {
                addressPickerDialog = new AddressPickerDialog.AddressPickerDialogBuilder()
                        .addressPickerListener((p, c, a) -> {
                            province = p.getName();
                            city = c.getName();
                            area = a.getName();
                            tvRegion.setText(province + city + area);
                        })
                        .build(this);
            }
            addressPickerDialog.show();
        } else if (v.getId() == R.id.btn_save) {
            save();
        } else if (v.getId() == R.id.btn_delete) {
            // Reads address.getId(), so this branch relies on address having been set from the
            // extra.
            mPresenter.deleteAddress(address.getId());
        }
    }

    /**
     * Name, a valid phone, the region and the street address are all required.
     */
    private void save() {
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String detail = editDetail.getText().toString().trim();
        // Checks run in this order and stop at the first failure, so only one message shows. For
        // example, an empty name together with a bad phone reports only 请填写收货人.
        if (TextUtils.isEmpty(name)) {
            showMessage("请填写收货人");
        } else if (!AdapterFactory.isPhoneNumber(phone)) {
            showMessage("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(province)) {
            showMessage("请选择所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            showMessage("请填写详细地址");
        } else {
            // When editing, the bean is the same object as address, so the fields of the extra's
            // bean are overwritten in place before the request.
            UserAddressBean bean = address == null ? new UserAddressBean() : address;
            bean.setConsignee(name);
            bean.setPhone(phone);
            bean.setProvince(province);
            bean.setCity(city);
            bean.setArea(area);
            bean.setAddress(detail);
            // A new address goes to saveAddress, an existing one to setDefaultAddress.
            if (address == null) {
                mPresenter.saveAddress(bean);
            } else {
                mPresenter.setDefaultAddress(bean);
            }
        }
    }

    /**
     * The list callback of AddressView is not used by this screen.
     */
    @Override
    public void onGetAddressSu(List<UserAddressBean> list) {
    }

    @Override
    public void onUpdateSuccess(int status) {
        LiveEvents.refreshAddressList().post(new IntegerEvent(status));
        finish();
    }
}
