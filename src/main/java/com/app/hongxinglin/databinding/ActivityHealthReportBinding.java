/*
 * Binds the views of the activity_health_report layout: two FanChartView charts, a HistogramView,
 * two LinearLayout containers, six text views, and three included empty-state layouts. Each empty
 * state is held as its own LayoutHealthReportEmptyBinding. Either inflate builds the tree and
 * passes it to bind. bind looks up views by id in a fixed order and throws with the resource name
 * of the first one not found. The three empty states share one binding class, and each is bound
 * from its own found view.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.FanChartView;
import com.app.hongxinglin.view.HistogramView;

public final class ActivityHealthReportBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind fills it by casting the view it receives.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FanChartView leftFanChart;

  @NonNull
  public final FanChartView rightFanChart;

  @NonNull
  public final HistogramView histogramView;

  @NonNull
  public final LinearLayout chartContainer;

  /**
   * Binding built from the view under first_empty_state. The second and third fields hold the same
   * binding type, built from second_empty_state and third_empty_state.
   */
  @NonNull
  public final LayoutHealthReportEmptyBinding firstEmptyState;

  @NonNull
  public final LayoutHealthReportEmptyBinding secondEmptyState;

  @NonNull
  public final LayoutHealthReportEmptyBinding thirdEmptyState;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * The parameter order matches the order bind passes its values, including the three empty-state
   * bindings in first, second, third order.
   */
  public ActivityHealthReportBinding(@NonNull LinearLayout rootView,
      @NonNull FanChartView leftFanChart, @NonNull FanChartView rightFanChart,
      @NonNull HistogramView histogramView, @NonNull LinearLayout chartContainer,
      @NonNull LayoutHealthReportEmptyBinding firstEmptyState,
      @NonNull LayoutHealthReportEmptyBinding secondEmptyState,
      @NonNull LayoutHealthReportEmptyBinding thirdEmptyState, @NonNull LinearLayout listContainer,
      @NonNull TextView footerView, @NonNull TextView labelView, @NonNull TextView noteView,
      @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.leftFanChart = leftFanChart;
    this.rightFanChart = rightFanChart;
    this.histogramView = histogramView;
    this.chartContainer = chartContainer;
    this.firstEmptyState = firstEmptyState;
    this.secondEmptyState = secondEmptyState;
    this.thirdEmptyState = thirdEmptyState;
    this.listContainer = listContainer;
    this.footerView = footerView;
    this.labelView = labelView;
    this.noteView = noteView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its XML layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent supplies layout params. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_health_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthReportBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break, id holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.left_fan_chart;
      // FanChartView and HistogramView are custom types. A view with the matching id but a
      // different type fails the assignment with ClassCastException.
      FanChartView leftFanChart = rootView.findViewById(id);
      if (leftFanChart == null) {
        break missingId;
      }

      id = R.id.right_fan_chart;
      FanChartView rightFanChart = rootView.findViewById(id);
      if (rightFanChart == null) {
        break missingId;
      }

      id = R.id.histogram_view;
      HistogramView histogramView = rootView.findViewById(id);
      if (histogramView == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so the containers may be nested at
      // any depth.
      id = R.id.chart_container;
      LinearLayout chartContainer = rootView.findViewById(id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.first_empty_state;
      // Looked up as a plain View and handed to LayoutHealthReportEmptyBinding.bind. The other two
      // empty states repeat this with their own ids.
      View firstEmptyState = rootView.findViewById(id);
      if (firstEmptyState == null) {
        break missingId;
      }
      // This nested binding is built before the later lookups run, so it exists even when a later
      // view turns out to be missing.
      LayoutHealthReportEmptyBinding binding_firstEmptyState = LayoutHealthReportEmptyBinding.bind(firstEmptyState);

      id = R.id.second_empty_state;
      View secondEmptyState = rootView.findViewById(id);
      if (secondEmptyState == null) {
        break missingId;
      }
      LayoutHealthReportEmptyBinding binding_secondEmptyState = LayoutHealthReportEmptyBinding.bind(secondEmptyState);

      id = R.id.third_empty_state;
      View thirdEmptyState = rootView.findViewById(id);
      if (thirdEmptyState == null) {
        break missingId;
      }
      LayoutHealthReportEmptyBinding binding_thirdEmptyState = LayoutHealthReportEmptyBinding.bind(thirdEmptyState);

      id = R.id.list_container;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      // The note, subtitle and title ids carry a report_ prefix, unlike the footer, label and
      // value ids. The layout must keep these exact ids for bind to succeed.
      id = R.id.report_note_view;
      TextView noteView = rootView.findViewById(id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.report_subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.report_title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityHealthReportBinding((LinearLayout) rootView, leftFanChart, rightFanChart,
          histogramView, chartContainer, binding_firstEmptyState, binding_secondEmptyState,
          binding_thirdEmptyState, listContainer, footerView, labelView, noteView, subtitleView,
          titleView, valueView);
    }
    // Turns the numeric id into a name of the form package:id/name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller gets a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
