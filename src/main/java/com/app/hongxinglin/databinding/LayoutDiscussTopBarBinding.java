/*
 * Gives typed access to the single tv_top_bar_status TextView of layout_discuss_top_bar and its
 * LinearLayout root. Both inflate overloads funnel into bind, so a view built by the inflater and
 * one built elsewhere are validated the same way.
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
 * Binds the layout_discuss_top_bar layout: the submit action above the course evaluation form.
 */
public final class LayoutDiscussTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTopBarStatus;

  public LayoutDiscussTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTopBarStatus) {
    this.rootView = rootView;
    this.tvTopBarStatus = tvTopBarStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscussTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscussTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the child is added to parent once, and
    // only when attachToParent asks for it; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_discuss_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscussTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_top_bar_status;
      TextView tvTopBarStatus = rootView.findViewById(id);
      if (tvTopBarStatus == null) {
        break missingId;
      }

      return new LayoutDiscussTopBarBinding((LinearLayout) rootView, tvTopBarStatus);
    }
    // With one lookup, this path is reached only when tv_top_bar_status is absent from rootView
    // and its descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
