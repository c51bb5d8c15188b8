/*
 * Robolectric tests of the splash screen's start: config loading, privacy consent and the choice
 * of next screen. Each test starts from cleared preferences and builds SplashActivity through
 * launch(), which runs the main looper until the status text is set. It then checks the status
 * text, the stored preferences, the config cache file, the latest dialog and the next started
 * intent.
 */
package com.app.hongxinglin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.hongxinglin.ui.curriculum.activity.SplashActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.user.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.adapter.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs A1–A3: the app's start from its launcher activity (SplashActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** AppPrefs holds the first test's preferences in a static field: start each test from empty ones. */
    @Before
    public void clearPrefs() {
        // commit() writes synchronously, so the clear is finished before the test's first read.
        AppPrefs.prefs.edit().clear().commit();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of idling the main looper and sleeping 20 ms, about 4 s, stopping
        // early once done holds; the sleep gives background threads time to post their results.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever was posted in the final round, even when the loop ran out
        // without done holding; the caller's assertions then report the failure.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<SplashActivity> launch() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The status text stays empty until config loading reports, so a non-empty text marks the
        // end of that stage.
        waitFor(() -> splash.get().binding.txtStatus.getText().length() > 0);
        return splash;
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A1: the remote config gives no answer here, so the bundled one is applied (https forced in the product environment). */
    @Test
    public void a1_bundledConfigAppliedWhenRemoteFails() throws Exception {
        SplashActivity activity = launch().get();
        assertEquals(text(R.string.get_config_success), activity.binding.txtStatus.getText().toString());
        assertEquals("https://127.0.0.1:18080/", AppPrefs.getInstance().getApiBaseUrl());
        // The bundled config gives 1 here, while the cached config in the next test gives 0, so
        // this value shows which config was applied.
        assertEquals(1, AppPrefs.getInstance().getShowLiveTab());
        // The cache is written only after a good config, so its presence also confirms the success
        // status above.
        File cache = new File(activity.getCacheDir(), "xxpt_config.json");
        assertTrue("a good config is cached", cache.exists());
    }

    /** A1: a cached config wins over the bundled one; the environment setting picks its key. */
    @Test
    public void a1_cachedConfigAndEnvironmentKey() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(ctx.getCacheDir(), "xxpt_config.json"))) {
            // product_api and develop_api hold different addresses, so the assertions below show
            // which key the environment picked; env 4 selects the develop entries.
            out.write(("{\"appConfig\":{\"product_api\":\"http://p.example/\",\"develop_api\":\"http://127.0.0.1:18090/\",\"show_live_tab\":0},"
                    + "\"h5Config\":{\"product_url\":\"http://p.example/h5\",\"develop_url\":\"http://127.0.0.1:18090/h5\"}}").getBytes(StandardCharsets.UTF_8));
        }
        // Written before launch so the splash screen reads it during startup.
        AppPrefs.getInstance().putInt("app_env", 4);
        launch();
        assertEquals("http://127.0.0.1:18090/", AppPrefs.getInstance().getApiBaseUrl());
        assertEquals("http://127.0.0.1:18090/h5", AppPrefs.getInstance().getH5Url());
        assertEquals(0, AppPrefs.getInstance().getShowLiveTab());
    }

    /** A1: a config without its appConfig part is an error; the start still moves on. */
    @Test
    public void a1_brokenConfigReportsErrorAndMovesOn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(ctx.getCacheDir(), "xxpt_config.json"))) {
            // Parses as JSON but has no appConfig.
            out.write("{\"h5Config\":{}}".getBytes(StandardCharsets.UTF_8));
        }
        SplashActivity activity = launch().get();
        assertEquals(text(R.string.get_config_error), activity.binding.txtStatus.getText().toString());
        // Consent was cleared before the test, so a dialog still shows after the config error,
        // proving the start went on past it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A2: first start shows the privacy dialog; agreeing stores it and opens the next screen. */
    @Test
    public void a2_agreeStoresConsentAndGoesOn() throws Exception {
        SplashActivity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The splash stays open while the dialog waits for an answer.
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.btn_agree_continue).performClick();
        assertTrue(AppPrefs.getInstance().getBoolean("agreeProtocol", false));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // No token is saved, so agreeing leads to the login screen.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A2: refusing shows the tip dialog; its buttons do what their ids say. */
    @Test
    public void a2_refuseThenTipButtons() throws Exception {
        SplashActivity activity = launch().get();
        // Refusing opens a second, tip dialog, which getLatestDialog now returns instead of the
        // privacy dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse_review).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(tip.findViewById(R.id.btn_refuse_exit));
        // Agreeing from the tip dialog stores consent just as the first dialog's agree button
        // does.
        tip.findViewById(R.id.btn_exit_agree_continue).performClick();
        assertTrue(AppPrefs.getInstance().getBoolean("agreeProtocol", false));
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Second round in the same test: consent is cleared again so a new launch shows the
        // privacy dialog.
        AppPrefs.getInstance().putBoolean("agreeProtocol", false);
        SplashActivity second = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse_review).performClick();
        // Exit leaves consent false, finishes the splash and starts no other activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse_exit).performClick();
        assertFalse(AppPrefs.getInstance().getBoolean("agreeProtocol", false));
        assertTrue(second.isFinishing());
        assertEquals(null, Shadows.shadowOf(second).getNextStartedActivity());
    }

    /** A3: with consent given and no token the next screen is the login screen; with a token it is the main screen. */
    @Test
    public void a3_nextScreenByToken() throws Exception {
        // Consent is set beforehand, so no dialog stops the splash before it opens the next
        // screen.
        AppPrefs.getInstance().putBoolean("agreeProtocol", true);
        SplashActivity noToken = launch().get();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(noToken).getNextStartedActivity().getComponent().getClassName());
        TextView status = noToken.binding.txtStatus;
        assertEquals(text(R.string.get_config_success), status.getText().toString());

        // Only the token differs between the two launches, so it alone decides between login and
        // main.
        AppPrefs.getInstance().putString("token", "token-zhang");
        SplashActivity withToken = launch().get();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(withToken).getNextStartedActivity().getComponent().getClassName());
    }
}
