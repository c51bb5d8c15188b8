package com.app.hongxinglin.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.ShopIntoParams;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.login.AgreementActivity;
import com.app.hongxinglin.view.MyDialog;
import com.app.hongxinglin.view.NestRadioGroup;
import com.app.hongxinglin.view.address.AddressEntity;
import com.app.hongxinglin.view.address.AddressPickerDialog;

import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import app.main.common.mvp.contract.PersonContract;
import app.adapter.KeyboardListener;
import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ShopIntoActivity extends BaseAppActivity<PersonPresenter> implements PersonContract.View {
    @BindView(2131362208)
    public ImageView frameUploadImg;
    @BindView(2131362275)
    public ImageView imgCardUp;
    @BindView(2131362209)
    public ImageView frameUploadImgBack;
    @BindView(2131362274)
    public ImageView imgCardBack;
    @BindView(2131362210)
    public FrameLayout frameUploadImgCard;
    @BindView(2131362211)
    public FrameLayout frameUploadImgCardBack;
    @BindView(2131362214)
    public FrameLayout frameUploadYszg;
    @BindView(2131362215)
    public ImageView frameUploadYszgBack;
    @BindView(2131362212)
    public FrameLayout frameUploadJszg;
    @BindView(2131362213)
    public ImageView frameUploadJszgBack;
    @BindView(2131362202)
    public FrameLayout frameBusinessLicense;
    @BindView(2131362203)
    public ImageView frameBusinessLicenseBack;
    @BindView(2131362074)
    public EditText editCode;
    @BindView(2131363409)
    public TextView txtSure;
    @BindView(2131363251)
    public TextView txtGetCode;
    @BindView(2131362231)
    public FrameLayout header;
    @BindView(2131361925)
    public FrameLayout btnBack;
    @BindView(2131362272)
    public ImageView imgBack;
    @BindView(2131363426)
    public TextView txtTitle;
    @BindView(2131363384)
    public TextView txtShare;
    @BindView(2131363167)
    public TextView txtBack;
    @BindView(2131362951)
    public RadioButton tab1;
    @BindView(2131362952)
    public RadioButton tab2;
    @BindView(2131363327)
    public TextView txtOk;
    @BindView(2131362436)
    public LinearLayout linXieyi;
    @BindView(2131361985)
    public CheckBox checkBox;
    @BindView(2131362585)
    public NestRadioGroup nestRadioGroup;
    @BindView(2131362095)
    public EditText editShopName;
    @BindView(2131362088)
    public EditText editName;
    @BindView(2131363446)
    public TextView txtUploadImg;
    @BindView(2131363447)
    public TextView txtUploadImgBack;
    @BindView(2131363466)
    public TextView txtYszg;
    @BindView(2131363449)
    public TextView txtUploadYszgBack;
    @BindView(2131363282)
    public TextView txtJszg;
    @BindView(2131363448)
    public TextView txtUploadJszgBack;
    @BindView(2131363172)
    public TextView txtBusinessLicenseBack;
    @BindView(2131362273)
    public ImageView imgBusinessLicense;
    @BindView(2131362089)
    public EditText editPaper;
    @BindView(2131363177)
    public TextView txtCardUp;
    @BindView(2131363175)
    public TextView txtCardBack;
    @BindView(2131362304)
    public ImageView imgYszg;
    @BindView(2131362286)
    public ImageView imgJszg;
    @BindView(2131362073)
    public EditText editCard;
    @BindView(2131363156)
    public TextView txtAddress;
    @BindView(2131362076)
    public EditText editDetailAddress;
    @BindView(2131362091)
    public EditText editPhoneNumber;
    @BindView(2131362409)
    public TextView linPaperNumber;
    @BindView(2131362374)
    public TextView linBusinessLicense;
    @BindView(2131363310)
    public TextView txtName;
    @BindView(2131363176)
    public TextView txtCardNumber;
    @BindView(2131362745)
    public RelativeLayout rlSelectAddress;
    @BindView(2131363159)
    public TextView txtAddressTitle;
    @BindView(2131363345)
    public TextView txtPhone;
    @BindView(2131363370)
    public TextView txtSave;
    @BindView(2131363458)
    public TextView txtXieyi1;
    @BindView(2131363459)
    public TextView txtXieyi2;
    @BindView(2131363460)
    public TextView txtXieyi3;
    @BindView(2131363386)
    public TextView txtShopName;
    public AddressPickerDialog addressPickerDialog;
    public String provinceName;
    public String areaName;
    public String cityName;
    public boolean keyboardShowing;
    public int uploadType = -1;
    public String legalFrontUrl;
    public String legalBackUrl;
    public String teacherCertificateUrl;
    public String doctorCertificateUrl;
    public String yopLegalFrontUrl;
    public String yopLegalBackUrl;
    public String yopLicenceUrl;
    public String licenceUrl;
    public ShopIntoParams shopIntoParams;
    public int accountType = -1;
    public int storeId;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectShopIntoActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131558533;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("商户入驻");
        // Tracks the soft keyboard so showAddressPicker can close it before the dialog opens.
        new KeyboardListener(this).setOnSoftKeyboardChangeListener(new KeyboardListener.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChanged(boolean shown, int height) {
                if (shown) {
                    keyboardShowing = true;
                } else {
                    keyboardShowing = false;
                }
            }
        });
        // Sets the default account type before any loaded data. onGetData may switch it again once
        // the shop info arrives.
        switchAccountType(true);
        // A non-zero storeId means an existing shop is being edited, and its saved data is loaded
        // into the form through onGetData. With 0 the form starts empty and submit creates a new
        // entry.
        storeId = getIntent().getIntExtra("storeId", 0);
        if (storeId != 0) {
            mPresenter.loadShopInfo(storeId);
        }
    }

    @Override
    public void setCountDown(String str) {
        // Disabled during the countdown so another code cannot be requested. setCountDownComplete
        // turns it back on and restores the label.
        txtGetCode.setEnabled(false);
        txtGetCode.setText(str + "S");
    }

    @Override
    public void setCountDownComplete() {
        txtGetCode.setEnabled(true);
        txtGetCode.setText(2131952339);
    }

    /**
     * Switches the labels and fields between the two account types. positive sets accountType to 1
     * and hides the licence number and licence image. false sets accountType to 0 and shows them.
     * onGetData maps businessType 0 to false and anything else to true.
     */
    public final void switchAccountType(boolean positive) {
        txtName.setText(positive ? 2131952346 : 2131952344);
        txtCardNumber.setText(positive ? 2131952331 : 2131952343);
        txtCardUp.setText(positive ? 2131952329 : 2131952342);
        txtCardBack.setText(positive ? 2131952328 : 2131952341);
        txtAddressTitle.setText(positive ? 2131952317 : 2131952334);
        txtPhone.setText(positive ? 2131952349 : 2131952335);
        // This value goes into submitShopInto, so it has to match the tab that is checked.
        this.accountType = positive ? 1 : 0;
        if (positive) {
            tab1.setChecked(true);
            tab2.setChecked(false);
        } else {
            tab2.setChecked(true);
            tab1.setChecked(false);
        }
        // Hiding the licence fields does not clear editPaper, licenceUrl or yopLicenceUrl. Values
        // entered in the other mode are still submitted.
        this.linPaperNumber.setVisibility(positive ? View.GONE : View.VISIBLE);
        this.editPaper.setVisibility(positive ? View.GONE : View.VISIBLE);
        this.linBusinessLicense.setVisibility(positive ? View.GONE : View.VISIBLE);
        this.frameBusinessLicense.setVisibility(positive ? View.GONE : View.VISIBLE);
    }

    public final void showAddressPicker() {
        // toggleSoftInput flips the keyboard state, so it is called only when the keyboard is
        // known to be showing. Calling it while the keyboard is closed would open it.
        if (keyboardShowing) {
            toggleSoftInput3();
        }
        // The dialog is built once and reused, so a second open keeps the earlier picker state.
        if (this.addressPickerDialog == null) {
            this.addressPickerDialog = new AddressPickerDialog.AddressPickerDialogBuilder()
                    .addressPickerListener((provinceEntity, cityEntity, areaEntity) -> onAddressPicked(provinceEntity, cityEntity, areaEntity))
                    .build(this);
        }
        this.addressPickerDialog.show();
    }

    @Override
    public void showLoading() {
        MyDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MyDialog.stopLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1 to 5 are the same numbers as uploadType, which onGetPermission passes to
        // the image selector, so each result lands on the slot the user tapped. Renumbering a case
        // here without changing onClick sends the picked image to the wrong field.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //拿到相册选择的文件路径集合
            ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
            if (resultPaths != null && resultPaths.size() > 0) {
                ImageLoader.loadLocalImage(this, resultPaths.get(0), imgCardUp);
                frameUploadImg.setVisibility(View.GONE);
                this.txtUploadImg.setVisibility(View.GONE);
                // Front ID photo goes to both uploads under index 0. uploadYbImage reports back
                // through onUploadImageToYB and fills the yop URL, while uploadImage reports
                // through onUploadImageSuccess and fills the plain URL. Submit needs both, so
                // neither call can be dropped.
                mPresenter.uploadYbImage(resultPaths.get(0), 0);
                mPresenter.uploadImage(resultPaths.get(0), 0);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
            if (resultPaths != null && resultPaths.size() > 0) {
                ImageLoader.loadLocalImage(this, resultPaths.get(0), imgCardBack);
                frameUploadImgBack.setVisibility(View.GONE);
                this.txtUploadImgBack.setVisibility(View.GONE);
                mPresenter.uploadYbImage(resultPaths.get(0), 1);
                mPresenter.uploadImage(resultPaths.get(0), 1);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Unlike the other slots, the placeholder is hidden before the result list is checked.
            // An empty selection therefore leaves the slot blank with no image and no upload.
            this.frameUploadYszgBack.setVisibility(View.GONE);
            this.txtUploadYszgBack.setVisibility(View.GONE);
            ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
            if (resultPaths != null && resultPaths.size() > 0) {
                ImageLoader.loadLocalImage(this, resultPaths.get(0), imgYszg);
                // Only one upload under index 2, because onUploadImageToYB has no case for
                // certificates and only keeps types 0, 1 and 4.
                mPresenter.uploadImage(resultPaths.get(0), 2);
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            this.frameUploadJszgBack.setVisibility(View.GONE);
            this.txtUploadJszgBack.setVisibility(View.GONE);
            ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
            if (resultPaths != null && resultPaths.size() > 0) {
                ImageLoader.loadLocalImage(this, resultPaths.get(0), imgJszg);
                mPresenter.uploadImage(resultPaths.get(0), 3);
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
            if (resultPaths != null && resultPaths.size() > 0) {
                ImageLoader.loadLocalImage(this, resultPaths.get(0), imgBusinessLicense);
                frameBusinessLicenseBack.setVisibility(View.GONE);
                this.txtBusinessLicenseBack.setVisibility(View.GONE);
                // Index 4 is shared by both uploads: licenceUrl from onUploadImageSuccess and
                // yopLicenceUrl from onUploadImageToYB.
                mPresenter.uploadYbImage(resultPaths.get(0), 4);
                mPresenter.uploadImage(resultPaths.get(0), 4);
            }
        }
    }

    @Override
    @OnClick({2131362275, 2131362274, 2131362214, 2131362212, 2131362745, 2131363251, 2131363370, 2131363458, 2131362951, 2131362952, 2131363459, 2131363460, 2131362202, 2131363167})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each image slot stores its number in uploadType before asking for permission.
            // onGetPermission reads it later to pick the request code, so it must be set first.
            case 2131362275:
                uploadType = 1;
                mPresenter.requestUploadPermission();
                break;
            case 2131362274:
                uploadType = 2;
                mPresenter.requestUploadPermission();
                break;
            case 2131362212:
                uploadType = 4;
                mPresenter.requestUploadPermission();
                break;
            case 2131362214:
                uploadType = 3;
                mPresenter.requestUploadPermission();
                break;
            case 2131362202:
                uploadType = 5;
                mPresenter.requestUploadPermission();
                break;
            case 2131362951:
                switchAccountType(true);
                break;
            case 2131362952:
                switchAccountType(false);
                break;
            case 2131362745:
                showAddressPicker();
                break;
            case 2131363251:
                mPresenter.sendSmsCode(editPhoneNumber.getText().toString());
                break;
            case 2131363458:
                Intent ageement = new Intent(getActivity(), AgreementActivity.class);
                ageement.putExtra("type", 3);
                ageement.putExtra("title", getString(2131952340));
                startActivity(ageement);
                break;
            case 2131363459:
                Intent agemxieyi2 = new Intent(getActivity(), AgreementActivity.class);
                agemxieyi2.putExtra("type", 0);
                agemxieyi2.putExtra("title", getString(2131952366));
                startActivity(agemxieyi2);
                break;
            case 2131363460:
                Intent agemxieyi3 = new Intent(getActivity(), AgreementActivity.class);
                agemxieyi3.putExtra("type", 1);
                agemxieyi3.putExtra("title", getString(2131952353));
                startActivity(agemxieyi3);
                break;
            case 2131363167:
                finish();
                break;
            case 2131363370:
                // Validation is left to the presenter. Any image URL not yet uploaded or loaded is
                // passed as null, and storeId is 0 for a new entry.
                this.mPresenter.submitShopInto(storeId, editShopName.getText().toString(), editName.getText().toString(), editCard.getText().toString(),
                        legalFrontUrl, yopLegalFrontUrl, legalBackUrl, yopLegalBackUrl,
                        doctorCertificateUrl, teacherCertificateUrl,
                        provinceName, cityName, areaName, editDetailAddress.getText().toString(),
                        editPhoneNumber.getText().toString(), editCode.getText().toString(), this.checkBox.isChecked(),
                        accountType, editPaper.getText().toString(), licenceUrl, yopLicenceUrl);
                break;

        }
    }

    /**
     * Keeps the three names separately for submit. The label joins them with no separator, for
     * example a province, city and area shown as one run of text.
     */
    private void onAddressPicked(AddressEntity provinceEntity, AddressEntity cityEntity, AddressEntity areaEntity) {
        this.provinceName = provinceEntity.getName();
        this.cityName = cityEntity.getName();
        this.areaName = areaEntity.getName();
        this.txtAddress.setText(provinceName + cityName + areaName);
    }

    @Override
    public void onGetPermission() {
        // uploadType is the request code that comes back in onActivityResult. The arguments ask
        // for one image and a single pick, matching the code that only reads resultPaths.get(0).
        AdapterFactory.openImagePicker(this, true, 1, 1, uploadType, null, true);
    }

    @Override
    public void onGetData(Object data) {
        if (data != null) {
            // The cast assumes the only data this screen receives here is the ShopIntoParams from
            // loadShopInfo.
            this.shopIntoParams = (ShopIntoParams) data;
            // Empty strings stand in for null on these fields. editCard, editPaper and
            // editPhoneNumber take the raw value instead.
            this.editShopName.setText(this.shopIntoParams.shopSignname == null ? "" : this.shopIntoParams.shopSignname);
            this.editName.setText(this.shopIntoParams.contactName == null ? "" : this.shopIntoParams.contactName);
            this.editCard.setText(this.shopIntoParams.legallicenceNum);

            // Both URL pairs are copied even when empty, so a saved shop resubmits its existing
            // images unless the user picks a new one. Images are shown only for non-empty URLs.
            this.yopLegalFrontUrl = this.shopIntoParams.yopLegalFronturl;
            this.legalFrontUrl = this.shopIntoParams.legalFronturl;
            if (!TextUtils.isEmpty(shopIntoParams.legalFronturl)) {
                ImageLoader.loadImage(this.getActivity(), this.shopIntoParams.legalFronturl, imgCardUp);
                frameUploadImg.setVisibility(View.GONE);
                this.txtUploadImg.setVisibility(View.GONE);
            }
            this.yopLegalBackUrl = this.shopIntoParams.yopLegalBackurl;
            this.legalBackUrl = this.shopIntoParams.legalBackurl;

            if (!TextUtils.isEmpty(shopIntoParams.legalBackurl)) {
                ImageLoader.loadImage(this.getActivity(), this.shopIntoParams.legalBackurl, imgCardBack);
                frameUploadImgBack.setVisibility(View.GONE);
                this.txtUploadImgBack.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(shopIntoParams.doctorCertificate)) {
                ImageLoader.loadImage(this.getActivity(), this.shopIntoParams.doctorCertificate, imgYszg);
                frameUploadYszgBack.setVisibility(View.GONE);
                this.txtUploadYszgBack.setVisibility(View.GONE);
            }
            this.doctorCertificateUrl = this.shopIntoParams.doctorCertificate;

            if (!TextUtils.isEmpty(shopIntoParams.teacherCertificate)) {
                ImageLoader.loadImage(this.getActivity(), this.shopIntoParams.teacherCertificate, imgJszg);
                frameUploadJszgBack.setVisibility(View.GONE);
                this.txtUploadJszgBack.setVisibility(View.GONE);
            }

            this.editPaper.setText(this.shopIntoParams.licenceNum);
            if (!TextUtils.isEmpty(shopIntoParams.licenceUrl)) {
                ImageLoader.loadImage(this.getActivity(), this.shopIntoParams.licenceUrl, imgBusinessLicense);
                frameBusinessLicenseBack.setVisibility(View.GONE);
                this.txtBusinessLicenseBack.setVisibility(View.GONE);
            }

            this.licenceUrl = this.shopIntoParams.licenceUrl;
            this.yopLicenceUrl = shopIntoParams.yoplicenceUrl;

            this.teacherCertificateUrl = this.shopIntoParams.teacherCertificate;

            this.provinceName = this.shopIntoParams.province;
            this.cityName = this.shopIntoParams.city;
            this.areaName = this.shopIntoParams.area;
            // A null part appears as "null" in the label because of string concatenation.
            this.txtAddress.setText(provinceName + cityName + areaName);
            this.editDetailAddress.setText(this.shopIntoParams.address == null ? "" : this.shopIntoParams.address);
            editPhoneNumber.setText(this.shopIntoParams.legalMobile);
            // businessType 0 selects the non-positive account type and any other value selects the
            // positive one. This runs last so the licence fields show or hide after they have been
            // filled.
            if (this.shopIntoParams.businessType == 0) {
                switchAccountType(false);
            } else {
                switchAccountType(true);
            }
        }
    }

    public void onGetData(List<RegionBean> list, ArrayList<ArrayList<String>> cityList,
            ArrayList<ArrayList<ArrayList<String>>> areaList) {}


    @Override
    public void onUploadImageSuccess(UploadImageBean response, int index) {
        // A null response leaves the previous URL in place, so a failed re-upload keeps the older
        // image's path.
        if (response != null) {
            switch (index) {
                case 0:
                    legalFrontUrl = response.getFilePath();
                    break;
                case 1:
                    legalBackUrl = response.getFilePath();
                    break;
                case 2:
                    doctorCertificateUrl = response.getFilePath();
                    break;
                case 3:
                    teacherCertificateUrl = response.getFilePath();
                    break;
                case 4:
                    licenceUrl = response.getFilePath();
                    break;
            }
        }
    }

    @Override
    public void onUploadImageToYB(String url, int type) {
        // Empty yop URLs are ignored, which keeps any earlier value. Types 2 and 3 have no yop
        // slot.
        if (!TextUtils.isEmpty(url)) {
            switch (type) {
                case 0:
                    yopLegalFrontUrl = url;
                    break;
                case 1:
                    yopLegalBackUrl = url;
                    break;
                case 4:
                    yopLicenceUrl = url;
                    break;
            }
        }
    }


    public final void toggleSoftInput3() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
