/*
 * Declares injection for the main activity and the main fragment. Its Builder takes the app-level
 * AppComponent plus a CloseDialogView, then build() returns the component.
 */
package app.injection.component;

import app.api.page.CloseDialogView;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.main.home.MainFragment;

public interface MainComponent {
	void injectMainActivity(MainActivity activity);
	
	void injectMainFragment(MainFragment fragment);
	
	interface Builder {
		
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		
		Builder mainModule(CloseDialogView mainModule);
		
		MainComponent build();
	}
}
