/*
 * Connects a ShopIntoActivity to the views of its layout and releases them again. The constructor
 * looks up each view by resource id and stores it, with the given type, in the activity's field.
 * For the fourteen tappable views it also keeps the view in a field of its own and routes clicks
 * through a DebouncingOnClickListener to target.onClick. unbind reverses this: it may run once,
 * after construction, and clears the activity's fields and detaches the listeners. An id absent
 * from the layout, or a view of another type, fails at once with an exception naming the field.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.NestRadioGroup;

public class ShopIntoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public ShopIntoActivity target;
    /**
     * Each view* field keeps one tappable view so that unbind can remove the listener set on it;
     * views without a click handler get no such field.
     */
    public View viewImgCardUp;
    public View viewImgCardBack;
    public View viewFrameUploadYszg;
    public View viewFrameUploadJszg;
    public View viewRlSelectAddress;
    public View viewTxtGetCode;
    public View viewTxtSave;
    public View viewTxtXieyi1;
    public View viewTab1;
    public View viewTab2;
    public View viewTxtXieyi2;
    public View viewTxtXieyi3;
    public View viewFrameBusinessLicense;
    public View viewIvBack;

    @UiThread
    public ShopIntoActivity_ViewBinding(final ShopIntoActivity target, View source) {
        this.target = target;

        // Reused for every tappable view. It holds the view found by findRequiredView until
        // castView checks its type and the listener is attached.
        View view;
        // findRequiredViewAsType finds the view and checks its class in one step. The quoted text
        // is used only in the exception message when the id is absent or the type differs.
        target.frameUploadImg = Utils.findRequiredViewAsType(source, R.id.frame_upload_img, "field 'frameUploadImg'", ImageView.class);
        // Tappable views are looked up untyped first, because the same view is kept in a view*
        // field and given a listener after the typed cast into the activity field.
        view = Utils.findRequiredView(source, R.id.img_card_up, "field 'imgCardUp' and method 'onClick'");
        // castView checks the class of the view found just above; the field gets the typed view
        // and viewImgCardUp gets the same object.
        target.imgCardUp = Utils.castView(view, R.id.img_card_up, "field 'imgCardUp'", ImageView.class);
        viewImgCardUp = view;
        // DebouncingOnClickListener filters repeated clicks before calling doClick. Every tappable
        // view ends in the same target.onClick, which has only v to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener holds target, which is why unbind detaches it again.
                target.onClick(v);
            }
        });
        // Each upload control has a matching ...Back ImageView bound without a listener:
        // frameUploadImgBack, frameUploadYszgBack, frameUploadJszgBack and
        // frameBusinessLicenseBack.
        target.frameUploadImgBack = Utils.findRequiredViewAsType(source, R.id.frame_upload_img_back, "field 'frameUploadImgBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_card_back, "field 'imgCardBack' and method 'onClick'");
        target.imgCardBack = Utils.castView(view, R.id.img_card_back, "field 'imgCardBack'", ImageView.class);
        viewImgCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both card frames are bound without a click handler; only the two card images and the
        // yszg, jszg and licence frames take taps.
        target.frameUploadImgCard = Utils.findRequiredViewAsType(source, R.id.frame_upload_img_card, "field 'frameUploadImgCard'", FrameLayout.class);
        target.frameUploadImgCardBack = Utils.findRequiredViewAsType(source, R.id.frame_upload_img_card_back, "field 'frameUploadImgCardBack'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.frame_upload_yszg, "field 'frameUploadYszg' and method 'onClick'");
        target.frameUploadYszg = Utils.castView(view, R.id.frame_upload_yszg, "field 'frameUploadYszg'", FrameLayout.class);
        viewFrameUploadYszg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.frameUploadYszgBack = Utils.findRequiredViewAsType(source, R.id.frame_upload_yszg_back, "field 'frameUploadYszgBack'", ImageView.class);
        // frameUploadJszg repeats the frameUploadYszg pattern with its own stored view, so both
        // reach the same onClick and are told apart only by id.
        view = Utils.findRequiredView(source, R.id.frame_upload_jszg, "field 'frameUploadJszg' and method 'onClick'");
        target.frameUploadJszg = Utils.castView(view, R.id.frame_upload_jszg, "field 'frameUploadJszg'", FrameLayout.class);
        viewFrameUploadJszg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.frameUploadJszgBack = Utils.findRequiredViewAsType(source, R.id.frame_upload_jszg_back, "field 'frameUploadJszgBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.frame_business_license, "field 'frameBusinessLicense' and method 'onClick'");
        target.frameBusinessLicense = Utils.castView(view, R.id.frame_business_license, "field 'frameBusinessLicense'", FrameLayout.class);
        viewFrameBusinessLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.frameBusinessLicenseBack = Utils.findRequiredViewAsType(source, R.id.frame_business_license_back, "field 'frameBusinessLicenseBack'", ImageView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // The field name and the id differ here (txtSure, item_dialog_medical_work_no), so a
        // rename must follow the id, not the field.
        target.txtSure = Utils.findRequiredViewAsType(source, R.id.item_dialog_medical_work_no, "field 'txtSure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
        target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
        viewTxtGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The header views header, btnBack, imgBack, txtTitle and txtShare are bound as plain
        // fields with no click handler.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", FrameLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'imgBack'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
        // The tappable back control is iv_back, held as the TextView txtBack; neither imgBack nor
        // btnBack gets a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'txtBack' and method 'onClick'");
        target.txtBack = Utils.castView(view, R.id.iv_back, "field 'txtBack'", TextView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tab1 and tab2 are cast to RadioButton, so the layout must declare them as such or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
        target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", RadioButton.class);
        viewTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as tab1: untyped lookup, cast, stored view, and a debounced click to
        // onClick.
        view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
        target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", RadioButton.class);
        viewTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtOk = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'txtOk'", TextView.class);
        // From here to txtCardNumber every view is bound only into its field; its content and
        // visibility are left to the activity.
        target.linXieyi = Utils.findRequiredViewAsType(source, R.id.lin_xieyi, "field 'linXieyi'", LinearLayout.class);
        // checkBox gets no listener here; its checked state is reachable only through the field.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.nestRadioGroup = Utils.findRequiredViewAsType(source, R.id.nest_radio_group, "field 'nestRadioGroup'", NestRadioGroup.class);
        target.editShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'editShopName'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.txtUploadImg = Utils.findRequiredViewAsType(source, R.id.txt_upload_img, "field 'txtUploadImg'", TextView.class);
        target.txtUploadImgBack = Utils.findRequiredViewAsType(source, R.id.txt_upload_img_back, "field 'txtUploadImgBack'", TextView.class);
        target.txtYszg = Utils.findRequiredViewAsType(source, R.id.txt_yszg, "field 'txtYszg'", TextView.class);
        target.txtUploadYszgBack = Utils.findRequiredViewAsType(source, R.id.txt_upload_yszg_back, "field 'txtUploadYszgBack'", TextView.class);
        target.txtJszg = Utils.findRequiredViewAsType(source, R.id.txt_jszg, "field 'txtJszg'", TextView.class);
        target.txtUploadJszgBack = Utils.findRequiredViewAsType(source, R.id.txt_upload_jszg_back, "field 'txtUploadJszgBack'", TextView.class);
        target.txtBusinessLicenseBack = Utils.findRequiredViewAsType(source, R.id.txt_business_license_back, "field 'txtBusinessLicenseBack'", TextView.class);
        target.imgBusinessLicense = Utils.findRequiredViewAsType(source, R.id.img_business_license, "field 'imgBusinessLicense'", ImageView.class);
        target.editPaper = Utils.findRequiredViewAsType(source, R.id.edit_paper, "field 'editPaper'", EditText.class);
        target.txtCardUp = Utils.findRequiredViewAsType(source, R.id.txt_card_up, "field 'txtCardUp'", TextView.class);
        target.txtCardBack = Utils.findRequiredViewAsType(source, R.id.txt_card_back, "field 'txtCardBack'", TextView.class);
        target.imgYszg = Utils.findRequiredViewAsType(source, R.id.img_yszg, "field 'imgYszg'", ImageView.class);
        target.imgJszg = Utils.findRequiredViewAsType(source, R.id.img_jszg, "field 'imgJszg'", ImageView.class);
        target.editCard = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'editDetailAddress'", EditText.class);
        target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
        // linPaperNumber and linBusinessLicense are typed TextView whatever their names, so the
        // layout views with these ids must be TextViews.
        target.linPaperNumber = Utils.findRequiredViewAsType(source, R.id.lin_paper_number, "field 'linPaperNumber'", TextView.class);
        target.linBusinessLicense = Utils.findRequiredViewAsType(source, R.id.lin_business_license, "field 'linBusinessLicense'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextView.class);
        // The address row is a RelativeLayout; here its click only reaches target.onClick.
        view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onClick'");
        target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
        viewRlSelectAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtAddressTitle = Utils.findRequiredViewAsType(source, R.id.txt_address_title, "field 'txtAddressTitle'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        // txtSave takes clicks like the others, and which action a tap starts is decided in
        // target.onClick, not here.
        view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onClick'");
        target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", TextView.class);
        viewTxtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // txtXieyi1 to txtXieyi3 each get their own stored view and listener, all handled by the
        // same onClick.
        view = Utils.findRequiredView(source, R.id.txt_xieyi1, "field 'txtXieyi1' and method 'onClick'");
        target.txtXieyi1 = Utils.castView(view, R.id.txt_xieyi1, "field 'txtXieyi1'", TextView.class);
        viewTxtXieyi1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_xieyi2, "field 'txtXieyi2' and method 'onClick'");
        target.txtXieyi2 = Utils.castView(view, R.id.txt_xieyi2, "field 'txtXieyi2'", TextView.class);
        viewTxtXieyi2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_xieyi3, "field 'txtXieyi3' and method 'onClick'");
        target.txtXieyi3 = Utils.castView(view, R.id.txt_xieyi3, "field 'txtXieyi3'", TextView.class);
        viewTxtXieyi3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last lookup; after it every field that unbind clears has been set.
        target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable for the nulling below after this.target is
        // cleared.
        ShopIntoActivity target = this.target;
        // A second call throws instead of doing nothing, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a call that fails later still counts as done.
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so activity code that
        // runs after unbind must not use them.
        target.frameUploadImg = null;
        target.imgCardUp = null;
        target.frameUploadImgBack = null;
        target.imgCardBack = null;
        target.frameUploadImgCard = null;
        target.frameUploadImgCardBack = null;
        target.frameUploadYszg = null;
        target.frameUploadYszgBack = null;
        target.frameUploadJszg = null;
        target.frameUploadJszgBack = null;
        target.frameBusinessLicense = null;
        target.frameBusinessLicenseBack = null;
        target.editCode = null;
        target.txtSure = null;
        target.txtGetCode = null;
        target.header = null;
        target.btnBack = null;
        target.imgBack = null;
        target.txtTitle = null;
        target.txtShare = null;
        target.txtBack = null;
        target.tab1 = null;
        target.tab2 = null;
        target.txtOk = null;
        target.linXieyi = null;
        target.checkBox = null;
        target.nestRadioGroup = null;
        target.editShopName = null;
        target.editName = null;
        target.txtUploadImg = null;
        target.txtUploadImgBack = null;
        target.txtYszg = null;
        target.txtUploadYszgBack = null;
        target.txtJszg = null;
        target.txtUploadJszgBack = null;
        target.txtBusinessLicenseBack = null;
        target.imgBusinessLicense = null;
        target.editPaper = null;
        target.txtCardUp = null;
        target.txtCardBack = null;
        target.imgYszg = null;
        target.imgJszg = null;
        target.editCard = null;
        target.txtAddress = null;
        target.editDetailAddress = null;
        target.editPhoneNumber = null;
        target.linPaperNumber = null;
        target.linBusinessLicense = null;
        target.txtName = null;
        target.txtCardNumber = null;
        target.rlSelectAddress = null;
        target.txtAddressTitle = null;
        target.txtPhone = null;
        target.txtSave = null;
        target.txtXieyi1 = null;
        target.txtXieyi2 = null;
        target.txtXieyi3 = null;
        target.txtShopName = null;

        // Removing each listener drops the anonymous listener's hold on target, and then the view*
        // field is nulled. These calls need the fields that only a completed constructor sets.
        viewImgCardUp.setOnClickListener(null);
        viewImgCardUp = null;
        viewImgCardBack.setOnClickListener(null);
        viewImgCardBack = null;
        viewFrameUploadYszg.setOnClickListener(null);
        viewFrameUploadYszg = null;
        viewFrameUploadJszg.setOnClickListener(null);
        viewFrameUploadJszg = null;
        viewRlSelectAddress.setOnClickListener(null);
        viewRlSelectAddress = null;
        viewTxtGetCode.setOnClickListener(null);
        viewTxtGetCode = null;
        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;
        viewTxtXieyi1.setOnClickListener(null);
        viewTxtXieyi1 = null;
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2 = null;
        viewTxtXieyi2.setOnClickListener(null);
        viewTxtXieyi2 = null;
        viewTxtXieyi3.setOnClickListener(null);
        viewTxtXieyi3 = null;
        viewFrameBusinessLicense.setOnClickListener(null);
        viewFrameBusinessLicense = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
