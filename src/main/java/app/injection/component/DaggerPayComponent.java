/*
 * Builder gathers the AppComponent and a PayView, build() requires both, and the constructor
 * stores a lambda that assembles a PayPresenter on demand. Each inject call runs that lambda once,
 * so every screen gets a separate presenter with a fresh modelFactory.get() result and its own
 * RxPermissions, and that presenter is set through BaseActivity_MembersInjector.
 */
package app.injection.component;

import androidx.fragment.app.FragmentActivity;

import com.app.hongxinglin.ui.curriculum.activity.PayActivity;
import com.app.hongxinglin.ui.curriculum.activity.PaySuccessActivity;
import com.app.hongxinglin.ui.presenter.PayPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.PayView;
import app.model.di.PayModelFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * PayComponent: each injected screen gets a new PayPresenter built on a PayModel and the screen
 * itself as its PayView, with the app's error handler, application, app manager and the screen's
 * RxPermissions set on it.
 */
public final class DaggerPayComponent implements PayComponent {

	public final Provider<PayPresenter> payPresenterProvider;

	public DaggerPayComponent(AppComponent appComponent, PayView view) {
		// The factory is made once and shared, and only its get() runs per presenter.
		// repositoryManager is passed as a method reference, so AppComponent is not queried here.
		PayModelFactory modelFactory = PayModelFactory.create(appComponent::repositoryManager);
		this.payPresenterProvider = () -> {
			PayPresenter presenter = new PayPresenter(modelFactory.get(), view);
			// These fields are written only after PayPresenter's constructor returns, so that
			// constructor cannot rely on them.
			presenter.errorHandler = appComponent.rxErrorHandler();
			presenter.application = appComponent.application();
			presenter.appManager = appComponent.appManager();
			// view.getActivity() must return a FragmentActivity at injection time, or the cast
			// throws ClassCastException.
			presenter.permissions = new RxPermissions((FragmentActivity) view.getActivity());
			return presenter;
		};
	}

	public static PayComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void inject(PayActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, payPresenterProvider.get());
	}

	@Override
	public void inject(PaySuccessActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, payPresenterProvider.get());
	}

	public static final class Builder implements PayComponent.Builder {
		public AppComponent appComponent;
		public PayView view;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder view(PayView view) {
			this.view = checkNotNull(view);
			return this;
		}

		@Override
		public PayComponent build() {
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(view, PayView.class);
			return new DaggerPayComponent(appComponent, view);
		}
	}
}
