/*
 * Builds the object graph for the clock screens and gives each of them a presenter. A caller gets
 * a Builder, supplies a ClockView and an AppComponent, and build() constructs the component. The
 * constructor runs initialize(), which chains the providers: app-level services read from
 * AppComponent feed the model, the view feeds the permissions helper, and all of these feed the
 * presenter. Each inject method forwards to a populate method, which pulls the presenter from
 * clockPresenterProvider and sets it on the activity or fragment. Because DoubleCheck wraps that
 * provider, every screen injected through one component instance receives the same presenter
 * object.
 */
package app.injection.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.clock.ClockModelFactory;
import app.clock.ClockPresenterFactory;
import app.clock.ClockView;
import app.permission.di.PermissionsFactoryA;

import com.app.hongxinglin.ui.clock.ClockModel;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.activity.ClockActivityListActivity;
import com.app.hongxinglin.ui.clock.activity.ClockCertificateActivity;
import com.app.hongxinglin.ui.clock.activity.ClockDetailActivity;
import com.app.hongxinglin.ui.clock.activity.ClockHomeActivity;
import com.app.hongxinglin.ui.clock.activity.ClockMyActivity;
import com.app.hongxinglin.ui.clock.activity.ClockNoticeActivity;
import com.app.hongxinglin.ui.clock.activity.ClockRankActivity;
import com.app.hongxinglin.ui.clock.activity.ClockShareActivity;
import com.app.hongxinglin.ui.clock.activity.ClockThemeActivity;
import com.app.hongxinglin.ui.clock.activity.ClockThemeListActivity;
import com.app.hongxinglin.ui.clock.activity.MyClockActivity;
import com.app.hongxinglin.ui.clock.activity.ToClockActivity;
import com.app.hongxinglin.ui.clock.fragment.ClockActivityListFragment;
import com.app.hongxinglin.ui.clock.fragment.ClockListFragment;
import com.app.hongxinglin.ui.clock.fragment.ClockRankFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All provider fields are public and non-final, and only initialize() assigns them. They stay null
 * until the constructor has run it.
 */
public final class DaggerClockComponent implements ClockComponent {
	
	public Provider<IRepositoryManager> dataManagerProvider;
	public Provider<ClockModel> clockModelProvider;
	/**
	 * Holds a Provider that returns the ClockView passed to the builder, via InstanceFactory. Both
	 * the permissions factory and the presenter factory consume it.
	 */
	public Provider<ClockView> clockModule;
	public Provider<RxErrorHandler> errorHandlerProvider;
	public Provider<AppManager> repositoryProvider;
	public Provider<Application> applicationProvider;
	public Provider<RxPermissions> rxPermissionsProvider;
	public Provider<ClockPresenter> clockPresenterProvider;
	
	/**
	 * Runs no null checks of its own. Going through Builder.build() is what ensures both arguments
	 * are set before they reach initialize().
	 */
	public DaggerClockComponent(com.jess.arms.di.component.AppComponent appComponent,ClockView module) {
		
		initialize(appComponent,module);
		
		
	}
	
	/**
	 * Each call returns a new, empty Builder. No state is shared between builders.
	 */
	public static ClockComponent.Builder builder() {
		return new Builder();
	}
	
	/**
	 * Each inject method ignores the instance that its populate method returns. The call matters
	 * only because it sets the presenter.
	 */
	@Override
	public void injectClockThemeListActivity(ClockThemeListActivity activity) {
		populateClockThemeListActivity(activity);
	}
	
	@Override
	public void injectMyClockActivity(MyClockActivity activity) {
		populateMyClockActivity(activity);
	}
	
	@Override
	public void injectClockShareActivity(ClockShareActivity activity) {
		populateClockShareActivity(activity);
	}
	
	@Override
	public void injectClockActivityListActivity(ClockActivityListActivity activity) {
		populateClockActivityListActivity(activity);
	}
	
	@Override
	public void injectClockActivityListFragment(ClockActivityListFragment fragment) {
		populateClockActivityListFragment(fragment);
	}
	
	@Override
	public void injectClockThemeActivity(ClockThemeActivity activity) {
		populateClockThemeActivity(activity);
	}
	
	@Override
	public void injectClockHomeActivity(ClockHomeActivity activity) {
		populateClockHomeActivity(activity);
	}
	
	@Override
	public void injectClockRankFragment(ClockRankFragment fragment) {
		populateClockRankFragment(fragment);
	}
	
	@Override
	public void injectClockCertificateActivity(ClockCertificateActivity activity) {
		populateClockCertificateActivity(activity);
	}
	
	@Override
	public void injectClockNoticeActivity(ClockNoticeActivity activity) {
		populateClockNoticeActivity(activity);
	}
	
	@Override
	public void injectClockDetailActivity(ClockDetailActivity activity) {
		populateClockDetailActivity(activity);
	}
	
	@Override
	public void injectClockMyActivity(ClockMyActivity activity) {
		populateClockMyActivity(activity);
	}
	
	@Override
	public void injectClockListFragment(ClockListFragment fragment) {
		populateClockListFragment(fragment);
	}
	
