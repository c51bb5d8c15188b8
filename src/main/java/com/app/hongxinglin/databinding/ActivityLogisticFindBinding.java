/*
 * Holds the three child views of one screen: an EditText, a TextView beside it and a TextView used
 * as a submit control. Either inflate builds the tree and passes it to bind. bind resolves
 * btnLogisticSubmit, rightLabel and search_input in that order and builds the holder only when all
 * three exist; otherwise it throws naming the first absent id. The fields are final and set once,
 * so a holder always refers to the views of the tree it was bound to.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_logistic_find layout: the number input, its clear label and the query button.
 */
public final class ActivityLogisticFindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnLogisticSubmit;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final EditText searchInput;

  public ActivityLogisticFindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLogisticSubmit, @NonNull TextView rightLabel,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.btnLogisticSubmit = btnLogisticSubmit;
    this.rightLabel = rightLabel;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards gives layout params from
    // parent, but attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_logistic_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticFindBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before the lookup, and the first null breaks out at once. Later ids
    // are never tried. For example, if rightLabel is missing, search_input is skipped and the
    // exception names rightLabel.
    missingId: {
      id = R.id.btnLogisticSubmit;
      TextView btnLogisticSubmit = rootView.findViewById(id);
      if (btnLogisticSubmit == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = rootView.findViewById(id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityLogisticFindBinding((LinearLayout) rootView, btnLogisticSubmit,
          rightLabel, searchInput);
    }
    // The resource name comes from the id left by the failed step, so the message identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
