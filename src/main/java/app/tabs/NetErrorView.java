package app.tabs;

import com.app.hongxinglin.ui.model.LoadingMenu;

import h.n.a.e.d_2;

public interface NetErrorView extends d_2 {
	/**
	 * Gets a LoadingMenu describing the network failure; onError gets the raw throwable.
	 */
	void onErrorNet(LoadingMenu menu);

	void onError(Throwable throwable);
}
