/*
 * Wraps an inflated activity_base_tab layout: a root LinearLayout with a FrameLayout slot, a
 * Material TabLayout, a ViewPager and a nested header binding. inflate inflates the layout without
 * attaching, adds it to the parent only when asked, and then binds it. bind finds the four
 * children in a fixed order and, at the first one missing, throws a NullPointerException naming
 * that id.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.app.hongxinglin.R;

/**
 * Binds the activity_base_tab layout: title bar, top container, tab strip and pager.
 */
public final class ActivityBaseTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final LayoutHeaderBinding titleBar;

  public ActivityBaseTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headerLayout,
      @NonNull TabLayout mainTab,
      @NonNull ViewPager mainViewpager,
      @NonNull LayoutHeaderBinding titleBar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.mainTab = mainTab;
    this.mainViewpager = mainViewpager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the inflater is told not to attach, and
    // attaching is done below if requested.
    View root = inflater.inflate(R.layout.activity_base_tab, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTabBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break always leaves behind the id of the view
    // that was not found.
    missingId: {
      id = R.id.header_layout;
      FrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.main_tab;
      TabLayout mainTab = rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar becomes a LayoutHeaderBinding, so callers reach its children
      // through titleBar rather than through raw ids.
      LayoutHeaderBinding binding_titleBar = LayoutHeaderBinding.bind(titleBar);

      // The root is cast to LinearLayout; a different root type throws a ClassCastException.
      return new ActivityBaseTabBinding((LinearLayout) rootView, headerLayout, mainTab, mainViewpager, binding_titleBar);
    }
    // The message uses the id's full resource name, taken from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
