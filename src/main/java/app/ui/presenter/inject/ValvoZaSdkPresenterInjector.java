/*
 * A caller who needs an error handler must invoke this after ValvoZaSdkPresenterFactory.create().
 * The target field must be public, and null is stored as given.
 */
package app.ui.presenter.inject;

import com.app.hongxinglin.ui.presenter.ValvoZaSdkPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets errorHandler on ValvoZaSdkPresenter. ValvoZaSdkPresenterFactory never calls it.
 */
public final class ValvoZaSdkPresenterInjector {

    public static void setErrorHandler(ValvoZaSdkPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
