/*
 * Payload for the onXiaoShare channel, holding a ValvoZaLiveBean object.
 */
package app.event;

import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;

public class XiaoShareEvent {
    public ValvoZaLiveBean liveInfo;

    public XiaoShareEvent(ValvoZaLiveBean liveInfo) {
        this.liveInfo = liveInfo;
    }
}
