/*
 * Builder takes the AppComponent and an ActivityHostI through userModule(), build() requires both,
 * and the constructor stores a lambda that assembles one PersonPresenter per call. Each inject
 * method, for sixteen activities and two fragments, runs the lambda once and places the presenter
 * through the matching MembersInjector. The ActivityHostI from the builder, not the screen being
 * injected, is the presenter's view and the source of its RxPermissions activity.
 */
package app.injection.component;

import androidx.fragment.app.FragmentActivity;

import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.activity.AccountCloseActivity;
import com.app.hongxinglin.ui.user.activity.AccountSafeActivity;
import com.app.hongxinglin.ui.user.activity.AddPatientActivity;
import com.app.hongxinglin.ui.user.activity.AfterSaleActivity;
import com.app.hongxinglin.ui.user.activity.AfterSaleDetailActivity;
import com.app.hongxinglin.ui.user.activity.FeedbackDetailActivity;
import com.app.hongxinglin.ui.user.activity.IssueActivity;
import com.app.hongxinglin.ui.user.activity.LogisticFindActivity;
import com.app.hongxinglin.ui.user.activity.LogisticFindedActivity;
import com.app.hongxinglin.ui.user.activity.LogisticsActivity;
import com.app.hongxinglin.ui.user.activity.MyCertificateActivity;
import com.app.hongxinglin.ui.user.activity.NoticeListActivity;
import com.app.hongxinglin.ui.user.activity.NoticeSettingActivity;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.app.hongxinglin.ui.user.activity.SettingActivity;
import com.app.hongxinglin.ui.user.activity.ShopIntoActivity;
import com.app.hongxinglin.ui.user.fragment.OrderFragment;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.ActivityHostI;
import app.model.di.PersonModelFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * UserComponent for the user-centre screens: each injected screen gets a new PersonPresenter built
 * on a PersonModel and the screen itself as its ActivityHostI, with the app's error handler, app
 * manager, application and the screen's RxPermissions set on it.
 */
public final class DaggerUserComponent implements UserComponent {

	/**
	 * Shared by all eighteen inject methods; each injection makes its own get() call and so gets
	 * its own presenter.
	 */
	public final Provider<PersonPresenter> personPresenterProvider;

	public DaggerUserComponent(AppComponent appComponent, ActivityHostI view) {
		// Built once per component; the lambda reuses it and calls its get() for each presenter's
		// model.
		PersonModelFactory modelFactory = PersonModelFactory.create(appComponent::repositoryManager);
		this.personPresenterProvider = () -> {
			// The view is the builder's ActivityHostI captured here, whichever screen is being
			// injected.
			PersonPresenter presenter = new PersonPresenter(modelFactory.get(), view);
			// These fields are written only after PersonPresenter's constructor returns, so that
			// constructor cannot use them.
			presenter.rxErrorHandler = appComponent.rxErrorHandler();
			presenter.activityManager = appComponent.appManager();
			presenter.application = appComponent.application();
			// Each presenter gets a new RxPermissions. view.getActivity() must return a
			// FragmentActivity at injection time, or the cast throws ClassCastException.
			presenter.rxPermissions = new RxPermissions((FragmentActivity) view.getActivity());
			return presenter;
		};
	}

	/**
	 * Returns an empty Builder; both setters must run before build().
	 */
	public static UserComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectShopIntoActivity(ShopIntoActivity activity) {
		// Activity targets use BaseActivity_MembersInjector, and the same one-line pattern repeats
		// down to injectAccountCloseActivity.
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectIssueActivity(IssueActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectMyCertificateActivity(MyCertificateActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectSettingActivity(SettingActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectAddPatientActivity(AddPatientActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectAfterSaleDetailActivity(AfterSaleDetailActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectAfterSaleActivity(AfterSaleActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectLogisticFindActivity(LogisticFindActivity activity) {
		// LogisticFindActivity and LogisticFindedActivity are separate targets, and each gets its
		// own presenter instance.
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectFeedbackDetailActivity(FeedbackDetailActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectNoticeSettingActivity(NoticeSettingActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectOrderDetailActivity(OrderDetailActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectAccountSafeActivity(AccountSafeActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectLogisticsActivity(LogisticsActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectLogisticFindedActivity(LogisticFindedActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectNoticeListActivity(NoticeListActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectAccountCloseActivity(AccountCloseActivity activity) {
		// Last activity target; the two fragment targets follow.
		BaseActivity_MembersInjector.injectMPresenter(activity, personPresenterProvider.get());
	}

	@Override
	public void injectOrderFragment(OrderFragment fragment) {
		// Fragments go through BaseFragment_MembersInjector, but the presenter is built exactly as
		// for the activities.
		BaseFragment_MembersInjector.injectMPresenter(fragment, personPresenterProvider.get());
	}

	@Override
	public void injectPersonFragment(PersonFragment fragment) {
		// PersonFragment, like OrderFragment, gets RxPermissions built from view.getActivity(),
		// not from the fragment itself.
		BaseFragment_MembersInjector.injectMPresenter(fragment, personPresenterProvider.get());
	}

	public static final class Builder implements UserComponent.Builder {
		public AppComponent appComponent;
		/**
		 * Holds the view passed to userModule(); build() hands it to the constructor as view.
		 */
		public ActivityHostI userModule;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder userModule(ActivityHostI userModule) {
			// Null is rejected with NullPointerException, and calling again replaces the stored
			// view.
			this.userModule = checkNotNull(userModule);
			return this;
		}

		@Override
		public UserComponent build() {
			// Throws IllegalStateException naming the type whose setter was skipped; every
			// successful build() returns a new component.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(userModule, ActivityHostI.class);
			return new DaggerUserComponent(appComponent, userModule);
		}
	}
}
