/*
 * Builds an RxPermissions from ExamView's activity, which must be a FragmentActivity for the cast.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.ExamView;

public abstract class PermissionsModuleJ {

    public static RxPermissions provideRxPermissions(ExamView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
