/*
 * Shows or hides the input method through InputMethodManager, which is always looked up from the
 * view's or activity's own context.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for a view or for the focused view of an activity.
 */
public final class KeyboardUtils2 {

    private KeyboardUtils2() {
    }

    public static void showSoftInput(View view) {
        // Focus is requested first because the input method shows only for the focused view.
        // Posting delays the show request until after the current message, when the view can take
        // input.
        view.requestFocus();
        view.post(() -> manager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    public static void hideKeyboard(View view) {
        manager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // The decor view stands in when nothing is focused, so a window token is always available.
        hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
