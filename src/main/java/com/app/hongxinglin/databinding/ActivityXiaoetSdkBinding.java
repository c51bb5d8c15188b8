/*
 * Exposes the back and share images, the title text and the RelativeLayout at rlWebParent of the
 * activity_xiaoet_sdk layout. Callers either use inflate or hand an existing root to bind. bind
 * checks iv_back, iv_share, rlWebParent and tv_title in that order and throws a
 * NullPointerException naming the first one absent. A binding therefore always holds all four.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_xiaoet_sdk layout: back, title and share of the bar above the web parent.
 */
public final class ActivityXiaoetSdkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * Only the container itself is bound; children added to it at run time are not reachable through
   * this binding.
   */
  @NonNull
  public final RelativeLayout rlWebParent;

  @NonNull
  public final TextView tvTitle;

  public ActivityXiaoetSdkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlWebParent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlWebParent = rlWebParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoetSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoetSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind gets the layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_xiaoet_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoetSdkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // This ID is spelled rlWebParent, not in snake case like its siblings; the lookup depends on
      // that exact spelling.
      id = R.id.rlWebParent;
      RelativeLayout rlWebParent = rootView.findViewById(id);
      if (rlWebParent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityXiaoetSdkBinding((LinearLayout) rootView, ivBack, ivShare, rlWebParent, tvTitle);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
