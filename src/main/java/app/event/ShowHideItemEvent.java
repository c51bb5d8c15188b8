/*
 * Payload for the showHideItem channel, wrapping one CollectionConfig item.
 */
package app.event;

import com.app.hongxinglin.ui.model.entity.CollectionConfig;

public class ShowHideItemEvent {
    public CollectionConfig item;

    public ShowHideItemEvent(CollectionConfig item) {
        this.item = item;
    }
}
