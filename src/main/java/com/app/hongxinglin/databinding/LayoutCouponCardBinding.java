/*
 * Gathers the five views of layout_coupon_card, one ImageView and four TextViews, under their
 * LinearLayout root so callers can fill a coupon without searching for each view. inflate creates
 * the tree and calls bind. bind looks the ids up in the order iv_status, tv_coupon_name, tv_date,
 * tv_face_amount, tv_threshold and stops at the first gap.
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
 * Binds the layout_coupon_card layout: a coupon with its amount, name, threshold, dates and status
 * mark.
 */
public final class LayoutCouponCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFaceAmount;

  @NonNull
  public final TextView tvThreshold;

  public LayoutCouponCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvCouponName, @NonNull TextView tvDate, @NonNull TextView tvFaceAmount,
      @NonNull TextView tvThreshold) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvCouponName = tvCouponName;
    this.tvDate = tvDate;
    this.tvFaceAmount = tvFaceAmount;
    this.tvThreshold = tvThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponCardBinding bind(@NonNull View rootView) {
    // The labelled block is a single exit for all five checks: any break skips the constructor and
    // falls through to the exception, with id still set to the lookup that failed. For example, if
    // tv_date and tv_threshold were both absent, the message names tv_date, since tv_threshold is
    // never searched.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_face_amount;
      TextView tvFaceAmount = rootView.findViewById(id);
      if (tvFaceAmount == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TextView tvThreshold = rootView.findViewById(id);
      if (tvThreshold == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when all five
      // children were found.
      return new LayoutCouponCardBinding((LinearLayout) rootView, ivStatus, tvCouponName, tvDate,
          tvFaceAmount, tvThreshold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
