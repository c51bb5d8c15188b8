/*
 * View contract that reports load errors as text and exposes the host Activity.
 */
package app.tabs;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface TabHostView extends IView {

	void onLoadError(String message);

	Activity getActivity();
}
