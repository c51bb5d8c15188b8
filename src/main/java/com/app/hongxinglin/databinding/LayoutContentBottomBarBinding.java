/*
 * Wraps layout_content_bottom_bar: a LinearLayout root with two TextViews, first_button and
 * second_button, resolved once and kept in final fields. The inflate overloads build the view tree
 * and delegate to bind. bind checks both ids in order and throws NullPointerException naming the
 * first one not found.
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
 * Binds the layout_content_bottom_bar layout: the two buttons under a lesson.
 */
public final class LayoutContentBottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  public LayoutContentBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstButton, @NonNull TextView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params
   * and the caller must add the root wherever it belongs.
   */
  @NonNull
  public static LayoutContentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_button;
      TextView firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      // Reached only when first_button was found; reassigning id here keeps the error path naming
      // whichever lookup fails.
      id = R.id.second_button;
      TextView secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      return new LayoutContentBottomBarBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
