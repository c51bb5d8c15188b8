/*
 * Wraps the inflated video bottom bar, a LinearLayout holding the two TextViews btCommit and
 * btnBottomAction, so callers reach them without their own lookups. Either inflate method loads
 * the layout and passes its root to bind, which finds both children by ID and builds the binding;
 * a screen that already holds the root view can call bind directly.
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
 * Binds the layout_video_bottom_bar layout: the comment and action buttons under a video lesson.
 */
public final class LayoutVideoBottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btCommit;

  @NonNull
  public final TextView btnBottomAction;

  public LayoutVideoBottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView btCommit,
      @NonNull TextView btnBottomAction) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.btnBottomAction = btnBottomAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is left to
    // the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so when a child is missing the exception below names
    // the first ID that failed; the root must also be a LinearLayout or the cast throws.
    missingId: {
      id = R.id.bt_commit;
      TextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.btn_bottom_action;
      TextView btnBottomAction = rootView.findViewById(id);
      if (btnBottomAction == null) {
        break missingId;
      }

      return new LayoutVideoBottomBarBinding((LinearLayout) rootView, btCommit, btnBottomAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
