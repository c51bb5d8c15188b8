/*
 * Gives typed, non-null access to the bind-phone dialog: close icon, country code label, phone and
 * code inputs, the send-code view and the submit button. An inflate overload loads
 * dialog_bind_phone and hands the root to bind. bind resolves the six ids in a fixed order and
 * builds the instance, or throws naming the first id it could not find. Fields are final, so one
 * instance serves one view tree.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.app.hongxinglin.view.CountDownTextView;

import com.app.hongxinglin.R;

/**
 * Binds the dialog_bind_phone layout: close, country code, phone and code inputs, send-code and submit.
 */
public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView countryCodeView;

  @NonNull
  public final EditText phoneInput;

  /**
   * Held as CountDownTextView rather than a plain TextView, so its own methods need no cast. The
   * layout must use that class for send_code_button.
   */
  @NonNull
  public final CountDownTextView sendCodeButton;

  @NonNull
  public final Button submitButton;

  /**
   * Takes views in the same order as bind's lookups; nothing here checks for null.
   */
  public DialogBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull EditText codeInput,
      @NonNull TextView countryCodeView,
      @NonNull EditText phoneInput,
      @NonNull CountDownTextView sendCodeButton,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.countryCodeView = countryCodeView;
    this.phoneInput = phoneInput;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the dialog's root itself, which is what
    // bind needs. With attachToRoot true it would return parent instead.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id. A layout lacking both code_input and submit_button
    // reports only code_input, since it is checked first.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      TextView countryCodeView = rootView.findViewById(id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      CountDownTextView sendCodeButton = rootView.findViewById(id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; otherwise ClassCastException is thrown instead of the
      // missing-view error.
      return new DialogBindPhoneBinding((LinearLayout) rootView, closeButton, codeInput, countryCodeView, phoneInput, sendCodeButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
