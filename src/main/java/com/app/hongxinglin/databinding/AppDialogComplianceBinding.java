/*
 * Gives typed, non-null access to the compliance dialog's two text views and its agree and refuse
 * buttons. Both inflate overloads load app_dialog_compliance and pass the root to bind, which
 * finds each child by id and builds the instance. Code that already holds an inflated root calls
 * bind directly. The fields are assigned once and never reassigned, so an instance stays tied to
 * the view tree it was built from.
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
 * Binds the app_dialog_compliance layout: the two notice texts and the agree / refuse buttons.
 */
public final class AppDialogComplianceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView showContent;

  @NonNull
  public final TextView showContent2;

  @NonNull
  public final Button btnAgreeContinue;

  @NonNull
  public final Button btnRefuseReview;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * actually found under the root.
   */
  public AppDialogComplianceBinding(@NonNull LinearLayout rootView, @NonNull TextView showContent, @NonNull TextView showContent2, @NonNull Button btnAgreeContinue, @NonNull Button btnRefuseReview) {
    this.rootView = rootView;
    this.showContent = showContent;
    this.showContent2 = showContent2;
    this.btnAgreeContinue = btnAgreeContinue;
    this.btnRefuseReview = btnRefuseReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching is done separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_dialog_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogComplianceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view and
    // later lookups never run. For example, with show_content found but show_content2 absent, the
    // message names show_content2.
    missingId: {
      id = R.id.show_content;
      TextView showContent = rootView.findViewById(id);
      if (showContent == null) {
        break missingId;
      }

      id = R.id.show_content2;
      TextView showContent2 = rootView.findViewById(id);
      if (showContent2 == null) {
        break missingId;
      }

      id = R.id.btn_agree_continue;
      Button btnAgreeContinue = rootView.findViewById(id);
      if (btnAgreeContinue == null) {
        break missingId;
      }

      id = R.id.btn_refuse_review;
      Button btnRefuseReview = rootView.findViewById(id);
      if (btnRefuseReview == null) {
        break missingId;
      }

      return new AppDialogComplianceBinding((LinearLayout) rootView, showContent, showContent2, btnAgreeContinue, btnRefuseReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
