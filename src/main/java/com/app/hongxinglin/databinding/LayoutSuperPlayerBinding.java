/*
 * Pairs the FrameLayout root of layout_super_player with the HxlSuperPlayerView under
 * super_player_view. Callers use inflate to build and bind in one step, or call bind on a view
 * inflated elsewhere. Either way, the single lookup must succeed before a holder is returned.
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
 * Binds the layout_super_player layout, a video player block.
 */
public final class LayoutSuperPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HxlSuperPlayerView superPlayerView;

  public LayoutSuperPlayerBinding(@NonNull FrameLayout rootView,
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
  public static LayoutSuperPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params; callers
    // attaching it later supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_super_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.super_player_view;
      // A root holding player_view instead of super_player_view fails here, since only this id is
      // searched.
      HxlSuperPlayerView superPlayerView = rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      return new LayoutSuperPlayerBinding((FrameLayout) rootView, superPlayerView);
    }
    // The message ends in the resource name, such as id/super_player_view, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
