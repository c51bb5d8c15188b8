/*
 * Wraps ActivityHostI's activity in a new RxPermissions; that activity must be a FragmentActivity
 * to cast.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.ActivityHostI;

public abstract class PermissionsModuleI {

    public static RxPermissions provideRxPermissions(ActivityHostI view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
