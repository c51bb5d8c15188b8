/*
 * Injection contract for the course screens: one inject method per screen, plus a builder that
 * takes the app component and the CoursePlayView the screens share. builder() returns
 * DaggerActivityComponent's builder, so callers set both values and call build before injecting.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.AllDiscussActivity;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumIntroduceActivity;
import com.app.hongxinglin.ui.curriculum.activity.DiscussActivity;
import com.app.hongxinglin.ui.curriculum.activity.TcPlayerActivity;
import com.app.hongxinglin.ui.curriculum.activity.UserFeedbackActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnListFragment;

import app.api.page.CoursePlayView;

/**
 * The course-content screens driven by a ColumnSuggestPresenter (introduction, discussions,
 * ratings, catalogue, fallback player, feedback).
 */
public interface ActivityComponent {

	static Builder builder() {
		return DaggerActivityComponent.builder();
	}

	void inject(AllDiscussActivity activity);

	void inject(DiscussActivity activity);

	void inject(CurriculumIntroduceActivity activity);

	void inject(TcPlayerActivity activity);

	void inject(UserFeedbackActivity activity);

	void inject(ColumnListFragment fragment);

	/**
	 * This method has its own name rather than being an inject overload, so that screen must call
	 * it by this name.
	 */
	void injectColumnMyEvaluateActivity(ColumnMyEvaluateActivity activity);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder view(CoursePlayView view);

		ActivityComponent build();
	}

	/**
	 * A second builder type with the same setters that also builds an ActivityComponent; builder()
	 * does not return it.
	 */
	interface CurriculumComponentBuilder {

		CurriculumComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		CurriculumComponentBuilder view(CoursePlayView view);

		ActivityComponent build();
	}
}
