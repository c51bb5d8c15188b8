/*
 * Base tab for a TabLayout that inflates its view lazily from a layout resource and ignores
 * selection events and titles.
 */
package app.tabs;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class CustomTabView implements CustomTab {
    public View view;
    public TabLayout tabLayout;

    public CustomTabView(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public View getView() {
        // Inflates at most once and caches the view. With resource 0 it returns null or whatever
        // was put in the public view field. attachToRoot is false, so tabLayout only supplies
        // layout parameters.
        if (view == null && getLayoutRes() != 0) {
            view = LayoutInflater.from(tabLayout.getContext()).inflate(getLayoutRes(), tabLayout, false);
        }
        return view;
    }

    /**
     * if set layout res , getView() will inflater view
     * **/
    public int getLayoutRes() {
        throw null;
    }

    @Override
    public int getTabPosition() {
        return -1;
    }

    @Override
    public void setTitle(String title) {

    }
}
