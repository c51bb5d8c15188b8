/*
 * Wraps a LinearLayout-rooted layout without exposing any child view; the holder carries only the
 * root. inflate builds the tree and passes it to bind. bind only checks for null and casts the
 * root. Callers use getRoot, for example as a header view.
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
 * Binds the activity_medical_honor layout, the honour list's header (no views looked up).
 */
public final class ActivityMedicalHonorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityMedicalHonorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is added to parent only after inflation, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_medical_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalHonorBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, and it throws before the cast
    // when passed null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires a LinearLayout root. Another root type fails here with ClassCastException.
    return new ActivityMedicalHonorBinding((LinearLayout) rootView);
  }
}
