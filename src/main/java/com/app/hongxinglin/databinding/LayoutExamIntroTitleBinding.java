/*
 * Binds the LinearLayout root of layout_exam_intro_title to two TextViews, included_left_view and
 * included_share_view. inflate builds the tree and hands it to bind, which resolves both ids in
 * turn. A holder comes back only when both exist; otherwise a NullPointerException carries the
 * missing id's resource name.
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
 * Binds the layout_exam_intro_title layout: the exam introduction title bar with its left and
 * share views.
 */
public final class LayoutExamIntroTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView includedLeftView;

  @NonNull
  public final TextView includedShareView;

  /**
   * The constructor does no checks of its own; bind is the path that guarantees non-null views, so
   * direct callers must supply them.
   */
  public LayoutExamIntroTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView includedLeftView, @NonNull TextView includedShareView) {
    this.rootView = rootView;
    this.includedLeftView = includedLeftView;
    this.includedShareView = includedShareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamIntroTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamIntroTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at this point; the root is attached
    // afterward if requested.
    View root = inflater.inflate(R.layout.layout_exam_intro_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamIntroTitleBinding bind(@NonNull View rootView) {
    // If included_left_view is missing, included_share_view is never searched and the message
    // names included_left_view.
    int id;
    missingId: {
      id = R.id.included_left_view;
      TextView includedLeftView = rootView.findViewById(id);
      if (includedLeftView == null) {
        break missingId;
      }

      id = R.id.included_share_view;
      TextView includedShareView = rootView.findViewById(id);
      if (includedShareView == null) {
        break missingId;
      }

      return new LayoutExamIntroTitleBinding((LinearLayout) rootView, includedLeftView,
          includedShareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
