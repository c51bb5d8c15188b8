/*
 * Tests the settings hub and the screens it leads to: logout, addresses, account closing,
 * feedback, notices, font size, the about page and the environment and developer screens. Most
 * tests start from openSettings, which goes through the profile tab. Others open a screen directly
 * with an Intent from MainActivity, after signIn and startApp. Each test drives the screen's
 * views, then checks toasts, AppPrefs values, started intents, result codes or the local test
 * server's table dumps. The helpers at the end find views by their text, because some targets,
 * such as dialog buttons, have no id the test can use.
 */
package com.app.hongxinglin.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.Feedback;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.setting.activity.FontSizeSettingActivity;
import com.app.hongxinglin.ui.user.activity.AboutUsActivity;
import com.app.hongxinglin.ui.user.activity.AccountCloseActivity;
import com.app.hongxinglin.ui.user.activity.AccountSafeActivity;
import com.app.hongxinglin.ui.user.activity.AddressModifyActivity;
import com.app.hongxinglin.ui.user.activity.ConfigSettingActivity;
import com.app.hongxinglin.ui.user.activity.ConfigUrlActivity;
import com.app.hongxinglin.ui.user.activity.FeedbackDetailActivity;
import com.app.hongxinglin.ui.user.activity.IssueActivity;
import com.app.hongxinglin.ui.user.activity.MyAddressActivity;
import com.app.hongxinglin.ui.user.activity.NoticeSettingActivity;
import com.app.hongxinglin.ui.user.activity.SettingActivity;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;
import com.app.hongxinglin.ui.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.adapter.AppPrefs;
import app.main.core.util.FontSizeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A27, A28, A30, A36-A38, A40-A44: settings, addresses, account, feedback. */
public class SettingsTest extends ProfileTestBase {

    /**
     * Goes through the profile tab, so it also waits for the profile's userInfo before tapping the
     * settings entry.
     */
    static SettingActivity openSettings(String token, String huid) throws Exception {
        PersonFragment p = openProfile(token, huid);
        return (SettingActivity) tapOpen(p.getView().findViewById(R.id.lin_setting));
    }

    /** A27: log out clears the session (keeping the settings) and opens the login screen. */
    @Test
    public void a27_logout() throws Exception {
        SettingActivity s = openSettings("token-zhang", "H1001");
        tap(s.findViewById(R.id.btn_quit));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Logout must clear the session keys only; the protocol flag and the stored app_env value
        // of 4 must survive it.
        assertEquals("", AppPrefs.getInstance().getString("token", ""));
        assertEquals("", AppPrefs.getInstance().getString("huid", ""));
        assertTrue(AppPrefs.getInstance().getBoolean("agreeProtocol", false));
        assertEquals(4, AppPrefs.getInstance().getInt("app_env", 0));
    }

