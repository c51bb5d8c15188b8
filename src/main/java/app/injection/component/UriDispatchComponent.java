package app.injection.component;

import android.app.Application;

import app.model.di.UriDispatchModelFactory;
import app.api.page.SortLinkView;
import app.ui.presenter.inject.UriDispatchPresenterFactory;
import app.permission.di.PermissionsFactoryL;
import com.app.hongxinglin.ui.model.UriDispatchModel;
import com.app.hongxinglin.ui.presenter.UriDispatchPresenter;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter graph for UriDispatchActivity. Unlike ShopComponent, it also needs an
 * RxPermissions provider, which is derived from the view.
 */
public final class UriDispatchComponent implements UriDispatchComponent2 {
	public k.a.a<h.n.a.d.j_2> repositoryProvider;
	public k.a.a<SortLinkView> uriModuleProvider;
	public k.a.a<Application> applicationProvider;
	public k.a.a<RxPermissions> permissionsProvider;
	public k.a.a<RxErrorHandler> errorHandlerProvider;
	public k.a.a<UriDispatchModel> uriDispatchModelProvider;
	public k.a.a<h.n.a.d.f_2> serviceProvider;
	public k.a.a<UriDispatchPresenter> uriDispatchPresenterProvider;
	
	public UriDispatchComponent(final h.n.a.b.a.a appComponent, final SortLinkView sortLinkView) {
		initialize(appComponent, sortLinkView);
	}
	
	public static Builder builder() {
		return new Builder2();
	}
	
	@SuppressWarnings("unchecked")
	public final void initialize(final h.n.a.b.a.a appComponent, final SortLinkView sortLinkViewParam) {
		this.repositoryProvider = new RepositoryProvider(appComponent);
		this.uriDispatchModelProvider = i.b.a.b(UriDispatchModelFactory.create((k.a.a<h.n.a.d.j_2>) repositoryProvider));
		this.uriModuleProvider = (k.a.a<SortLinkView>) i.b.c.a(sortLinkViewParam);
		this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.serviceProvider = new ServiceProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// Depends on uriModuleProvider, so it must follow that assignment.
		this.permissionsProvider = (k.a.a<RxPermissions>) i.b.a.b(PermissionsFactoryL.create(uriModuleProvider));
		// Takes six providers in this order: model, view, error handler, service, application,
		// permissions. Add any new dependency here and assign it above.
		this.uriDispatchPresenterProvider = i.b.a.b(UriDispatchPresenterFactory.create((k.a.a<UriDispatchModel>) uriDispatchModelProvider, uriModuleProvider, errorHandlerProvider, serviceProvider, applicationProvider, permissionsProvider));
	}
	
	@Override
	public void injectUriDispatchActivity(final UriDispatchActivity arg0) {
		injectUriDispatchActivity2(arg0);
	}
	
	public final UriDispatchActivity injectUriDispatchActivity2(final UriDispatchActivity instance) {
		// The only injection target. The presenter comes from uriDispatchPresenterProvider.
		h.n.a.a.b.a(instance, uriDispatchPresenterProvider.get());
		return instance;
	}
	
	public static final class Builder2 implements Builder {
		public h.n.a.b.a.a appComponent;
		
		public SortLinkView module;
		
		@Override
		public Builder appComponent(final h.n.a.b.a.a appComponentParam) {
			setAppComponent(appComponentParam);
			return this;
		}
		
		@Override
		public Builder module(final SortLinkView moduleParam) {
			setModule(moduleParam);
			return this;
		}
		
		/**
		 * Both the view and the app component must have been set before build(). The constructor
		 * takes them in the order app component, then view.
		 */
		@Override
		public UriDispatchComponent2 build() {
			i.b.d_2.a(module, SortLinkView.class);
			i.b.d_2.a(appComponent, h.n.a.b.a.a.class);
			return new UriDispatchComponent(appComponent, module);
		}
		
		public Builder2 setAppComponent(final h.n.a.b.a.a appComponentParam) {
			i.b.d_2.b(appComponentParam);
			appComponent = appComponentParam;
			return this;
		}
		
		public Builder2 setModule(final SortLinkView moduleParam) {
			i.b.d_2.b(moduleParam);
			module = moduleParam;
			return this;
		}
		
	}
	
	/**
	 * These providers read their values from the app component on each get().
	 */
	public static class ApplicationProvider implements k.a.a<Application> {
		public final h.n.a.b.a.a appComponent;
		
		public ApplicationProvider(final h.n.a.b.a.a appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public Application get() {
			Application application = appComponent.application();
			i.b.d_2.c(application, "Cannot return null from a non-@Nullable component method");
			return application;
		}
	}
	
	public static class RepositoryProvider implements k.a.a<h.n.a.d.j_2> {
		public final h.n.a.b.a.a appComponent;
		
		public RepositoryProvider(final h.n.a.b.a.a appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public h.n.a.d.j_2 get() {
			h.n.a.d.j_2 repository = appComponent.h();
			i.b.d_2.c(repository, "Cannot return null from a non-@Nullable component method");
			return repository;
		}
	}
	
	public static class RxErrorHandlerProvider implements k.a.a<RxErrorHandler> {
		public final h.n.a.b.a.a appComponent;
		
		public RxErrorHandlerProvider(final h.n.a.b.a.a appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public RxErrorHandler get() {
			RxErrorHandler handler = appComponent.e();
			i.b.d_2.c(handler, "Cannot return null from a non-@Nullable component method");
			return handler;
		}
	}
	
	public static class ServiceProvider implements k.a.a<h.n.a.d.f_2> {
		public final h.n.a.b.a.a appComponent;
		
		public ServiceProvider(final h.n.a.b.a.a appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public h.n.a.d.f_2 get() {
			h.n.a.d.f_2 service = appComponent.a();
			i.b.d_2.c(service, "Cannot return null from a non-@Nullable component method");
			return service;
		}
	}
}
