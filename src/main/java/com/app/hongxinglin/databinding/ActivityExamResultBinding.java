/*
 * Gives typed references to the twelve views of the activity_exam_result layout, which sits under
 * a LinearLayout root, so callers can use them without repeated lookups. Either inflate method
 * builds the view tree and passes it to bind. bind looks up every required view by id in a fixed
 * order. It then builds the binding in one constructor call, or throws and names the first id it
 * could not find. All fields are final, so a binding keeps the views it was built from for its
 * whole life.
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
import com.app.hongxinglin.view.ExcludeFontPaddingTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ShapeableImageView resultImage;

  /**
   * Has a custom type, so the view found under message_view must be an ExcludeFontPaddingTextView,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView messageView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the field order: resultImage comes second and messageView
   * comes after scoreView. bind passes its views in this parameter order.
   */
  public ActivityExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView resultImage, @NonNull TextView actionView,
      @NonNull TextView countView, @NonNull TextView dateView, @NonNull TextView detailView,
      @NonNull TextView noteView, @NonNull TextView scoreView,
      @NonNull ExcludeFontPaddingTextView messageView, @NonNull TextView subtitleView,
      @NonNull TextView summaryView, @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.countView = countView;
    this.dateView = dateView;
    this.detailView = detailView;
    this.resultImage = resultImage;
    this.messageView = messageView;
    this.noteView = noteView;
    this.scoreView = scoreView;
    this.subtitleView = subtitleView;
    this.summaryView = summaryView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and its XML layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching. Attaching,
    // when asked for, happens next by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break, id holds the id of the view that was
    // missing.
    int id;
    // A null lookup breaks out of this labeled block to the throw below. Reaching the return means
    // all twelve views were found. Lookups run in order and stop at the first null: if both
    // dateView and summaryView are absent, id stays at the dateView id and summaryView is never
    // searched.
    missingId: {
      id = R.id.result_image;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      ShapeableImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.action_view;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.noteView;
      TextView noteView = rootView.findViewById(id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.score_view;
      TextView scoreView = rootView.findViewById(id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.message_view;
      ExcludeFontPaddingTextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      TextView summaryView = rootView.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExamResultBinding((LinearLayout) rootView, resultImage, actionView,
          countView, dateView, detailView, noteView, scoreView, messageView, subtitleView,
          summaryView, timeView, titleView);
    }
    // Turns the numeric id into a resource name of the form package:id/name, so the message names
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
