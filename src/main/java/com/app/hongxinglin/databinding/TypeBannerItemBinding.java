/*
 * Binds the banner layout: a FrameLayout root holding one Banner view from the com.youth.banner
 * library. inflate loads the layout and passes the root to bind, which checks only that single ID
 * before building the binding.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.youth.banner.Banner;

import com.app.hongxinglin.R;

/**
 * Binds the type_banner_item layout: the home banner carousel.
 */
public final class TypeBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  public TypeBannerItemBinding(@NonNull FrameLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to the parent, so parent must not be null then; false
    // leaves the caller to add getRoot() itself.
    View root = inflater.inflate(R.layout.type_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one view to find, a missing banner ID is the only case that reaches the throw
      // below.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new TypeBannerItemBinding((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
