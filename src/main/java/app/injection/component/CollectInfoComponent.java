/*
 * Declares how the collect-info screen is injected, with a Builder that takes the app-level
 * AppComponent and an ActivityHostB before build().
 */
package app.injection.component;

import app.api.page.ActivityHostB;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;

public interface CollectInfoComponent {
	void injectCollectInfoActivity(CollectInfoActivity activity);
	
	interface Builder {
		
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		
		Builder collectInfoModule(ActivityHostB collectInfoModule);
		
		CollectInfoComponent build();
	}
}
