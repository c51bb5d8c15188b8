/*
 * Holds the bottom navigation view of a LinearLayout-rooted screen so an activity can wire
 * navigation through one typed field. inflate creates the tree and hands it to bind. bind requires
 * bottom_nav_view to be present and of type BottomNavigationView, and throws a
 * NullPointerException naming the id when it is absent. No other child of the layout is exposed.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.app.hongxinglin.R;

/**
 * Binds the activity_main layout: the bottom navigation under the tab container and nav host.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavView) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_nav_view;
      // This is the only required child. A null result skips construction and goes to the shared
      // error path below.
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's root element type breaks
      // binding here.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavView);
    }
    // The id is converted to its resource name so the failure names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
