/*
 * Tests the live tab, the "more" list, opening a live in ValvoZaSdkActivity, and share codes read
 * from the clipboard when MainActivity resumes. All of it runs against the test server. page()
 * plays the live page by calling, through reflection, the object the web view registered as
 * ValvoZaBridge. table() reads a named server table back as JSON, so the server's side of a login
 * can be checked. startMain turns off two guide prefs before launching. liveTab waits for at least
 * two rows before tests index them. started and waitStarted consume the application's start queue,
 * so each call takes the next start in order.
 */
package com.app.hongxinglin.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.xiaoet.ValvoZaLiveDialog;
import com.app.hongxinglin.ui.xiaoet.ValvoZaLiveLiseMoreActivity;
import com.app.hongxinglin.ui.xiaoet.ValvoZaSdkActivity;
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.valvoza.shop.webcore.core.session.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.adapter.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs B26–B28: the live tab, a live opened in the live shop's web SDK, and a live shared by a
 * clipboard code. The live platform's page is outside: a test plays its part by calling the
 * page's bridge (ValvoZaBridge.postMessage(type, data)).
 */
public class LiveTest extends AppTestBase {

    /** B26: the live tab lists the lives on now or to come; "more" lists every live, ended ones too. */
    @Test
    public void b26_liveTabAndMoreLives() throws Exception {
        signIn("token-zhang", "H1001");
        ValvoZaLiveListFragment tab = liveTab(startMain());
        // Rows read as "title|status". The first row is expected to carry the first live's status
        // text, shown here as a fixed string.
        assertEquals("经方临床直播|直播中", rows(tab.recyclerView).get(0));
        // The second live's status counts hours until its start, which depends on when the test
        // runs, so it is matched by pattern.
        assertTrue(rows(tab.recyclerView).get(1), rows(tab.recyclerView).get(1).matches("针灸入门公开课\\|\\d+小时后 直播"));
        // Exactly two rows shows that the ended live is left out of the tab.
        assertEquals(2, rows(tab.recyclerView).size());

        tab.getView().findViewById(R.id.more_view).performClick();
        ValvoZaLiveLiseMoreActivity more = (ValvoZaLiveLiseMoreActivity) open(started(ValvoZaLiveLiseMoreActivity.class));
        ValvoZaLiveListFragment all = (ValvoZaLiveListFragment) more.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        // The "more" list loads its own data, so the test waits until all three lives, ended one
        // included, are shown.
        waitFor(() -> rows(all.recyclerView).size() == 3);
        assertEquals("伤寒论精讲回放|已结束", rows(all.recyclerView).get(2));
    }

