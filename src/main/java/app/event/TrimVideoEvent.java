/*
 * Payload for the onTrimVideoSuc channel, holding a VideoInfoBean.
 */
package app.event;

import com.app.hongxinglin.ui.model.entity.VideoInfoBean;

public class TrimVideoEvent {

    public VideoInfoBean video;

    public TrimVideoEvent(VideoInfoBean video) {
        this.video = video;
    }
}
