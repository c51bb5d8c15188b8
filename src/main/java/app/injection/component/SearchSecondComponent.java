/*
 * Declares the single injection point for SearchSecondActivity, and a builder that takes a
 * SearchView2 and an AppComponent before build().
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;

import app.api.page.SearchView2;

public interface SearchSecondComponent{
	
	
	void injectSearchSecondActivity(SearchSecondActivity activity);
	
	
	/**
	 * Builder
	 */
	interface SearchSecondComponentBuilder {
		
		SearchSecondComponent build();
		
		SearchSecondComponentBuilder searchSecondModule(SearchView2 module);
		
		SearchSecondComponentBuilder appComponent(com.jess.arms.di.component.AppComponent component);
	}

}
