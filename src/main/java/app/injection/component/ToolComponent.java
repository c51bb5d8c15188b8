/*
 * Declares injection for the tool section: twenty-nine inject methods, twenty-three for activities
 * and six for fragments, each taking one screen instance. A nested Builder takes the app-level
 * AppComponent and a MassageView, and build() returns the component. Every screen listed here is
 * therefore served from those same two Builder inputs, whichever feature area it belongs to. Each
 * method returns void, so callers use it only for its effect on the passed instance.
 */
package app.injection.component;

import app.api.page.MassageView;
import com.app.hongxinglin.ui.tool.activity.AnatomyActivity;
import com.app.hongxinglin.ui.tool.activity.AnatomyDetailActivity;
import com.app.hongxinglin.ui.tool.activity.DianXueDetailActivity;
import com.app.hongxinglin.ui.tool.activity.DictDetailActivity;
import com.app.hongxinglin.ui.tool.activity.GongYiBanActivity;
import com.app.hongxinglin.ui.tool.activity.HealthReportActivity;
import com.app.hongxinglin.ui.tool.activity.JingLuoHomeActivity;
import com.app.hongxinglin.ui.tool.activity.MassageDetailActivity;
import com.app.hongxinglin.ui.tool.activity.MassageMoreActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianDetailActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianHomeActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianSearchActivity;
import com.app.hongxinglin.ui.tool.activity.SearchAnatomyActivity;
import com.app.hongxinglin.ui.tool.activity.SearchJingLuoActivity;
import com.app.hongxinglin.ui.tool.activity.ThreeZhenActivity;
import com.app.hongxinglin.ui.tool.activity.WuXing2Activity;
import com.app.hongxinglin.ui.tool.activity.WuXingActivity;
import com.app.hongxinglin.ui.tool.activity.WuXingDetailActivity;
import com.app.hongxinglin.ui.tool.activity.YinYangActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeBanActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeDetailActivity;
import com.app.hongxinglin.ui.tool.fragment.JingLuoFragment;
import com.app.hongxinglin.ui.tool.fragment.Massage1Fragment;
import com.app.hongxinglin.ui.tool.fragment.Massage2Fragment;
import com.app.hongxinglin.ui.tool.fragment.Massage3Fragment;
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment;
import com.app.hongxinglin.ui.tool.fragment.XueWeiFragment;

public interface ToolComponent {
	void injectSearchAnatomyActivity(SearchAnatomyActivity activity);
	
	void injectMassageDetailActivity(MassageDetailActivity activity);
	
	void injectWuXingActivity(WuXingActivity activity);
	
	void injectGongYiBanActivity(GongYiBanActivity activity);
	
	void injectDianXueDetailActivity(DianXueDetailActivity activity);
	
	void injectYinYangActivity(YinYangActivity activity);
	
	void injectMassageMoreActivity(MassageMoreActivity activity);
	
	void injectJingLuoHomeActivity(JingLuoHomeActivity activity);
	
	/**
	 * This and the other fragment methods name their parameter activity; only the declared
	 * fragment type matters to callers.
	 */
	void injectJingLuoFragment(JingLuoFragment activity);
	
	void injectMassage3Fragment(Massage3Fragment activity);
	
	void injectDictDetailActivity(DictDetailActivity activity);
	
	void injectZhuanTiActivity(ZhuanTiActivity activity);
	
	void injectMeridianSearchActivity(MeridianSearchActivity activity);
	
	void injectWuXing2Activity(WuXing2Activity activity);
	
	void injectXueWeiFragment(XueWeiFragment activity);
	
	void injectAnatomyDetailActivity(AnatomyDetailActivity activity);
	
	void injectHealthReportActivity(HealthReportActivity activity);
	
	void injectAnatomyActivity(AnatomyActivity activity);
	
	/**
	 * Takes the tool center fragment, which is listed alongside the activities and reached through
	 * the same component.
	 */
	void injectToolCenterFragment(ToolCenterFragment activity);
	
	void injectZhuanYeDetailActivity(ZhuanYeDetailActivity activity);
	
	void injectThreeZhenActivity(ThreeZhenActivity activity);
	
	void injectMassage2Fragment(Massage2Fragment activity);
	
	void injectMeridianHomeActivity(MeridianHomeActivity activity);
	
	void injectSearchJingLuoActivity(SearchJingLuoActivity activity);
	
	void injectZhuanYeBanActivity(ZhuanYeBanActivity activity);
	
	void injectMassage1Fragment(Massage1Fragment activity);
	
	void injectMeridianDetailActivity(MeridianDetailActivity activity);
	
	void injectWuXingDetailActivity(WuXingDetailActivity activity);
	
	void injectZhuanTiDetailActivity(ZhuanTiDetailActivity activity);
	
	/**
	 * Input methods return Builder so calls can be chained:
	 * appComponent(app).toolModule(view).build().
	 */
	interface Builder {
		
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		
		/**
		 * The MassageView passed here is the only view input for all twenty-nine screens.
		 */
		Builder toolModule(MassageView toolModel);
		
		ToolComponent build();
	}
}
