/*
 * Gives typed, non-null access to the tip dialog's notice text and its exit and continue buttons.
 * Inflation always goes through bind, which checks the three ids in order and throws if one is
 * absent. A returned instance therefore always holds all three views.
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
 * Binds the app_dialog_compliance_tip layout: the notice text and the exit / continue buttons.
 */
public final class AppDialogComplianceTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView showContent2;

  @NonNull
  public final Button btnRefuseExit;

  @NonNull
  public final Button btnExitAgreeContinue;

  /**
   * Arguments are matched by position: text, refuse-exit button, then continue button, the same
   * order bind passes them in.
   */
  public AppDialogComplianceTipBinding(@NonNull LinearLayout rootView, @NonNull TextView showContent2, @NonNull Button btnRefuseExit, @NonNull Button btnExitAgreeContinue) {
    this.rootView = rootView;
    this.showContent2 = showContent2;
    this.btnRefuseExit = btnRefuseExit;
    this.btnExitAgreeContinue = btnExitAgreeContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogComplianceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogComplianceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload calls this with a null parent and false, so the root gets no
    // parent layout parameters and stays detached.
    View root = inflater.inflate(R.layout.app_dialog_compliance_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogComplianceTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The show_content2 id name is also looked up by AppDialogComplianceBinding. The search
      // covers only rootView and its descendants, so the two layouts don't interfere.
      id = R.id.show_content2;
      TextView showContent2 = rootView.findViewById(id);
      if (showContent2 == null) {
        break missingId;
      }

      id = R.id.btn_refuse_exit;
      Button btnRefuseExit = rootView.findViewById(id);
      if (btnRefuseExit == null) {
        break missingId;
      }

      id = R.id.btn_exit_agree_continue;
      Button btnExitAgreeContinue = rootView.findViewById(id);
      if (btnExitAgreeContinue == null) {
        break missingId;
      }

      return new AppDialogComplianceTipBinding((LinearLayout) rootView, showContent2, btnRefuseExit, btnExitAgreeContinue);
    }
    // getResourceName turns the failing id into package:type/name form, so a missing exit button
    // is reported as com.app.hongxinglin:id/btn_refuse_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
