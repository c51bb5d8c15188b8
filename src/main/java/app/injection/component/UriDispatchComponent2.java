/*
 * Declares a single named inject method for the dispatcher screen; its builder receives the
 * AppComponent and the SortLinkView through module before build.
 */
package app.injection.component;

import com.app.hongxinglin.ui.webview.UriDispatchActivity;

import app.api.page.SortLinkView;

/**
 * The deep-link dispatcher screen; UriDispatchComponent builds its presenter.
 */
public interface UriDispatchComponent2 {

	void injectUriDispatchActivity(UriDispatchActivity activity);

	interface Builder {

		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder module(SortLinkView module);

		UriDispatchComponent2 build();
	}
}
