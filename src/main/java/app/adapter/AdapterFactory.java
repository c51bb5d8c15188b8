/*
 * Gathers small static helpers that screens call directly, with no setup and no instance. One
 * piece of shared state exists: the time of the last accepted click, used by isFastClick for every
 * caller in the process. The adapter helper wires a MultiTypeAdapter and layout manager onto a
 * RecyclerView. The picker and settings helpers only build and start intents. The price helpers
 * chain: formatDifference subtracts with BigDecimal and then strips trailing zeros.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.app.tinker.HxlApplicationDelegate;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.jess.arms.integration.AppManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers of the screens: list adapters, the image picker, the app's system settings page,
 * keyboard, click throttling, and phone, date and price formatting.
 */
public final class AdapterFactory {
    /**
     * Window in milliseconds during which isFastClick rejects a repeat call.
     */
    private static final int FAST_CLICK_INTERVAL_MS = 500;
    /**
     * Time of the last call that returned false, shared by all screens, so an accepted tap on one
     * screen throttles the next tap on any screen. It starts at 0, so the first call is always
     * accepted.
     */
    private static long lastClickTime;

    private AdapterFactory() {
    }

    /**
     * Builds a MultiTypeAdapter over the given list (the same instance, so later in-place edits
     * plus refreshData show up) with the given item class → ItemViewBinder map, and sets it and
     * the layout manager on the recycler view.
     */
    public static MultiTypeAdapter createAdapter(RecyclerView recyclerView, List items, Map itemTypes, RecyclerView.LayoutManager layoutManager) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(items, itemTypes);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected call leaves lastClickTime unchanged, so the window runs from the last
        // accepted tap. For example, taps at 1000, 1300 and 1600 ms are accepted, rejected and
        // accepted, since 600 is not less than 500.
        if (now - lastClickTime < FAST_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Opens the multi-image picker for a result. The picker returns the chosen paths in the
     * "select_result" string-list extra under requestCode. selectMode 1 picks several images,
     * selected (may be null) is the list already chosen. The last flag is passed as true by every
     * caller and is not used.
     */
    public static void openImagePicker(Context context, boolean showCamera, int maxCount, int selectMode, int requestCode, ArrayList<String> selected, boolean unused) {
        // The context must be an Activity, because the result comes back through
        // startActivityForResult and the cast further down fails for any other context.
        Intent intent = new Intent();
        intent.setClassName(context, "com.app.hongxinglin.view.multiImageSelect.MultiImageSelectorActivity");
        intent.putExtra("show_camera", showCamera);
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", selectMode);
        // With no earlier selection the default_list extra is left out entirely rather than sent
        // empty.
        if (selected != null) {
            intent.putStringArrayListExtra("default_list", selected);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The system settings page of this app, where the user can grant permissions refused for good.
     */
    public static Intent getAppSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts builds a package: URI from the application context's package name, which
        // points the details page at this app.
        intent.setData(Uri.fromParts("package", HxlApplicationDelegate.get().getAppContext().getPackageName(), null));
        // NEW_TASK lets the intent be started from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    public static boolean isPhoneNumber(String phone) {
        // matches() must cover the whole string, so 13812345678 passes, while 12812345678 fails
        // because its second digit is 2, and a 12-digit string also fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Masks the middle four digits of an 11-digit number, e.g. 138****5678; other values are
     * returned unchanged.
     */
    public static String formatPhone(String phone) {
        // Only exactly 11 characters are masked; null and other lengths come back as given.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // For 13812345678 this keeps 138, adds four stars and keeps 5678 from index 7.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Hides the soft keyboard of the activity in front.
     */
    public static void hideSoftKeyboard() {
        // AppManager tracks the current activity; when there is none the call does nothing.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // The decor view is the fallback when nothing has focus, so there is still a window token
        // to hide the keyboard from.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A new SimpleDateFormat is made on each call because instances are not thread-safe; the
     * device locale and time zone apply.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The numeric value of an option's sort text, for the fields the server takes as numbers; text
     * that is not a whole number is returned as it is.
     */
    public static Object toSortValue(String sort) {
        try {
            // For example "3" gives Integer 3 and "a1" stays "a1"; null also throws
            // NumberFormatException here, so null comes back as null.
            return Integer.valueOf(sort);
        } catch (NumberFormatException e) {
            return sort;
        }
    }

    /**
     * Opens the course's customer service link.
     */
    public static void openCustomerService(Activity activity, String serviceUrl) {
        try {
            // Any failure, such as no app able to handle the link, shows a toast instead of
            // crashing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(serviceUrl)));
        } catch (Exception e) {
            ToastUtils.show(activity, "打开客服失败");
        }
    }

    /**
     * A price without trailing zeros, e.g. 99.00 → "99", 9.90 → "9.9".
     */
    public static String formatPrice(double price) {
        // valueOf goes through Double.toString, so 9.9 stays 9.9 rather than its binary expansion.
        // 100.0 becomes 1E+2 after stripping, and toPlainString turns it back into "100".
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }

    /**
     * a - b without the rounding noise of double subtraction.
     */
    public static double subtract(double a, double b) {
        // For example 0.3 minus 0.1 gives 0.2, where plain double subtraction gives
        // 0.19999999999999998.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * The difference a - b as a price text.
     */
    public static String formatDifference(double a, double b) {
        // For example 99.9 and 9.9 give 90.0, which is written as "90".
        return formatPrice(subtract(a, b));
    }
}
