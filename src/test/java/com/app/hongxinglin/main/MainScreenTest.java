/*
 * Covers launch, WeChat login, the account choice and the main screen's tabs, back key and
 * start-up dialogs. Each test sets the session through signIn, starts the app or an activity, then
 * checks the next started intent, toasts and AppPrefs. WeChat's reply is played by weChatAnswers,
 * which hands a SendAuth.Resp to a freshly built WXEntryActivity. started consumes the
 * application's next started intent, while waitFor and waitForStart only peek at it, so intents
 * are read once and in start order. Server-side effects are read with table, which fetches a named
 * table as JSON from the local server.
 */
package com.app.hongxinglin.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.main.home.MainFragment;
import com.app.hongxinglin.ui.medicalcard.activity.MyMedicalCardActivity;
import com.app.hongxinglin.ui.study.fragment.StudyFragment;
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment;
import com.app.hongxinglin.ui.user.activity.MyCertificateActivity;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;
import com.app.hongxinglin.ui.user.login.AccountSwitchActivity;
import com.app.hongxinglin.ui.user.login.LoginActivity;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment;
import com.app.hongxinglin.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.adapter.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs A3, A5, A6 and A10–A12: sign-in with WeChat, the account choice and the main screen.
 * WeChat is not installed here; a test plays its part by handing the callback activity the
 * SendAuth answer with a seeded auth code.
 */
public class MainScreenTest extends AppTestBase {

    /** A3: with a saved token the launcher leads to the main screen. */
    @Test
    public void a3_savedTokenOpensMain() throws Exception {
        signIn("token-zhang", "H1001");
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
    }

