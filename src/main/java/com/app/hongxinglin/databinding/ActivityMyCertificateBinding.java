/*
 * Holds the root and the certificate-count text of the certificate screen. inflate builds the
 * tree, and bind confirms that tv_certificate_count exists, otherwise throwing with that id's
 * name.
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
 * Binds the activity_my_certificate header with the certificate count.
 */
public final class ActivityMyCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCertificateCount;

  /**
   * Both fields are final and set once here, so one binding stays tied to one inflated tree.
   * Binding a new tree means calling bind or inflate again.
   */
  public ActivityMyCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCertificateCount) {
    this.rootView = rootView;
    this.tvCertificateCount = tvCertificateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_certificate, parent, false);
    // Adding the view here, rather than through inflate's own attach flag, keeps the returned root
    // the same in both cases, so bind always receives the layout's root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_certificate_count;
      TextView tvCertificateCount = rootView.findViewById(id);
      if (tvCertificateCount == null) {
        break missingId;
      }

      return new ActivityMyCertificateBinding((LinearLayout) rootView, tvCertificateCount);
    }
    // With only one lookup, this line is reached only when tv_certificate_count is absent, so the
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
