/*
 * Implements IPresenter with no state and no requests, so that a screen which needs a presenter
 * can hold one.
 */
package com.app.hongxinglin.ui.presenter;

import com.jess.arms.mvp.IPresenter;

/**
 * Presenter slot of the in-app web page: the page loads itself, so there is nothing to start or
 * release here.
 */
public class CommWebViewPresenter implements IPresenter {

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }
}
