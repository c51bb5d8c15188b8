/*
 * Binds a screen made of an included header, a TabLayout and a ViewPager. bind finds the include
 * by include_title and wraps it in its own LayoutHeaderBinding, then checks tab_layout and
 * view_pager. Callers reach the header's views through includeTitle rather than directly. Any
 * missing id ends in a NullPointerException naming it, and the holder is built only when every
 * lookup has passed.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.hongxinglin.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the activity_massage layout: title row, hidden tabs and the page pager.
 */
public final class ActivityMassageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View. Header widgets are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutHeaderBinding includeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityMassageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderBinding includeTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so a true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.activity_massage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is found by its include tag's id. It is bound immediately, so any exception
      // from LayoutHeaderBinding.bind surfaces before tab_layout and view_pager are checked.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_includeTitle = LayoutHeaderBinding.bind(includeTitle);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The ViewPager is typed as the androidx.viewpager class, not ViewPager2, so a layout switch
      // to ViewPager2 fails this assignment with ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root must be a LinearLayout.
      return new ActivityMassageBinding((LinearLayout) rootView, binding_includeTitle, tabLayout,
          viewPager);
    }
    // id names the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
