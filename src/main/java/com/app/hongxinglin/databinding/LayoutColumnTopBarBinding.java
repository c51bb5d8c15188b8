/*
 * Exposes the tv_ta_collection and tv_ta_share_title TextViews of layout_column_top_bar together
 * with its LinearLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or wrap an existing view with bind. Both routes end in the same lookups, so a holder
 * is never built with a missing view.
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
 * Binds the layout_column_top_bar layout: the collect and share actions above a course
 * introduction.
 */
public final class LayoutColumnTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTaCollection;

  @NonNull
  public final TextView tvTaShareTitle;

  public LayoutColumnTopBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaCollection,
      @NonNull TextView tvTaShareTitle) {
    this.rootView = rootView;
    this.tvTaCollection = tvTaCollection;
    this.tvTaShareTitle = tvTaShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColumnTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColumnTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_column_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and all its descendants, so both ids may sit at any depth, but
   * the root itself must be a LinearLayout for the cast in the return.
   */
  @NonNull
  public static LayoutColumnTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ta_collection;
      TextView tvTaCollection = rootView.findViewById(id);
      if (tvTaCollection == null) {
        break missingId;
      }

      id = R.id.tv_ta_share_title;
      TextView tvTaShareTitle = rootView.findViewById(id);
      if (tvTaShareTitle == null) {
        break missingId;
      }

      return new LayoutColumnTopBarBinding((LinearLayout) rootView, tvTaCollection, tvTaShareTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form; a missing
    // tv_ta_share_title, for example, yields a message ending in id/tv_ta_share_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