	@Override
	public void injectClockRankActivity(ClockRankActivity activity) {
		populateClockRankActivity(activity);
	}
	
	@Override
	public void injectToClockActivity(ToClockActivity activity) {
		populateToClockActivity(activity);
	}
	
	

	// Wires the providers; model, permissions and presenter are scoped via DoubleCheck.
	public final void initialize(final com.jess.arms.di.component.AppComponent appComponent, final ClockView module) {
		// Order matters in this method: each provider must be assigned before a later line passes
		// it to a factory, or that factory would capture null. dataManagerProvider comes before
		// the model, clockModule before permissions, and all six inputs before the presenter.
		this.dataManagerProvider = new DataManagerProvider(appComponent);
		// Cached, so the first get() creates one ClockModel that is reused for the rest of this
		// component's lifetime.
		this.clockModelProvider = DoubleCheck.provider(ClockModelFactory.create(dataManagerProvider));
		// Wraps the builder's view so it can go where a Provider is expected. get() returns that
		// same object every time.
		this.clockModule = InstanceFactory.create(module);
		this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
		this.repositoryProvider = new RepositoryProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// The permissions helper is built from the view provider, once per component.
		this.rxPermissionsProvider = DoubleCheck.provider(PermissionsFactoryA.create(clockModule));
		// The first get() runs ClockPresenterFactory with these six providers. Every later get()
		// returns that same presenter without calling the factory again.
		this.clockPresenterProvider = DoubleCheck.provider(ClockPresenterFactory.create((javax.inject.Provider) clockModelProvider, clockModule, errorHandlerProvider, repositoryProvider, applicationProvider, rxPermissionsProvider));
	}
	
	/**
	 * Activities are set through BaseActivity_MembersInjector and fragments through BaseFragment_MembersInjector; keep that split when
	 * adding a screen.
	 */
	public final ClockActivityListActivity populateClockActivityListActivity(ClockActivityListActivity instance) {
		// Relies on clockPresenterProvider being set already, so populate methods only work after
		// the constructor's initialize() call.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockActivityListFragment populateClockActivityListFragment(ClockActivityListFragment instance) {
		// Fragment variant: receives the same presenter instance as the activities, but through
		// the fragment injector.
		com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockCertificateActivity populateClockCertificateActivity(ClockCertificateActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockDetailActivity populateClockDetailActivity(ClockDetailActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockHomeActivity populateClockHomeActivity(ClockHomeActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockListFragment populateClockListFragment(ClockListFragment instance) {
		com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockMyActivity populateClockMyActivity(ClockMyActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockNoticeActivity populateClockNoticeActivity(ClockNoticeActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockRankActivity populateClockRankActivity(ClockRankActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockRankFragment populateClockRankFragment(ClockRankFragment instance) {
		com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockShareActivity populateClockShareActivity(ClockShareActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockThemeActivity populateClockThemeActivity(ClockThemeActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ClockThemeListActivity populateClockThemeListActivity(ClockThemeListActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final MyClockActivity populateMyClockActivity(MyClockActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	public final ToClockActivity populateToClockActivity(ToClockActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clockPresenterProvider.get());
		return instance;
	}
	
	
	/**
	 * Builder
	 */
	public static final class Builder implements ClockComponent.Builder {
		
		/**
		 * Stays null until its setter is called, and build() checks it.
		 */
		public ClockView module;
		
		public com.jess.arms.di.component.AppComponent appComponent;
		
		@Override
		public Builder clockModule(ClockView module) {
			// checkNotNull rejects a null view at once with a NullPointerException, so the error
			// shows up at this setter rather than at build().
			this.module = checkNotNull(module);
			// Returns this so the two setters can be chained in either order.
			return this;
		}
		
		@Override
		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
		
		
		@Override
		public ClockComponent build() {
			// checkBuilderRequirement throws an IllegalStateException naming the class if the
			// setter was never called. Both checks run before any component is constructed.
			checkBuilderRequirement(module, ClockView.class);
			checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
			
			// Each build() call returns a new component with its own cached model, permissions
			// helper and presenter, even when the same builder is reused.
			return new DaggerClockComponent(appComponent, module);
		}
	}
	/**
	 * ****************************************************************************
	 * *********************************** Provider ********************************
	 * *****************************************************************************
	 */
	public static class ApplicationProvider implements Provider<Application> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public Application get() {
			// Queries appComponent on every call. If that returns null, this throws a
			// NullPointerException with this message instead of passing null on.
			return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
	/**
	 * Reads the data manager from appComponent.repositoryManager() on every call; only the model's DoubleCheck
	 * caches it.
	 */
	public static class DataManagerProvider implements Provider<IRepositoryManager> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public DataManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public IRepositoryManager get() {
			return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
	public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public RxErrorHandler get() {
			// Same pattern as ApplicationProvider, with no caching: the error handler is fetched
			// from appComponent on each get().
			return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
	public static class RepositoryProvider implements Provider<AppManager> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public RepositoryProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public AppManager get() {
			// Returns appComponent.appManager(), and a null result is rejected as in the other
			// providers.
			return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
}
