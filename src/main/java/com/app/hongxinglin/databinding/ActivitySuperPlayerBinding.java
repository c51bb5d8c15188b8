/*
 * Wraps the activity_super_player view tree in final references to its FrameLayout root and the
 * HxlSuperPlayerView. inflate creates the tree and calls bind, which looks up super_player_view
 * and throws if it is absent.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.app.hongxinglin.view.player.HxlSuperPlayerView;

import com.app.hongxinglin.R;

/**
 * Binds the activity_super_player layout: the video player.
 */
public final class ActivitySuperPlayerBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the LinearLayout roots of the other bindings, so getRoot returns that
   * type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HxlSuperPlayerView superPlayerView;

  /**
   * Stores both views without checks.
   */
  public ActivitySuperPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull HxlSuperPlayerView superPlayerView) {
    this.rootView = rootView;
    this.superPlayerView = superPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_super_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view, so any failure names super_player_view.
      id = R.id.super_player_view;
      HxlSuperPlayerView superPlayerView = rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivitySuperPlayerBinding((FrameLayout) rootView, superPlayerView);
    }
    // getResourceName expands the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
