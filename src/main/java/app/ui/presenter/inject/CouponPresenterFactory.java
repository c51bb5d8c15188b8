package app.ui.presenter.inject;

import app.api.page.CouponApiService;
import app.api.page.CouponView;

import com.app.hongxinglin.ui.presenter.CouponPresenter;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CouponPresenter on every get() call. The only field injected after construction is
 * the error handler.
 */
public final class CouponPresenterFactory implements b<CouponPresenter> {
    public final a<CouponApiService> modelProvider;
    public final a<CouponView> repositoryProvider;
    public final a<RxErrorHandler> errorHandlerProvider;

    public CouponPresenterFactory(a<CouponApiService> modelProvider, a<CouponView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CouponPresenterFactory create(a<CouponApiService> modelProvider, a<CouponView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider) {
        return new CouponPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
    }

    /**
     * errorHandler is null inside the constructor, because it is set only after the constructor
     * returns.
     */
    @Override
    public CouponPresenter get() {
        CouponPresenter presenter = new CouponPresenter(modelProvider.get(), repositoryProvider.get());
        CouponPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        return presenter;
    }
}
