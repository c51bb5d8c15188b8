/*
 * Requests permissions through RxPermissions on whatever activity AppManager reports as on top.
 * Success calls back only when every permission is granted, and any refusal shows the given reason
 * as a toast.
 */
package app.base.core.common.permission;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for runtime permissions on the activity in front: the listener runs once all of them are
 * granted; on a refusal the reason is shown to the user.
 */
public final class PermissionHelper {

    /**
     * Called only when every requested permission has been granted.
     */
    public interface PermissionListener {
        void onSuccess();
    }

    private PermissionHelper() {
    }

    public static void requestPermissions(String[] permissions, String reason, PermissionListener listener) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        // RxPermissions needs a FragmentActivity. Without one the call returns silently and the
        // listener never runs.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        // request emits a single boolean, which is true only when all the permissions are granted.
        new RxPermissions((FragmentActivity) activity).request(permissions).subscribe(granted -> {
            if (granted) {
                listener.onSuccess();
            } else {
                // A refusal shows the reason as a toast, and onSuccess is not called.
                Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
