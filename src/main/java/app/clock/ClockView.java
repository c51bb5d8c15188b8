package app.clock;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import app.tabs.NetErrorView;
import app.tabs.TabListView;

import java.util.List;

/**
 * Combines list loading and network error callbacks with the clock-specific results below.
 */
public interface ClockView extends TabListView,NetErrorView {
	void onGetShareError(Object msg);
	void onGetVideoPSign(VideoPSignBean data);

	void onGetData(Object data);
	/**
	 * The position is the list index of the deleted entry, so the caller can remove that row.
	 */
	void onDeleteClockSuccess(int position);
	void onGetPermission();
	void onGetClockMeRank(ClockSortMeBean data);
	void onGetClockNotice(ClockNoticeBean data);
	void onGetClockCalendar(List<ClockCalendarBean> data);
	void onGetClockRunk(ClockRankBean data);
	void onGetClockDetail(ClockDetailBean data);

	void onGetClockDataDetail(ClockDataBean data);

	void onUserComment();
	/**
	 * Declared in TabHostView as well; both declarations have the same signature.
	 */
	Activity getActivity();
	void onGetClockTheme(List<ClockThemeBean> data);
	void onGetClockThemeDetail(ClockThemeBean data);
}
