package app.permission.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.arch.mvp.integration.ActivityStack;
import app.arch.mvp.utils.RequirementChecks;

public class PermissionsModuleD {

    /**
     * This is the only module that validates before casting. A null activity or one that is not a
     * FragmentActivity is rejected by RequirementChecks instead of a bare cast.
     */
    public static RxPermissions provideRxPermissions(ActivityStack view) {
        Activity activity = view.getActivity();
        RequirementChecks.checkNotNull(activity);
        // A FragmentActivity is required because the RxPermissions constructor used here takes
        // one.
        RequirementChecks.checkArgument(activity instanceof FragmentActivity);
        return new RxPermissions((FragmentActivity) activity);
    }
}
