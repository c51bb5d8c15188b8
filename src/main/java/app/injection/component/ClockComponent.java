/*
 * Declares the injection contract for the clock feature: fifteen inject methods, twelve for
 * activities and three for fragments, each taking one screen instance. A nested Builder collects
 * the app-level AppComponent and a ClockView, and build() returns the component that callers then
 * use to inject each screen.
 */
package app.injection.component;

import app.clock.ClockView;
import com.app.hongxinglin.ui.clock.activity.ClockActivityListActivity;
import com.app.hongxinglin.ui.clock.activity.ClockCertificateActivity;
import com.app.hongxinglin.ui.clock.activity.ClockDetailActivity;
import com.app.hongxinglin.ui.clock.activity.ClockHomeActivity;
import com.app.hongxinglin.ui.clock.activity.ClockMyActivity;
import com.app.hongxinglin.ui.clock.activity.ClockNoticeActivity;
import com.app.hongxinglin.ui.clock.activity.ClockRankActivity;
import com.app.hongxinglin.ui.clock.activity.ClockShareActivity;
import com.app.hongxinglin.ui.clock.activity.ClockThemeActivity;
import com.app.hongxinglin.ui.clock.activity.ClockThemeListActivity;
import com.app.hongxinglin.ui.clock.activity.MyClockActivity;
import com.app.hongxinglin.ui.clock.activity.ToClockActivity;
import com.app.hongxinglin.ui.clock.fragment.ClockActivityListFragment;
import com.app.hongxinglin.ui.clock.fragment.ClockListFragment;
import com.app.hongxinglin.ui.clock.fragment.ClockRankFragment;

public interface ClockComponent {
	void injectClockThemeListActivity(ClockThemeListActivity activity);
	
	void injectMyClockActivity(MyClockActivity activity);
	
	void injectClockShareActivity(ClockShareActivity activity);
	
	void injectClockActivityListActivity(ClockActivityListActivity activity);
	
	/**
	 * The parameter is named activity but its type is a fragment class; Java parameter names do
	 * not affect callers.
	 */
	void injectClockActivityListFragment(ClockActivityListFragment activity);
	
	void injectClockThemeActivity(ClockThemeActivity activity);
	
	void injectClockHomeActivity(ClockHomeActivity activity);
	
	void injectClockRankFragment(ClockRankFragment fragment);
	
	/**
	 * Takes an activity even though the parameter is named fragment; only the declared type
	 * matters to callers.
	 */
	void injectClockCertificateActivity(ClockCertificateActivity fragment);
	
	void injectClockNoticeActivity(ClockNoticeActivity clockNoticeActivity);
	
	/**
	 * This and the next two methods reuse the parameter name clockNoticeActivity for other screen
	 * types; callers pass the declared type.
	 */
	void injectClockDetailActivity(ClockDetailActivity clockNoticeActivity);
	
	void injectClockMyActivity(ClockMyActivity clockNoticeActivity);
	
	void injectClockListFragment(ClockListFragment clockNoticeActivity);
	
	void injectClockRankActivity(ClockRankActivity clockRankActivity);
	
	void injectToClockActivity(ToClockActivity toClockActivity);
	
	/**
	 * Input methods return Builder so calls chain, for example
	 * appComponent(app).clockModule(view).build().
	 */
	interface Builder {
		
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		
		Builder clockModule(ClockView clockModule);
		
		ClockComponent build();
	}
}
