/*
 * Declares the injection contract for the phone-binding flow. A Builder takes the app-level
 * AppComponent and a BindPhoneView, build() returns the component, and each inject method then
 * takes one screen instance.
 */
package app.injection.component;

import app.client.core.mvp.page.BindPhoneView;
import com.app.hongxinglin.ui.user.activity.BindPhoneActivity;
import com.app.hongxinglin.ui.user.activity.BindedActivity;
import com.app.hongxinglin.ui.user.activity.CountryCodeActivity;

/**
 * Injection entry points for the phone-binding, country-code and bound-state screens. They share
 * one BindPhoneView.
 */
public interface BindComponent {
	void injectBindPhoneActivity(BindPhoneActivity activity);
	
	void injectCountryCodeActivity(CountryCodeActivity activity);
	
	void injectBindedActivity(BindedActivity activity);
	
	/**
	 * Each input method returns Builder so the two calls can be chained before build().
	 */
	interface Builder {
		
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		
		Builder bindModule(BindPhoneView bindModule);
		
		BindComponent build();
	}
}
