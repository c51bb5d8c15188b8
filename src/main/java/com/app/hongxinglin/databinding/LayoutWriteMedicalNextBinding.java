/*
 * Binds the medical write next layout: a LinearLayout root holding the TextView btnBack, found
 * under the ID iv_back, and the Button btnNext. Inflation and binding follow the same route as the
 * other bindings: inflate loads the layout, optionally adds it to the parent, and hands the root
 * to bind.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the layout_write_medical_next layout (case steps 2 and 4): preview text and next button.
 */
public final class LayoutWriteMedicalNextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnNext;

  public LayoutWriteMedicalNextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
        @NonNull Button btnNext) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteMedicalNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteMedicalNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_write_medical_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteMedicalNextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name and the ID differ here: btnBack is looked up under R.id.iv_back, and a
      // missing iv_back is what the exception would name.
      id = R.id.iv_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      return new LayoutWriteMedicalNextBinding((LinearLayout) rootView, btnBack, btnNext);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
