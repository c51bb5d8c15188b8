/*
 * Binds activity_dict_detail, whose root is a FrameLayout rather than a LinearLayout, so getRoot
 * and the cast in bind use that type. inflate builds the layout and calls bind, which finds the
 * scroll container, the two texts and the empty notice in that order. Nothing here decides whether
 * the content or the empty notice is shown; that is left to the caller.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_dict_detail layout: name and description of an entry, or the empty notice.
 */
public final class ActivityDictDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The scrolling container that holds the name and description; emptyView is looked up
   * separately, and no visibility is set here for either.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView nameText;

  /**
   * The parameters go content, name, description, empty, which is not the order the fields are
   * declared in; bind follows this parameter order.
   */
  public ActivityDictDetailBinding(@NonNull FrameLayout rootView, @NonNull ScrollView contentLayout,
      @NonNull TextView nameText, @NonNull TextView descriptionText, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dict_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's order, so a layout missing both content_layout and
      // empty_view reports content_layout.
      id = R.id.content_layout;
      ScrollView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even when all four
      // children were found.
      return new ActivityDictDetailBinding((FrameLayout) rootView, contentLayout, nameText,
          descriptionText, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
