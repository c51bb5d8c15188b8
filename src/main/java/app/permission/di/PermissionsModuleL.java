/*
 * Builds an RxPermissions from SortLinkView's activity, which must be a FragmentActivity for the
 * cast.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.SortLinkView;

public abstract class PermissionsModuleL {

    public static RxPermissions provideRxPermissions(SortLinkView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
