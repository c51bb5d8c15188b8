/*
 * Declares injection entry points for the agreement, account-switch, about-us and login screens,
 * each taking one screen instance. Its nested Builder takes the app-level AppComponent and a
 * LoginView, and build() then yields the component.
 */
package app.injection.component;

import app.api.page.LoginView;
import com.app.hongxinglin.ui.user.activity.AboutUsActivity;
import com.app.hongxinglin.ui.user.login.AccountSwitchActivity;
import com.app.hongxinglin.ui.user.login.AgreementActivity;
import com.app.hongxinglin.ui.user.login.LoginActivity;

public interface AccountComponent {
	
	void injectAgreementActivity(AgreementActivity activity);
	
	void injectAccountSwitchActivity(AccountSwitchActivity activity);
	
	void injectAboutUsActivity(AboutUsActivity activity);
	
	void injectLoginActivity(LoginActivity activity);
	
	interface Builder {
		
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		
		Builder accountModule(LoginView accountModule);
		
		AccountComponent build();
	}
}
