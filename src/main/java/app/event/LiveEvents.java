/*
 * Registry of LiveEventBus channels. Each method returns the observable for one fixed string key
 * paired with its payload class, so code that posts and code that observes through the same method
 * agree on both key and type. Several channels share IntegerEvent or StringEvent, so the payload
 * class alone does not identify a channel; the method does.
 */
package app.event;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

public class LiveEvents {

    /**
     * Each call looks up the bus by key, so repeated calls reach the same channel.
     */
    public static Observable<IntegerEvent> bindPhone(){
        return LiveEventBus.get("bindPhone", IntegerEvent.class);
    }

    public static Observable<StudyFilterEvent> filterStudyRecord(){
        return LiveEventBus.get("filterStudyRecord", StudyFilterEvent.class);
    }

    public static Observable<StringEvent>  onClipBoardText(){
        return LiveEventBus.get("onClipBoardText", StringEvent.class);
    }

    public static Observable<SelectAddressEvent>  onSelectAddress(){
        return LiveEventBus.get("onSelectAddress", SelectAddressEvent.class);
    }


    /**
     * Delivers the trimmed video's VideoInfoBean inside a TrimVideoEvent.
     */
    public static Observable<TrimVideoEvent> onTrimVideoSuc(){
        return LiveEventBus.get("onTrimVideoSuc", TrimVideoEvent.class);
    }


    /**
     * paySuccess and userCancelPay are separate keys with the same IntegerEvent type; an observer
     * of one does not receive posts to the other.
     */
    public static Observable<IntegerEvent> paySuccess(){
        return LiveEventBus.get("paySuccess", IntegerEvent.class);
    }

    public static Observable<IntegerEvent> userCancelPay(){
        return LiveEventBus.get("userCancelPay", IntegerEvent.class);
    }

    public static Observable<StudyRecordEvent> recordStudy(){
        return LiveEventBus.get("recordStudy", StudyRecordEvent.class);
    }

    public static Observable<IntegerEvent> refreshAddressList(){
        return LiveEventBus.get("refreshAddressList", IntegerEvent.class);
    }

    public static Observable<ClassRefreshEvent>  refreshClass() {
        return LiveEventBus.get("refreshClass", ClassRefreshEvent.class);
    }

    public static Observable<IntegerEvent> refreshClock(){
        return LiveEventBus.get("refreshClock", IntegerEvent.class);
    }

    public static Observable<ToolNumEvent> refreshToolNum(){
        return LiveEventBus.get("refreshToolNum", ToolNumEvent.class);
    }

    public static Observable<XiaoShareEvent> onXiaoShare(){
        return LiveEventBus.get("onXiaoShare", XiaoShareEvent.class);
    }

    public static Observable<ShowHideItemEvent> showHideItem(){
        return LiveEventBus.get("showHideItem", ShowHideItemEvent.class);
    }

    /**
     * Carries the same StringEvent type as onClipBoardText and refreshStudyRecord, but under its
     * own key.
     */
    public static Observable<StringEvent> wxAuth(){
        return LiveEventBus.get("wxAuth", StringEvent.class);
    }

    public static Observable<StringEvent> refreshStudyRecord() {
        return LiveEventBus.get("refreshStudyRecord", StringEvent.class);
    }
}
