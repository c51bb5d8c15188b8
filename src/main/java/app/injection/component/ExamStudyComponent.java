/*
 * Declares the injection points for the exam, study, massage-record and patient screens, along
 * with the builder contract that produces the component. A builder takes an ExamView and an
 * AppComponent, and build() returns a component whose inject methods each receive one activity or
 * fragment.
 */
package app.injection.component;

import com.app.hongxinglin.ui.exam.activity.ExamCertificateActivity;
import com.app.hongxinglin.ui.exam.activity.ExamDetailActivity;
import com.app.hongxinglin.ui.exam.activity.ExamIntroduceActivity;
import com.app.hongxinglin.ui.exam.activity.ExamListActivity;
import com.app.hongxinglin.ui.exam.activity.ExamRankActivity;
import com.app.hongxinglin.ui.exam.activity.ExamResultActivity;
import com.app.hongxinglin.ui.exam.activity.MyExamActivity;
import com.app.hongxinglin.ui.exam.fragment.ExamFragment;
import com.app.hongxinglin.ui.exam.fragment.ExamListFragment;
import com.app.hongxinglin.ui.study.activity.StudyRankActivity;
import com.app.hongxinglin.ui.study.fragment.StudyClassFragment;
import com.app.hongxinglin.ui.study.fragment.StudyFragment;
import com.app.hongxinglin.ui.tool.fragment.MassageRecordFragment;
import com.app.hongxinglin.ui.user.activity.IllnessFilesListActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;

import app.api.page.ExamView;

public interface ExamStudyComponent{
	
	
	void injectMassageRecordFragment(MassageRecordFragment fragment);
	
	void injectExamRankActivity(ExamRankActivity activity);
	
	void injectExamIntroduceActivity(ExamIntroduceActivity activity);
	
	void injectExamCertificateActivity(ExamCertificateActivity activity);
	
	void injectStudyRankActivity(StudyRankActivity activity);
	
	void injectMyExamActivity(MyExamActivity activity);
	
	void injectExamResultActivity(ExamResultActivity activity);
	
	void injectIllnessFilesListActivity(IllnessFilesListActivity activity);
	
	void injectPatientManagerActivity(PatientManagerActivity activity);
	
	void injectExamListFragment(ExamListFragment fragment);
	
	void injectExamFragment(ExamFragment fragment);
	
	void injectStudyFragment(StudyFragment fragment);
	
	void injectExamListActivity(ExamListActivity activity);
	
	void injectStudyClassFragment(StudyClassFragment fragment);
	
	void injectExamDetailActivity(ExamDetailActivity activity);
	
	
	/**
	 * Builder
	 */
	interface ExamStudyComponentBuilder {
		
		ExamStudyComponent build();
		
		ExamStudyComponentBuilder examStudyModule(ExamView module);
		
		ExamStudyComponentBuilder appComponent(com.jess.arms.di.component.AppComponent component);
	}

	/**
	 * Adds view() as a second way to supply the ExamView, alongside the base builder methods.
	 */
	interface Builder extends ExamStudyComponentBuilder {
		
		/**
		 * Delegates to examStudyModule, so both calls set the same value. The return type is the
		 * base builder interface, so any call chained after view() can no longer reach view()
		 * itself.
		 */
		default ExamStudyComponentBuilder view(ExamView module) {
			return examStudyModule(module);
		}
	}
}
