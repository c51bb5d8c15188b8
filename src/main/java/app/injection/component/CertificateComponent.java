/*
 * Injection contract with separately named methods for the two certificate fragments, and a
 * builder that needs the app component and a CardListView.
 */
package app.injection.component;

import com.app.hongxinglin.ui.user.fragment.CertificateMergeFragment;
import com.app.hongxinglin.ui.user.fragment.MyCertificateFragment;

import app.medicalcard.di.CardListView;

/**
 * The two certificate lists of MyCertificateActivity; the builder takes the list's CardListView.
 */
public interface CertificateComponent {

	void injectMyCertificate(MyCertificateFragment fragment);

	/**
	 * These methods have distinct names rather than overloads, so each fragment calls its own
	 * method.
	 */
	void injectMergeCertificate(CertificateMergeFragment fragment);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder view(CardListView view);

		CertificateComponent build();
	}
}
