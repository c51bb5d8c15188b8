/*
 * Wraps the activity_coupon_detail view tree in typed fields, including a nested binding for the
 * included coupon card. bind finds the get button first, then the include, and hands that sub-tree
 * to LayoutCouponCardBinding.bind before it constructs this object.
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
 * Binds the activity_coupon_detail layout: the coupon card and the get button; the goods list is a
 * fragment of the layout.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView btnGetCoupon;

  /**
   * A nested binding over the included layout, so the card's views are reached as its own fields
   * rather than through rootView.
   */
  @NonNull
  public final LayoutCouponCardBinding layoutCoupon;

  public ActivityCouponDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCoupon,
      @NonNull LayoutCouponCardBinding layoutCoupon) {
    this.rootView = rootView;
    this.btnGetCoupon = btnGetCoupon;
    this.layoutCoupon = layoutCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_get_coupon;
      TextView btnGetCoupon = rootView.findViewById(id);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      // The include is fetched as a plain View because only its id is needed here; the nested bind
      // checks the views inside it.
      View layoutCoupon = rootView.findViewById(id);
      if (layoutCoupon == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, which names an id from the card
      // layout rather than from this one.
      LayoutCouponCardBinding binding_layoutCoupon = LayoutCouponCardBinding.bind(layoutCoupon);

      return new ActivityCouponDetailBinding((LinearLayout) rootView, btnGetCoupon,
          binding_layoutCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
