/*
 * Exposes the LinearLayout root of layout_header_share and one TextView, stored in the field named
 * button. Both inflate overloads end in bind, which finds that TextView by btn_bar_respond and
 * throws NullPointerException with the id's resource name when it is absent.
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
 * Binds the layout_header_share layout, an action row with a share button.
 */
public final class LayoutHeaderShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id btn_bar_respond, not under an id matching the field name, so layout
   * edits must keep that id.
   */
  @NonNull
  public final TextView button;

  public LayoutHeaderShareBinding(@NonNull LinearLayout rootView, @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_header_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_bar_respond is the id AnatomyActivity.onClick shares on.
      id = R.id.btn_bar_respond;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      return new LayoutHeaderShareBinding((LinearLayout) rootView, button);
    }
    // Reached only when btn_bar_respond is missing, the single id this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
