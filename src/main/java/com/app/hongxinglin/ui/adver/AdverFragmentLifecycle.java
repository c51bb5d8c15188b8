/*
 * Reports each fragment to the OrderCache singleton, together with its parent fragment, when the
 * fragment is created, once this is registered as a FragmentManager lifecycle callback.
 * BaseAppFragment makes the same call when a hidden fragment is shown again.
 */
package com.app.hongxinglin.ui.adver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lib.app.common.module.manager.OrderCache;

public class AdverFragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        // getParentFragment() is null for a fragment hosted directly by an activity.
        OrderCache.getInstance().onFragmentVisible(f, f.getParentFragment(), false);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
    }
}
