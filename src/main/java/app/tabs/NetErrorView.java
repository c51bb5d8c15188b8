/*
 * Network error callbacks: onErrorNet does nothing by default, while onError hands the throwable
 * to TabErrorUtils.showError.
 */
package app.tabs;

import com.app.hongxinglin.ui.model.LoadingMenu;

import com.jess.arms.mvp.IView;

public interface NetErrorView extends IView {
	default void onErrorNet(LoadingMenu menu) {
	}

	default void onError(Throwable throwable) {
		TabErrorUtils.showError(this, throwable);
	}
}
