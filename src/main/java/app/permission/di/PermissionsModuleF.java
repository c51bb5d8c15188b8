/*
 * Builds an RxPermissions from MedicalView's activity, which must be a FragmentActivity for the
 * cast.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.ui.medical.MedicalView;

public abstract class PermissionsModuleF {

    public static RxPermissions provideRxPermissions(MedicalView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
