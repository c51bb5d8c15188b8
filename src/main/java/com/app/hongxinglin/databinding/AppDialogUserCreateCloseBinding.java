/*
 * Gives typed, non-null access to the user-create-close dialog's text input, close icon, and
 * cancel and confirm labels. The inflate overloads load app_dialog_user_create_close and delegate
 * to bind, which resolves the four ids and constructs the instance. bind also works on a root
 * inflated elsewhere.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the app_dialog_user_create_close dialog: reason input, close, cancel and confirm.
 */
public final class AppDialogUserCreateCloseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Accepts any views without validation, so instances built directly bypass the missing-view
   * check in bind.
   */
  public AppDialogUserCreateCloseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent,
      @NonNull ImageView ivClose,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers can use LinearLayout methods on
    // the root without casting.
    return rootView;
  }

  @NonNull
  public static AppDialogUserCreateCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogUserCreateCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dialog_user_create_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogUserCreateCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first absent view. If both iv_close and
      // tv_confirm were missing, only iv_close is reported.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new AppDialogUserCreateCloseBinding((LinearLayout) rootView, etContent, ivClose, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
