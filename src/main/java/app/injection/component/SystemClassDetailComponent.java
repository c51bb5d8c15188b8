/*
 * Declares injection entry points for four course detail screens, three activities and one
 * fragment, each inject taking the concrete screen type. The builder takes the AppComponent and
 * the CourseView before build returns the component.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity;
import com.app.hongxinglin.ui.curriculum.activity.SystemClassDetailActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnHeaderFragment;

import app.api.view.CourseView;

/**
 * The course detail screens (detail, its header, system course, image-text lesson), each with a
 * SystemClassDetailPresenter on itself.
 */
public interface SystemClassDetailComponent {

	void inject(CurriculumDetailActivity activity);

	void inject(SystemClassDetailActivity activity);

	void inject(ImgTxtContentActivity activity);

	void inject(ColumnHeaderFragment fragment);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder view(CourseView view);

		/**
		 * Another name for view: it forwards the same CourseView and returns view's result, so
		 * chaining continues on the same builder.
		 */
		default Builder activity(CourseView view) {
			return view(view);
		}

		SystemClassDetailComponent build();
	}
}
