/*
 * Binds activity_exam_detail into typed fields: a question pager, a tab strip and a bottom bar
 * with timer, progress and picker texts. inflate builds the layout and calls bind, which looks up
 * the six children in constructor order and builds the binding only when all of them are present.
 * The pager, tabs and timer are just held here, with no adapter, linking or countdown started.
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
import androidx.viewpager.widget.ViewPager;
import com.app.hongxinglin.view.CountDownTextView;
import com.google.android.material.tabs.TabLayout;

import com.app.hongxinglin.R;

/**
 * Binds the activity_exam_detail layout: the question pager and the bottom bar with timer,
 * progress and question picker.
 */
public final class ActivityExamDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The bottom bar container, found by its own id separately from rootView, so it can be shown or
   * hidden as one block.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A Material components TabLayout; nothing here attaches it to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSelect;

  /**
   * Typed as the app's CountDownTextView, so the layout must place that class (or a subclass) at
   * tv_time; a plain TextView there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CountDownTextView tvTime;

  /**
   * The androidx.viewpager ViewPager; it shows no pages until the caller sets an adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivityExamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull TabLayout tabLayout,
      @NonNull TextView tvProgress, @NonNull TextView tvSelect, @NonNull CountDownTextView tvTime,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tabLayout = tabLayout;
    this.tvProgress = tvProgress;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order: bottom bar, tabs, progress, select, time, pager. If more than one is
      // missing, only the first in this order is reported.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CountDownTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root is cast to LinearLayout.
      return new ActivityExamDetailBinding((LinearLayout) rootView, layoutBottom, tabLayout,
          tvProgress, tvSelect, tvTime, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
