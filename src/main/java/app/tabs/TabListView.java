package app.tabs;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;

import java.util.List;

public interface TabListView extends TabHostView {

	/**
	 * Receives the loaded items as a raw list, without an element type.
	 */
	void onLoadList(List list);

	/**
	 * provide a Adapter for ListView
	 * **/
	MultiTypeAdapter provideAdapter();

}
