package app.injection.component;

import android.app.Application;

import app.model.di.TeacherModelFactory;
import app.ui.presenter.inject.TeacherPresenterFactory;
import app.api.view.TeacherView;
import com.app.hongxinglin.ui.curriculum.activity.ShopAllClassActivity;
import com.app.hongxinglin.ui.curriculum.activity.ShopHomeActivity;
import com.app.hongxinglin.ui.curriculum.activity.TeacherActivity;
import com.app.hongxinglin.ui.model.TeacherModel;
import com.app.hongxinglin.ui.presenter.TeacherPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one TeacherPresenter graph for the shop home, all-classes and teacher screens. All three
 * screens get their presenter from teacherPresenterProvider.
 */
public final class ShopComponent implements ShopComponent2 {
	public k.a.a<TeacherModel> teacherModelProvider;
	public k.a.a<TeacherView> teacherModuleProvider;
	public k.a.a<Application> applicationProvider;
	public k.a.a<RxErrorHandler> errorHandlerProvider;
	public k.a.a<h.n.a.d.j_2> repositoryProvider;
	public k.a.a<h.n.a.d.f_2> serviceProvider;
	public k.a.a<TeacherPresenter> teacherPresenterProvider;
	
	public ShopComponent(final h.n.a.b.a.a appComponent, final TeacherView teacherView) {
		initialize(appComponent, teacherView);
	}
	
	public static Builder builder() {
		return new Builder2();
	}
	
	@SuppressWarnings("unchecked")
	public final void initialize(final h.n.a.b.a.a appComponent, final TeacherView teacherViewParam) {
		this.repositoryProvider = new RepositoryProvider(appComponent);
		// Takes repositoryProvider, so this line must stay after the assignment above.
		this.teacherModelProvider = i.b.a.b(TeacherModelFactory.create((k.a.a<h.n.a.d.j_2>) repositoryProvider));
		// The view passed to the builder becomes a provider here, so the presenter factory can
		// take it like any other dependency.
		this.teacherModuleProvider = (k.a.a<TeacherView>) i.b.c.a(teacherViewParam);
		this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.serviceProvider = new ServiceProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// Every argument must already be assigned. Moving this line earlier would hand the factory
		// null providers.
		this.teacherPresenterProvider = i.b.a.b(TeacherPresenterFactory.create((k.a.a<TeacherModel>) teacherModelProvider, teacherModuleProvider, errorHandlerProvider, serviceProvider, applicationProvider));
	}
	
	@Override
	public void injectShopHomeActivity(final ShopHomeActivity arg0) {
		injectShopHome(arg0);
	}
	
	@Override
	public void injectShopAllClassActivity(final ShopAllClassActivity arg0) {
		injectShopAllClass(arg0);
	}
	
	@Override
	public void injectTeacherActivity(final TeacherActivity arg0) {
		injectTeacher(arg0);
	}
	
	/**
	 * All three inject methods read the same teacherPresenterProvider. Any sharing of presenter
	 * instances between screens depends on what i.b.a.b returns, not on these methods.
	 */
	public final ShopAllClassActivity injectShopAllClass(final ShopAllClassActivity instance) {
		h.n.a.a.b.a(instance, teacherPresenterProvider.get());
		return instance;
	}
	
	public final ShopHomeActivity injectShopHome(final ShopHomeActivity instance) {
		h.n.a.a.b.a(instance, teacherPresenterProvider.get());
		return instance;
	}
	
	public final TeacherActivity injectTeacher(final TeacherActivity instance) {
		h.n.a.a.b.a(instance, teacherPresenterProvider.get());
		return instance;
	}
	
	/**
	 * build() passes both values to the constructor. Both must be supplied through appComponent()
	 * and module() before calling it.
	 */
	public static final class Builder2 implements Builder {
		public h.n.a.b.a.a appComponent;
		
		public TeacherView module;
		
		@Override
		public Builder appComponent(final h.n.a.b.a.a appComponentParam) {
			setAppComponent(appComponentParam);
			return this;
		}
		
		@Override
		public Builder module(final TeacherView moduleParam) {
			setModule(moduleParam);
			return this;
		}
		
		@Override
		public ShopComponent2 build() {
			i.b.d_2.a(module, TeacherView.class);
			i.b.d_2.a(appComponent, h.n.a.b.a.a.class);
			return new ShopComponent(appComponent, module);
		}
		
		/**
		 * Each setter runs i.b.d_2.b on its argument before storing it.
		 */
		public Builder2 setAppComponent(final h.n.a.b.a.a appComponentParam) {
			i.b.d_2.b(appComponentParam);
			appComponent = appComponentParam;
			return this;
		}
		
		public Builder2 setModule(final TeacherView moduleParam) {
			i.b.d_2.b(moduleParam);
			module = moduleParam;
			return this;
		}
		
	}
	
	/**
	 * Each nested provider calls the app component again on every get(). Nothing is held here
	 * except the app component reference.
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
