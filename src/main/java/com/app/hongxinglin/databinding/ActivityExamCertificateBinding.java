/*
 * Binds activity_exam_certificate into typed fields for the certificate image and its two action
 * texts. inflate creates the layout and passes it to bind, which finds the save text, the share
 * text and the image in that order and builds the binding only when all three exist.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_exam_certificate layout: the certificate image and its share and save
 * buttons (used by both the exam and the check-in certificate screens).
 */
public final class ActivityExamCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView, not a Button. It shares the id name btn_save with the config settings layout, but
   * findViewById only searches this layout's tree, so the two never collide.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShare;

  /**
   * Nothing here loads an image, so this stays at whatever the layout defines until the caller
   * sets one.
   */
  @NonNull
  public final ImageView ivExamCertificate;

  public ActivityExamCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull TextView btnShare,
      @NonNull ImageView ivExamCertificate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivExamCertificate = ivExamCertificate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor order of save, share, image; the first one missing is the
      // id named in the exception.
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_exam_certificate;
      ImageView ivExamCertificate = rootView.findViewById(id);
      if (ivExamCertificate == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element, as getRoot returns that type.
      return new ActivityExamCertificateBinding((LinearLayout) rootView, btnSave, btnShare,
          ivExamCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
