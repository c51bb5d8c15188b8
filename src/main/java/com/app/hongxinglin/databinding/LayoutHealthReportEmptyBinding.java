/*
 * Wraps the LinearLayout root of layout_health_report_empty, which has no child views referenced
 * by id. inflate builds the tree, and bind only checks and casts the root, so getRoot is the only
 * view the holder offers.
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
 * Binds the layout_health_report_empty layout, the empty state of one health report block.
 */
public final class LayoutHealthReportEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutHealthReportEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthReportEmptyBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only failure modes are a null root, rejected here with the
    // message rootView, and a root that is not a LinearLayout, which throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutHealthReportEmptyBinding((LinearLayout) rootView);
  }
}
