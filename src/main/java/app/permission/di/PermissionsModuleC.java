/*
 * Creates an RxPermissions around CoursePlayView's activity, which has to be a FragmentActivity
 * for the cast to succeed.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.CoursePlayView;

public abstract class PermissionsModuleC {

    public static RxPermissions provideRxPermissions(CoursePlayView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
