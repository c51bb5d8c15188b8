/*
 * Gives typed, non-null references to the views of the fragment_person layout, whose root is a
 * ScrollView. Both inflate overloads end in bind. bind looks up every required child by id and
 * builds the holder only when all ten are found. The holder keeps no other state, so each call
 * yields a new set of references to whatever views the given root contains.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_person profile tab: avatar, name, id, phone and bind state, the four counters and the news dot.
 */
public final class FragmentPersonBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ScrollView, so a root of any other type
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvBindState;

  @NonNull
  public final TextView tvCertificateCount;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvHonorCount;

  @NonNull
  public final TextView tvHuid;

  @NonNull
  public final TextView tvMedicalCardCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewNewsDot;

  /**
   * Stores each reference as given, with no checks; bind is the path that ensures none of them is
   * null.
   */
  public FragmentPersonBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvBindState,
      @NonNull TextView tvCertificateCount,
      @NonNull TextView tvCouponCount,
      @NonNull TextView tvHonorCount,
      @NonNull TextView tvHuid,
      @NonNull TextView tvMedicalCardCount,
      @NonNull TextView tvNickname,
      @NonNull TextView tvPhone,
      @NonNull View viewNewsDot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBindState = tvBindState;
    this.tvCertificateCount = tvCertificateCount;
    this.tvCouponCount = tvCouponCount;
    this.tvHonorCount = tvHonorCount;
    this.tvHuid = tvHuid;
    this.tvMedicalCardCount = tvMedicalCardCount;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.viewNewsDot = viewNewsDot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout parameters from that
    // parent, while the decision to attach is left to the next step.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error path can name
    // exactly the view that was absent.
    int id;
    // Any failed lookup breaks out of this labelled block. Only a complete set of views reaches
    // the return, and leaving the block any other way always ends in the throw below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_bind_state;
      TextView tvBindState = rootView.findViewById(id);
      if (tvBindState == null) {
        break missingId;
      }

      id = R.id.tv_certificate_count;
      TextView tvCertificateCount = rootView.findViewById(id);
      if (tvCertificateCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_count;
      TextView tvCouponCount = rootView.findViewById(id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_honor_count;
      TextView tvHonorCount = rootView.findViewById(id);
      if (tvHonorCount == null) {
        break missingId;
      }

      id = R.id.tv_huid;
      TextView tvHuid = rootView.findViewById(id);
      if (tvHuid == null) {
        break missingId;
      }

      id = R.id.tv_medical_card_count;
      TextView tvMedicalCardCount = rootView.findViewById(id);
      if (tvMedicalCardCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_news_dot;
      View viewNewsDot = rootView.findViewById(id);
      if (viewNewsDot == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view. Their order here must match the
      // constructor's parameter order.
      return new FragmentPersonBinding((ScrollView) rootView, ivAvatar, tvBindState, tvCertificateCount, tvCouponCount, tvHonorCount, tvHuid, tvMedicalCardCount, tvNickname, tvPhone, viewNewsDot);
    }
    // Turns the numeric id into its full resource name. For example, if iv_avatar is absent, id
    // still holds R.id.iv_avatar and the message ends with that entry in package:id/iv_avatar
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
