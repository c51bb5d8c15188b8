/*
 * Wraps an inflated activity_classify layout by keeping only its root LinearLayout; no child views
 * are looked up. inflate inflates the layout unattached, adds it to the parent if asked, and then
 * calls bind, which only checks for null and casts.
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
 * Binds the activity_classify layout: the two fragment containers, added by id.
 */
public final class ActivityClassifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityClassifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, is done by hand on the next
    // lines, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only input this method rejects, and it reports it
    // by the literal message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires a LinearLayout root; any other type throws a ClassCastException.
    return new ActivityClassifyBinding((LinearLayout) rootView);
  }
}
