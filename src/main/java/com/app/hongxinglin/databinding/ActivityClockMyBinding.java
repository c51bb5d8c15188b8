/*
 * Gives typed access to the seven required views of the activity_clock_my layout beneath its
 * LinearLayout root. Both inflate methods end in bind, which looks the views up by id in order and
 * builds the binding only when all are found. Otherwise bind throws a NullPointerException naming
 * the first absent id. The calendar, its enclosing layout, the refresh layout and the list are
 * bound by their exact library types, so the layout must declare those classes for the assignments
 * to succeed.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.app.hongxinglin.R;

/**
 * Binds the activity_clock_my layout: month title, calendar in its layout, punch button and tips,
 * the day's check-ins in their refresh layout.
 */
public final class ActivityClockMyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView calenderSelectTv;

  @NonNull
  public final TextView punchBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * Stores the views as given, without checks; bind is the path that verifies each one exists.
   */
  public ActivityClockMyBinding(@NonNull LinearLayout rootView,
        @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
        @NonNull TextView calenderSelectTv, @NonNull TextView punchBtn,
        @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.calenderSelectTv = calenderSelectTv;
    this.punchBtn = punchBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation. Attaching happens through addView and only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityClockMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clock_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockMyBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks here with id still set to it. For example, a layout lacking
    // refresh_layout passes the first five lookups and reports refresh_layout.
    missingId: {
      id = R.id.calendar_layout;
      // A view with this id that is not a CalendarLayout makes the implicit cast throw
      // ClassCastException instead of taking the break.
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calender_select_tv;
      TextView calenderSelectTv = rootView.findViewById(id);
      if (calenderSelectTv == null) {
        break missingId;
      }

      id = R.id.punch_btn;
      TextView punchBtn = rootView.findViewById(id);
      if (punchBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The root cast demands a LinearLayout; any other root throws ClassCastException here even
      // after all lookups passed.
      return new ActivityClockMyBinding((LinearLayout) rootView, calendarLayout, calendarView,
            calenderSelectTv, punchBtn, recyclerView, refreshLayout, tipsLayout);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
