/*
 * Adapts KeyboardHeightWatcher's separate shown and hidden callbacks into a single callback with a
 * visibility flag. The watcher is created with the activity in the constructor, so a listener can
 * be set at any time afterwards.
 */
package app.adapter;

import android.app.Activity;

/**
 * Reports the soft keyboard opening and closing on an activity, with the keyboard height in
 * pixels, through KeyboardHeightWatcher.
 */
public class KeyboardListener {

    /**
     * Gets true with the height when the keyboard opens, and false with the height when it closes.
     */
    public interface SoftKeyboardListener {
        void onSoftKeyboardChanged(boolean visible, int height);
    }

    private final KeyboardHeightWatcher watcher;

    public KeyboardListener(Activity activity) {
        watcher = new KeyboardHeightWatcher(activity);
    }

    public void setOnSoftKeyboardChangeListener(SoftKeyboardListener listener) {
        // Each call passes the watcher a new adapter that forwards both events to the given
        // listener.
        watcher.setListener(new KeyboardHeightWatcher.KeyboardHeightListener() {
            @Override
            public void onKeyboardHidden(int height) {
                listener.onSoftKeyboardChanged(false, height);
            }

            @Override
            public void onKeyboardShown(int height) {
                listener.onSoftKeyboardChanged(true, height);
            }
        });
    }
}
