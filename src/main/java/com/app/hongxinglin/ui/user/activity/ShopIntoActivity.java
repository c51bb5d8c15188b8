/*
 * Runs a merchant onboarding form in which the user picks a personal or company account type,
 * fills in identity, address and phone fields, attaches document photos, requests an SMS code and
 * submits everything through the presenter. A photo upload takes several steps. Tapping a slot
 * records uploadType and asks the presenter for permission. onGetPermission opens the image
 * picker, and onActivityResult handles request codes 1 to 5, the same values uploadType takes. It
 * shows a local preview and starts uploads tagged with an index. The upload callbacks then store
 * the returned paths in the URL fields that the save click sends. When the launching intent
 * carries a nonzero storeId, the presenter loads the existing shop and onGetData prefills every
 * field.
 */
package com.app.hongxinglin.ui.user.activity;

import com.app.hongxinglin.R;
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

/**
 * Serves as the PersonContract.View for PersonPresenter. The presenter drives it back through
 * setCountDown, onGetPermission, onGetData and the two upload callbacks, and all form state lives
 * in the fields below.
 */
public class ShopIntoActivity extends BaseAppActivity<PersonPresenter> implements PersonContract.View {
    @BindView(R.id.frame_upload_img)
    public ImageView frameUploadImg;
    @BindView(R.id.img_card_up)
    public ImageView imgCardUp;
    @BindView(R.id.frame_upload_img_back)
    public ImageView frameUploadImgBack;
    @BindView(R.id.img_card_back)
    public ImageView imgCardBack;
    @BindView(R.id.frame_upload_img_card)
    public FrameLayout frameUploadImgCard;
    @BindView(R.id.frame_upload_img_card_back)
    public FrameLayout frameUploadImgCardBack;
    @BindView(R.id.frame_upload_yszg)
    public FrameLayout frameUploadYszg;
    @BindView(R.id.frame_upload_yszg_back)
    public ImageView frameUploadYszgBack;
    @BindView(R.id.frame_upload_jszg)
    public FrameLayout frameUploadJszg;
    @BindView(R.id.frame_upload_jszg_back)
    public ImageView frameUploadJszgBack;
    @BindView(R.id.frame_business_license)
    public FrameLayout frameBusinessLicense;
    @BindView(R.id.frame_business_license_back)
    public ImageView frameBusinessLicenseBack;
    @BindView(R.id.edit_code)
    public EditText editCode;
    @BindView(R.id.item_dialog_medical_work_no)
    public TextView txtSure;
    @BindView(R.id.txt_get_code)
    public TextView txtGetCode;
    @BindView(R.id.header)
    public FrameLayout header;
    @BindView(R.id.btnBack)
    public FrameLayout btnBack;
    @BindView(R.id.back_button)
    public ImageView imgBack;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_share)
    public TextView txtShare;
    @BindView(R.id.iv_back)
    public TextView txtBack;
    @BindView(R.id.tab1)
    public RadioButton tab1;
    @BindView(R.id.tab2)
    public RadioButton tab2;
    @BindView(R.id.done_button)
    public TextView txtOk;
    @BindView(R.id.lin_xieyi)
    public LinearLayout linXieyi;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    @BindView(R.id.nest_radio_group)
    public NestRadioGroup nestRadioGroup;
    @BindView(R.id.edit_shop_name)
    public EditText editShopName;
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.txt_upload_img)
    public TextView txtUploadImg;
    @BindView(R.id.txt_upload_img_back)
    public TextView txtUploadImgBack;
    @BindView(R.id.txt_yszg)
    public TextView txtYszg;
    @BindView(R.id.txt_upload_yszg_back)
    public TextView txtUploadYszgBack;
    @BindView(R.id.txt_jszg)
    public TextView txtJszg;
    @BindView(R.id.txt_upload_jszg_back)
    public TextView txtUploadJszgBack;
    @BindView(R.id.txt_business_license_back)
    public TextView txtBusinessLicenseBack;
    @BindView(R.id.img_business_license)
    public ImageView imgBusinessLicense;
    @BindView(R.id.edit_paper)
    public EditText editPaper;
    @BindView(R.id.txt_card_up)
    public TextView txtCardUp;
    @BindView(R.id.txt_card_back)
    public TextView txtCardBack;
    @BindView(R.id.img_yszg)
    public ImageView imgYszg;
    @BindView(R.id.img_jszg)
    public ImageView imgJszg;
    @BindView(R.id.edit_card)
    public EditText editCard;
    @BindView(R.id.txt_address)
    public TextView txtAddress;
    @BindView(R.id.edit_detail_address)
    public EditText editDetailAddress;
    @BindView(R.id.edit_phone_number)
    public EditText editPhoneNumber;
    @BindView(R.id.lin_paper_number)
    public TextView linPaperNumber;
    @BindView(R.id.lin_business_license)
    public TextView linBusinessLicense;
    @BindView(R.id.txt_name)
    public TextView txtName;
    @BindView(R.id.txt_card_number)
    public TextView txtCardNumber;
    @BindView(R.id.rl_select_address)
    public RelativeLayout rlSelectAddress;
    @BindView(R.id.txt_address_title)
    public TextView txtAddressTitle;
    @BindView(R.id.txt_phone)
    public TextView txtPhone;
    @BindView(R.id.txt_save)
    public TextView txtSave;
    @BindView(R.id.txt_xieyi1)
    public TextView txtXieyi1;
    @BindView(R.id.txt_xieyi2)
    public TextView txtXieyi2;
    @BindView(R.id.txt_xieyi3)
    public TextView txtXieyi3;
    @BindView(R.id.txt_shop_name)
    public TextView txtShopName;
    /**
     * Built lazily on the first showAddressPicker call and reused afterwards, so the picker keeps
     * its previous selection state between openings.
     */
    public AddressPickerDialog addressPickerDialog;
    /**
     * The three region names are filled either by onAddressPicked or by onGetData, and the save
     * click sends them as separate arguments.
     */
    public String provinceName;
    public String areaName;
    public String cityName;
    /**
     * Written only by the keyboard listener registered in initData. showAddressPicker reads it to
     * decide whether to toggle the keyboard away.
     */
    public boolean keyboardShowing;
    /**
     * Stays -1 until a photo slot is tapped. The values are 1 for the front ID, 2 for the back ID,
     * 3 for yszg, 4 for jszg and 5 for the business license.
     */
    public int uploadType = -1;
    /**
     * Each plain URL comes from onUploadImageSuccess or from loaded shop data. Each yop URL comes
     * from onUploadImageToYB or loaded data. Only the front, back and license images have a yop
     * counterpart.
     */
    public String legalFrontUrl;
    public String legalBackUrl;
    public String teacherCertificateUrl;
    public String doctorCertificateUrl;
    public String yopLegalFrontUrl;
    public String yopLegalBackUrl;
    public String yopLicenceUrl;
    public String licenceUrl;
    public ShopIntoParams shopIntoParams;
    /**
     * Set to 1 for personal and 0 for company by switchAccountType. initData calls it with true,
     * so -1 never reaches the save click.
     */
    public int accountType = -1;
    /**
     * Zero means a new application. A nonzero value is an existing store whose data is loaded and
     * which is passed back on submit.
     */
    public int storeId;


    /**
     * Builds the Dagger user component with this activity as the view for the user module, then
     * injects it so mPresenter is set before initData uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectShopIntoActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen instead of inflating it directly.
        return R.layout.activity_shop_into;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("商户入驻");
        // Keeps keyboardShowing in step with the soft keyboard, because toggleSoftInput can only
        // close the keyboard safely when it is known to be open.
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
        // Starts in personal mode, so accountType is 1 and the company-only fields are hidden
        // until tab2 is tapped.
        switchAccountType(true);
        // A missing extra defaults to 0, which skips the load and leaves the form empty.
        storeId = getIntent().getIntExtra("storeId", 0);
        if (storeId != 0) {
            mPresenter.loadShopInfo(storeId);
        }
    }

    /**
     * Disables the button for the length of the countdown and shows the remaining value with an S
     * suffix; for example "59" displays as "59S".
     */
    @Override
    public void setCountDown(String str) {
        txtGetCode.setEnabled(false);
        txtGetCode.setText(str + "S");
    }

    /**
     * Re-enables the button and restores its label so another code can be requested.
     */
    @Override
    public void setCountDownComplete() {
        txtGetCode.setEnabled(true);
        txtGetCode.setText(R.string.shop_into_get_code);
    }

    /**
     * Swaps six labels between personal and company wording, records accountType and checks
     * exactly one tab by hand. The paper-number field and business-license slot are shown only for
     * company. For example, false sets accountType to 0 and makes all four company views visible.
     */
    public final void switchAccountType(boolean positive) {
        txtName.setText(positive ? R.string.shop_into_name_person : R.string.shop_into_name_company);
        txtCardNumber.setText(positive ? R.string.shop_into_card_number_person : R.string.shop_into_card_number_company);
        txtCardUp.setText(positive ? R.string.shop_into_card_up_person : R.string.shop_into_card_up_company);
        txtCardBack.setText(positive ? R.string.shop_into_card_back_person : R.string.shop_into_card_back_company);
        txtAddressTitle.setText(positive ? R.string.shop_into_address_person : R.string.shop_into_address_company);
        txtPhone.setText(positive ? R.string.shop_into_phone_person : R.string.shop_into_phone_company);
        this.accountType = positive ? 1 : 0;
        if (positive) {
            tab1.setChecked(true);
            tab2.setChecked(false);
        } else {
            tab2.setChecked(true);
            tab1.setChecked(false);
        }
        this.linPaperNumber.setVisibility(positive ? View.GONE : View.VISIBLE);
        this.editPaper.setVisibility(positive ? View.GONE : View.VISIBLE);
        this.linBusinessLicense.setVisibility(positive ? View.GONE : View.VISIBLE);
        this.frameBusinessLicense.setVisibility(positive ? View.GONE : View.VISIBLE);
    }

    public final void showAddressPicker() {
        // toggleSoftInput flips the keyboard state. Calling it only while the keyboard is shown
        // hides it before the dialog opens, and avoids popping it up when it was already closed.
        if (keyboardShowing) {
            toggleSoftInput3();
        }
        if (this.addressPickerDialog == null) {
            // The listener forwards the three picked entities to onAddressPicked, which updates
            // the fields and the summary text.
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

        // Handles the front ID image. Only the first selected path is used. The preview and
        // placeholder hide happen at once, and the file is sent through both uploadYbImage and
        // uploadImage with index 0. The matching callbacks switch on that same index to fill
        // yopLegalFrontUrl and legalFrontUrl.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //拿到相册选择的文件路径集合
            ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
            if (resultPaths != null && resultPaths.size() > 0) {
                ImageLoader.loadLocalImage(this, resultPaths.get(0), imgCardUp);
                frameUploadImg.setVisibility(View.GONE);
                this.txtUploadImg.setVisibility(View.GONE);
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
            this.frameUploadYszgBack.setVisibility(View.GONE);
            this.txtUploadYszgBack.setVisibility(View.GONE);
            ArrayList<String> resultPaths = data.getStringArrayListExtra("select_result");
            if (resultPaths != null && resultPaths.size() > 0) {
                ImageLoader.loadLocalImage(this, resultPaths.get(0), imgYszg);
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
                mPresenter.uploadYbImage(resultPaths.get(0), 4);
                mPresenter.uploadImage(resultPaths.get(0), 4);
            }
        }
    }

    @Override
    @OnClick({R.id.img_card_up, R.id.img_card_back, R.id.frame_upload_yszg, R.id.frame_upload_jszg, R.id.rl_select_address, R.id.txt_get_code, R.id.txt_save, R.id.txt_xieyi1, R.id.tab1, R.id.tab2, R.id.txt_xieyi2, R.id.txt_xieyi3, R.id.frame_business_license, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_card_up:
                // uploadType must be set before the permission request, because onGetPermission
                // reads it later to open the picker.
                uploadType = 1;
                mPresenter.requestUploadPermission();
                break;
            case R.id.img_card_back:
                uploadType = 2;
                mPresenter.requestUploadPermission();
                break;
            case R.id.frame_upload_jszg:
                uploadType = 4;
                mPresenter.requestUploadPermission();
                break;
            case R.id.frame_upload_yszg:
                uploadType = 3;
                mPresenter.requestUploadPermission();
                break;
            case R.id.frame_business_license:
                uploadType = 5;
                mPresenter.requestUploadPermission();
                break;
            case R.id.tab1:
                switchAccountType(true);
                break;
            case R.id.tab2:
                switchAccountType(false);
                break;
            case R.id.rl_select_address:
                showAddressPicker();
                break;
            case R.id.txt_get_code:
                // Sends the raw phone text. Any format check is left to the presenter, whose
                // countdown callbacks then drive the button.
                mPresenter.sendSmsCode(editPhoneNumber.getText().toString());
                break;
            case R.id.txt_xieyi1:
                // The three agreement links open the same activity and differ only in the type
                // extra (3, 0 and 1) and the title string.
                Intent ageement = new Intent(getActivity(), AgreementActivity.class);
                ageement.putExtra("type", 3);
                ageement.putExtra("title", getString(R.string.shop_into_agreement));
                startActivity(ageement);
                break;
            case R.id.txt_xieyi2:
                Intent agemxieyi2 = new Intent(getActivity(), AgreementActivity.class);
                agemxieyi2.putExtra("type", 0);
                agemxieyi2.putExtra("title", getString(R.string.shop_into_user_agreement));
                startActivity(agemxieyi2);
                break;
            case R.id.txt_xieyi3:
                Intent agemxieyi3 = new Intent(getActivity(), AgreementActivity.class);
                agemxieyi3.putExtra("type", 1);
                agemxieyi3.putExtra("title", getString(R.string.shop_into_privacy_policy));
                startActivity(agemxieyi3);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_save:
                // Sends every form value, uploaded path and account type in one call. The
                // agreement checkbox goes as a flag rather than being enforced here, and URLs for
                // slots that were never uploaded stay null.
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
     * Joins the three names with no separator, so province "A", city "B" and area "C" display as
     * "ABC".
     */
    private void onAddressPicked(AddressEntity provinceEntity, AddressEntity cityEntity, AddressEntity areaEntity) {
        this.provinceName = provinceEntity.getName();
        this.cityName = cityEntity.getName();
        this.areaName = areaEntity.getName();
        this.txtAddress.setText(provinceName + cityName + areaName);
    }

    @Override
    public void onGetPermission() {
        // Opens the picker using the uploadType recorded at tap time. That value comes back as the
        // requestCode handled in onActivityResult.
        AdapterFactory.openImagePicker(this, true, 1, 1, uploadType, null, true);
    }

    @Override
    public void onGetData(Object data) {
        // Null data is ignored and the form is left as it is. Otherwise the shop name, contact
        // name and detail address fall back to an empty string, while the other texts are set
        // directly.
        if (data != null) {
            this.shopIntoParams = (ShopIntoParams) data;
            this.editShopName.setText(this.shopIntoParams.shopSignname == null ? "" : this.shopIntoParams.shopSignname);
            this.editName.setText(this.shopIntoParams.contactName == null ? "" : this.shopIntoParams.contactName);
            this.editCard.setText(this.shopIntoParams.legallicenceNum);

            // Each URL field is copied even when it is empty, so the submit sends back exactly
            // what was loaded. The preview and placeholder hiding happen only for non-empty
            // values.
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

            // Certificates and the license follow the same pattern. Only a non-empty URL replaces
            // the placeholder with the remote image.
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
            this.txtAddress.setText(provinceName + cityName + areaName);
            this.editDetailAddress.setText(this.shopIntoParams.address == null ? "" : this.shopIntoParams.address);
            editPhoneNumber.setText(this.shopIntoParams.legalMobile);
            // A businessType of 0 selects company and any other value selects personal, matching
            // the 0/1 encoding that switchAccountType writes to accountType.
            if (this.shopIntoParams.businessType == 0) {
                switchAccountType(false);
            } else {
                switchAccountType(true);
            }
        }
    }

    /**
     * The region-list overload has an empty body, because this screen gets its regions from the
     * address picker dialog.
     */
    public void onGetData(List<RegionBean> list, ArrayList<ArrayList<String>> cityList,
            ArrayList<ArrayList<ArrayList<String>>> areaList) {}


    /**
     * Maps the upload index to its plain URL field: 0 front, 1 back, 2 doctor certificate, 3
     * teacher certificate, 4 license. A null response or unknown index leaves every field
     * unchanged, so an earlier or loaded path is kept.
     */
    @Override
    public void onUploadImageSuccess(UploadImageBean response, int index) {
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

    /**
     * Stores only the yop copies for indexes 0, 1 and 4. An empty URL is ignored, so a failed
     * upload leaves the previous yop value in place for submit.
     */
    @Override
    public void onUploadImageToYB(String url, int type) {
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


    /**
     * Uses toggleSoftInput with HIDE_NOT_ALWAYS, which flips the keyboard rather than forcing it
     * closed, so callers must check keyboardShowing first.
     */
    public final void toggleSoftInput3() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
