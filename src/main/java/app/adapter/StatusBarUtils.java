/*
 * Changes the activity window's flags for the status bar. Coloring first clears translucency and
 * takes over drawing of the bar background, then picks dark or light status-bar icons from the
 * color's luminance. Full screen is a single window flag that is added or cleared.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar color and full-screen switching.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Colors the status bar; on a light color the status bar icons turn dark so they stay readable.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // A translucent status bar ignores the color, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // what lets the window paint the bar with setStatusBarColor.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read and changed bit by bit, so other system UI flags stay as they
        // are.
        int flags = decorView.getSystemUiVisibility();
        // luminance runs from 0 to 1. White gives 1.0 and sets the light-bar flag, which makes the
        // icons dark; black gives 0 and clears it.
        if (Color.luminance(color) > 0.5f) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            // FLAG_FULLSCREEN hides the status bar for this window only.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