    /** A28: add (an empty name refused first), edit, pick and delete an address; the list reloads each time. */
    @Test
    public void a28_addresses() throws Exception {
        SettingActivity s = openSettings("token-zhang", "H1001");
        MyAddressActivity list = (MyAddressActivity) tapOpen(s.findViewById(R.id.rl_address));
        // This account starts with no address, so the empty view must show once the first load
        // finishes.
        waitFor(() -> list.linEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.linEmpty.getVisibility());

        // txtSure on the list screen opens the empty form used to add an address.
        AddressModifyActivity add = (AddressModifyActivity) tapOpen(list.txtSure);
        // Saving the empty form must stop at the first check, the missing name.
        tap(add.findViewById(R.id.btn_save));
        assertEquals("请填写收货人", toast());
        add.editName.setText("张三");
        add.editPhone.setText("13800000001");
        tap(add.tvRegion);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The region picker may not accept "确定" at once. The poll keeps clicking until the dialog
        // closes, and tapQuietly skips the click while the button is not yet found.
        waitFor(() -> { tapQuietly(withText(picker.getWindow().getDecorView(), "确定")); return !picker.isShowing(); });
        // Confirming without scrolling keeps the first province, city and district, concatenated
        // in the label.
        assertEquals("北京市北京市东城区", add.tvRegion.getText().toString());
        add.editDetail.setText("长安街1号");
        tap(add.findViewById(R.id.btn_save));
        // Saving finishes the form and makes the list reload, so the list's size is what the test
        // waits on.
        waitFor(() -> list.addressList.size() == 1);
        assertTrue(add.isFinishing());
        assertEquals("长安街1号", ((UserAddressBean) list.addressList.get(0)).getAddress());

        // The row's edit link opens the same form prefilled with the saved entry.
        AddressModifyActivity edit = (AddressModifyActivity) tapOpen(row(list.recyclerView, 0).findViewById(R.id.tv_edit));
        assertEquals("张三", edit.editName.getText().toString());
        edit.editDetail.setText("长安街2号");
        tap(edit.findViewById(R.id.btn_save));
        waitFor(() -> "长安街2号".equals(((UserAddressBean) list.addressList.get(0)).getAddress()));
        assertEquals("长安街2号", ((UserAddressBean) list.addressList.get(0)).getAddress());

        AddressModifyActivity del = (AddressModifyActivity) tapOpen(row(list.recyclerView, 0).findViewById(R.id.tv_edit));
        // Deleting also goes through the edit form, via its delete button.
        tap(del.findViewById(R.id.btn_delete));
        waitFor(() -> list.addressList.isEmpty());
        assertEquals(View.VISIBLE, list.linEmpty.getVisibility());
        // The data list being empty does not prove the row left the screen. Laying the
        // RecyclerView out again and counting its children does.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("the deleted row is gone from the list", 0, list.recyclerView.getChildCount());
        assertFalse(serverGet("__test/table?name=addresses").contains("长安街"));
    }

