/*
 * Binds the medical write bottom layout: a LinearLayout root with the Button btnCommit and the
 * TextView tvCommitDetail. Callers either inflate a new copy, optionally attaching it to a parent,
 * or pass an existing root to bind; both routes return a binding whose fields are all set.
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
 * Binds the layout_write_medical_bottom layout (case steps 1 and 3): preview text and next button.
 */
public final class LayoutWriteMedicalBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView tvCommitDetail;

  public LayoutWriteMedicalBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
        @NonNull TextView tvCommitDetail) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.tvCommitDetail = tvCommitDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteMedicalBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes are not turned into layout params,
    // so the caller must give it params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteMedicalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_write_medical_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteMedicalBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_commit is checked before tv_commit_detail, so if both are missing only btn_commit is
      // reported in the exception.
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit_detail;
      TextView tvCommitDetail = rootView.findViewById(id);
      if (tvCommitDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new LayoutWriteMedicalBottomBinding((LinearLayout) rootView, btnCommit,
            tvCommitDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
