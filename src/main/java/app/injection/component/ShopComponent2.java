/*
 * Each of the three screens has a named inject method, and the inject overloads for two of them
 * only forward to those, so callers may use either form. In the builder, module is the one real
 * setter of the TeacherView.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.ShopAllClassActivity;
import com.app.hongxinglin.ui.curriculum.activity.ShopHomeActivity;
import com.app.hongxinglin.ui.curriculum.activity.TeacherActivity;

import app.api.view.TeacherView;

/**
 * The shop home, shop classes and teacher screens, each with a TeacherPresenter on itself
 * (implemented by ShopComponent).
 */
public interface ShopComponent2 {

	void injectShopHomeActivity(ShopHomeActivity activity);

	void injectShopAllClassActivity(ShopAllClassActivity activity);

	void injectTeacherActivity(TeacherActivity activity);

	default void inject(ShopAllClassActivity activity) {
		injectShopAllClassActivity(activity);
	}

	default void inject(TeacherActivity activity) {
		injectTeacherActivity(activity);
	}

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder module(TeacherView module);

		/**
		 * view and activity are aliases of module: they pass the same TeacherView on and return
		 * module's result, so a chain of builder calls goes on unbroken.
		 */
		default Builder view(TeacherView view) {
			return module(view);
		}

		default Builder activity(TeacherView view) {
			return module(view);
		}

		ShopComponent2 build();
	}
}
