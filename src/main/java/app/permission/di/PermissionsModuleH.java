/*
 * Builds an RxPermissions from PayView's activity, which must be a FragmentActivity for the cast.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.PayView;

public abstract class PermissionsModuleH {

    public static RxPermissions provideRxPermissions(PayView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
