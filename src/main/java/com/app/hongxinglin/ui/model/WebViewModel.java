package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.mvp.IModel;

/**
 * Has no network calls and only reacts to lifecycle events.
 */
public class WebViewModel extends BaseModel implements IModel {


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        timber.log.Timber.d("Release Resource");
    }

    // Created without a repository manager.
    protected WebViewModel() {
        // Passes null as the repository manager, so nothing here may call mRepositoryManager.
        super(null);
    }
}
