package app.listener;

import android.view.View;

/**
 * Static bind and unbind hooks for a ClickListener; both bodies are empty.
 */
public final class ClickViewUtil {

    public static void bindClickListener(ClickListener instance, View view) {
    }

    public static void unbindClickListener(ClickListener instance) {
    }
}
