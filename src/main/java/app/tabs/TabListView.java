package app.tabs;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;

import java.util.List;

public interface TabListView extends TabHostView {

	/**
	 * Receives the loaded items as a raw list, without an element type.
	 */
	default void onLoadList(List list) {
		TabAdapterUtils.updateList(this, list);
	}

	/**
	 * provide a Adapter for ListView
	 * **/
	default MultiTypeAdapter provideAdapter() {
		return TabAdapterUtils.createAdapter(this);
	}

	/**
	 * Loads the first page again.
	 */
	default void loadRefresh() {
		TabAdapterUtils.detachView(this);
	}

	/**
	 * Loads the next page.
	 */
	default void loadNext() {
		TabAdapterUtils.attachView(this);
	}

}
