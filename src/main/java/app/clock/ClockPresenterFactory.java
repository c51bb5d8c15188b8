package app.clock;

import android.app.Application;

import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import h.n.a.d.f_2;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClockPresenterFactory implements b<ClockPresenter> {
	public final a<ClockApi> clockApiProvider;
	public final a<ClockView> clockViewProvider;
	public final a<RxErrorHandler> errorHandlerProvider;
	public final a<f_2> appDataProvider;
	public final a<Application> applicationProvider;
	public final a<RxPermissions> permissionsProvider;

	public ClockPresenterFactory(a<ClockApi> clockApiProvider, a<ClockView> clockViewProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appDataProvider, a<Application> applicationProvider, a<RxPermissions> permissionsProvider) {
		this.clockApiProvider = clockApiProvider;
		this.clockViewProvider = clockViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appDataProvider = appDataProvider;
		this.applicationProvider = applicationProvider;
		this.permissionsProvider = permissionsProvider;
	}

	@Override
	public ClockPresenter get(){
		// Only the api and the view go through the constructor; the other four dependencies are
		// set through fields afterwards.
		ClockPresenter presenter = new ClockPresenter(clockApiProvider.get(), clockViewProvider.get());
		// These fields are unset until the injections below run, so the presenter must not be used
		// between construction and return.
		ClockPresenterInjector.injectErrorHandler(presenter,errorHandlerProvider.get());
		ClockPresenterInjector.injectAppManager(presenter,appDataProvider.get());
		ClockPresenterInjector.injectApplication(presenter,applicationProvider.get());
		ClockPresenterInjector.injectPermissions(presenter,permissionsProvider.get());
		// Each call builds a new presenter with new reads from every provider.
		return presenter;
	}

	/**
	 * Static factory with the same arguments as the constructor.
	 */
	public static ClockPresenterFactory create(a<ClockApi> clockApiProvider, a<ClockView> clockViewProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appDataProvider, a<Application> applicationProvider, a<RxPermissions> permissionsProvider) {
		return new ClockPresenterFactory(clockApiProvider, clockViewProvider, errorHandlerProvider, appDataProvider, applicationProvider, permissionsProvider);
	}
}
