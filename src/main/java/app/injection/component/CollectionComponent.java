/*
 * Injection contract for one screen; the builder's module setter takes the screen's
 * CancelableView.
 */
package app.injection.component;

import com.app.hongxinglin.ui.user.activity.MyCollectionActivity;

import app.api.page.CancelableView;

/**
 * The collection list screen; the builder takes its CancelableView.
 */
public interface CollectionComponent {

	void injectMyCollectionActivity(MyCollectionActivity activity);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		/**
		 * Takes a CancelableView instance itself, not a module object.
		 */
		Builder collectionModule(CancelableView collectionModule);

		CollectionComponent build();
	}
}
