package app.listener;

import android.view.View;

/**
 * A click plus a cancel callback.
 */
public interface ClickListener {

    void onViewClick(View view);

    void onCancel();

}
