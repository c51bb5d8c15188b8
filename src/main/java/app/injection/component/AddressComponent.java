package app.injection.component;

import app.api.page.AddressView;
import com.app.hongxinglin.ui.user.activity.AddressModifyActivity;
import com.app.hongxinglin.ui.user.activity.MyAddressActivity;

/**
 * Injection entry points for the two address screens. Both are built from the app-level component
 * and an AddressView.
 */
public interface AddressComponent {
	void injectMyAddressActivity(MyAddressActivity activity);
	
	void injectAddressModifyActivity(AddressModifyActivity activity);
	
	interface Builder {
		
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		
		Builder addressModule(AddressView addressModule);
		
		AddressComponent build();
	}
}
