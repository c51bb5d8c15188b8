/*
 * Gives typed references to the include_title layout: a FrameLayout root with three TextViews.
 * Both inflate overloads end in bind, which requires all three and throws on the first one
 * missing. The field tvRight is bound to the view with id tv_submit, so the field name and the
 * layout id differ.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the include_title layout: the form screens' action bar with its save, date and publish
 * texts.
 */
public final class IncludeTitleBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView topRightText;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTocommit;

  /**
   * The second TextView parameter is the tv_submit view, placed in the field tvRight.
   */
  public IncludeTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView topRightText,
        @NonNull TextView tvRight, @NonNull TextView tvTocommit) {
    this.rootView = rootView;
    this.topRightText = topRightText;
    this.tvRight = tvRight;
    this.tvTocommit = tvTocommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      // The flag must not be true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_right_text;
      TextView topRightText = rootView.findViewById(id);
      if (topRightText == null) {
        break missingId;
      }

      // The lookup uses tv_submit; a search for a tv_right id would not find this view.
      id = R.id.tv_submit;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tocommit;
      TextView tvTocommit = rootView.findViewById(id);
      if (tvTocommit == null) {
        break missingId;
      }

      return new IncludeTitleBinding((FrameLayout) rootView, topRightText, tvRight, tvTocommit);
    }
    // Names the id that failed, for example the tv_tocommit entry when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
