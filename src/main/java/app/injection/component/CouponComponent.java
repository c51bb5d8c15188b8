/*
 * Injection contract for three coupon screens that share one builder taking a CouponView; the two
 * fragments and the activity each have their own method.
 */
package app.injection.component;

import com.app.hongxinglin.ui.user.activity.CouponClassFragment;
import com.app.hongxinglin.ui.user.activity.CouponDetailActivity;
import com.app.hongxinglin.ui.user.fragment.CouponListFragment;

import app.api.page.CouponView;

/**
 * The coupon list, coupon detail (and claim) screens and the list of courses a coupon covers, each
 * with a CouponPresenter on itself.
 */
public interface CouponComponent {

	void inject(CouponListFragment fragment);

	/**
	 * Named methods sit beside the plain inject overload, so each caller must use the method that
	 * matches its class.
	 */
	void injectCouponClassFragment(CouponClassFragment fragment);

	void injectCouponDetailActivity(CouponDetailActivity activity);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder view(CouponView view);

		CouponComponent build();
	}
}
