/*
 * Creates an RxPermissions around CloseDialogView's activity, which has to be a FragmentActivity
 * for the cast to succeed.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.CloseDialogView;

public abstract class PermissionsModuleE {

    public static RxPermissions provideRxPermissions(CloseDialogView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
