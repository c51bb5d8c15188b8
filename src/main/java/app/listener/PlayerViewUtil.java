package app.listener;

import android.view.View;

/**
 * Static helpers taking a raw PlayerView2 for item clicks, long presses, deletes, play, next and
 * selection. Every body is empty, so none reaches the listener's callbacks, and because the type
 * is raw, item arguments are plain Object.
 */
public final class PlayerViewUtil {

    public static void handleItemPlay(PlayerView2 instance, Object item, int index, int position) {
    }

    public static void handleNext(PlayerView2 instance) {
    }

    /**
     * Has the same argument shape as PlayerView2's four-argument onItemClick, with the Boolean
     * edit flag last, which may be null.
     */
    public static void handleItemLongPress(PlayerView2 instance, Object item, int adpterPosition, int position, Boolean isEdit) {
    }

    public static void handleItemDelete(PlayerView2 instance, int position) {
    }

    public static void handleLongClick(PlayerView2 instance, int itemData) {
    }

    public static void initPlayer(PlayerView2 instance) {
    }

    public static void handleItemSwitch(PlayerView2 instance, Object data, int position, int secondPosition, int flag, Boolean selected) {
    }

    public static void handleItemClick(PlayerView2 instance, View view, Object itemData, int itemPosition) {
    }

    public static void handlePlay(PlayerView2 instance, View itemData, Object adpterPosition, int position, int doneView) {
    }

    public static void selectItem(PlayerView2 instance, int index) {
    }
}
