/*
 * Injection contract for two course fragments and one activity, built from the app component and a
 * CoursePlayView, the same view type that ActivityComponent's builder takes.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnSuggestFragment;
import com.app.hongxinglin.ui.curriculum.fragment.DiscussListFragment;

import app.api.page.CoursePlayView;

/**
 * The course introduction and discussion list fragments and the video lesson screen, each with a
 * ColumnSuggestPresenter on itself.
 */
public interface CurriculumComponent {

	void injectColumnSuggestFragment(ColumnSuggestFragment fragment);

	void injectDiscussListFragment(DiscussListFragment fragment);

	/**
	 * The activity uses the plain inject overload while the fragments have named methods, so each
	 * caller must pick the matching one.
	 */
	void inject(VideoContentActivity activity);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder view(CoursePlayView view);

		CurriculumComponent build();
	}
}
