/*
 * Implements AccountComponent directly. The constructor wires providers for each of the
 * presenter's inputs, and each inject method asks loginPresenterProvider for a presenter and
 * stores it on the activity through BaseActivity_MembersInjector. The Builder collects the app
 * component and the LoginView, rejecting null at each setter and a missing value at build, and its
 * build method is the only place the constructor is called.
 */
package app.injection.component;

import androidx.fragment.app.FragmentActivity;

import com.app.hongxinglin.ui.presenter.LoginPresenter;
import com.app.hongxinglin.ui.user.activity.AboutUsActivity;
import com.app.hongxinglin.ui.user.login.AccountSwitchActivity;
import com.app.hongxinglin.ui.user.login.AgreementActivity;
import com.app.hongxinglin.ui.user.login.LoginActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.LoginView;
import app.api.page.UserApiService;
import app.model.di.LoginModelFactory;
import app.ui.presenter.inject.LoginPresenterFactory;
import dagger.internal.InstanceFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * AccountComponent for the login, account switch, agreement and about screens: each injected
 * screen gets a new LoginPresenter built on a LoginModel and the screen itself as its LoginView.
 */
public final class AccountComponentFactory implements AccountComponent {

	/**
	 * Set once in the constructor and shared by all four inject methods.
	 */
	public final Provider<LoginPresenter> loginPresenterProvider;

	public AccountComponentFactory(AppComponent appComponent, LoginView view) {
		// Every presenter is given this same LoginView instance.
		Provider<LoginView> viewProvider = InstanceFactory.create(view);
		// A new RxPermissions is made on every get, from the view's activity at that moment; the
		// cast requires that activity to be a FragmentActivity.
		Provider<RxPermissions> rxPermissionsProvider = () -> new RxPermissions((FragmentActivity) view.getActivity());
		// The model factory is created now, but each model comes from its get only when a
		// presenter is built; repositoryManager is read from appComponent lazily through the
		// method reference.
		Provider<UserApiService> modelProvider = LoginModelFactory.create(appComponent::repositoryManager)::get;
		// The arguments follow LoginPresenterFactory.create: model, view, error handler, app
		// manager, application and permissions. The app-level inputs are read from appComponent on
		// each get.
		this.loginPresenterProvider = LoginPresenterFactory.create(modelProvider, viewProvider, appComponent::rxErrorHandler, appComponent::appManager, appComponent::application, rxPermissionsProvider);
	}

	/**
	 * Entry point for callers; they set both values on the Builder and call build rather than
	 * using the constructor.
	 */
	public static AccountComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectAgreementActivity(AgreementActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, loginPresenterProvider.get());
	}

	@Override
	public void injectAccountSwitchActivity(AccountSwitchActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, loginPresenterProvider.get());
	}

	@Override
	public void injectAboutUsActivity(AboutUsActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, loginPresenterProvider.get());
	}

	@Override
	public void injectLoginActivity(LoginActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, loginPresenterProvider.get());
	}

	public static final class Builder implements AccountComponent.Builder {
		public AppComponent appComponent;
		public LoginView accountModule;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			// Each setter rejects null at once, so build only has to check that both setters were
			// called.
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder accountModule(LoginView accountModule) {
			this.accountModule = checkNotNull(accountModule);
			return this;
		}

		@Override
		public AccountComponent build() {
			// Fails if either setter was never called, before any provider is wired.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(accountModule, LoginView.class);
			return new AccountComponentFactory(appComponent, accountModule);
		}
	}
}
