/*
 * Gives typed access to the seven required views of the activity_clock_theme layout beneath a
 * LinearLayout root. bind searches for them by id in a fixed order and builds the binding only
 * when every one is found. Otherwise id still holds the failed lookup and a NullPointerException
 * names it. inflate either leaves the root detached or adds it to a given parent, and in both
 * cases ends in bind. The tab strip and the pager are bound separately, and the binding does not
 * link them to each other.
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
import com.google.android.material.tabs.TabLayout;

import com.app.hongxinglin.R;

/**
 * Binds the activity_clock_theme layout: theme title, end date, folding explanation with its
 * toggle,
 * check-in button, and the tabs and pager of the two check-in lists.
 */
public final class ActivityClockThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btClockTag;

  @NonNull
  public final TextView btV;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvThemeExplain;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the views; bind is where their presence is checked.
   */
  public ActivityClockThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView btClockTag,
        @NonNull TextView btV, @NonNull TabLayout tabLayout, @NonNull TextView tvEndDate,
        @NonNull TextView tvThemeExplain, @NonNull TextView tvThemeTitle,
        @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btClockTag = btClockTag;
    this.btV = btV;
    this.tabLayout = tabLayout;
    this.tvEndDate = tvEndDate;
    this.tvThemeExplain = tvThemeExplain;
    this.tvThemeTitle = tvThemeTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. Attaching happens only through addView when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_clock_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btClockTag, btV, tab_layout, tv_end_date, tv_theme_explain, tv_theme_title,
    // view_pager. If two are missing, the earlier one in this order is the one reported.
    missingId: {
      id = R.id.btClockTag;
      TextView btClockTag = rootView.findViewById(id);
      if (btClockTag == null) {
        break missingId;
      }

      id = R.id.btV;
      TextView btV = rootView.findViewById(id);
      if (btV == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout must resolve to a TabLayout, otherwise the implicit cast throws
      // ClassCastException instead of taking the break.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_theme_explain;
      TextView tvThemeExplain = rootView.findViewById(id);
      if (tvThemeExplain == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = rootView.findViewById(id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even though every lookup succeeded.
      return new ActivityClockThemeBinding((LinearLayout) rootView, btClockTag, btV, tabLayout,
            tvEndDate, tvThemeExplain, tvThemeTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
