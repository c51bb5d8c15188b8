/*
 * Holds the iv_back ImageView of layout_exam_rank_title and its LinearLayout root. The inflate
 * overloads create the tree and call bind, which performs the single lookup and throws
 * NullPointerException naming iv_back when it is absent.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the layout_exam_rank_title layout: the exam ranking title bar with its back button.
 */
public final class LayoutExamRankTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  public LayoutExamRankTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamRankTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      // The result is typed as ImageView; if the view with this id is of another class, the
      // assignment throws ClassCastException rather than taking the missing-id path.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Only the root's type is checked by cast here; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutExamRankTitleBinding((LinearLayout) rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
