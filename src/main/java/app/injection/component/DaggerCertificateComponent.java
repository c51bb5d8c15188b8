/*
 * Supplies the two certificate fragments with a MedicalCardPresenter through one provider put
 * together in the constructor. Its inputs are the repository manager, the view, the AppComponent's
 * error handler, app manager and application, and a permissions provider. Both inject methods pass
 * one get() result each to the base fragment injector, and the Builder needs the AppComponent and
 * the view.
 */
package app.injection.component;

import app.medicalcard.di.CardListView;
import app.medicalcard.di.MedicalCardModelFactory;
import app.medicalcard.di.MedicalCardPresenterFactory;
import app.permission.di.PermissionsFactoryG;
import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.app.hongxinglin.ui.user.fragment.CertificateMergeFragment;
import com.app.hongxinglin.ui.user.fragment.MyCertificateFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * CertificateComponent for the two certificate lists: each injected fragment gets a new
 * MedicalCardPresenter built on a MedicalCardModel and the fragment itself as its CardListView.
 */
public final class DaggerCertificateComponent implements CertificateComponent {

	public final Provider<MedicalCardPresenter> presenterProvider;

	public DaggerCertificateComponent(AppComponent appComponent, CardListView view) {
		// This single view provider goes both to the presenter factory and to PermissionsFactoryG,
		// so both are built around the same CardListView object.
		Provider<CardListView> viewProvider = InstanceFactory.create(view);
		// Arguments follow MedicalCardPresenterFactory.create's order; the AppComponent method
		// references are read when asked, not now.
		this.presenterProvider = MedicalCardPresenterFactory.create(MedicalCardModelFactory.create(appComponent::repositoryManager)::get, viewProvider,
				appComponent::rxErrorHandler, appComponent::appManager, appComponent::application, PermissionsFactoryG.create(viewProvider));
	}

	public static CertificateComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectMyCertificate(MyCertificateFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
	}

	@Override
	public void injectMergeCertificate(CertificateMergeFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
	}

	public static final class Builder implements CertificateComponent.Builder {
		public AppComponent appComponent;
		public CardListView view;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder view(CardListView view) {
			this.view = checkNotNull(view);
			return this;
		}

		@Override
		public CertificateComponent build() {
			// Fails with IllegalStateException if either setter was never called.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(view, CardListView.class);
			return new DaggerCertificateComponent(appComponent, view);
		}
	}
}
