/*
 * Builder takes the AppComponent and a CloseDialogView through mainModule(), build() insists on
 * both, and the constructor wires one MainPresenter provider from them. injectMainActivity and
 * injectMainFragment each call get() on that provider and store the result through the framework's
 * activity or fragment MembersInjector.
 */
package app.injection.component;

import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.main.home.MainFragment;
import com.app.hongxinglin.ui.presenter.MainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import app.api.page.CloseDialogView;
import app.api.page.StudyApiService;
import app.model.di.MainModelFactory;
import app.permission.di.PermissionsFactoryE;
import app.ui.presenter.inject.MainPresenterFactory;
import dagger.internal.InstanceFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * MainComponent for the main activity and its home fragment: each injected screen gets a new
 * MainPresenter built on a MainModel and the screen itself as its CloseDialogView.
 */
public final class DaggerMainComponent implements MainComponent {

	/**
	 * Shared by both inject methods; the activity and the fragment each trigger their own get()
	 * call.
	 */
	public final Provider<MainPresenter> mainPresenterProvider;

	public DaggerMainComponent(AppComponent appComponent, CloseDialogView view) {
		// InstanceFactory always returns this same view. It feeds both the presenter factory and
		// PermissionsFactoryE, so the presenter's view and its permissions source are one object.
		Provider<CloseDialogView> viewProvider = InstanceFactory.create(view);
		// Each get() on this provider calls MainModelFactory's get(). repositoryManager is passed
		// as a method reference, so AppComponent is not queried while the component is being
		// built.
		Provider<StudyApiService> modelProvider = MainModelFactory.create(appComponent::repositoryManager)::get;
		this.mainPresenterProvider = MainPresenterFactory.create(modelProvider, viewProvider, appComponent::rxErrorHandler, appComponent::appManager, appComponent::application, PermissionsFactoryE.create(viewProvider));
	}

	public static MainComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectMainActivity(MainActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, mainPresenterProvider.get());
	}

	@Override
	public void injectMainFragment(MainFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, mainPresenterProvider.get());
	}

	public static final class Builder implements MainComponent.Builder {
		public AppComponent appComponent;
		/**
		 * Holds the view despite its name; the constructor receives it as view.
		 */
		public CloseDialogView mainModule;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder mainModule(CloseDialogView mainModule) {
			this.mainModule = checkNotNull(mainModule);
			return this;
		}

		@Override
		public MainComponent build() {
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(mainModule, CloseDialogView.class);
			return new DaggerMainComponent(appComponent, mainModule);
		}
	}
}
