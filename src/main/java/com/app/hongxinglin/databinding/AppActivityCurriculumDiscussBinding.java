/*
 * Holds typed references to the input, cover, three rating bars with their labels, image list and
 * the included top bar of app_activity_curriculum_discuss. inflate produces the tree and calls
 * bind. bind checks eleven ids in field order and wraps the top_bar view in a
 * LayoutDiscussTopBarBinding when it is reached. A null lookup at any step abandons the views
 * found so far and throws NullPointerException with that id's resource name, so no partial binding
 * escapes.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the app_activity_curriculum_discuss layout: the course, three ratings, the comment text
 * and its images.
 */
public final class AppActivityCurriculumDiscussBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCover;

  /**
   * ratingFirst, ratingSecond and ratingThird pair with tvFirstRating, tvSecondRating and
   * tvThirdRating only by name. Nothing here links a bar to its text.
   */
  @NonNull
  public final RatingBar ratingFirst;

  @NonNull
  public final RatingBar ratingSecond;

  @NonNull
  public final RatingBar ratingThird;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LayoutDiscussTopBarBinding topBar;

  @NonNull
  public final TextView tvCurriculumName;

  @NonNull
  public final TextView tvFirstRating;

  @NonNull
  public final TextView tvSecondRating;

  @NonNull
  public final TextView tvThirdRating;

  /**
   * Arguments arrive in field order. Three RatingBar and four TextView parameters run in blocks of
   * one type, so swapping two of them compiles and binds the wrong view.
   */
  public AppActivityCurriculumDiscussBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivCover, @NonNull RatingBar ratingFirst,
      @NonNull RatingBar ratingSecond, @NonNull RatingBar ratingThird,
      @NonNull RecyclerView rvImages, @NonNull LayoutDiscussTopBarBinding topBar,
      @NonNull TextView tvCurriculumName, @NonNull TextView tvFirstRating,
      @NonNull TextView tvSecondRating, @NonNull TextView tvThirdRating) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCover = ivCover;
    this.ratingFirst = ratingFirst;
    this.ratingSecond = ratingSecond;
    this.ratingThird = ratingThird;
    this.rvImages = rvImages;
    this.topBar = topBar;
    this.tvCurriculumName = tvCurriculumName;
    this.tvFirstRating = tvFirstRating;
    this.tvSecondRating = tvSecondRating;
    this.tvThirdRating = tvThirdRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCurriculumDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCurriculumDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_activity_curriculum_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCurriculumDiscussBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, and a null result breaks here so the code below can
    // name that id.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rating_first;
      RatingBar ratingFirst = rootView.findViewById(id);
      if (ratingFirst == null) {
        break missingId;
      }

      id = R.id.rating_second;
      RatingBar ratingSecond = rootView.findViewById(id);
      if (ratingSecond == null) {
        break missingId;
      }

      id = R.id.rating_third;
      RatingBar ratingThird = rootView.findViewById(id);
      if (ratingThird == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // Created only after top_bar was found. It runs after rv_images and before
      // tv_curriculum_name, so a later missing id discards it.
      LayoutDiscussTopBarBinding binding_topBar = LayoutDiscussTopBarBinding.bind(topBar);

      id = R.id.tv_curriculum_name;
      TextView tvCurriculumName = rootView.findViewById(id);
      if (tvCurriculumName == null) {
        break missingId;
      }

      id = R.id.tv_first_rating;
      TextView tvFirstRating = rootView.findViewById(id);
      if (tvFirstRating == null) {
        break missingId;
      }

      id = R.id.tv_second_rating;
      TextView tvSecondRating = rootView.findViewById(id);
      if (tvSecondRating == null) {
        break missingId;
      }

      id = R.id.tv_third_rating;
      TextView tvThirdRating = rootView.findViewById(id);
      if (tvThirdRating == null) {
        break missingId;
      }

      return new AppActivityCurriculumDiscussBinding((LinearLayout) rootView, etContent, ivCover,
          ratingFirst, ratingSecond, ratingThird, rvImages, binding_topBar, tvCurriculumName,
          tvFirstRating, tvSecondRating, tvThirdRating);
    }
    // If rating_second is missing, the message ends in id/rating_second, and rating_third and
    // everything after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