    /** A3: the main screen itself sends a user without a token to the login screen and closes. */
    @Test
    public void a3_mainWithoutTokenGoesToLogin() throws Exception {
        signIn("", "");
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // started takes the head of the started-intent queue, so the login intent must be the
        // first thing the main screen starts.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** A5: WeChat's code logs the single-account user in: token, huid and phone stored, then the main screen. */
    @Test
    public void a5_wechatLoginOneAccountOpensMain() throws Exception {
        LoginActivity login = toLogin();
        login.binding.btnWechatLogin.performClick();
        // WeChat is not installed here, so the click only toasts, and the reply is then delivered
        // by hand.
        assertEquals("您还未安装微信，请先安装微信再登录", ShadowToast.getTextOfLatestToast());
        weChatAnswers("wx-code-zhang");
        Intent next = waitForStart(MainActivity.class);
        assertNotNull(next);
        assertFalse(AppPrefs.getInstance().getToken().isEmpty());
        // The token must be non-empty and differ from token-zhang, so the stored value is the one
        // returned by this login.
        assertNotEquals("token-zhang", AppPrefs.getInstance().getToken());
        assertEquals("H1001", AppPrefs.getInstance().getHuid());
        assertEquals("13800000001", AppPrefs.getInstance().getPhone());
        assertTrue(login.isFinishing());
        // open builds the main activity from the captured intent, which shows that the intent
        // leads to a working screen.
        assertEquals(MainActivity.class, open(next).getClass());
    }

    /** A5: -1003 shows its message and opens the browser; another error only shows its message. */
    @Test
    public void a5_loginErrorCodes() throws Exception {
        LoginActivity login = toLogin();
        weChatAnswers("wx-code-banned");
        // The error is handled asynchronously. peek waits without consuming, so started below can
        // still take the browser intent.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app.example", browser.getDataString());
        assertEquals("该账号已被冻结，请前往网页端处理", ShadowToast.getTextOfLatestToast());

        weChatAnswers("wx-code-unknown");
        // No activity starts for this code, so the wait is on the toast text instead.
        waitFor(() -> "微信授权失败，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("微信授权失败，请重新登录", ShadowToast.getTextOfLatestToast());
        // started returns null here because the queue is empty, which shows that nothing was
        // launched for this error.
        assertNull(started());
        assertTrue(AppPrefs.getInstance().getToken().isEmpty());
        assertFalse(login.isFinishing());
    }

    /** A6: two accounts are listed; choosing the other one stores it server-side and sends the user back to login. */
    @Test
    public void a6_chooseOtherAccountThenLoginAgain() throws Exception {
        Activity switcher = loginToAccountList();
        RecyclerView list = switcher.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // accountRow compares the whole name, so this picks only the row whose name carries the
        // clinic suffix.
        View clinic = accountRow(list, "李四（诊所）");
        clinic.performClick();
        Intent back = waitForStart(LoginActivity.class);
        assertNotNull(back);
        // Choosing another account clears the local token before the user returns to login.
        assertTrue(AppPrefs.getInstance().getToken().isEmpty());
        assertTrue(switcher.isFinishing());

        // The login screen built from back runs the same WeChat code again, which must now resolve
        // to the chosen account, H1003.
        loginToAccountList(open(back));
        assertEquals("H1003", AppPrefs.getInstance().getHuid());
    }

    /** A6: choosing the account already logged in (-4004) goes on to the main screen. */
    @Test
    public void a6_chooseCurrentAccountOpensMain() throws Exception {
        Activity switcher = loginToAccountList();
        // The exact-name match picks the row without the suffix, which is the account already
        // logged in.
        accountRow(switcher.findViewById(R.id.recycler_view), "李四").performClick();
        assertNotNull(waitForStart(MainActivity.class));
        assertEquals("H1002", AppPrefs.getInstance().getHuid());
    }

    /** A10: each bottom tab shows its fragment; back once warns, back again within 2 s exits. */
    @Test
    public void a10_tabsAndBackTwiceExits() throws Exception {
        signIn("token-zhang", "H1001");
        // guidesSeen comes first because a guide on screen takes the back key, and the exit check
        // would then never run.
        guidesSeen();
        MainActivity main = (MainActivity) startApp();
        assertEquals(MainFragment.class, shownTab(main).getClass());
        tab(main, R.id.navigation_xiao_e, ValvoZaLiveListFragment.class);
        tab(main, R.id.navigation_study, StudyFragment.class);
        tab(main, R.id.navigation_tool, ToolCenterFragment.class);
        tab(main, R.id.navigation_profile, PersonFragment.class);
        tab(main, R.id.navigation_main, MainFragment.class);

        // The toast record is reset so that an earlier toast cannot pass the warning check.
        ShadowToast.reset();
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        // The second press within the window finishes the screen and kills the process, which
        // ShadowProcess records.
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** A10: a second press after the 2 s window only warns again. */
    @Test
    public void a10_backAfterTwoSecondsWarnsAgain() throws Exception {
        signIn("token-zhang", "H1001");
        guidesSeen();
        MainActivity main = (MainActivity) startApp();
        pressBack(main);
        // Idling the looper for 2.1 s moves its clock past the 2 s window, so the next press
        // counts as a first press.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** A10: the tabResId its callers send (profile "my courses", study "tests", the learning-centre link) selects a tab. */
    @Test
    public void a10_tabResIdFromCallers() throws Exception {
        signIn("token-zhang", "H1001");
        MainActivity main = (MainActivity) startApp();
        tab(main, R.id.navigation_profile, PersonFragment.class);
        // lin_class starts MainActivity with a tabResId. deliver passes that intent to
        // onNewIntent, as the singleTask screen would receive it.
        shownTab(main).getView().findViewById(R.id.lin_class).performClick();
        deliver(main, started());
        assertEquals(StudyFragment.class, shownTab(main).getClass());

        // 600 ms of real time pass before the next click on the newly shown tab.
        Thread.sleep(600);
        shownTab(main).getView().findViewById(R.id.tv_more_test).performClick();
        deliver(main, started());
        assertEquals(ToolCenterFragment.class, shownTab(main).getClass());

        // A learningCenter URL sent through UriDispatchActivity must also end in a MainActivity
        // intent that selects the study tab.
        open(new Intent(main, UriDispatchActivity.class).putExtra("url", "https://app.example/learningCenter"));
        deliver(main, started());
        assertEquals(StudyFragment.class, shownTab(main).getClass());
    }

    /** A11: a closing account gets the blocking prompt; its stop button cancels the closing and closes it. */
    @Test
    public void a11_stopAccountClosing() throws Exception {
        signIn("token-sun", "H1006");
        startApp();
        // The prompt is found by its cancel button. isCancelable being false means back presses
        // and outside taps cannot dismiss it.
        Dialog prompt = waitForDialog(R.id.btn_dialog_cancel);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_close_tip),
                ((TextView) prompt.findViewById(R.id.text_dialog_msg)).getText().toString());
        assertFalse(Shadows.shadowOf(prompt).isCancelable());
        prompt.findViewById(R.id.btn_dialog_cancel).performClick();
        // Cancelling asks the server to drop the request, so the wait is for closeRequests to
        // become empty.
        waitFor(() -> table("closeRequests").getAsJsonArray().size() == 0);
        assertEquals(0, table("closeRequests").getAsJsonArray().size());
        assertFalse(prompt.isShowing());
    }

    /** A11: confirming the closing clears the saved session and closes the app. */
    @Test
    public void a11_confirmClosingClearsAndExits() throws Exception {
        signIn("token-sun", "H1006");
        Activity main = startApp();
        waitForDialog(R.id.btn_dialog_confirm).findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(AppPrefs.getInstance().getToken().isEmpty());
        // agreeProtocol survives the clearing, so the terms need not be accepted again on the next
        // launch.
        assertTrue(AppPrefs.getInstance().getBoolean("agreeProtocol", false));
        assertTrue(main.isFinishing());
        // Confirming leaves the one closing request in place on the server.
        assertEquals(1, table("closeRequests").getAsJsonArray().size());
    }

    /** A12: a newly earned advanced certificate is announced; confirm opens the certificates on its tab. */
    @Test
    public void a12_newCertificateOpensCertificates() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        // The dialog is found by its h_button_comfire button, the id as spelled in the resources.
        Dialog dialog = waitForDialog(R.id.h_button_comfire);
        assertEquals("恭喜您解锁了中医基础理论进阶证书（进阶证书）",
                ((TextView) dialog.findViewById(R.id.h_value_name)).getText().toString());
        dialog.findViewById(R.id.h_button_comfire).performClick();
        Intent next = started();
        assertEquals(MyCertificateActivity.class.getName(), next.getComponent().getClassName());
        // index 1 opens the certificates screen on the tab of the advanced certificate. The
        // default of -1 fails when the extra is absent.
        assertEquals(1, next.getIntExtra("index", -1));
        assertFalse(dialog.isShowing());
    }

    /** A12: a check-in certificate opens the medical cards; once announced it is not shown again. */
    @Test
    public void a12_checkInCertificateOpensCardsOnce() throws Exception {
        signIn("token-li", "H1002");
        startApp();
        Dialog dialog = waitForDialog(R.id.h_button_comfire);
        dialog.findViewById(R.id.h_button_comfire).performClick();
        Intent next = started();
        assertEquals(MyMedicalCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("index", -1));

        // ShadowDialog.reset forgets the dialogs of the first launch, so dialogWith sees only
        // those shown after the second start.
        ShadowDialog.reset();
        startApp();
        settle();
        // After settle, no dialog with the confirm button means the certificate counts as
        // announced.
        assertNull(dialogWith(R.id.h_button_comfire));
    }

    // ---- helpers ----

    /** Terms accepted, no session: the launcher opens the login screen. */
    static LoginActivity toLogin() throws InterruptedException {
        // An empty token and huid send the launcher to the login screen.
        signIn("", "");
        return (LoginActivity) startApp();
    }

    /** Plays WeChat: its callback activity receives the SendAuth answer with the code. */
    static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // setup runs the activity's lifecycle through resume before onResp is called directly with
        // the reply.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
    }

