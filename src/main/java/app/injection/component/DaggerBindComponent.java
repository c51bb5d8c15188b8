/*
 * Gives the bind-phone, already-bound and country-code activities a BindPhonePresenter. Each get()
 * on the provider builds a presenter from a model and the view, then copies the error handler,
 * application and app manager out of the AppComponent. All three inject methods use that provider,
 * and the Builder requires both the AppComponent and the view.
 */
package app.injection.component;

import app.client.core.mvp.page.BindPhoneView;
import app.model.di.BindPhoneModelFactory;
import com.app.hongxinglin.ui.presenter.BindPhonePresenter;
import com.app.hongxinglin.ui.user.activity.BindPhoneActivity;
import com.app.hongxinglin.ui.user.activity.BindedActivity;
import com.app.hongxinglin.ui.user.activity.CountryCodeActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * BindComponent for the bind-phone, bound-phone and country-code screens: each injected screen
 * gets a new BindPhonePresenter built on a BindPhoneModel and the screen itself as its BindPhoneView.
 */
public final class DaggerBindComponent implements BindComponent {

	public final Provider<BindPhonePresenter> presenterProvider;

	public DaggerBindComponent(AppComponent appComponent, BindPhoneView view) {
		// Created once; every presenter made by this component takes its model from this factory's
		// get().
		BindPhoneModelFactory modelFactory = BindPhoneModelFactory.create(appComponent::repositoryManager);
		// Each call builds a new presenter, so two screens injected from one component never share
		// a presenter instance.
		this.presenterProvider = () -> {
			BindPhonePresenter presenter = new BindPhonePresenter(modelFactory.get(), view);
			// Set after construction, so the BindPhonePresenter constructor runs before these
			// dependencies are present.
			presenter.errorHandler = appComponent.rxErrorHandler();
			presenter.application = appComponent.application();
			presenter.appManager = appComponent.appManager();
			return presenter;
		};
	}

	public static BindComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectBindPhoneActivity(BindPhoneActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void injectCountryCodeActivity(CountryCodeActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void injectBindedActivity(BindedActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	public static final class Builder implements BindComponent.Builder {
		public AppComponent appComponent;
		/**
		 * Holds the BindPhoneView that build() passes to the constructor.
		 */
		public BindPhoneView bindModule;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder bindModule(BindPhoneView bindModule) {
			this.bindModule = checkNotNull(bindModule);
			return this;
		}

		@Override
		public BindComponent build() {
			// Throws IllegalStateException when a required setter was not called, checking
			// appComponent before bindModule.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(bindModule, BindPhoneView.class);
			return new DaggerBindComponent(appComponent, bindModule);
		}
	}
}
