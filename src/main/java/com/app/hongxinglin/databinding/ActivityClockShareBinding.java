/*
 * Gives typed access to the six required views of the activity_clock_share layout beneath a
 * FrameLayout root. Callers get an instance from inflate, which inflates and delegates, or from
 * bind on an existing root. bind checks every id in order and throws a NullPointerException naming
 * the first absent one, so a binding produced by bind never holds a null view. The content and
 * error containers are both bound whichever one is shown, and the binding itself sets no
 * visibility.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_clock_share layout: image with share and save buttons, or the error text.
 */
public final class ActivityClockShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView loutSave;

  @NonNull
  public final TextView loutShare;

  @NonNull
  public final TextView tvErrorMsg;

  /**
   * Assigns only, with no null checks, so constructing a binding directly bypasses the checks in
   * bind.
   */
  public ActivityClockShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShare,
        @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutError,
        @NonNull TextView loutSave, @NonNull TextView loutShare, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.layoutContent = layoutContent;
    this.layoutError = layoutError;
    this.loutSave = loutSave;
    this.loutShare = loutShare;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to addView, which runs when
    // attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_clock_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockShareBinding bind(@NonNull View rootView) {
    int id;
    // For a layout without loutShare, four lookups succeed, the fifth breaks with id at
    // R.id.loutShare, and the message names that id.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.loutSave;
      TextView loutSave = rootView.findViewById(id);
      if (loutSave == null) {
        break missingId;
      }

      id = R.id.loutShare;
      TextView loutShare = rootView.findViewById(id);
      if (loutShare == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException is thrown
      // after every lookup has passed.
      return new ActivityClockShareBinding((FrameLayout) rootView, ivShare, layoutContent,
            layoutError, loutSave, loutShare, tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
