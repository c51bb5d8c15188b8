package app.listener;

import android.view.View;

/**
 * onItemClick is overloaded four ways; choose the overload by its argument list.
 */
public interface PlayerView2 {

    default void onItemClick(int position) {
    }

    default void onNext() {
    }

    default void onItemDeleteClick(int position) {
    }

    default void onLongClick(int itemData) {
    }

    default void onItemClick(View itemView, Object itemData, int adpterPosition) {
    }

    default void onItemClick(Object itemData, int adpterPosition, int position) {
    }

    default void onItemClick(Object itemData, int adpterPosition, int position, Boolean isEdit) {
    }

    default void onBack() {
    }

    default void onPlay(View itemView, Object itemData, int adpterPosition, int position) {
    }

}
