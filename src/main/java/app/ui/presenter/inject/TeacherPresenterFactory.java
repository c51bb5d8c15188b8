/*
 * Holds five providers in final fields and turns them into a TeacherPresenter on demand. Unlike
 * the other factories here, it takes its ShopApi and TeacherView types from the app.api.view
 * package rather than app.api.page. The setters it uses are TeacherPresenterInjector's, and no
 * RxPermissions is supplied.
 */
package app.ui.presenter.inject;

import android.app.Application;

import app.api.view.ShopApi;
import app.api.view.TeacherView;

import com.app.hongxinglin.ui.presenter.TeacherPresenter;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new TeacherPresenter on every get() call. The model and view go to the constructor, and
 * the error handler, the AppManager value and the Application are set as fields afterwards.
 */
public final class TeacherPresenterFactory implements Factory<TeacherPresenter> {
    public final Provider<ShopApi> modelProvider;
    public final Provider<TeacherView> repositoryProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;

    public TeacherPresenterFactory(Provider<ShopApi> modelProvider, Provider<TeacherView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Forwards to the constructor and keeps no cache.
     */
    public static TeacherPresenterFactory create(Provider<ShopApi> modelProvider, Provider<TeacherView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new TeacherPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public TeacherPresenter get() {
        // The constructor sees only the model and view, since the three fields are assigned after
        // it returns.
        TeacherPresenter presenter = new TeacherPresenter(modelProvider.get(), repositoryProvider.get());
        TeacherPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        TeacherPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        // A provider that throws ends get() before the presenter is returned.
        TeacherPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        return presenter;
    }
}
