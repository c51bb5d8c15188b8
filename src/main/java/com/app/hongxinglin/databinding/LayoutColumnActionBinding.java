/*
 * Holds the two TextViews of layout_column_action, tv_curriculum_collection and tv_edit, plus
 * their LinearLayout root, so callers reach them without repeated lookups. inflate creates the
 * views and hands the root to bind, which resolves each id in a fixed order and fails on the first
 * absent one.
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
 * Binds the layout_column_action layout: the edit and collect actions of a column course.
 */
public final class LayoutColumnActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCurriculumCollection;

  @NonNull
  public final TextView tvEdit;

  public LayoutColumnActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurriculumCollection, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.tvCurriculumCollection = tvCurriculumCollection;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColumnActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColumnActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_column_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColumnActionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break the message names the missing view;
    // if both are absent, tv_curriculum_collection is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.tv_curriculum_collection;
      TextView tvCurriculumCollection = rootView.findViewById(id);
      if (tvCurriculumCollection == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutColumnActionBinding((LinearLayout) rootView, tvCurriculumCollection, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
