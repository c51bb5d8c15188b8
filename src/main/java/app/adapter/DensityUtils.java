/*
 * Converts dp to pixels from the system display metrics and reads colors and strings through the
 * application context, so callers need no Context of their own.
 */
package app.adapter;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.app.hongxinglin.app.tinker.HxlApplicationDelegate;

/**
 * Screen sizes in pixels, and colors and strings of the app's resources.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to whole pixels, rounded, e.g. 6dp at density 2.75 gives 17.
     */
    public static int dp2px(int dp) {
        // Resources.getSystem() needs no context, so the result follows the device density rather
        // than any per-activity configuration.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        // The width in pixels from the system display metrics.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getColor(int colorRes) {
        // The color is resolved against the application context, so this works from code that has
        // no activity.
        return ContextCompat.getColor(HxlApplicationDelegate.get().getAppContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return HxlApplicationDelegate.get().getAppContext().getString(stringRes);
    }
}
