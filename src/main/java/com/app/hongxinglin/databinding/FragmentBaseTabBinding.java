/*
 * Gives typed, non-null access to a screen's tab strip and view pager. An inflate overload loads
 * fragment_base_tab and passes the root to bind. bind requires both main_tab and main_viewpager
 * and throws naming the first one missing.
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
import com.google.android.material.tabs.TabLayout;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_base_tab layout: tab strip and pager.
 */
public final class FragmentBaseTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final ViewPager mainViewpager;

  /**
   * Stores the two views as given; only bind ensures they exist.
   */
  public FragmentBaseTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mainTab,
      @NonNull ViewPager mainViewpager) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes it return this layout's root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_base_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTabBinding bind(@NonNull View rootView) {
    int id;
    // main_tab is checked first, so if both views are missing the message names main_tab.
    missingId: {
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

      // The cast requires a LinearLayout root; another root class throws ClassCastException here.
      return new FragmentBaseTabBinding((LinearLayout) rootView, mainTab, mainViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
