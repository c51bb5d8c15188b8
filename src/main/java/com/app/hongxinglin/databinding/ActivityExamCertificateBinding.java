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
 * buttons.
 */
public final class ActivityExamCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnExamSave;

  @NonNull
  public final TextView btnExamShare;

  @NonNull
  public final ImageView ivCertificate;

  public ActivityExamCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExamSave, @NonNull TextView btnExamShare,
      @NonNull ImageView ivCertificate) {
    this.rootView = rootView;
    this.btnExamSave = btnExamSave;
    this.btnExamShare = btnExamShare;
    this.ivCertificate = ivCertificate;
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
      id = R.id.btn_exam_save;
      TextView btnExamSave = rootView.findViewById(id);
      if (btnExamSave == null) {
        break missingId;
      }

      id = R.id.btn_exam_share;
      TextView btnExamShare = rootView.findViewById(id);
      if (btnExamShare == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      ImageView ivCertificate = rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      return new ActivityExamCertificateBinding((LinearLayout) rootView, btnExamSave, btnExamShare,
          ivCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
