package app.ui.presenter.inject;

import android.app.Application;

import app.api.view.ShopApi;
import app.api.view.TeacherView;

import com.app.hongxinglin.ui.presenter.TeacherPresenter;

import h.n.a.d.f_2;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new TeacherPresenter on every get() call. The model and view go to the constructor, and
 * the error handler, the f_2 value and the Application are set as fields afterwards.
 */
public final class TeacherPresenterFactory implements b<TeacherPresenter> {
    public final a<ShopApi> modelProvider;
    public final a<TeacherView> repositoryProvider;
    public final a<RxErrorHandler> errorHandlerProvider;
    public final a<f_2> appManagerProvider;
    public final a<Application> applicationProvider;

    public TeacherPresenterFactory(a<ShopApi> modelProvider, a<TeacherView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static TeacherPresenterFactory create(a<ShopApi> modelProvider, a<TeacherView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
        return new TeacherPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * These three fields are unset until the constructor returns. Any code in the constructor that
     * reads them sees null.
     */
    @Override
    public TeacherPresenter get() {
        TeacherPresenter presenter = new TeacherPresenter(modelProvider.get(), repositoryProvider.get());
        TeacherPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        TeacherPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        TeacherPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        return presenter;
    }
}
