package app.listener;

import com.app.hongxinglin.ui.model.entity.ClockThemeBean;

/**
 * Callback fired with a chosen clock theme and its list position.
 */
public interface ThemeSelectListener {

    void onThemeSelected(ClockThemeBean item1, int position);

}
