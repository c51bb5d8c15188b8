/*
 * Shared helpers for the order-area tests, built on AppTestBase. They sign in and open the profile
 * tab, and they search the fragment tree. They tap with a delay and lay out list rows at a fixed
 * size. They find text in the newest dialog or popup, read toasts and call the local test server.
 * Started screens come from one queue on the Robolectric application, and started() consumes from
 * it. So callers clear it with dropStarted before a tap whose screen they want to read.
 */
package com.app.hongxinglin.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What the order-area job tests share: the profile tab, taps, the views of popups, the server's tables. */
abstract class OrderTestSupport extends AppTestBase {

    /** Starts the app as 孙七 (H1006, the order seed's user) and opens the profile tab. */
    static PersonFragment openProfile() throws Exception {
        return openProfile("token-sun", "H1006");
    }

    /**
     * signIn must come before startApp so the app starts signed in. The wait on userInfo keeps
     * callers from tapping profile entries before the profile's data has arrived.
     */
    static PersonFragment openProfile(String token, String huid) throws Exception {
        signIn(token, huid);
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.navigation_profile).performClick();
        settle();
        PersonFragment person = find(((FragmentActivity) main).getSupportFragmentManager(), PersonFragment.class, f -> true);
        assertNotNull("profile tab shown", person);
        waitFor(() -> person.userInfo != null);
        return person;
    }

    /**
     * A depth-first search: each fragment is tested, then its child fragment manager is searched
     * before its next sibling. It returns the first match and null when none matches anywhere.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type, Predicate<T> which) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && which.test(type.cast(f))) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type, which);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the view and opens the screen it starts. */
    static Activity tapOpen(View view) throws InterruptedException {
        // Consumes the next started intent, so any earlier leftover in the queue would be opened
        // instead of this tap's screen.
        tap(view);
        Intent intent = started();
        assertNotNull("a screen was started", intent);
        return open(intent);
    }

    /** The screen started last (consumed). */
    static Intent started() {
        // Returns null once the queue is empty, which is what ends dropStarted's loop.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops the screens started so far. */
    static void dropStarted() {
        // The empty body is intended: each call to started() removes one intent.
        while (started() != null) {
            // not this step's
        }
    }

    /** The row view at the position, after laying the list out as a screen would. */
    static View row(RecyclerView list, int position) {
        // Lays the list out at an exact 1080×1920 size so RecyclerView creates holders for the
        // rows that fit. A position beyond what fits in 1920 px gets no holder, and the assertion
        // fails with the list's item count.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown of " + list.getAdapter().getItemCount(), holder);
        return holder.itemView;
    }

    /** Taps a view as the user would, past the code's 500 ms double-tap guard. */
    static void tap(View v) throws InterruptedException {
        // A wait of 550 ms clears the 500 ms guard even for two taps in a row.
        Thread.sleep(550);
        v.performClick();
        settle();
    }

    /** The first view under root whose text contains the given text. */
    static TextView withText(View root, String text) {
        // This helper matches text that contains the string, unlike the tool tests' withText,
        // which needs an exact match.
        return find(root, TextView.class, t -> t.getText().toString().contains(text));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog showing that text and taps it. */
    static void tapInDialog(String text) throws InterruptedException {
        waitFor(() -> inDialogs(text) != null);
        tap(inDialogs(text));
    }

    /** Waits for the latest popup window to show that text and taps it. */
    static void tapInPopup(String text) throws InterruptedException {
        waitFor(() -> popupText(text) != null);
        tap(popupText(text));
    }

    static TextView popupText(String text) {
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null while no popup exists or the latest one is hidden, which keeps tapInPopup
        // waiting.
        return popup == null || !popup.isShowing() ? null : withText(popup.getContentView(), text);
    }

    /** The view with that text in the newest showing dialog that has one, or null. */
    static TextView inDialogs(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and skips any no longer showing, so a
        // dismissed dialog with the same text is never tapped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView v = shown.get(i).isShowing() ? withText(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }


    /** Calls the server stand-in directly (a test's own call) and returns the answer's text. */
    static String call(String method, String path) throws Exception {
        // The test server listens on the fixed local port 18080; the path is appended after its
        // root slash.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        c.setRequestMethod(method);
        // Statuses of 400 and above read the error stream, so an error body comes back as text
        // instead of an exception.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
