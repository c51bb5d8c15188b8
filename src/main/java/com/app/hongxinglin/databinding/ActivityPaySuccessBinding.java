/*
 * Wraps the payment-success screen, exposing the paid-amount container and text, the collect-info
 * button and hint, and a sell-method hint. bind resolves those five ids in field order and
 * constructs the binding only when all exist. Otherwise the exception names the first absent id.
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
 * Binds the activity_pay_success layout: the paid amount, the collect-info button and the hints.
 */
public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView; this binding attaches no listeners, so any click handling for collect_info_button
   * is set on it by callers.
   */
  @NonNull
  public final TextView collectInfoButton;

  @NonNull
  public final TextView collectInfoHint;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sellMethodHint;

  /**
   * collectInfoButton, collectInfoHint, priceText and sellMethodHint are all TextViews, so only
   * matching bind's return call keeps these four arguments in the right order.
   */
  public ActivityPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectInfoButton, @NonNull TextView collectInfoHint,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceText,
      @NonNull TextView sellMethodHint) {
    this.rootView = rootView;
    this.collectInfoButton = collectInfoButton;
    this.collectInfoHint = collectInfoHint;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.sellMethodHint = sellMethodHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That is the only combination where a
    // null parent works here, since addView is then never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collect_info_button;
      TextView collectInfoButton = rootView.findViewById(id);
      if (collectInfoButton == null) {
        break missingId;
      }

      id = R.id.collect_info_hint;
      TextView collectInfoHint = rootView.findViewById(id);
      if (collectInfoHint == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sell_method_hint;
      TextView sellMethodHint = rootView.findViewById(id);
      if (sellMethodHint == null) {
        break missingId;
      }

      // Example: a layout with all five ids but a FrameLayout root gets here and throws
      // ClassCastException from the cast, not the missing-view exception below.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, collectInfoButton,
          collectInfoHint, priceLayout, priceText, sellMethodHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
