package app.clock;

import android.app.Application;

import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import h.n.a.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClockPresenterInjector {
	/**
	 * These write fields directly, so the fields must stay non-private and assignable from this
	 * package.
	 */
	public static void injectErrorHandler(ClockPresenter clockPresenter, RxErrorHandler errorHandler) {
		clockPresenter.errorHandler=errorHandler;
	}

	/**
	 * The appManager field takes the f_2 value.
	 */
	public static void injectAppManager(ClockPresenter clockPresenter, f_2 appManager) {
		clockPresenter.appManager=appManager;
	}

	public static void injectPermissions(ClockPresenter clockPresenter, RxPermissions permissions) {
		clockPresenter.rxPermissions=permissions;
	}

	public static void injectApplication(ClockPresenter clockPresenter, Application application) {
		clockPresenter.application=application;
	}
}
