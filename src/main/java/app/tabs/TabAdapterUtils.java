/*
 * Static list helpers that TabListView's defaults call; each ignores its arguments, and
 * createAdapter returns null rather than an adapter.
 */
package app.tabs;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;

import java.util.List;

public final class TabAdapterUtils {
	public static MultiTypeAdapter createAdapter(TabListView view) {
		return null;
	}

	public static void attachView(TabListView view) {

	}

	public static void detachView(TabListView view) {

	}

	public static void updateList(TabListView view, List data) {

	}
}
