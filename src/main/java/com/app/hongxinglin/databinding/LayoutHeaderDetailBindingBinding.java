/*
 * Binds layout_header_detail_binding, a LinearLayout root holding the extra_icon and share_icon
 * TextViews. Inflation and binding are split, so an already inflated view can be wrapped with bind
 * alone. Every route runs the same two checks before a holder exists.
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
 * Binds the layout_header_detail_binding bar with its extra and share entries.
 */
public final class LayoutHeaderDetailBindingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView extraIcon;

  @NonNull
  public final TextView shareIcon;

  public LayoutHeaderDetailBindingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraIcon,
      @NonNull TextView shareIcon) {
    this.rootView = rootView;
    this.extraIcon = extraIcon;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderDetailBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderDetailBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params; attaching is left to the explicit addView
    // below, so it happens at most once.
    View root = inflater.inflate(R.layout.layout_header_detail_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderDetailBindingBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, after a break, it still names the lookup that came
    // back null: extra_icon first, then share_icon.
    int id;
    missingId: {
      id = R.id.extra_icon;
      TextView extraIcon = rootView.findViewById(id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      TextView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      return new LayoutHeaderDetailBindingBinding((LinearLayout) rootView, extraIcon, shareIcon);
    }
    // Resources come from rootView itself, so the name is resolved through the view's own context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