    /** Logs in as the two-account WeChat user (李四) and opens the account list the app starts. */
    static Activity loginToAccountList() throws InterruptedException {
        return loginToAccountList(toLogin());
    }

    static Activity loginToAccountList(Activity login) throws InterruptedException {
        assertEquals(LoginActivity.class, login.getClass());
        weChatAnswers("wx-code-li");
        Intent intent = waitForStart(AccountSwitchActivity.class);
        assertNotNull(intent);
        // The login screen must finish once the account list is started.
        assertTrue(login.isFinishing());
        return open(intent);
    }

    static View accountRow(RecyclerView list, String name) {
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at 1080×1920 before the search. Only rows that fit that height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name.equals(tv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // An unmatched name fails the test, naming the row it looked for.
        throw new AssertionError("no account row " + name);
    }

    static Intent started() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the looper until an activity of the class is started, and returns its intent. */
    static Intent waitForStart(Class<?> cls) throws InterruptedException {
        // waitFor can end without the condition, for example on a timeout.
        waitFor(() -> {
            Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName());
        });
        // The head is checked again after the wait, so a different class at the head gives null
        // and leaves the queue untouched.
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? started() : null;
    }

    static Fragment shownTab(FragmentActivity main) {
        // The primary navigation fragment is the one the last tab switch made current.
        return main.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    static void tab(MainActivity main, int id, Class<?> fragment) throws InterruptedException {
        main.binding.bottomNavView.findViewById(id).performClick();
        settle();
        assertEquals(fragment, shownTab(main).getClass());
        // isVisible confirms that the fragment is on screen, not only marked as primary.
        assertTrue(shownTab(main).isVisible());
    }

    /** The singleTask main screen receives the intent a caller started. */
    static void deliver(MainActivity main, Intent intent) throws InterruptedException {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // onNewIntent is called directly, since starting the intent would not reach the existing
        // instance here.
        main.onNewIntent(intent);
        settle();
    }

    /** A returning user: the home and study guides (which take the back key while shown) were seen before. */
    static void guidesSeen() {
        AppPrefs.getInstance().putBoolean("showHomeGuide", false);
        AppPrefs.getInstance().putBoolean("showStudyGuide", false);
    }

    static void pressBack(Activity activity) {
        // Only ACTION_DOWN is sent, and each call counts as one press for the exit window.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static Dialog dialogWith(int viewId) {
        // getShownDialogs keeps dialogs that were later dismissed, so isShowing filters them out.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    static Dialog waitForDialog(int viewId) throws InterruptedException {
        waitFor(() -> dialogWith(viewId) != null);
        Dialog d = dialogWith(viewId);
        assertNotNull("no dialog with the view " + viewId, d);
        return d;
    }

    /** A table of the server stand-in, as stored now. */
    static JsonElement table(String name) {
        try (InputStreamReader in = new InputStreamReader(
                new URL("http://127.0.0.1:18080/__test/table?name=" + name).openStream(), StandardCharsets.UTF_8)) {
            // The endpoint answers an object whose data member holds the table. IOException is
            // rethrown unchecked so table can be used inside waitFor lambdas.
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
