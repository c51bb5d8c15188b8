/*
 * Holds one static setter that stores an RxErrorHandler in CouponPresenter's errorHandler field,
 * which must be public for this cross-package write.
 */
package app.ui.presenter.inject;

import com.app.hongxinglin.ui.presenter.CouponPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponPresenterInjector {

    public static void setErrorHandler(CouponPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
