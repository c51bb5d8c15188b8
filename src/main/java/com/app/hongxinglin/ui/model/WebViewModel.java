package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BaseModel;

import h.n.a.e.a;

/**
 * Has no network calls and only reacts to lifecycle events.
 */
public class WebViewModel extends BaseModel implements a {


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        s.a.a.a("Release Resource");
    }

    // Created without a repository manager.
    protected WebViewModel() {
        // Passes null as the repository manager, so nothing here may call a_4.
        super(null);
    }
}
