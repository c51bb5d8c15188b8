// Stand-in for MVPArms' ArmsUtils: toasts, snackbars, starting activities, closing them all, and
// reaching the AppComponent from a Context.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public class ArmsUtils {

    private ArmsUtils() {
    }

    public static void makeText(Context context, String string) {
        // Each call makes a new toast, where MVPArms reuses one shared Toast and only changes its
        // text.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text in a snackbar on the current activity; without one there is nowhere to show it.
     */
    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }

    public static void startActivity(Intent content) {
        AppManager.getAppManager().startActivity(content);
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void killAll() {
        AppManager.getAppManager().killAll();
    }

    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkArgument(context.getApplicationContext() instanceof App);
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
