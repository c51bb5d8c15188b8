/*
 * Gives the collection activity a MyCollectionPresenter. Each get() on the provider builds one
 * from a model and the CancelableView, then sets its error handler, application and app manager
 * from the AppComponent. The Builder must be given both the AppComponent and the view before
 * build().
 */
package app.injection.component;

import app.api.page.CancelableView;
import app.model.di.MyCollectionModelFactory;
import com.app.hongxinglin.ui.presenter.MyCollectionPresenter;
import com.app.hongxinglin.ui.user.activity.MyCollectionActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * CollectionComponent for the collection list: the screen gets a new MyCollectionPresenter built on
 * a MyCollectionModel and the screen itself as its CancelableView.
 */
public final class DaggerCollectionComponent implements CollectionComponent {

	public final Provider<MyCollectionPresenter> presenterProvider;

	public DaggerCollectionComponent(AppComponent appComponent, CancelableView view) {
		MyCollectionModelFactory modelFactory = MyCollectionModelFactory.create(appComponent::repositoryManager);
		// Builds a new presenter per call, while the model factory above is shared across calls.
		this.presenterProvider = () -> {
			MyCollectionPresenter presenter = new MyCollectionPresenter(modelFactory.get(), view);
			// Set after construction, so the presenter's constructor runs without them.
			presenter.errorHandler = appComponent.rxErrorHandler();
			presenter.application = appComponent.application();
			presenter.appManager = appComponent.appManager();
			return presenter;
		};
	}

	public static CollectionComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectMyCollectionActivity(MyCollectionActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	public static final class Builder implements CollectionComponent.Builder {
		public AppComponent appComponent;
		/**
		 * Holds the CancelableView that build() passes to the constructor.
		 */
		public CancelableView collectionModule;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder collectionModule(CancelableView collectionModule) {
			this.collectionModule = checkNotNull(collectionModule);
			return this;
		}

		@Override
		public CollectionComponent build() {
			// IllegalStateException is thrown if either setter was skipped, appComponent being
			// checked first.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(collectionModule, CancelableView.class);
			return new DaggerCollectionComponent(appComponent, collectionModule);
		}
	}
}
