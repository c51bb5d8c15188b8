package app.tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * A custom tab also listens for its own selection changes through the TabLayout callbacks.
 */
public interface CustomTab  extends TabLayout.OnTabSelectedListener {

    /**
     * the custom tab's view
     * **/
    View getView();

    void setTitle(String title);

    /**
     * the custom tab default position which in TabLayout
     * **/
    int getTabPosition();
}
