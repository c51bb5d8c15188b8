/*
 * Robolectric tests walk the open-a-shop flow from the profile screen, checking screens, toasts
 * and the stored server record. Each test starts with openProfile for a token and user id, taps
 * lin_shop_into, waits for the started intent and opens it. The first test fills the form in the
 * order its checks demand and uploads photos through pickPhoto. The second opens an application
 * already on record and reloads it into the form.
 */
package com.app.hongxinglin.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.user.activity.ShopIntoActivity;
import com.app.hongxinglin.ui.user.activity.ShopIntoSuccessActivity;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job A31: apply to open a shop. */
public class ShopIntoTest extends ProfileTestBase {

    /** A31: the form (its checks first), photo uploads, SMS code, submit; the success screen follows. */
    @Test
    public void a31_applyToOpenShop() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        tap(p.getView().findViewById(R.id.lin_shop_into));
        // peek leaves the intent queued, so started() on the next line can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ShopIntoActivity form = (ShopIntoActivity) open(started());

        // An empty form's first complaint is the shop name; once the three text fields are set,
        // the next one is the ID front photo, and the agreement comes last.
        tap(form.txtSave);
        assertEquals("请输入店铺名称", toast());
        form.editShopName.setText("张氏国医堂");
        form.editName.setText("张三");
        form.editCard.setText("110101199001011234");
        tap(form.txtSave);
        assertEquals("请上传身份证正面照", toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pickPhoto(form, form.imgCardUp, "front");
        pickPhoto(form, form.imgCardBack, "back");
        pickPhoto(form, form.frameUploadYszg, "doctor");
        pickPhoto(form, form.frameUploadJszg, "teacher");
        // Uploads finish asynchronously, so all six URL fields are awaited before any is read.
        waitFor(() -> form.yopLegalBackUrl != null && form.teacherCertificateUrl != null && form.doctorCertificateUrl != null
                && form.legalFrontUrl != null && form.yopLegalFrontUrl != null && form.legalBackUrl != null);
        // pickPhoto's temp file for "front" has a name starting with front, so this checks that
        // its upload landed in the yop front URL.
        assertTrue(form.yopLegalFrontUrl, form.yopLegalFrontUrl.contains("front"));

        tap(form.rlSelectAddress);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The confirm tap is retried until the picker closes; with no wheel moved, the address
        // reads 北京市北京市东城区.
        waitFor(() -> { SettingsTest.tapQuietly(SettingsTest.withText(picker.getWindow().getDecorView(), "确定")); return !picker.isShowing(); });
        assertEquals("北京市北京市东城区", form.txtAddress.getText().toString());
        form.editDetailAddress.setText("长安街1号");
        form.editPhoneNumber.setText("13800000001");
        tap(form.txtGetCode);
        // The code is read from the server by phone number; after it is sent, the button is
        // disabled and its text ends in S.
        waitFor(() -> !BindPhoneTest.smsCodeOrEmpty("13800000001").isEmpty());
        waitFor(() -> !form.txtGetCode.isEnabled());
        assertTrue(form.txtGetCode.getText().toString().endsWith("S"));
        form.editCode.setText(BindPhoneTest.smsCodeOrEmpty("13800000001"));
        tap(form.txtSave);
        assertEquals("请勾选《青松商户入驻协议》", toast());
        form.checkBox.setChecked(true);
        tap(form.txtSave);
        waitFor(form::isFinishing);
        assertEquals("提交成功", toast());
        Intent next = started();
        assertEquals(ShopIntoSuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity success = open(next);
        assertEquals("提交成功，请等待审核", ((TextView) success.findViewById(R.id.tv_audit_status)).getText().toString());
        // The stored row must hold the shop name, the user id given to openProfile and a yop/ path
        // from the uploads.
        String saved = serverGet("__test/table?name=storeApplies");
        assertTrue(saved, saved.contains("张氏国医堂") && saved.contains("H1001") && saved.contains("yop/"));
    }

    /** A31: an application on record opens the success screen; editing it reloads the form from the server. */
    @Test
    public void a31_existingApplicationShowsStatus() throws Exception {
        // H1002 already has an application, so the same entry opens the success screen straight
        // away.
        PersonFragment p = openProfile("token-li", "H1002");
        tap(p.getView().findViewById(R.id.lin_shop_into));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity success = open(started());
        assertEquals(ShopIntoSuccessActivity.class, success.getClass());
        assertEquals("李氏中医馆：审核中", ((TextView) success.findViewById(R.id.tv_audit_status)).getText().toString());
        tap(success.findViewById(R.id.btn_edit_apply));
        ShopIntoActivity form = (ShopIntoActivity) open(started());
        // The fields are filled only once shopIntoParams arrives from the server, so they are read
        // after it is set.
        waitFor(() -> form.shopIntoParams != null);
        assertEquals("李氏中医馆", form.editShopName.getText().toString());
        assertEquals("广东省广州市天河区", form.txtAddress.getText().toString());
    }

    /**
     * Taps an upload button, expects a picker intent and answers it with RESULT_OK and a
     * select_result list holding one new temp .jpg path; settle() then lets the form handle the
     * result.
     */
    static void pickPhoto(ShopIntoActivity form, View button, String name) throws Exception {
        tap(button);
        Intent pick = started();
        assertNotNull("picker for " + name, pick);
        File photo = File.createTempFile(name, ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        settle();
    }
}
