/*
 * Wraps an inflated activity_bind_phone layout: a root LinearLayout holding two EditTexts, a
 * country-code TextView, a confirm Button and a CountDownTextView used as the send-code control.
 * inflate inflates the layout without attaching it, adds it to a parent on request, and passes the
 * root to bind. bind finds the five children in field order and throws a NullPointerException
 * naming the first id it cannot resolve.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.app.hongxinglin.view.CountDownTextView;

import com.app.hongxinglin.R;

/**
 * Binds the activity_bind_phone layout: country code, phone and code inputs, send-code and confirm buttons.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as the app's CountDownTextView, so the view under btn_send_captcha must be that class or
   * a subclass of it.
   */
  @NonNull
  public final CountDownTextView btnSendCaptcha;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView tvCountryCode;

  public ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm,
      @NonNull CountDownTextView btnSendCaptcha,
      @NonNull EditText editCode,
      @NonNull EditText editPhone,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSendCaptcha = btnSendCaptcha;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the parent, if given, shapes its layout params, and the
    // real attach happens below.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is confirm, send-code, code, phone, then country code. If both inputs are
    // missing, the message names edit_code, because it is checked first.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_send_captcha;
      // findViewById casts to CountDownTextView here, so a plain TextView under this id throws a
      // ClassCastException rather than reaching the missing-id path.
      CountDownTextView btnSendCaptcha = rootView.findViewById(id);
      if (btnSendCaptcha == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other root types throw a ClassCastException on this cast.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnConfirm, btnSendCaptcha, editCode, editPhone, tvCountryCode);
    }
    // Runs only after a break; id holds the failed lookup, and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