    /** A28: a caller picks an address: the row hands it back as the result "address". */
    @Test
    public void a28_pickAddressForCaller() throws Exception {
        signIn("token-sun", "H1006");
        Activity main = startApp();
        // The "type" extra of 1 puts the address list in picking mode, where a row tap returns
        // instead of editing.
        MyAddressActivity list = (MyAddressActivity) open(new Intent(main, MyAddressActivity.class).putExtra("type", 1));
        waitFor(() -> list.addressList.size() == 1);
        tap(row(list.recyclerView, 0));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The picked entry comes back as a serializable extra under "address".
        assertEquals("文三路1号", ((UserAddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address")).getAddress());
    }

    /** A30: account security shows phone and nickname; an empty reason is refused; a reason closes the account. */
    @Test
    public void a30_closeAccount() throws Exception {
        SettingActivity s = openSettings("token-zhang", "H1001");
        AccountSafeActivity safe = (AccountSafeActivity) tapOpen(s.findViewById(R.id.rl_account_safe));
        // The screen loads userInfo asynchronously; the phone shown is masked the same way as on
        // the profile.
        waitFor(() -> safe.userInfo != null);
        assertEquals("138****0001", safe.tvPhone.getText().toString());
        assertEquals("张三", safe.tvWechatName.getText().toString());
        AccountCloseActivity close = (AccountCloseActivity) tapOpen(safe.tvDeleteAccount);
        tap(close.findViewById(R.id.btn_account_close));
        Dialog d = close.dialog;
        assertTrue(d.isShowing());
        // Confirming with an empty reason shows the toast and must leave the dialog open.
        tap(d.findViewById(R.id.tv_confirm));
        assertEquals(close.getString(R.string.app_str_log_out_user_confirm_close), toast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.et_content)).setText("不再学习了");
        tap(d.findViewById(R.id.tv_confirm));
        // Closing runs asynchronously, and a cleared token marks the logout that follows it.
        waitFor(() -> "".equals(AppPrefs.getInstance().getString("token", "")));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(serverGet("__test/table?name=closeRequests").contains("不再学习了"));
    }

    /** A37 + A36: the feedback thread, "继续反馈", then feedback with a photo after the form's checks. */
    @Test
    public void a36_a37_feedbackThreadAndNewFeedback() throws Exception {
        signIn("token-zhang", "H1001");
        Activity main = startApp();
        // The "userFeedId" extra selects which feedback thread the screen loads, here the seeded
        // thread 1.
        FeedbackDetailActivity thread = (FeedbackDetailActivity) open(new Intent(main, FeedbackDetailActivity.class).putExtra("userFeedId", 1));
        waitFor(() -> thread.dataList.stream().anyMatch(o -> o instanceof Feedback));
        assertEquals(String.valueOf(thread.dataList), 2, thread.dataList.stream().filter(o -> o instanceof Feedback).count());
        // The question and the reply may sit in either of the two rows, so both rows' texts are
        // joined before matching.
        String shown = ProfileTest.texts(row(thread.recyclerView, 0)) + ProfileTest.texts(row(thread.recyclerView, 1));
        assertTrue(shown, shown.contains("视频播放偶尔卡顿") && shown.contains("已为您优化线路"));

        IssueActivity issue = (IssueActivity) tapOpen(withText(thread.getWindow().getDecorView(), "继续反馈"));
        settle();
        // The first check on an empty form is the missing project.
        tap(issue.findViewById(R.id.btnIssueSubmit));
        assertEquals("请选择项目", toast());
        tap(issue.findViewById(R.id.etProSelect));
        // The picker's "确定" view is appended to the decor view tree, and lastWithText takes the
        // last shown match, so it hits the open picker's button. Confirming accepts the picker's
        // default choice.
        tap(lastWithText(issue.getWindow().getDecorView(), "确定"));
        tap(issue.findViewById(R.id.etTypeSelect));
        tap(lastWithText(issue.getWindow().getDecorView(), "确定"));
        ((EditText) issue.findViewById(R.id.title_input)).setText("希望增加夜间模式");
        EditText body = issue.findViewById(R.id.content_input);
        body.setText("一二三四五六七八九十");
        body.setSelection(10);
        // The content field takes at most 10 characters. Appending an 11th undoes the edit, keeps
        // the cursor at 10 and shows the limit toast, as the next three asserts show.
        body.getText().append("多");
        assertEquals("一二三四五六七八九十", body.getText().toString());
        assertEquals(10, body.getSelectionStart());
        assertEquals("你输入的字数已经超过了限制！", toast());
        body.setText("张三");
        ((EditText) issue.findViewById(R.id.contact_input)).setText("13800000001");
        ((EditText) issue.findViewById(R.id.image_input)).setText("zhangsan");

        // With these permissions granted, tapping the image cell starts the picker at once instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        androidx.recyclerview.widget.RecyclerView images = issue.findViewById(R.id.content_list);
        // Tapping the first cell of the image list starts the picker, whose intent is caught next.
        tap(row(images, 0));
        Intent pickerIntent = started();
        assertNotNull(pickerIntent);
        File photo = File.createTempFile("feedback", ".jpg");
        // Only the file's path matters to the form, so the content is a few bytes written to a
        // temp file with a .jpg name.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The picker's answer goes back as a string list under "select_result", delivered by hand
        // as in the other result tests.
        shadowOf(issue).receiveResult(pickerIntent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        tap(issue.findViewById(R.id.btnIssueSubmit));
        waitFor(issue::isFinishing);
        assertEquals("您的问题已经反馈。", toast());
        String saved = serverGet("__test/table?name=feedbacks");
        // The server stores the uploaded image under a name containing the temp file's name.
        assertTrue(saved, saved.contains("希望增加夜间模式") && saved.contains(photo.getName()));
    }

    /** A36: a second feedback the same day asks first; confirming sends it too. */
    @Test
    public void a36_secondFeedbackSameDayAsksFirst() throws Exception {
        signIn("token-li", "H1002");
        Activity main = startApp();
        // The same account submits twice. Round 0 finishes directly, while round 1 hits the
        // same-day check.
        for (int round = 0; round < 2; round++) {
            IssueActivity issue = (IssueActivity) open(new Intent(main, IssueActivity.class));
            settle();
            tap(issue.findViewById(R.id.etProSelect));
            tap(lastWithText(issue.getWindow().getDecorView(), "确定"));
            tap(issue.findViewById(R.id.etTypeSelect));
            tap(lastWithText(issue.getWindow().getDecorView(), "确定"));
            ((EditText) issue.findViewById(R.id.title_input)).setText("第" + (round + 1) + "条课程建议内容");
            ((EditText) issue.findViewById(R.id.content_input)).setText("李四");
            ((EditText) issue.findViewById(R.id.contact_input)).setText("13800000002");
            ((EditText) issue.findViewById(R.id.image_input)).setText("lisi");
            tap(issue.findViewById(R.id.btnIssueSubmit));
            if (round == 1) {
                assertFalse(issue.isFinishing());
                com.app.hongxinglin.ui.dialog.IssueDialog ask = (com.app.hongxinglin.ui.dialog.IssueDialog) ShadowDialog.getLatestDialog();
                assertEquals("您今天已经提交过一份反馈，确定继续提交吗？", ask.messageText.getText().toString());
                // In this dialog cancelButton is the one that continues the submission, as the
                // wait for the screen to finish shows.
                tap(ask.cancelButton);
            }
            waitFor(issue::isFinishing);
            assertTrue(issue.isFinishing());
        }
        String saved = serverGet("__test/table?name=feedbacks");
        assertTrue(saved, saved.contains("第1条课程建议内容") && saved.contains("第2条课程建议内容"));
    }

    /** A38: the switch shows the saved setting; turning it off is stored. */
    @Test
    public void a38_noticeSwitch() throws Exception {
        SettingActivity s = openSettings("token-zhang", "H1001");
        NoticeSettingActivity n = (NoticeSettingActivity) tapOpen(s.findViewById(R.id.rl_notice));
        // The switch reflects userConfig, which loads asynchronously, so its state is only read
        // after the config arrives.
        waitFor(() -> n.userConfig != null);
        assertTrue(n.binding.switchNotice.isChecked());
        tap(n.binding.switchNotice);
        settle();
        assertFalse(n.binding.switchNotice.isChecked());
        // Turning the switch off is stored on the server as sourceConfig 2.
        assertTrue(serverGet("__test/table?name=userConfigs").contains("\"sourceConfig\":2"));
    }

    /** A40: the settings hub's entries open their screens. */
    @Test
    public void a40_settingsHub() throws Exception {
        SettingActivity s = openSettings("token-zhang", "H1001");
        Object[][] targets = {
                {R.id.rl_address, MyAddressActivity.class}, {R.id.rl_account_safe, AccountSafeActivity.class},
                {R.id.rl_notice, NoticeSettingActivity.class}, {R.id.rl_font, FontSizeSettingActivity.class},
                {R.id.rl_about_us, AboutUsActivity.class}, {R.id.rl_user_agreement, com.app.hongxinglin.ui.user.login.AgreementActivity.class},
                {R.id.rl_paper, com.app.hongxinglin.ui.user.activity.PaperActivity.class},
        };
        for (Object[] t : targets) {
            tap(s.findViewById((Integer) t[0]));
            Intent i = started();
            assertNotNull(s.getResources().getResourceEntryName((Integer) t[0]), i);
            assertEquals(((Class<?>) t[1]).getName(), i.getComponent().getClassName());
        }
        tap(s.findViewById(R.id.rl_account_cancellation));
        // This entry leaves the app for the system's application-details settings, so only the
        // intent's action is checked.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
        tap(s.findViewById(R.id.rl_clear_cache));
        // The clear-cache toast must equal the string resource referenced by this raw id.
        assertEquals(s.getString(2131952301), toast());
    }

    /** A41: a font level is saved and applied to every screen opened after. */
    @Test
    public void a41_fontSize() throws Exception {
        SettingActivity s = openSettings("token-zhang", "H1001");
        FontSizeSettingActivity f = (FontSizeSettingActivity) tapOpen(s.findViewById(R.id.rl_font));
        assertTrue(f.binding.normalSizeButton.isChecked());
        f.binding.xlargeSizeButton.performClick();
        // Choosing the largest button updates the preview text before anything is saved.
        assertTrue(f.binding.previewText.getText().toString().contains("1.2x"));
        tap(f.binding.confirmButton);
        assertTrue(f.isFinishing());
        // Confirming stores level 3 in FontSizeManager and finishes the screen.
        assertEquals(3, FontSizeManager.getInstance().getFontSizeLevel());
        Activity again = open(new Intent(s, SettingActivity.class));
        // A screen opened after the change must carry the 1.2 font scale in its configuration.
        assertEquals(1.2f, again.getResources().getConfiguration().fontScale, 0.001f);
    }

    /** A42-A44: about us shows the server's text and hotline; five logo taps open the environment screen,
     * a wrong password keeps it locked, the right one shows the environments; developer settings check their fields. */
    @Test
    public void a42_a43_a44_aboutEnvironmentDeveloper() throws Exception {
        SettingActivity s = openSettings("token-zhang", "H1001");
        AboutUsActivity about = (AboutUsActivity) tapOpen(s.findViewById(R.id.rl_about_us));
        waitFor(() -> about.agreement != null);
        assertEquals("400-000-0000", about.mBinding.phoneText.getText().toString());
        assertTrue(about.mBinding.copyrightText.getText().toString().contains("版权所有"));
        // performClick is used instead of tap, so the five clicks come back to back, without tap's
        // pause and its draining of started intents. The started environment screen stays queued
        // for started().
        for (int i = 0; i < 5; i++) {
            about.mBinding.logoView.performClick();
        }
        ConfigUrlActivity env = (ConfigUrlActivity) open(started());
        env.binding.editPassword.setText("wrong");
        tap(env.binding.btnCheckPassword);
        // With a wrong password the configuration layout stays hidden.
        assertEquals(View.GONE, env.binding.layoutConfig.getVisibility());
        env.binding.editPassword.setText("config_password");
        tap(env.binding.btnCheckPassword);
        assertEquals(View.VISIBLE, env.binding.layoutConfig.getVisibility());
        // The environment group's fourth button, the one labelled for the local test server, must
        // come up checked once the screen reads the current setting.
        waitFor(() -> ((RadioButton) env.binding.groupEnv.getChildAt(3)).isChecked());
        assertTrue(((RadioButton) env.binding.groupEnv.getChildAt(3)).getText().toString().startsWith("开发:http://127.0.0.1:18080"));

        tap(env.binding.btnMoreSettings);
        ConfigSettingActivity dev = (ConfigSettingActivity) open(started());
        tap(dev.binding.btnSaveToPrefs);
        // Saving without a token is refused before anything is written.
        assertEquals("请输入模拟用户的token", toast());
        dev.binding.editToken.setText("token-li");
        dev.binding.editHuid.setText("H1002");
        tap(dev.binding.btnSaveToPrefs);
        assertEquals("已保存", toast());
        assertEquals("token-li", AppPrefs.getInstance().getString("token", ""));
        // the mock user lives in memory for the whole process: clearing it keeps later requests on their own token
        tap(dev.binding.btnClear);
        assertEquals("已清除", toast());
        // Clearing also resets the in-memory ApiConfig.MockUser.TOKEN, not only the stored
        // preference.
        assertEquals(null, app.api.ApiConfig.MockUser.TOKEN);
    }

    // ---- helpers ----

    static View withText(View root, String text) {
        // contentEquals compares the whole text of any CharSequence, such as a spanned label,
        // against the plain string.
        return find(root, TextView.class, t -> text.contentEquals(t.getText()));
    }

    /**
     * Walks the tree depth-first, and a later match overwrites an earlier one, so the last shown
     * match wins. With two visible "确定" buttons, the one deeper in the child order is returned.
     * Hidden views fail isShown and are skipped. The result is null when nothing matches.
     */
    static View lastWithText(View root, String text) {
        View found = null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = lastWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    found = v;
                }
            }
        }
        return found;
    }

    /**
     * Skips null without failing, and does no pause or queue draining, so it can run on every poll
     * of a waitFor.
     */
    static void tapQuietly(View v) {
        if (v != null) {
            v.performClick();
        }
    }
}
