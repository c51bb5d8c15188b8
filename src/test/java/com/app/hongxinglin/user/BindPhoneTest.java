/*
 * Drives the phone-binding screens end to end through the ProfileTestBase helpers. Each test signs
 * in a seeded account, opens the profile tab and reaches BindPhoneActivity from the profile's bind
 * entry. It types into the screen's bound views and reads the SMS code back from the local test
 * server. It then checks the outcome in three places: the screen finishing, the phone stored in
 * AppPrefs, and either the profile's masked phone or the server's users table. Because every tap
 * drains earlier started intents, each started() call after a tap sees only what that tap opened.
 */
package com.app.hongxinglin.user;

import android.app.Activity;
import android.content.Intent;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.user.activity.BindPhoneActivity;
import com.app.hongxinglin.ui.user.activity.BindedActivity;
import com.app.hongxinglin.ui.user.activity.CountryCodeActivity;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.app.hongxinglin.ui.dialog.IssueDialog;

import app.adapter.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A7-A9: bind a phone, change it, pick the country code. */
public class BindPhoneTest extends ProfileTestBase {

    /** A9 + A7: pick +86 from the sorted list (中国 entries on top), send the code, bind; the profile reloads. */
    @Test
    public void a7_a9_bindPhoneWithCountryCode() throws Exception {
        PersonFragment p = openProfile("token-zhao", "H1005");
        // Which screen this entry opens depends on the account: the unbound account H1005 lands on
        // BindPhoneActivity directly, while a bound one gets BindedActivity first (see a8).
        BindPhoneActivity bind = (BindPhoneActivity) tapOpen(p.getView().findViewById(R.id.txt_to_login));

        tap(bind.binding.tvCountryCode);
        Intent pick = started();
        CountryCodeActivity codes = (CountryCodeActivity) open(pick);
        // The country list fills asynchronously, so the test polls until all seven rows are
        // present instead of asserting straight away.
        waitFor(() -> codes.dataList.size() == 7);
        String[] names = new String[7];
        for (int i = 0; i < 7; i++) {
            names[i] = ((CountryCodeBean) codes.dataList.get(i)).countryName;
        }
        // Rows 0 and 1 form the leading "#" group, and rows 2 to 6 are the rest of the list, where
        // both of those names appear again. Tapping index 1 therefore picks the second entry of
        // the top group.
        assertEquals("中国香港,中国,澳大利亚,美国,日本,中国香港,中国", String.join(",", names));
        assertEquals("#", ((CountryCodeBean) codes.dataList.get(0)).firstLetter);
        tap(row(codes.recyclerView, 1));
        assertTrue(codes.isFinishing());
        // Robolectric does not deliver a finished activity's result to its caller by itself. The
        // test hands the picker's result code and intent to the binding screen, and without this
        // the country label would keep its old text.
        shadowOf(bind).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("+86", bind.binding.tvCountryCode.getText().toString());

        bind.binding.editPhone.setText("13900000005");
        tap(bind.binding.btnSendCaptcha);
        // smsCodeOrEmpty stays "" until the server has recorded a six-digit code for this number,
        // so this also waits for the send request to finish.
        waitFor(() -> !smsCodeOrEmpty("13900000005").isEmpty());
        // After a successful send the button shows a countdown ending in "S" instead of its idle
        // label.
        assertTrue(bind.binding.btnSendCaptcha.getText().toString().endsWith("S"));
        bind.binding.editCode.setText(smsCode("13900000005"));
        tap(bind.binding.btnConfirm);
        waitFor(bind::isFinishing);
        assertTrue(bind.isFinishing());
        assertEquals("13900000005", AppPrefs.getInstance().getPhone());
        // The profile reloads asynchronously after the bind. The mask keeps the first three and
        // last four digits, so 13900000005 becomes 139****0005.
        waitFor(() -> "139****0005".equals(p.binding.tvPhone.getText().toString()));
        assertEquals("139****0005", p.binding.tvPhone.getText().toString());
        // The server side is checked against the raw JSON dump of the users table, so the match is
        // on the literal "phone" field text.
        assertTrue(serverGet("__test/table?name=users").contains("\"phone\":\"13900000005\""));
    }

