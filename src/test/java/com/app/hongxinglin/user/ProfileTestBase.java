/*
 * Supplies the shared steps for the profile tests on top of AppTestBase's signIn, startApp,
 * settle, waitFor and open. openProfile brings the app to the loaded profile tab. tap and tapOpen
 * simulate user taps and tie each tap to the activity it starts, by draining Robolectric's
 * started-activity queue first. row lays a RecyclerView out at a fixed screen size so view holders
 * exist. serverGet and smsCode read the local test server's helper endpoints over plain HTTP.
 */
package com.app.hongxinglin.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What the profile-tab tests share: the profile tab opened from the launcher, taps, toasts. */
public abstract class ProfileTestBase extends AppTestBase {

    /** Starts the app signed in and opens the profile tab; returns its fragment once loaded. */
    static PersonFragment openProfile(String token, String huid) throws Exception {
        signIn(token, huid);
        Activity main = startApp();
        // Signed in, the launcher must land on MainActivity. Otherwise the profile tab's view id
        // would not be found.
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.navigation_profile).performClick();
        settle();
        PersonFragment fragment = find(((FragmentActivity) main).getSupportFragmentManager(), PersonFragment.class);
        assertNotNull("profile tab shown", fragment);
        // Returning before userInfo loads would let callers read empty profile fields.
        waitFor(() -> fragment.userInfo != null);
        return fragment;
    }

    /**
     * Walks fragments depth-first through each child manager and returns the first instance of
     * type. It returns null when none exists, so callers assert or wait on the result.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps a view as a user would (after the app's fast-click guard has passed). */
    static void tap(View view) throws InterruptedException {
        // Every tap costs at least 550 ms of real time, so tests with many taps run
        // correspondingly long.
        Thread.sleep(550);
        // Drains every queued start so that the next started() call after this tap sees only what
        // the tap itself opened.
        while (started() != null) {
            // screens started before this tap are not its answer
        }
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        // settle runs pending work so the tap's handlers, toasts and starts are visible to the
        // caller's next assertion.
        settle();
    }

    /** Taps the view and opens the screen it starts. */
    static Activity tapOpen(View view) throws InterruptedException {
        tap(view);
        Intent intent = started();
        assertNotNull("a screen was started", intent);
        return open(intent);
    }

    /** The screen started last (consumed). */
    static Intent started() {
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // next start, or null when none is left.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row view at the position, after laying the list out as a screen would. */
    static View row(RecyclerView list, int position) {
        list.requestLayout();
        // A RecyclerView creates no view holders until it is measured and laid out; a fixed 1080
        // by 1920 frame stands in for a screen here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // When the position lies outside the laid-out rows, the message reports how many items the
        // adapter holds.
        assertNotNull("row " + position + " shown of " + list.getAdapter().getItemCount(), holder);
        return holder.itemView;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A call on the stand-in's own test paths; returns the raw answer. */
    static String serverGet(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        try {
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // The connection is closed even when reading the body throws.
            c.disconnect();
        }
    }

    /** The SMS code the stand-in sent to the phone. */
    static String smsCode(String phone) throws Exception {
        String body = serverGet("__test/smsCode?phone=" + phone);
        // If the body has no "data" digit string, replaceAll returns it unchanged, so callers that
        // need a clean code go through smsCodeOrEmpty.
        return body.replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
    }
}
