/*
 * Base class for tests that run the whole app under Robolectric against a local StubServer. Before
 * each test it clears the preferences and starts the server once per JVM on port 18080, tolerating
 * a port already bound. It then posts to the server's reset endpoint, so no server state leaks
 * from one test to the next. Static helpers sign a user in through preferences, start the app from
 * SplashActivity, follow started intents into new activities, run the looper and search view
 * trees.
 */
package com.app.hongxinglin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.hongxinglin.ui.curriculum.activity.SplashActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import app.adapter.AppPrefs;
import stubserver.StubServer;

/**
 * What the job tests share: empty preferences, the server stand-in on 127.0.0.1:18080 (reset
 * before each test), the app started from its launcher, and the main looper run while background
 * requests come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every subclass in the JVM. It stays null when something else already holds the
     * port, and the reset below then goes to that listener.
     */
    static StubServer server;

    @Before
    public void resetAppAndServer() throws Exception {
        AppPrefs.prefs.edit().clear().commit();
        if (server == null) {
            try {
                server = StubServer.start(18080);
            } catch (RuntimeException e) {
                // Only a bind failure is tolerated; any other start error fails the test.
                if (!(e.getCause() instanceof BindException)) {
                    throw e;
                }
            }
        }
        // Runs before every test, including when this class did not start the server; if nothing
        // listens on the port, the connection throws and setup fails.
        HttpURLConnection reset = (HttpURLConnection) new URL("http://127.0.0.1:18080/__test/reset").openConnection();
        reset.setRequestMethod("POST");
        // getResponseCode sends the request and waits for the answer, so the reset is finished
        // before the test body runs.
        reset.getResponseCode();
        reset.disconnect();
    }

    /** Runs the main looper until done holds (at most about 8 s). */
    /** The first view under root (depth first) of the given type that matches, null if none. */
    public static <T> T find(android.view.View root, Class<T> type, java.util.function.Predicate<T> match) {
        // Checks root before its children, so an outer match wins over a nested one; match is
        // called only on views of the requested type.
        if (type.isInstance(root) && match.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 20 ms, about 8 s; it returns without error if done never holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper a while, for requests whose answer changes nothing to wait on. */
    public static void settle() throws InterruptedException {
        // A fixed 25 rounds, about half a second, with no condition to stop early.
        for (int i = 0; i < 25; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A signed-in user as the app stores one (token and huid, terms accepted), on the develop
     * environment, whose bundled config points at the stand-in over plain http.
     */
    public static void signIn(String token, String huid) {
        // Consent stored up front means no privacy dialog, so startApp can go straight on to the
        // next screen.
        AppPrefs.getInstance().putBoolean("agreeProtocol", true);
        AppPrefs.getInstance().putInt("app_env", 4);
        AppPrefs.getInstance().putString("token", token);
        AppPrefs.getInstance().putString("huid", huid);
    }

    /** Starts the app from its launcher and returns the screen the splash screen opens. */
    public static Activity startApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can take
        // it on the next line.
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        return open(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** Opens the screen that the given activity started last. */
    public static Activity next(Activity from) throws InterruptedException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity opens the next intent in the queue, or returns null.
        return intent == null ? null : open(intent);
    }

    public static Activity open(Intent intent) throws InterruptedException {
        try {
            // The intent must name a component; an implicit intent has none and throws
            // NullPointerException here.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the activity through create, start, resume and visible, then settle
            // lets the requests the screen fired come back.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
