/*
 * Builds an RxPermissions from CourseView's activity, which must be a FragmentActivity for the
 * cast.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.view.CourseView;

public abstract class PermissionsModuleK {

    public static RxPermissions provideRxPermissions(CourseView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