    /** A7: the code's own checks, in order: empty phone, bad phone, empty code; a wrong code is refused. */
    @Test
    public void a7_bindPhoneChecks() throws Exception {
        PersonFragment p = openProfile("token-zhao", "H1005");
        BindPhoneActivity bind = (BindPhoneActivity) tapOpen(p.getView().findViewById(R.id.txt_to_login));
        // The checks run one per tap, and toast() returns only the latest toast, so each step must
        // trip exactly the next check in line.
        tap(bind.binding.btnSendCaptcha);
        assertEquals(bind.getString(R.string.fouchain_place_input_phone), toast());
        bind.binding.editPhone.setText("12345");
        tap(bind.binding.btnSendCaptcha);
        assertEquals(bind.getString(R.string.fouchain_error_phone), toast());
        bind.binding.editPhone.setText("13900000005");
        tap(bind.binding.btnConfirm);
        assertEquals(bind.getString(R.string.fouchain_qsryzm), toast());
        // "000000x" is not empty, so the local checks pass and the refusal comes from the server's
        // answer, which arrives later; hence the wait on the toast.
        bind.binding.editCode.setText("000000x");
        tap(bind.binding.btnConfirm);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertTrue(!bind.isFinishing());
    }

    /** A7: a phone another account holds is refused with the -303 notice dialog; nothing is bound. */
    @Test
    public void a7_phoneOfAnotherAccount() throws Exception {
        PersonFragment p = openProfile("token-zhao", "H1005");
        BindPhoneActivity bind = (BindPhoneActivity) tapOpen(p.getView().findViewById(R.id.txt_to_login));
        // This number is already held by another seeded account, so the server refuses the bind
        // and the screen shows the notice dialog instead of finishing.
        bind.binding.editPhone.setText("13800000002");
        tap(bind.binding.btnSendCaptcha);
        waitFor(() -> !smsCodeOrEmpty("13800000002").isEmpty());
        bind.binding.editCode.setText(smsCode("13800000002"));
        tap(bind.binding.btnConfirm);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof IssueDialog);
        IssueDialog notice = (IssueDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(bind.getString(R.string.tips_issue_account), notice.messageText.getText().toString());
        assertFalse(bind.isFinishing());
        // The stored phone stays the empty value this unbound account started with.
        assertEquals("", AppPrefs.getInstance().getPhone());
    }

    /** A8: a bound user changes the number through the bound-phone screen (rebind). */
    @Test
    public void a8_changeBoundPhone() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        BindedActivity binded = (BindedActivity) tapOpen(p.getView().findViewById(R.id.txt_to_login));
        // From the bound-phone screen, the update button opens the same BindPhoneActivity in
        // rebind mode, which the title check below tells apart.
        BindPhoneActivity bind = (BindPhoneActivity) tapOpen(binded.findViewById(R.id.btn_update));
        assertEquals(bind.getString(R.string.fouchain_gxdb), bind.getTitle().toString());
        bind.binding.editPhone.setText("13700000001");
        tap(bind.binding.btnSendCaptcha);
        waitFor(() -> !smsCodeOrEmpty("13700000001").isEmpty());
        bind.binding.editCode.setText(smsCode("13700000001"));
        tap(bind.binding.btnConfirm);
        waitFor(bind::isFinishing);
        assertEquals("13700000001", AppPrefs.getInstance().getPhone());
        waitFor(() -> "137****0001".equals(p.binding.tvPhone.getText().toString()));
        assertEquals("137****0001", p.binding.tvPhone.getText().toString());
    }

    /**
     * smsCode's regex returns the whole body unchanged when no "data" digit string matches, so the
     * \d{6} check maps that case to "". A failed request or read maps to "" too. For example,
     * {"data":"123456"} gives "123456", while {"data":null} gives "".
     */
    static String smsCodeOrEmpty(String phone) {
        try {
            String c = smsCode(phone);
            return c.matches("\\d{6}") ? c : "";
        } catch (Exception e) {
            return "";
        }
    }
}
