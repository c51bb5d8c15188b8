/*
 * Creates a CouponPresenter from three providers. The CouponApiService and CouponView values go to
 * the constructor, and the RxErrorHandler is then set through CouponPresenterInjector. Unlike most
 * sibling factories, this one supplies no AppManager, Application or RxPermissions.
 */
package app.ui.presenter.inject;

import app.api.page.CouponApiService;
import app.api.page.CouponView;

import com.app.hongxinglin.ui.presenter.CouponPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
    public final Provider<CouponApiService> modelProvider;
    public final Provider<CouponView> repositoryProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public CouponPresenterFactory(Provider<CouponApiService> modelProvider, Provider<CouponView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CouponPresenterFactory create(Provider<CouponApiService> modelProvider, Provider<CouponView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CouponPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
    }

    @Override
    public CouponPresenter get() {
        // Each get() call builds a new presenter, and the error handler is set only after the
        // constructor returns.
        CouponPresenter presenter = new CouponPresenter(modelProvider.get(), repositoryProvider.get());
        CouponPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        return presenter;
    }
}
