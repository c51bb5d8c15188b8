/*
 * Declares the injection points for the account, order, after-sale, logistics, notice, certificate
 * and settings screens, plus the builder contract for creating the component. A caller supplies an
 * ActivityHostI through userModule and an AppComponent, then calls build(). Each inject method on
 * the result receives one screen.
 */
package app.injection.component;

import com.app.hongxinglin.ui.user.activity.AccountCloseActivity;
import com.app.hongxinglin.ui.user.activity.AccountSafeActivity;
import com.app.hongxinglin.ui.user.activity.AddPatientActivity;
import com.app.hongxinglin.ui.user.activity.AfterSaleActivity;
import com.app.hongxinglin.ui.user.activity.AfterSaleDetailActivity;
import com.app.hongxinglin.ui.user.activity.FeedbackDetailActivity;
import com.app.hongxinglin.ui.user.activity.IssueActivity;
import com.app.hongxinglin.ui.user.activity.LogisticFindActivity;
import com.app.hongxinglin.ui.user.activity.LogisticFindedActivity;
import com.app.hongxinglin.ui.user.activity.LogisticsActivity;
import com.app.hongxinglin.ui.user.activity.MyCertificateActivity;
import com.app.hongxinglin.ui.user.activity.NoticeListActivity;
import com.app.hongxinglin.ui.user.activity.NoticeSettingActivity;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.app.hongxinglin.ui.user.activity.SettingActivity;
import com.app.hongxinglin.ui.user.activity.ShopIntoActivity;
import com.app.hongxinglin.ui.user.fragment.OrderFragment;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;

import app.api.page.ActivityHostI;

/**
 * Covers sixteen activities and two fragments, all declared on this one component type and built
 * by one builder.
 */
public interface UserComponent{
	
	
	void injectShopIntoActivity(ShopIntoActivity activity);
	
	void injectIssueActivity(IssueActivity activity);
	
	void injectOrderFragment(OrderFragment fragment);
	
	void injectMyCertificateActivity(MyCertificateActivity activity);
	
	void injectSettingActivity(SettingActivity activity);
	
	void injectAddPatientActivity(AddPatientActivity activity);
	
	void injectPersonFragment(PersonFragment fragment);
	
	void injectAfterSaleDetailActivity(AfterSaleDetailActivity activity);
	
	void injectAfterSaleActivity(AfterSaleActivity activity);
	
	void injectLogisticFindActivity(LogisticFindActivity activity);
	
	void injectFeedbackDetailActivity(FeedbackDetailActivity activity);
	
	void injectNoticeSettingActivity(NoticeSettingActivity activity);
	
	void injectOrderDetailActivity(OrderDetailActivity activity);
	
	void injectAccountSafeActivity(AccountSafeActivity activity);
	
	void injectLogisticsActivity(LogisticsActivity activity);
	
	void injectLogisticFindedActivity(LogisticFindedActivity activity);
	
	void injectNoticeListActivity(NoticeListActivity activity);
	
	void injectAccountCloseActivity(AccountCloseActivity activity);
	
	

	/**
	 * Builder
	 */
	interface Builder {
		
		UserComponent build();
		
		/**
		 * Both setters return Builder, so userModule and appComponent can be chained in either
		 * order before build().
		 */
		Builder userModule(ActivityHostI module);
		
		Builder appComponent(com.jess.arms.di.component.AppComponent component);
	}

}
