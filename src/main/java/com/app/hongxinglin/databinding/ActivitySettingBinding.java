/*
 * Wraps the activity_setting view tree, exposing only the root and the cache size text as final
 * fields. inflate builds the tree and passes its root to bind, which resolves tv_cache_size and
 * throws if it is absent.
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
 * Binds the activity_setting layout; its rows are found by id for clicks, only the cache size text is bound.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Takes the two views as they are given, with no checks.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only lends layout params; attaching is a separate step, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // A break from here skips the return and falls through to the exception that names the missing
    // id.
    missingId: {
      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivitySettingBinding((LinearLayout) rootView, tvCacheSize);
    }
    // getResourceName turns the tv_cache_size id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
