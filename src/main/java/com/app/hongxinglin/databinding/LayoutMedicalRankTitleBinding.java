/*
 * Ties the back_button TextView of layout_medical_rank_title to its FrameLayout root. inflate
 * creates the tree and passes it to bind, the single place where the lookup happens. A missing
 * back_button ends in NullPointerException rather than a holder with a null field.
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
 * Binds the layout_medical_rank_title layout: the ranking's back button.
 */
public final class LayoutMedicalRankTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  /**
   * Takes already resolved views and does no checking; bind is what guarantees both are non-null.
   */
  public LayoutMedicalRankTitleBinding(@NonNull FrameLayout rootView,
        @NonNull TextView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicalRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicalRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_medical_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicalRankTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // findViewById checks rootView and its descendants, so back_button may sit at any depth
      // under the FrameLayout.
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // Unlike most bindings here, the root must be a FrameLayout; a LinearLayout root would throw
      // ClassCastException.
      return new LayoutMedicalRankTitleBinding((FrameLayout) rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
