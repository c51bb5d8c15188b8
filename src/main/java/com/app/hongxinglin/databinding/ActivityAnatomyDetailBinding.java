/*
 * Wraps an inflated activity_anatomy_detail layout whose root is a NestedScrollView holding three
 * TextViews and a RecyclerView. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, and then hands the root to bind. bind finds the four children in a fixed order
 * and reports the first id it cannot find in a NullPointerException.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_anatomy_detail layout: position, effect and problem texts and the image list.
 */
public final class ActivityAnatomyDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView effectText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView problemText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order is position, effect, problem, then list. This differs from the field
   * declaration order, so callers must match the parameters and not the fields.
   */
  public ActivityAnatomyDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView positionText, @NonNull TextView effectText, @NonNull TextView problemText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.positionText = positionText;
    this.effectText = effectText;
    this.problemText = problemText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnatomyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnatomyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the view itself; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.activity_anatomy_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnatomyDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path; id still holds the failing
    // id when control leaves the block.
    missingId: {
      id = R.id.position_text;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.effect_text;
      TextView effectText = rootView.findViewById(id);
      if (effectText == null) {
        break missingId;
      }

      id = R.id.problem_text;
      TextView problemText = rootView.findViewById(id);
      if (problemText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root throws a
      // ClassCastException.
      return new ActivityAnatomyDetailBinding((NestedScrollView) rootView, positionText, effectText,
          problemText, recyclerView);
    }
    // Builds the message from the full resource name of the id that failed, not from its raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
