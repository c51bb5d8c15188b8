/*
 * Binds the activity_clock_rank layout, whose only required child is the view with id title_bar.
 * bind finds that view and wraps it in a nested LayoutHeaderBinding, so callers reach the header's
 * views through titleBar rather than through fields here. A missing title_bar raises a
 * NullPointerException naming the id, and a root that is not a LinearLayout fails the cast.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_clock_rank layout: the rank screen's own title bar.
 */
public final class ActivityClockRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view. It is built from the view that bind found under title_bar.
   */
  @NonNull
  public final LayoutHeaderBinding titleBar;

  public ActivityClockRankBinding(@NonNull LinearLayout rootView,
        @NonNull LayoutHeaderBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clock_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      // Kept as a plain View, so any view type passes this check. Only its presence is tested
      // before LayoutHeaderBinding.bind receives it.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_titleBar = LayoutHeaderBinding.bind(titleBar);

      return new ActivityClockRankBinding((LinearLayout) rootView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
