/*
 * Binds the empty-state screen, whose only required child is the content_view text. bind returns a
 * binding that wraps that text and the LinearLayout root, or throws naming content_view.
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
 * Binds the activity_no_data layout with its message text.
 */
public final class ActivityNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  /**
   * The constructor performs no checks. Callers that use it directly bypass bind's lookups, so
   * they must supply non-null views themselves.
   */
  public ActivityNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which is what bind
    // expects; with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayout root, not a container holding it, or this cast
      // throws ClassCastException.
      return new ActivityNoDataBinding((LinearLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
