/*
 * Wraps CardListView's activity in a new RxPermissions; that activity must be a FragmentActivity
 * for the cast to work.
 */
package app.permission.di;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.medicalcard.di.CardListView;

public abstract class PermissionsModuleG {

    public static RxPermissions provideRxPermissions(CardListView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
