package app.permission.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.Preconditions;

public class PermissionsModuleD {

    /**
     * This is the only module that validates before casting. A null activity or one that is not a
     * FragmentActivity is rejected by Preconditions instead of a bare cast.
     */
    public static RxPermissions provideRxPermissions(AppManager view) {
        Activity activity = view.getCurrentActivity();
        Preconditions.checkNotNull(activity);
        // A FragmentActivity is required because the RxPermissions constructor used here takes
        // one.
        Preconditions.checkArgument(activity instanceof FragmentActivity);
        return new RxPermissions((FragmentActivity) activity);
    }
}
