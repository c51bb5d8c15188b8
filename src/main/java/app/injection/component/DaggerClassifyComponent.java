/*
 * Supplies category, category-list and shop screens with a ClassifyPresenter. The provider lambda
 * builds one presenter per get() from a model and the view, then sets its error handler,
 * application and app manager from the AppComponent. Two activities and three fragments are
 * injected from it through the matching base injector, and the Builder requires both the
 * AppComponent and the view.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.ClassifyActivity;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyClassFragment;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyFragment;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ShopFragment;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import app.api.page.ClassView;
import app.model.di.ClassifyModelFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * ClassifyComponent: each injected category or shop-class screen gets a new ClassifyPresenter
 * built on a ClassifyModel and the screen itself as its ClassView.
 */
public final class DaggerClassifyComponent implements ClassifyComponent {

	/**
	 * Read by all five inject methods; a screen injected twice gets a different presenter each
	 * time, because the lambda builds a new one on every call.
	 */
	public final Provider<ClassifyPresenter> classifyPresenterProvider;

	public DaggerClassifyComponent(AppComponent appComponent, ClassView view) {
		// One factory per component; each presenter receives whatever its get() returns.
		ClassifyModelFactory modelFactory = ClassifyModelFactory.create(appComponent::repositoryManager);
		this.classifyPresenterProvider = () -> {
			ClassifyPresenter presenter = new ClassifyPresenter(modelFactory.get(), view);
			// Here the field is named rxErrorHandler, unlike errorHandler in the other presenters.
			// It is set after the constructor, so the constructor cannot use it.
			presenter.rxErrorHandler = appComponent.rxErrorHandler();
			presenter.application = appComponent.application();
			presenter.appManager = appComponent.appManager();
			return presenter;
		};
	}

	public static ClassifyComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectClassifyListActivity(ClassifyListActivity activity) {
		// Activities use BaseActivity_MembersInjector; the three fragment methods below use
		// BaseFragment_MembersInjector.
		BaseActivity_MembersInjector.injectMPresenter(activity, classifyPresenterProvider.get());
	}

	@Override
	public void injectClassifyActivity(ClassifyActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, classifyPresenterProvider.get());
	}

	@Override
	public void injectClassifyClassFragment(ClassifyClassFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, classifyPresenterProvider.get());
	}

	@Override
	public void injectClassifyFragment(ClassifyFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, classifyPresenterProvider.get());
	}

	@Override
	public void injectShopFragment(ShopFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, classifyPresenterProvider.get());
	}

	public static final class Builder implements ClassifyComponent.Builder {
		public AppComponent appComponent;
		/**
		 * Holds the ClassView that build() passes to the constructor.
		 */
		public ClassView classifyModule;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder classifyModule(ClassView classifyModule) {
			this.classifyModule = checkNotNull(classifyModule);
			return this;
		}

		@Override
		public ClassifyComponent build() {
			// Both setters are required; a missing one causes IllegalStateException before any
			// component exists.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(classifyModule, ClassView.class);
			return new DaggerClassifyComponent(appComponent, classifyModule);
		}
	}
}
