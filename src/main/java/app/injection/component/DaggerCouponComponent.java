/*
 * Gives the coupon list, coupon-class and coupon-detail screens a CouponPresenter from one
 * provider built in the constructor. The provider is made from a CouponModel factory, the view and
 * the AppComponent's error handler. Each inject method passes one get() result to the matching
 * base activity or fragment injector, and the Builder needs the AppComponent and the view.
 */
package app.injection.component;

import com.app.hongxinglin.ui.presenter.CouponPresenter;
import com.app.hongxinglin.ui.user.activity.CouponClassFragment;
import com.app.hongxinglin.ui.user.activity.CouponDetailActivity;
import com.app.hongxinglin.ui.user.fragment.CouponListFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import app.api.page.CouponView;
import app.model.di.CouponModelFactory;
import app.ui.presenter.inject.CouponPresenterFactory;
import dagger.internal.InstanceFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * CouponComponent: each injected screen gets a new CouponPresenter built on a CouponModel and the
 * screen itself as its CouponView.
 */
public final class DaggerCouponComponent implements CouponComponent {

	public final Provider<CouponPresenter> couponPresenterProvider;

	public DaggerCouponComponent(AppComponent appComponent, CouponView view) {
		// Only three inputs reach CouponPresenterFactory: model, view and error handler; no app
		// manager, application or permissions are passed here. The view is wrapped so every
		// presenter shares this one CouponView.
		this.couponPresenterProvider = CouponPresenterFactory.create(CouponModelFactory.create(appComponent::repositoryManager)::get,
				InstanceFactory.create(view), appComponent::rxErrorHandler);
	}

	public static CouponComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void inject(CouponListFragment fragment) {
		// Fragments use BaseFragment_MembersInjector; the detail activity uses
		// BaseActivity_MembersInjector.
		BaseFragment_MembersInjector.injectMPresenter(fragment, couponPresenterProvider.get());
	}

	@Override
	public void injectCouponClassFragment(CouponClassFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, couponPresenterProvider.get());
	}

	@Override
	public void injectCouponDetailActivity(CouponDetailActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, couponPresenterProvider.get());
	}

	public static final class Builder implements CouponComponent.Builder {
		public AppComponent appComponent;
		public CouponView view;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder view(CouponView view) {
			this.view = checkNotNull(view);
			return this;
		}

		@Override
		public CouponComponent build() {
			// build() throws IllegalStateException if appComponent or view is still null.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(view, CouponView.class);
			return new DaggerCouponComponent(appComponent, view);
		}
	}
}
