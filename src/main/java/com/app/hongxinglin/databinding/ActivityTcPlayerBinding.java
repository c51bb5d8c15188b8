/*
 * Wraps the activity_tc_player view tree in final references to its root and an ExoPlayer
 * PlayerView. The inflate overloads feed the inflated root into bind, which looks up player_view
 * and throws if it is missing.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

import com.app.hongxinglin.R;

/**
 * Binds the activity_tc_player layout: the video player, whose controller holds the speed and
 * fullscreen controls.
 */
public final class ActivityTcPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlayerView playerView;

  public ActivityTcPlayerBinding(@NonNull LinearLayout rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root is returned; a given parent only
    // provides layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any missing-view error names player_view.
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout.
      return new ActivityTcPlayerBinding((LinearLayout) rootView, playerView);
    }
    // The message carries the full resource name of player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
