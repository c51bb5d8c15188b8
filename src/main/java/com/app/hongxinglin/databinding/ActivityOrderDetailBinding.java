/*
 * Collects the order detail screen's pay bar, goods list, a CountDownTextView and eight action or
 * status texts into final fields for the activity to fill. bind walks the eleven child ids
 * alphabetically from pay_bar to tv_sure and stops at the first absent one. That order decides
 * which id an incomplete layout reports, and the constructor takes its arguments in the same
 * order.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.hongxinglin.view.CountDownTextView;

import com.app.hongxinglin.R;

/**
 * Binds the activity_order_detail layout: the order status, its goods list, the pay bar and the
 * order actions.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout payBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvComment;

  /**
   * Typed as CountDownTextView, so tv_count_down must hold that class. A plain TextView there
   * makes bind throw ClassCastException at the assignment, not the missing-id exception.
   */
  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSure;

  /**
   * Eight of the twelve parameters are TextViews, most of them next to each other. Reordering them
   * while editing this signature compiles cleanly and can silently put, for example, the price
   * text where the status text belongs.
   */
  public ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout payBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvApply, @NonNull TextView tvComment,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvDiscuss,
      @NonNull TextView tvLogistics, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.payBar = payBar;
    this.recyclerView = recyclerView;
    this.tvApply = tvApply;
    this.tvComment = tvComment;
    this.tvCountDown = tvCountDown;
    this.tvDiscuss = tvDiscuss;
    this.tvLogistics = tvLogistics;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // addView keeps the layout parameters that inflate generated from parent, because inflate was
    // given parent even though it did not attach the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: for a layout with every id except tv_logistics and tv_sure, bind passes the first
    // six checks and breaks at tv_logistics. It never looks at tv_sure, so only tv_logistics is
    // named.
    missingId: {
      id = R.id.pay_bar;
      LinearLayout payBar = rootView.findViewById(id);
      if (payBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      CountDownTextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_discuss;
      TextView tvDiscuss = rootView.findViewById(id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityOrderDetailBinding((LinearLayout) rootView, payBar, recyclerView, tvApply,
          tvComment, tvCountDown, tvDiscuss, tvLogistics, tvPay, tvPrice, tvStatus, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message from the resolved name, giving text such as "Missing required view
    // with ID:" followed by package:id/tv_sure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
