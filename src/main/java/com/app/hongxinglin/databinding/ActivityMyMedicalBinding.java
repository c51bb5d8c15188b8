/*
 * Exposes the medical-case screen's action container, its start tip and its action text after a
 * single lookup pass. bind checks layout_action, layout_start_tip and tv_action in that order and
 * constructs the binding once all three are found. Otherwise it throws, naming the first that is
 * absent.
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

import com.app.hongxinglin.R;

/**
 * Binds the activity_my_medical layout: not-started tip and the write-case action.
 */
public final class ActivityMyMedicalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * Typed as TextView, so the view under layout_start_tip must be a TextView or a subclass;
   * otherwise bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView layoutStartTip;

  @NonNull
  public final TextView tvAction;

  public ActivityMyMedicalBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout layoutAction, @NonNull TextView layoutStartTip,
        @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.layoutAction = layoutAction;
    this.layoutStartTip = layoutStartTip;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root's layout attributes from XML
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMedicalBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking tv_action passes the first two checks and breaks out with id equal
    // to R.id.tv_action, so the exception message ends with id/tv_action.
    missingId: {
      id = R.id.layout_action;
      LinearLayout layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_start_tip;
      TextView layoutStartTip = rootView.findViewById(id);
      if (layoutStartTip == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      return new ActivityMyMedicalBinding((LinearLayout) rootView, layoutAction, layoutStartTip,
            tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