    /**
     * B27: a row without launch fields → its detail (granted) → the SDK screen on the shop's host,
     * logged in through the server, token stored and synced; the page's copy (1) and re-login (2).
     */
    @Test
    public void b27_watchLiveInSdk() throws Exception {
        signIn("token-zhang", "H1001");
        ValvoZaLiveListFragment tab = liveTab(startMain());
        tab.recyclerView.getChildAt(0).performClick();
        // The row click first fetches the live's detail, so the start of the SDK screen comes
        // later and is waited for.
        Intent intent = waitStarted(ValvoZaSdkActivity.class);
        assertEquals("appabc123", intent.getStringExtra("appId"));
        assertEquals("sdk001", intent.getStringExtra("sdkId"));

        ValvoZaSdkActivity sdk = (ValvoZaSdkActivity) open(intent);
        // sdk.web is set only once the SDK login has finished, so the token checks below wait on
        // it.
        waitFor(() -> sdk.web != null);
        // The server writes one token row per login; one row means one login so far.
        JsonArray tokens = table("valvozaTokens");
        assertEquals(1, tokens.size());
        String value = tokens.get(0).getAsJsonObject().get("token_value").getAsString();
        // The stored token key is "xe_token_" followed by the app id.
        assertEquals("xe_token_appabc123", AppPrefs.getInstance().getTokenKey("appabc123"));
        assertEquals(value, AppPrefs.getInstance().getTokenValue("appabc123"));
        WebView web = webView(sdk);
        assertEquals("https://appabc123.h5.xiaoeknow.com/detail/l_1001", Shadows.shadowOf(web).getLastLoadedUrl());
        // The SDK session's cookie is the key and value joined by "=", matching the token just
        // stored.
        assertEquals("xe_token_appabc123=" + value, UserSession.getInstance().getCookie());

        // Message type 1 carries text that the screen copies to the clipboard.
        page(web, 1, "https://appabc123.h5.xiaoeknow.com/s/abc");
        ClipboardManager clip = (ClipboardManager) sdk.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://appabc123.h5.xiaoeknow.com/s/abc", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Message type 2 asks for a re-login. The server adds a second token row, and both the
        // prefs and the cookie must switch to the new value.
        page(web, 2, "");
        waitFor(() -> table("valvozaTokens").size() == 2);
        // Both the server row and the pref change arrive asynchronously, so each is waited for
        // before the second value is read.
        waitFor(() -> !value.equals(AppPrefs.getInstance().getTokenValue("appabc123")));
        String second = table("valvozaTokens").get(1).getAsJsonObject().get("token_value").getAsString();
        assertEquals(second, AppPrefs.getInstance().getTokenValue("appabc123"));
        assertEquals("xe_token_appabc123=" + second, UserSession.getInstance().getCookie());
    }

