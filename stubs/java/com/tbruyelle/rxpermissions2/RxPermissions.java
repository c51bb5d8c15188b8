// Stand-in for RxPermissions: request(...) emits true once every permission is granted, asking the
// user through a headless fragment for those not yet granted, and false if any is denied.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getName();
    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Subscribe on the main thread: the request goes through the activity's fragments.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            // With no permissions given this emits true, where RxPermissions throws
            // IllegalArgumentException.
            if (isGranted(mActivity, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.request(permissions, emitter);
        });
    }

    static boolean isGranted(FragmentActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RxPermissionsFragment extends Fragment {
        private static final int PERMISSIONS_REQUEST_CODE = 42;
        /**
         * One emitter at a time: a request made while another is still waiting replaces it.
         * RxPermissions instead keeps a subject per permission and answers every waiting request.
         */
        private ObservableEmitter<Boolean> mEmitter;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            mEmitter = emitter;
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != PERMISSIONS_REQUEST_CODE || mEmitter == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> emitter = mEmitter;
            mEmitter = null;
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
