/*
 * Gives the address list and address-edit activities an AddressPresenter. Each get() on the
 * provider builds a presenter from a model and the view, then fills in its error handler,
 * application and app manager from the AppComponent. The Builder must receive both the
 * AppComponent and the view before build().
 */
package app.injection.component;

import app.api.page.AddressView;
import app.model.di.AddressModelFactory;
import com.app.hongxinglin.ui.presenter.AddressPresenter;
import com.app.hongxinglin.ui.user.activity.AddressModifyActivity;
import com.app.hongxinglin.ui.user.activity.MyAddressActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * AddressComponent for the address list and the address form: each injected screen gets a new
 * AddressPresenter built on an AddressModel and the screen itself as its AddressView.
 */
public final class DaggerAddressComponent implements AddressComponent {

	public final Provider<AddressPresenter> presenterProvider;

	public DaggerAddressComponent(AppComponent appComponent, AddressView view) {
		// One model factory serves every presenter this component creates; each presenter gets the
		// model returned by its get().
		AddressModelFactory modelFactory = AddressModelFactory.create(appComponent::repositoryManager);
		// Each call builds a new presenter, so the two activities never share an instance.
		this.presenterProvider = () -> {
			AddressPresenter presenter = new AddressPresenter(modelFactory.get(), view);
			// These fields are set after the constructor returns, so AddressPresenter's
			// constructor cannot rely on them.
			presenter.errorHandler = appComponent.rxErrorHandler();
			presenter.application = appComponent.application();
			presenter.appManager = appComponent.appManager();
			return presenter;
		};
	}

	public static AddressComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectMyAddressActivity(MyAddressActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void injectAddressModifyActivity(AddressModifyActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	public static final class Builder implements AddressComponent.Builder {
		public AppComponent appComponent;
		/**
		 * Holds the AddressView that build() passes on to the constructor.
		 */
		public AddressView addressModule;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder addressModule(AddressView addressModule) {
			this.addressModule = checkNotNull(addressModule);
			return this;
		}

		@Override
		public AddressComponent build() {
			// Throws IllegalStateException if either setter was skipped, checking appComponent
			// first.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(addressModule, AddressView.class);
			return new DaggerAddressComponent(appComponent, addressModule);
		}
	}
}
