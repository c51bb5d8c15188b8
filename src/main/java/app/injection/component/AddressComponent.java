package app.injection.component;

import app.main.core.api.page.AddressModule;
import com.app.hongxinglin.ui.user.activity.AddressModifyActivity;
import com.app.hongxinglin.ui.user.activity.MyAddressActivity;

/**
 * Injection entry points for the two address screens. Both are built from the app-level component
 * and an AddressModule.
 */
public interface AddressComponent {
	void injectMyAddressActivity(MyAddressActivity activity);
	
	void injectAddressModifyActivity(AddressModifyActivity activity);
	
	interface Builder {
		
		Builder appComponent(h.n.a.b.a.a appComponent);
		
		Builder addressModule(AddressModule addressModule);
		
		AddressComponent build();
	}
}
