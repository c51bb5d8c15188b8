/*
 * Declares injection entry points for the classify list and classify screens, their two fragments
 * and the shop fragment. All of them are built from an AppComponent and one ClassView passed
 * through the Builder.
 */
package app.injection.component;

import app.api.page.ClassView;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyActivity;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyClassFragment;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyFragment;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ShopFragment;

public interface ClassifyComponent {
	void injectClassifyListActivity(ClassifyListActivity activity);
	
	void injectClassifyActivity(ClassifyActivity activity);
	
	void injectClassifyClassFragment(ClassifyClassFragment fragment);
	
	void injectClassifyFragment(ClassifyFragment fragment);
	
	void injectShopFragment(ShopFragment fragment);
	
	interface Builder {
		
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		
		Builder classifyModule(ClassView classifyModule);
		
		/**
		 * Alias for classifyModule: it forwards the same ClassView and returns whatever
		 * classifyModule returns, so an implementation only has to provide classifyModule.
		 */
		default Builder view(ClassView view) {
			return classifyModule(view);
		}
		
		ClassifyComponent build();
	}
}
