package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.MassageView;
import app.api.page.MeridianApiService;

import com.app.hongxinglin.ui.presenter.FindPresenter;

import h.n.a.d.f_2;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new FindPresenter on every get() call. The model and view go to the constructor, and
 * the error handler, f_2 and Application are set afterwards.
 */
public final class FindPresenterFactory implements b<FindPresenter> {
    public final a<MeridianApiService> modelProvider;
    public final a<MassageView> repositoryProvider;
    public final a<RxErrorHandler> errorHandlerProvider;
    public final a<f_2> appManagerProvider;
    public final a<Application> applicationProvider;

    public FindPresenterFactory(a<MeridianApiService> modelProvider, a<MassageView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static FindPresenterFactory create(a<MeridianApiService> modelProvider, a<MassageView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
        return new FindPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * The three injected fields are null while the constructor runs. Each provider is read once
     * per call.
     */
    @Override
    public FindPresenter get() {
        FindPresenter presenter = new FindPresenter(this.modelProvider.get(), this.repositoryProvider.get());
        FindPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        FindPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        FindPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        return presenter;
    }
}
