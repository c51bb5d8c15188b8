/*
 * Click and cancel callbacks, both empty by default, so an implementer overrides only the one it
 * needs.
 */
package app.listener;

import android.view.View;

public interface ClickListener {

    default void onViewClick(View view) {
    }

    default void onCancel() {
    }

}
