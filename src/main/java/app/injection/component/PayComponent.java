/*
 * Declares one inject method for each of the two payment screens, plus a builder that takes the
 * AppComponent and the PayView before build.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.PayActivity;
import com.app.hongxinglin.ui.curriculum.activity.PaySuccessActivity;

import app.api.page.PayView;

/**
 * The order confirmation and payment result screens, each with a PayPresenter on itself.
 */
public interface PayComponent {

	void inject(PayActivity activity);

	void inject(PaySuccessActivity activity);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder view(PayView view);

		PayComponent build();
	}
}
