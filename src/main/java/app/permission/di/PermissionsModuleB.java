/*
 * Wraps ActivityHostB's activity in a new RxPermissions; that activity must be a FragmentActivity
 * to cast.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.ActivityHostB;

public abstract class PermissionsModuleB {

    public static RxPermissions provideRxPermissions(ActivityHostB view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
