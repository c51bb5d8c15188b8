/*
 * Detects the soft keyboard opening and closing by checking the window's visible frame height on
 * every global layout of the decor view. The first layout records a baseline height. Later drops
 * or rises of more than 200 px are reported to the listener as keyboard shown or hidden, with the
 * size of the difference, and the new height becomes the baseline.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 获取软键盘的高度类
 */

public class KeyboardHeightWatcher {
    public View decorView;
    public KeyboardHeightListener listener;
    /**
     * 0 means no height has been measured yet. Otherwise it holds the height from the last
     * reported change.
     */
    public int visibleHeight;

    public interface KeyboardHeightListener {
        void onKeyboardHidden(int height);

        void onKeyboardShown(int height);
    }

    /**
     * The only reference that keeps the watcher alive is the layout listener it registers. The
     * caller gets no handle to it.
     */
    public static void attach(Activity activity, KeyboardHeightListener keyboardHeightListener) {
        new KeyboardHeightWatcher(activity).setListener(keyboardHeightListener);
    }

    public KeyboardHeightWatcher(Activity activity) {
        View decorView2 = activity.getWindow().getDecorView();
        this.decorView = decorView2;
        decorView2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int iHeight = rect.height();
                System.out.println("" + iHeight);
                // Example: baseline 2000; the keyboard opens, the frame becomes 1200,
                // onKeyboardShown gets 800 and the baseline becomes 1200. When it closes back to
                // 2000, onKeyboardHidden gets 800.
                if (KeyboardHeightWatcher.this.visibleHeight == 0) {
                    KeyboardHeightWatcher.this.visibleHeight = iHeight;
                    return;
                }
                if (visibleHeight == iHeight) {
                    return;
                }
                // Changes of 200 px or less are ignored and leave the baseline as it was, so later
                // heights are still compared with the old baseline.
                if (KeyboardHeightWatcher.this.visibleHeight - iHeight > 200) {
                    if (listener != null) {
                        KeyboardHeightWatcher.this.listener.onKeyboardShown(KeyboardHeightWatcher.this.visibleHeight - iHeight);
                    }
                    KeyboardHeightWatcher.this.visibleHeight = iHeight;
                    return;
                }
                if (iHeight - KeyboardHeightWatcher.this.visibleHeight > 200) {
                    if (listener != null) {
                        KeyboardHeightWatcher.this.listener.onKeyboardHidden(iHeight - KeyboardHeightWatcher.this.visibleHeight);
                    }
                    KeyboardHeightWatcher.this.visibleHeight = iHeight;
                }
            }
        });
    }

    public final void setListener(KeyboardHeightListener keyboardHeightListener) {
        this.listener = keyboardHeightListener;
    }
}
