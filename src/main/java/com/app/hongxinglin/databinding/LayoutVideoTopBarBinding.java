/*
 * Holds the three TextViews of the video top bar, backIv, btnShare and topFeedback, under their
 * LinearLayout root. The inflate overloads load the layout and end in bind, which looks up the
 * three IDs in order and either returns a complete binding or throws, so no field is ever left
 * null.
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
 * Binds the layout_video_top_bar layout: back, feedback and share actions above the video player.
 */
public final class LayoutVideoTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backIv;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView topFeedback;

  public LayoutVideoTopBarBinding(@NonNull LinearLayout rootView, @NonNull TextView backIv,
      @NonNull TextView btnShare, @NonNull TextView topFeedback) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnShare = btnShare;
    this.topFeedback = topFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent; addView then attaches it only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_video_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTopBarBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first missing ID, in the order back_iv, btn_share, top_feedback; id
    // still holds it, and the code after the block turns it into a resource name for the
    // NullPointerException.
    missingId: {
      id = R.id.back_iv;
      TextView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.top_feedback;
      TextView topFeedback = rootView.findViewById(id);
      if (topFeedback == null) {
        break missingId;
      }

      return new LayoutVideoTopBarBinding((LinearLayout) rootView, backIv, btnShare, topFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
