/*
 * Gives a typed reference to the single EditText of the item_collect_info_input layout, under a
 * LinearLayout root. Inflating always routes through bind, which requires the et_input view under
 * that root. The binding only holds the references and does not configure the input.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the item_collect_info_input layout: the one-line input of an input item.
 */
public final class ItemCollectInfoInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Stores both references unchecked; bind guarantees the input is present.
   */
  public ItemCollectInfoInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_collect_info_input, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectInfoInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is limited to this item's root, so each inflated item finds its own input even
      // though other layouts use the same id name.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemCollectInfoInputBinding((LinearLayout) rootView, etInput);
    }
    // The resulting message ends with the et_input resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
