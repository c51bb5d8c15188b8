/*
 * Declares one inject method per list screen, plus a builder that takes the AppComponent and the
 * CourseBaseView before build.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.LiveListActivity;
import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;

import app.api.view.CourseBaseView;

/**
 * The course / teacher / live list screens, each with a TagListPresenter on itself.
 */
public interface TagListComponent {

	void inject(TagListActivity activity);

	void inject(LiveListActivity activity);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder view(CourseBaseView view);

		/**
		 * Another name for view that returns view's result, so chained calls carry on.
		 */
		default Builder activity(CourseBaseView view) {
			return view(view);
		}

		TagListComponent build();
	}
}
