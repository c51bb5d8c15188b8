/*
 * Gives a typed reference to the CheckGroup of the item_collect_info_radio layout, under a
 * LinearLayout root. Inflating always routes through bind, which requires the check_group view.
 * How options are added or checked is up to CheckGroup and its callers; the binding only hands out
 * the group.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.app.hongxinglin.view.checkgroup.CheckGroup;

import com.app.hongxinglin.R;

/**
 * Binds the item_collect_info_radio layout: the option group of a single-choice item.
 */
public final class ItemCollectInfoRadioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckGroup checkGroup;

  /**
   * Stores both references unchecked; bind guarantees the group is present.
   */
  public ItemCollectInfoRadioBinding(@NonNull LinearLayout rootView,
      @NonNull CheckGroup checkGroup) {
    this.rootView = rootView;
    this.checkGroup = checkGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectInfoRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectInfoRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if given, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_collect_info_radio, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectInfoRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_group;
      // If the view under check_group is not a CheckGroup, this assignment fails with
      // ClassCastException rather than the missing-view error.
      CheckGroup checkGroup = rootView.findViewById(id);
      if (checkGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemCollectInfoRadioBinding((LinearLayout) rootView, checkGroup);
    }
    // Names check_group in the message when the group is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
