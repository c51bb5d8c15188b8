/*
 * Builds an RxPermissions from the ClockView's activity, which must be a FragmentActivity for the
 * cast.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.clock.ClockView;

public abstract class PermissionsModuleA {

    public static RxPermissions provideRxPermissions(ClockView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
