/*
 * Shows short Toast messages; showMessage is only another name for show.
 */
package app.adapter;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence message) {
        // Toast needs a thread with a Looper, so call it from the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }
}
