// Stand-in for MVPArms' BasePresenter: holds the model and the view; destroying it destroys the
// model and lets both go.
package com.jess.arms.mvp;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    /**
     * A model that observes lifecycles is registered with the view's lifecycle, when the view has one.
     */
    @Override
    public void onStart() {
        // Only the model is registered; MVPArms also registers the presenter itself as an observer
        // and may register it with EventBus.
        if (mRootView instanceof LifecycleOwner && mModel instanceof LifecycleObserver) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
        }
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
