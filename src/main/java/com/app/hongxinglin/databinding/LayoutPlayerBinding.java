/*
 * Holds the HxlSuperPlayerView found under player_view in layout_player, together with the
 * FrameLayout root. The inflate overloads create the tree and call bind. bind returns a holder
 * only when player_view is present and otherwise throws NullPointerException naming that id.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.player.HxlSuperPlayerView;

/**
 * Binds the layout_player layout, the video player block of the point-pressing detail.
 */
public final class LayoutPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HxlSuperPlayerView playerView;

  public LayoutPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull HxlSuperPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating the player view runs its constructors here, before bind checks anything.
    View root = inflater.inflate(R.layout.layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_view;
      // The view under player_view must be an HxlSuperPlayerView; a plain View there throws
      // ClassCastException instead of reaching the missing-id path.
      HxlSuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the root alone; the player may be any descendant.
      return new LayoutPlayerBinding((FrameLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
