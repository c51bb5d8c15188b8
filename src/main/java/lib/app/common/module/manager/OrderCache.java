/*
 * A process-wide singleton holding a map from course code to order number and the name of the page
 * last made visible. onFragmentVisible sets the current page and stop clears it. reportShow and
 * reportClick log against whatever page is set at that moment, so a report after stop logs null.
 * Neither the map nor the page field is synchronized.
 */
package lib.app.common.module.manager;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.app.hongxinglin.ui.model.entity.adver.AdverInfo;
import com.app.hongxinglin.ui.model.entity.adver.AdverPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide record of the orders created per course, of the page in front (the fragment last shown)
 * and of the pop-up advert events reported on it.
 */
public final class OrderCache {
    private static final String TAG = "OrderCache";
    private static final OrderCache INSTANCE = new OrderCache();
    /**
     * Course code to the number of the last order created for it.
     */
    private final Map<String, String> orders = new HashMap<>();
    private String currentPage;

    private OrderCache() {
    }

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public void saveOrder(String orderNo, String curriculumCode) {
        // A second order for the same course replaces the first; HashMap also takes a null course
        // code as a key.
        orders.put(curriculumCode, orderNo);
    }

    /**
     * The page in front went to the background.
     */
    public void stop() {
        currentPage = null;
    }

    /**
     * A nested fragment is recorded under its parent, as "Parent/Child".
     */
    public void onFragmentVisible(Fragment fragment, Fragment parent, boolean fromActivity) {
        String name = fragment.getClass().getSimpleName();
        // Example: a ListFragment inside HomeFragment is recorded as "HomeFragment/ListFragment";
        // with no parent it is just "ListFragment".
        currentPage = parent != null ? parent.getClass().getSimpleName() + "/" + name : name;
    }

    public AdverPoint createPoint(AdverInfo info, AdverPoint.AdverEventType eventType) {
        // Builds a new point holding the numeric value of the event type.
        AdverPoint point = new AdverPoint();
        point.eventType = eventType.value();
        return point;
    }

    public void reportShow() {
        Log.i(TAG, "advert shown on " + currentPage);
    }

    public void reportClick(String compileId) {
        Log.i(TAG, "advert " + compileId + " clicked on " + currentPage);
    }
}
