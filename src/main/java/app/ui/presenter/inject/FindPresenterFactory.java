/*
 * Turns five providers, kept in final fields, into a FindPresenter each time get() is called. The
 * MeridianApiService and MassageView values flow into the constructor. The remaining three values
 * pass through FindPresenterInjector into presenter fields. No RxPermissions is involved, and the
 * factory keeps no state beyond its providers.
 */
package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.MassageView;
import app.api.page.MeridianApiService;

import com.app.hongxinglin.ui.presenter.FindPresenter;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new FindPresenter on every get() call. The model and view go to the constructor, and
 * the error handler, AppManager and Application are set afterwards.
 */
public final class FindPresenterFactory implements Factory<FindPresenter> {
    public final Provider<MeridianApiService> modelProvider;
    public final Provider<MassageView> repositoryProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;

    public FindPresenterFactory(Provider<MeridianApiService> modelProvider, Provider<MassageView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Plain forwarding to the constructor with nothing cached, so repeated calls yield separate
     * factories.
     */
    public static FindPresenterFactory create(Provider<MeridianApiService> modelProvider, Provider<MassageView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new FindPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public FindPresenter get() {
        // The constructor sees only the model and view, because the fields set below are still
        // unset while it runs.
        FindPresenter presenter = new FindPresenter(this.modelProvider.get(), this.repositoryProvider.get());
        FindPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        FindPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        // Application is fetched last; a throwing provider aborts get() before the presenter is
        // returned.
        FindPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        return presenter;
    }
}
