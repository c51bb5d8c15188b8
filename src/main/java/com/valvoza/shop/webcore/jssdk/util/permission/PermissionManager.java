/*
 * Checks and requests Android runtime permissions and opens the app's page in the system settings.
 * The static helpers work on a context directly. Instances come from with(context) and store a
 * permission array through permission(). request(callback) then asks for that array through
 * RxPermissions and splits the outcome into granted and denied lists for the callback.
 * permission() must come before request(), since request reads the stored array.
 */
package com.valvoza.shop.webcore.jssdk.util.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the SDK's JS APIs: checks, requests (from a FragmentActivity context) and
 * the app's settings page for permissions the user refused for good.
 */
public final class PermissionManager {
    private final Context context;
    private String[] permissions = new String[0];

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager with(Context context) {
        return new PermissionManager(context);
    }

    /**
     * True only if every permission is granted; an empty array gives true.
     */
    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return isGranted(context, permissions);
    }

    /**
     * Opens the app's details page in the system settings, where permissions are switched on.
     */
    public static void startPermissionActivity(Context context, String[] permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goToSettings(Context context, String[] permissions) {
        startPermissionActivity(context, permissions);
    }

    public PermissionManager permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionManager permissions(String[] permissions) {
        return permission(permissions);
    }

    /**
     * Asks for the permissions, then reports the granted ones and the denied ones (a denial is
     * "never" when the system no longer shows the request).
     */
    public void request(PermissionCallback callback) {
        // The context must be a FragmentActivity, as RxPermissions needs one; any other context
        // throws ClassCastException here.
        FragmentActivity activity = (FragmentActivity) context;
        // The lists are worked out per permission by reading each one's state again after the
        // request, not from the single allGranted flag.
        new RxPermissions(activity).request(permissions).subscribe(allGranted -> {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // After a denial, shouldShowRequestPermissionRationale returns false when the
                    // system will no longer ask. One such permission makes never true for the
                    // whole denied list.
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            // Example: CAMERA and RECORD_AUDIO are asked for and only CAMERA is granted. The
            // callback gets onGranted([CAMERA], false) and onRequestResult([CAMERA], false), then
            // onDenied([RECORD_AUDIO], never). An empty list skips its pair of calls, so the
            // granted pair alone with all=true means full success.
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
                callback.onRequestResult(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
                callback.onRequestDenied(denied, never);
            }
        });
    }

    public void callback(PermissionCallback callback) {
        request(callback);
    }
}
