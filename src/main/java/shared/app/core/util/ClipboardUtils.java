/*
 * Puts text on the system clipboard as a plain-text clip with a null label, replacing whatever the
 * primary clip held.
 */
package shared.app.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the system clipboard.
 */
public final class ClipboardUtils {

    /**
     * Static methods only; no instances.
     */
    private ClipboardUtils() {
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
