package app.injection.component;

import app.main.core.api.page.BindModule;
import com.app.hongxinglin.ui.user.activity.BindPhoneActivity;
import com.app.hongxinglin.ui.user.activity.BindedActivity;
import com.app.hongxinglin.ui.user.activity.CountryCodeActivity;

/**
 * Injection entry points for the phone-binding, country-code and bound-state screens. They share
 * one BindModule.
 */
public interface BindComponent {
	void injectBindPhoneActivity(BindPhoneActivity activity);
	
	void injectCountryCodeActivity(CountryCodeActivity activity);
	
	void injectBindedActivity(BindedActivity activity);
	
	interface Builder {
		
		Builder appComponent(h.n.a.b.a.a appComponent);
		
		Builder bindModule(BindModule bindModule);
		
		BindComponent build();
	}
}