    /** B27 rules: a live not granted to the user (H1001 holds only l_1001) only toasts; a failed SDK login offers exit or re-login. */
    @Test
    public void b27_noPermissionAndLoginFailure() throws Exception {
        signIn("token-zhang", "H1001");
        ValvoZaLiveListFragment tab = liveTab(startMain());
        // Clearing earlier toasts keeps a leftover one from ending the wait too early.
        ShadowToast.reset();
        tab.recyclerView.getChildAt(1).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.xiaoet_no_permission), ShadowToast.getTextOfLatestToast());

        // a shop the server does not know: the login fails
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValvoZaSdkActivity.class)
                .putExtra("appId", "appother").putExtra("sdkId", "sdk009").putExtra("url", "https://live.example.com/detail/l_1001");
        ValvoZaSdkActivity sdk = (ValvoZaSdkActivity) open(intent);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录失败请重试", ((TextView) dialog.findViewById(R.id.text_dialog_msg)).getText().toString());
        // Cancel on the failure dialog does not close the screen; it opens a second dialog. The
        // wait is for a different latest dialog.
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertNotEquals(dialog, ShadowDialog.getLatestDialog());
        // Confirming on that second dialog finishes the SDK screen, and no token row is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(sdk.isFinishing());
        assertEquals(0, table("valvozaTokens").size());
    }

    /** B28: a share code on the clipboard ("G.." → type 1) at the main screen's resume → the live dialog → the SDK page. */
    @Test
    public void b28_clipboardShareCode() throws Exception {
        signIn("token-zhang", "H1001");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The code starts with "G", so it is looked up as type 1.
        clip.setPrimaryClip(ClipData.newPlainText("", "GX-L1001"));
        startMain();
        waitFor(() -> liveDialog() != null);
        Dialog dialog = liveDialog();
        assertEquals("经方临床直播", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // The clipboard is emptied once the code is read, so the same code does not open the
        // dialog again on a later resume.
        assertEquals("", clip.getPrimaryClip().getItemAt(0).getText().toString());

        dialog.findViewById(R.id.btnOnly).performClick();
        Intent intent = waitStarted(ValvoZaSdkActivity.class);
        // The intent carries the live's own url, while the SDK screen loads the live on the shop's
        // host instead.
        assertEquals("https://live.example.com/detail/l_1001", intent.getStringExtra("url"));
        ValvoZaSdkActivity sdk = (ValvoZaSdkActivity) open(intent);
        waitFor(() -> sdk.web != null);
        assertEquals("https://appabc123.h5.xiaoeknow.com/detail/l_1001", Shadows.shadowOf(webView(sdk)).getLastLoadedUrl());
    }

    /** B28 rule: a code not starting with "G" asks for type 2; a type-1 code asked as type 2 finds nothing. */
    @Test
    public void b28_codeTypeDecidesTheLive() throws Exception {
        signIn("token-zhang", "H1001");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A code without the leading "G" is looked up as type 2. This live is type 1, so the
        // lookup finds nothing and no dialog is shown.
        clip.setPrimaryClip(ClipData.newPlainText("", "KX-L1001"));
        MainActivity main = startMain();
        // settle lets the lookup finish, so the null that follows means no dialog rather than a
        // dialog not yet shown.
        settle();
        assertNull(liveDialog());

        clip.setPrimaryClip(ClipData.newPlainText("", "KX-L1002"));
        // Calling onPostResume directly reruns the clipboard check without restarting the screen.
        main.onPostResume();
        waitFor(() -> liveDialog() != null);
        assertEquals("针灸入门公开课", ((TextView) liveDialog().findViewById(R.id.tvTitle)).getText().toString());
    }

    // ---- helpers ----

    /** The live dialog shown, if any. */
    static Dialog liveDialog() {
        // getShownDialogs keeps dialogs that were dismissed, so only one still showing counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ValvoZaLiveDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    static MainActivity startMain() throws InterruptedException {
        AppPrefs.getInstance().putBoolean("showHomeGuide", false);
        AppPrefs.getInstance().putBoolean("showStudyGuide", false);
        return (MainActivity) startApp();
    }

    static ValvoZaLiveListFragment liveTab(MainActivity main) throws InterruptedException {
        main.binding.bottomNavView.findViewById(R.id.navigation_xiao_e).performClick();
        settle();
        // After the bottom-navigation click, the live tab is the primary navigation fragment.
        ValvoZaLiveListFragment tab = (ValvoZaLiveListFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> rows(tab.recyclerView).size() >= 2);
        return tab;
    }

    /** "title|state" of each row shown. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A null list yields an empty result, so the callers' waits can poll before the list
        // exists. Only attached child views are read, not every item in the adapter.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row must have both a title and a status TextView, or the cast fails.
            out.add(((TextView) row.findViewById(R.id.txtTitle)).getText() + "|" + ((TextView) row.findViewById(R.id.txtStatus)).getText());
        }
        return out;
    }

    static Intent started(Class<?> cls) {
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static Intent waitStarted(Class<?> cls) throws InterruptedException {
        // Peeking waits for a start without consuming it, leaving started() to take it and check
        // its class.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(cls);
    }

    static WebView webView(Activity sdk) {
        // The SDK screen's web view is the first child of rlWebParent.
        return (WebView) ((android.view.ViewGroup) sdk.findViewById(R.id.rlWebParent)).getChildAt(0);
    }

    /** The page's part: a call of its bridge. */
    static void page(WebView web, int type, String data) throws Exception {
        // The bridge is the object the web view registered under that name. Its method is found by
        // reflection because its type is not referenced here.
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("ValvoZaBridge");
        java.lang.reflect.Method m = bridge.getClass().getMethod("postMessage", int.class, String.class);
        // setAccessible lets the call go through even when the bridge's class is not public.
        m.setAccessible(true);
        m.invoke(bridge, type, data);
        // settle runs the main-thread work the bridge posted before the test checks its effects.
        settle();
    }

    static JsonArray table(String name) {
        // The test server answers with a JSON object whose "data" array holds the table's rows.
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:18080/__test/table?name=" + name).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so table() can be called inside waitFor
            // lambdas.
            throw new IllegalStateException(e);
        }
    }
}
