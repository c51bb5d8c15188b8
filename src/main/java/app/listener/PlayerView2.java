package app.listener;

import android.view.View;

/**
 * onItemClick is overloaded four ways; choose the overload by its argument list. T is the type of
 * the rows' items (raw where a listener takes any item).
 */
public interface PlayerView2<T> {

    default void onItemClick(int position) {
    }

    default void onNext() {
    }

    default void onItemDeleteClick(int position) {
    }

    default void onLongClick(int itemData) {
    }

    default void onItemClick(View itemView, T itemData, int adpterPosition) {
    }

    default void onItemClick(T itemData, int adpterPosition, int position) {
    }

    default void onItemClick(T itemData, int adpterPosition, int position, Boolean isEdit) {
    }

    default void onBack() {
    }

    default void onPlay(View itemView, T itemData, int adpterPosition, int position) {
    }

}
