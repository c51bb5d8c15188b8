/*
 * Binds a LinearLayout-rooted screen whose only required child is the btn_add TextView. inflate
 * builds the tree and passes it to bind. bind finds btn_add, or throws a NullPointerException
 * naming it. Callers attach click handling through the btnAdd field and use getRoot as the content
 * view.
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
 * Binds the activity_medical_manager layout: the add-patient action.
 */
public final class ActivityMedicalManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView used as a button. Click handling is set by the caller, not by this holder.
   */
  @NonNull
  public final TextView btnAdd;

  public ActivityMedicalManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_medical_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks to the shared error path with id still holding btn_add.
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // Built only when btn_add exists. The root must be a LinearLayout.
      return new ActivityMedicalManagerBinding((LinearLayout) rootView, btnAdd);
    }
    // The message carries the resource name of the missing id, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
