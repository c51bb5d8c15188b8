package app.listener;

import android.view.View;

/**
 * onItemClick is overloaded four ways; choose the overload by its argument list.
 */
public interface PlayerView2 {

    void onItemClick(int position);

    void onNext();

    void onItemDeleteClick(int position);

    void onLongClick(int itemData);

    void onItemClick(View itemView, Object itemData, int adpterPosition);

    void onItemClick(Object itemData, int adpterPosition, int position);

    void onItemClick(Object itemData, int adpterPosition, int position, Boolean isEdit);

    void onBack();

    void onPlay(View itemView, Object itemData, int adpterPosition, int position);

}
