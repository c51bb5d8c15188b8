/*
 * Lists one clock-in activity's punch records for a chosen day next to a month calendar with
 * punched days marked, and keeps the punch button in step with the activity status and today's
 * count. Launch arguments fill baseInfoId, currCode and clockDetailBean. initData then limits the
 * calendar range, reads the selected date into year, month and day, and loads marks and list
 * through the presenter. Replies return through onGetData, onGetClockCalendar and
 * onDeleteClockSuccess, while calendar taps and a refresh event re-run the same loads. The year,
 * month, day, isGiveUp and clickedPosition fields are shared between requests and replies, so they
 * are set before each presenter call that depends on them.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import app.clock.ClockView;
import app.listener.ClickListener;
import app.listener.PlayerView2;
import com.app.hongxinglin.databinding.ActivityClockMyBinding;
import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.adapter.ClockDataItemType;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import app.adapter.AdapterFactory;
import app.adapter.PlayIdGenerator;
import com.app.hongxinglin.view.MyPopuWindow;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import com.jess.arms.di.component.AppComponent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClockMyActivity extends BaseAppListActivity<ClockPresenter> implements ClockView,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    /**
     * Created in initView(Bundle) and used by every other method, so nothing may touch it before
     * that call.
     */
    public ActivityClockMyBinding clockMyBinding;
    /**
     * The date currently shown, with month 1-based; these three fields are the parameters for
     * list, mark and repair-check requests.
     */
    public int year;
    public int month;
    public int day;

    /**
     * Comes from the launching bundle; setCurrentTime and setPunchType skip their work when it is
     * null, while the refresh observer, onCalendarSelect and the punch click require it to be
     * present.
     */
    public ClockDetailBean clockDetailBean;
    /**
     * Index into dataList of the row whose like action was last tapped; onGetData updates that
     * row.
     */
    public int clickedPosition;
    /**
     * Set true by a like tap and cleared only by checkRepair, so until then onGetData treats every
     * reply as a like result.
     */
    public boolean isGiveUp;
    public int baseInfoId;
    public String currCode;
    /**
     * True until the first date tap, so list loads ask for day 0 instead of a specific day.
     */
    public boolean isSelect=true;


    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // Falls back to 0 when the key is absent.
            baseInfoId = bundle.getInt("baseInfoId", 0);
            currCode = bundle.getString("currCode");
            // Null when the caller put no bean under this key.
            clockDetailBean = (ClockDetailBean) bundle.getSerializable("clockDetailBean");
        }
    }

    @Override
    public void getData() {
        // pageIndex comes from the list base class; before any tap the day argument is 0, and
        // after tapping the 15th it is 15 with that month and year.
        mPresenter.loadClockDataList(baseInfoId, pageIndex, isSelect ? 0 : day, month, year);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs first so the calendar is limited to the activity's valid period before the starting
        // date is read.
        setCurrentTime();
        setPunchType();
        Calendar calendar = clockMyBinding.calendarView.getSelectedCalendar();
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        // Month is not zero-padded, so March shows as ".3" after the year.
        clockMyBinding.calenderSelectTv.setText(year + "." + month);
        clockMyBinding.calendarView.setOnYearChangeListener(this);
        clockMyBinding.calendarView.setOnCalendarSelectListener(this);

        // After a punch posts a refresh event, list and marks reload; if today is selected the
        // local count grows by the event value (1 done plus 1 gives 2) and the button is
        // recomputed, otherwise only the repair check repeats.
        LiveEvents.refreshClock().observe(this, new Observer<IntegerEvent>() {
            @Override
            public void onChanged(IntegerEvent s) {
                loadRefresh();
                loadCalendar();
                /**
                 * 打卡成功刷新页面
                 */
                Calendar calendar = clockMyBinding.calendarView.getSelectedCalendar();
                if (calendar.isCurrentDay()) {
                    clockDetailBean.setTodayPunchNumber(clockDetailBean.getTodayPunchNumber() + s.value);
                    setPunchType();
                } else {
                    checkRepair();
                }
            }
        });

        // The first loads use the year and month read from the selected calendar above.
        loadCalendar();
        loadRefresh();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The binding is made here because initView(View) and initData both use clockMyBinding.
        clockMyBinding = ActivityClockMyBinding.inflate(getLayoutInflater());
        setContentView(clockMyBinding.getRoot());
        return 0;
    }

    @Override
    public void initView(View view) {
        setTitle(getString(R.string.my_clock_title));

        // These inherited list fields are assigned before super.initView(view) so that call
        // already finds the binding's views set.
        recyclerView = clockMyBinding.recyclerView;
        refreshLayout = clockMyBinding.refreshLayout;
        super.initView(view);
        // Both clicks are handled in onClick, switched on view id.
        clockMyBinding.calenderSelectTv.setOnClickListener(this);
        clockMyBinding.punchBtn.setOnClickListener(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus a clock module bound to
        // this activity, then injects this activity.
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectClockMyActivity(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calender_select_tv:
                // The first tap hides the tips and expands a collapsed calendar; a tap while
                // expanded opens the year picker at the current year field.
                if (clockMyBinding.calendarLayout.isExpand()) {
                    clockMyBinding.calendarView.showYearSelectLayout(year);
                } else {
                    clockMyBinding.tipsLayout.setVisibility(View.GONE);
                    clockMyBinding.calendarLayout.expand();
                }
                break;
            case R.id.punch_btn:
                Intent intent = new Intent(getActivity(), ToClockActivity.class);

                // Month and day are not zero-padded, so month 3 and day 5 end in "-3-5".
                String time = year + "-" + month + "-" + day;

                // A punch for today sends an empty clock time; any other selected day sends the
                // built date string inside the bean.
                if (clockMyBinding.calendarView.getSelectedCalendar().isCurrentDay()) {
                    clockDetailBean.setClockTime("");
                } else {
                    clockDetailBean.setClockTime(time);
                }
                intent.putExtra("clockDetailBean", clockDetailBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGetData(Object data) {
        // A like reply must be text that parses as an integer, else parseInt throws; 1 marks the
        // row liked and raises its count (4 becomes 5), 2 unmarks it and lowers the count (4
        // becomes 3).
        if (isGiveUp) {
            // 点赞结果：1 点赞，2 取消点赞
            if (Integer.parseInt(data.toString()) == 1) {
                ((ClockDataBean) dataList.get(clickedPosition)).setIsGive(1);
                ((ClockDataBean) dataList.get(clickedPosition)).setUserGiveNum(((ClockDataBean) dataList.get(clickedPosition)).getUserGiveNum() + 1);
                showMessage(getString(R.string.clock_like_success));
            } else if (Integer.parseInt(data.toString()) == 2) {
                ((ClockDataBean) dataList.get(clickedPosition)).setIsGive(0);
                ((ClockDataBean) dataList.get(clickedPosition)).setUserGiveNum(((ClockDataBean) dataList.get(clickedPosition)).getUserGiveNum() - 1);
                showMessage(getString(R.string.clock_cancel_like));
            }
            // The whole list is handed back to the adapter after one row changes in place.
            adapter.refreshData(dataList);
        } else if (data instanceof Integer && (Integer) data == 200) {
            clockMyBinding.tipsLayout.setVisibility(View.VISIBLE);
            setPunchType();
        } else {
            clockMyBinding.tipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> list) {
        // Each punched day becomes one marker keyed by its own toString, so a repeated day
        // overwrites the earlier entry; year and month come from the fields, not from the beans.
        Map<String, Calendar> map = new HashMap<>();
        for (ClockCalendarBean calendarBean : list) {
            map.put(getSchemeCalendar(year, month, calendarBean.getDay(), 0xFF40DB25, "").toString(),
                    getSchemeCalendar(year, month, calendarBean.getDay(), 0xFF40DB25, ""));
        }
        // An empty list passes an empty map, leaving no day marked by this call.
        clockMyBinding.calendarView.setSchemeDate(map);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        // From now on list loads ask for the tapped day instead of 0.
        isSelect=false;
        // Only the button text changes here, for an ongoing activity (status 1) with punches left;
        // background and enabled state stay as setPunchType last set them.
        if (calendar.isCurrentDay() && clockDetailBean.getStatus() == 1) {
            if (clockDetailBean.getTodayPunchNumber() < clockDetailBean.getDayNum()) {
                clockMyBinding.punchBtn.setText(getString(R.string.clock_punch_now));
            }
        } else if (clockDetailBean.getStatus() == 1 && !calendar.isCurrentDay() && (clockDetailBean.getTodayPunchNumber() < clockDetailBean.getDayNum())) {
            clockMyBinding.punchBtn.setText(getString(R.string.clock_punch_makeup));
        }
        // Marks reload only when year or month changed, and the fields are updated first because
        // loadCalendar reads them.
        if (year != calendar.getYear() || month != calendar.getMonth()) {
            year = calendar.getYear();
            month = calendar.getMonth();
            loadCalendar();
        }
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        // The list and the repair check always run for the newly selected date.
        loadRefresh();
        checkRepair();

        clockMyBinding.calenderSelectTv.setText(calendar.getYear() + "." + calendar.getMonth());
    }

    @Override
    public void onYearChange(int i) {
        // While the year picker is shown the title holds only the year.
        clockMyBinding.calenderSelectTv.setText(i + "");
    }

    @Override
    public void onDeleteClockSuccess(int i) {
        // i is the position passed to deleteClock from the row menu.
        if (adapter != null) {
            adapter.removeItem(i);
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map mMap = new HashMap<>();
        // Every ClockDataBean row uses ClockDataItemType; the four callbacks below handle the row
        // menu, theme, detail and like actions.
        mMap.put(ClockDataBean.class, new ClockDataItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The popup's delete option asks the presenter to delete by id and punch time,
                // keeping the position for removal; the edit option opens the punch screen with
                // the row.
                MyPopuWindow.getInstance().showSelectClock(ClockMyActivity.this, null, new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        switch (v.getId()) {
                            case R.id.clock_delete:
                                mPresenter.deleteClock(((ClockDataBean) item).getId(), ((ClockDataBean) item).getPunchTime(), position);
                                break;
                            case R.id.clock_edit:
                                Intent toClock = new Intent(ClockMyActivity.this, ToClockActivity.class);
                                toClock.putExtra("id", ((ClockDataBean) item).getId());
                                toClock.putExtra("clockDataListBean", ((ClockDataBean) item));
                                startActivity(toClock);
                                break;
                        }
                    }
                });

            }

            @Override
            public void onItemClick(int position) {
                // Opens the theme page with the activity id from clockDetailBean and the row's
                // theme id and course code.
                ClockDataBean item = (ClockDataBean) dataList.get(position);
                Intent intent = new Intent(ClockMyActivity.this, ClockThemeActivity.class);
                intent.putExtra("activiteId", clockDetailBean.getId());
                intent.putExtra("id", item.getThemeId());
                intent.putExtra("currCode", item.getCurriculumCode());
                startActivity(intent);
            }

            @Override
            public void onItemClick(Object item, int clockMy, int integer) {
                ClockDataBean clockDataListBean = (ClockDataBean) item;
                // Opens the detail page with the activity bean and the row id.
                Intent intent = new Intent(ClockMyActivity.this, ClockDetailActivity.class);
                intent.putExtra("clockDetailBean", clockDetailBean);
                intent.putExtra("id", clockDataListBean.getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(Object item, int clockMy, int integer, Boolean isLoadMore) {
                // Flag and position are set before the request so onGetData applies the reply to
                // the right row.
                isGiveUp = true;
                clickedPosition = integer;
                ClockDataBean clockDataListBeans = (ClockDataBean) item;
                /**
                 * 点赞
                 */
                mPresenter.giveUpClock(clockDataListBeans.getId(), 0);

            }
        }, 0));

        return AdapterFactory.createAdapter(recyclerView, dataList, mMap, new LinearLayoutManager(this));
    }

    public final void loadCalendar() {
        // Reads the year and month fields, so callers update them first.
        mPresenter.loadClockCalendar(baseInfoId, currCode, year, month);
    }

    public final void checkRepair() {
        // Cleared before the request so its reply is not taken as a like result.
        isGiveUp = false;
        mPresenter.checkRepairClock(baseInfoId, year, month, day);
    }

    /**
     * 设置日历可选范围
     */
    public final void setCurrentTime() {
        Date startDate;
        Date endDate;
        // Without a bean the calendar keeps its default range.
        if (clockDetailBean != null) {
            startDate = PlayIdGenerator.parseDate(clockDetailBean.getValidStartDate());
            String mCurrentTime = PlayIdGenerator.formatNow("yyyy-MM-dd HH:mm");
            // When compareDates returns a negative value the range ends now, otherwise at the
            // valid end date; both strings use the yyyy-MM-dd HH:mm pattern.
            int isChecked = PlayIdGenerator.compareDates(mCurrentTime, clockDetailBean.getValidEndDate(), "yyyy-MM-dd HH:mm");
            if (isChecked < 0) {
                endDate = PlayIdGenerator.parseDate(mCurrentTime);
            } else {
                endDate = PlayIdGenerator.parseDate(clockDetailBean.getValidEndDate());
            }
            // If either date fails to parse, setRange is skipped.
            if (startDate != null && endDate != null) {
                java.util.Calendar startTime = java.util.Calendar.getInstance();
                startTime.setTime(startDate);
                java.util.Calendar endTime = java.util.Calendar.getInstance();
                endTime.setTime(endDate);
                int startYear = startTime.get(java.util.Calendar.YEAR);
                // java.util.Calendar months run 0 to 11 while the calendar view takes 1 to 12, so
                // March (2) becomes 3.
                int startMonth = startTime.get(java.util.Calendar.MONTH) + 1;// 0-11
                int startDay = startTime.get(java.util.Calendar.DAY_OF_MONTH);
                int endYear = endTime.get(java.util.Calendar.YEAR);
                int endMonth = endTime.get(java.util.Calendar.MONTH) + 1;
                int endDay = endTime.get(java.util.Calendar.DAY_OF_MONTH);
                clockMyBinding.calendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
            }
        }
    }

    /**
     * 自定义标记
     */
    public final Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Callers pass a fully opaque ARGB color and empty text for each marker.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 打卡状态
     */
    public final void setPunchType() {
        /**
         * 打卡按钮变化
         */
        if (clockDetailBean == null) {
            // With no bean the button keeps its layout state.
            return;
        }
        // Status 0 disables the button and shows the bean's down-time text.
        if (clockDetailBean != null && clockDetailBean.getStatus() == 0) {
            clockMyBinding.punchBtn.setBackgroundResource(R.drawable.bg_button_disabled);
            clockMyBinding.punchBtn.setTextColor(getResources().getColor(R.color.bg_white));
            clockMyBinding.punchBtn.setText(clockDetailBean.getDownTime());
            clockMyBinding.punchBtn.setEnabled(false);
        } else if (clockDetailBean != null && clockDetailBean.getStatus() == 2) {// 2  已结束
            clockMyBinding.punchBtn.setBackgroundResource(R.drawable.bg_button_disabled);
            clockMyBinding.punchBtn.setTextColor(getResources().getColor(R.color.bg_white));
            clockMyBinding.punchBtn.setText("已结束");
            clockMyBinding.punchBtn.setEnabled(false);
        } else if (clockMyBinding.calendarView.getSelectedCalendar().isCurrentDay() && clockDetailBean.getStatus() == 1) {
            /**
             * 已打卡未打完
             */
            if (clockDetailBean.getTodayPunchNumber() < clockDetailBean.getDayNum()) {
                // With today selected, fewer punches than the daily number (1 of 2) enables
                // punching; an equal or higher count (2 of 2) disables it.
                clockMyBinding.punchBtn.setBackgroundResource(R.drawable.bg_button_enabled);
                clockMyBinding.punchBtn.setEnabled(true);
                clockMyBinding.punchBtn.setText("去打卡");
            } else {
                /**
                 * 已打卡打完
                 */
                clockMyBinding.punchBtn.setBackgroundResource(R.drawable.bg_button_disabled);
                clockMyBinding.punchBtn.setTextColor(getResources().getColor(R.color.bg_white));
                clockMyBinding.punchBtn.setText("今日已打卡,明天再来吧");
                clockMyBinding.punchBtn.setEnabled(false);
            }
        } else if (!clockMyBinding.calendarView.getSelectedCalendar().isCurrentDay() && clockDetailBean.getStatus() == 1) {
            // Any other selected day in an ongoing activity enables the button regardless of
            // counts; statuses other than 0, 1 and 2 leave the button unchanged.
            clockMyBinding.punchBtn.setBackgroundResource(R.drawable.bg_button_enabled);
            clockMyBinding.punchBtn.setEnabled(true);
            clockMyBinding.punchBtn.setText("补打卡");
        }
    }
}
