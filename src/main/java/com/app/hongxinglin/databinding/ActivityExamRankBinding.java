/*
 * Binds activity_exam_rank into typed fields for the current user's avatar, rank text and extra
 * text, together with an included title bar bound through LayoutExamRankTitleBinding. inflate
 * creates the layout and calls bind, which finds iv_head, then the title include, then the two
 * texts, and builds the binding only when every lookup succeeds.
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
 * Binds the activity_exam_rank layout: the title bar and the current user's own rank.
 */
public final class ActivityExamRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * The include id title_bar has the same name as in the exam introduce layout, but here it is
   * bound with LayoutExamRankTitleBinding, because the binding class follows the included layout
   * rather than the id.
   */
  @NonNull
  public final LayoutExamRankTitleBinding titleBar;

  /**
   * tvMateData and tvRank are plain texts that this class leaves for the caller to fill.
   */
  @NonNull
  public final TextView tvMateData;

  @NonNull
  public final TextView tvRank;

  public ActivityExamRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LayoutExamRankTitleBinding titleBar, @NonNull TextView tvMateData,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.titleBar = titleBar;
    this.tvMateData = tvMateData;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_head, the title include, tv_mate_data, tv_rank; the first one missing
      // is the only id named.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before tv_mate_data is looked up, so a fault inside the title layout
      // is reported ahead of a missing text below.
      LayoutExamRankTitleBinding binding_titleBar = LayoutExamRankTitleBinding.bind(titleBar);

      id = R.id.tv_mate_data;
      TextView tvMateData = rootView.findViewById(id);
      if (tvMateData == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type.
      return new ActivityExamRankBinding((LinearLayout) rootView, ivHead, binding_titleBar,
          tvMateData, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
