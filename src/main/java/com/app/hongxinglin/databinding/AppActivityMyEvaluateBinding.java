/*
 * Exposes the cover image and course name of the app_activity_my_evaluate layout through typed
 * fields. inflate builds the tree and calls bind. bind looks up iv_cover and then
 * tv_curriculum_name, and it throws a NullPointerException naming the first one not found.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the app_activity_my_evaluate layout: the course cover and name above the evaluation list.
 */
public final class AppActivityMyEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCurriculumName;

  /**
   * Takes arguments in bind's lookup order: cover first, then name.
   */
  public AppActivityMyEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvCurriculumName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCurriculumName = tvCurriculumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is returned. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_activity_my_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMyEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_name;
      TextView tvCurriculumName = rootView.findViewById(id);
      if (tvCurriculumName == null) {
        break missingId;
      }

      return new AppActivityMyEvaluateBinding((LinearLayout) rootView, ivCover, tvCurriculumName);
    }
    // If both ids are missing, the message names iv_cover, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
