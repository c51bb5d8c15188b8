/*
 * Declares one named inject method per live-class screen, two activities and a fragment. All three
 * are served by one builder, which takes the AppComponent and the ValvoZaLiveView through module
 * before build returns the component.
 */
package app.injection.component;

import com.app.hongxinglin.ui.xiaoet.ValvoZaLiveLiseMoreActivity;
import com.app.hongxinglin.ui.xiaoet.ValvoZaSdkActivity;
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment;

import app.api.page.ValvoZaLiveView;

/**
 * The live-class shop screens (SDK page, live list tab, more lives): each gets a ValvoZaSdkPresenter
 * on its ValvoZaLiveView; XiaoetComponent builds it.
 */
public interface XiaoetComponent2 {

	void injectValvoZaSdkActivity(ValvoZaSdkActivity activity);

	void injectValvoZaLiveLiseMoreActivity(ValvoZaLiveLiseMoreActivity activity);

	void injectValvoZaLiveListFragment(ValvoZaLiveListFragment fragment);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder module(ValvoZaLiveView module);

		XiaoetComponent2 build();
	}
}
