package app.tabs;

import android.app.Activity;

import h.n.a.e.d_2;

public interface TabHostView extends d_2 {

	/**
	 * Called with a message when loading fails.
	 */
	void onLoadError(String message);

	Activity getActivity();
}
