/*
 * Holds the twenty-five child views of the checkout screen plus its LinearLayout root. These
 * include three FrameLayout rows, two images, address and summary containers, a RecyclerView, two
 * MoneyView amounts and many texts. Callers inflate once, fill the fields and read the root from
 * getRoot. bind fetches each id alphabetically by field name and stops at the first one missing.
 * The constructor's twenty-six parameters follow that same order, so both must change together
 * when a view is added or removed.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.MoneyView;

/**
 * Binds the activity_pay layout: the course, the address, coupon, info and pay-type rows, and the
 * pay bar.
 */
public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under fl_coupon. Like flOpenInfo and flPayType it is a FrameLayout, so the compiler
   * cannot tell the three apart and they must be passed in their declared order.
   */
  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final FrameLayout flOpenInfo;

  @NonNull
  public final FrameLayout flPayType;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llClassList;

  @NonNull
  public final LinearLayout llPayAmount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConsignee;

  /**
   * A MoneyView rather than a TextView. The id tv_coupon must hold a MoneyView, or bind throws
   * ClassCastException at the assignment instead of reporting a missing id.
   */
  @NonNull
  public final MoneyView tvCoupon;

  @NonNull
  public final TextView tvCurriculumName;

  @NonNull
  public final TextView tvDisPrice;

  @NonNull
  public final TextView tvOpenInfo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  /**
   * The second MoneyView field; tv_promotion and tv_coupon are the only two ids here that need
   * that class.
   */
  @NonNull
  public final MoneyView tvPromotion;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Takes twenty-six positional parameters, with runs of the same type such as the TextViews
   * tvAddAddress, tvAddress and tvConsignee. Only reading checks the argument order, so keep it
   * aligned with bind's return statement.
   */
  public ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCoupon,
      @NonNull FrameLayout flOpenInfo, @NonNull FrameLayout flPayType, @NonNull ImageView ivCover,
      @NonNull ImageView ivShopIcon, @NonNull LinearLayout llAddressInfo,
      @NonNull LinearLayout llClassList, @NonNull LinearLayout llPayAmount,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddress,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress, @NonNull TextView tvConsignee,
      @NonNull MoneyView tvCoupon, @NonNull TextView tvCurriculumName, @NonNull TextView tvDisPrice,
      @NonNull TextView tvOpenInfo, @NonNull TextView tvPay, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayType, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull MoneyView tvPromotion, @NonNull TextView tvShopName, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.flCoupon = flCoupon;
    this.flOpenInfo = flOpenInfo;
    this.flPayType = flPayType;
    this.ivCover = ivCover;
    this.ivShopIcon = ivShopIcon;
    this.llAddressInfo = llAddressInfo;
    this.llClassList = llClassList;
    this.llPayAmount = llPayAmount;
    this.recyclerView = recyclerView;
    this.rlAddress = rlAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvConsignee = tvConsignee;
    this.tvCoupon = tvCoupon;
    this.tvCurriculumName = tvCurriculumName;
    this.tvDisPrice = tvDisPrice;
    this.tvOpenInfo = tvOpenInfo;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvPromotion = tvPromotion;
    this.tvShopName = tvShopName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout parameters from, so the root
    // comes back without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned View is always the
    // layout's root and bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacked both rl_address and tv_phone, the rl_address check fails first
    // and id stays R.id.rl_address. The tv_phone lookup never runs, so fixing one missing id can
    // reveal the next.
    missingId: {
      id = R.id.fl_coupon;
      FrameLayout flCoupon = rootView.findViewById(id);
      if (flCoupon == null) {
        break missingId;
      }

      // R.id.fl_openInfo and R.id.fl_payType keep the exact spelling of the layout's ids, capitals
      // included. Any other spelling would not compile against R.
      id = R.id.fl_openInfo;
      FrameLayout flOpenInfo = rootView.findViewById(id);
      if (flOpenInfo == null) {
        break missingId;
      }

      id = R.id.fl_payType;
      FrameLayout flPayType = rootView.findViewById(id);
      if (flPayType == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      ImageView ivShopIcon = rootView.findViewById(id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = rootView.findViewById(id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_class_list;
      LinearLayout llClassList = rootView.findViewById(id);
      if (llClassList == null) {
        break missingId;
      }

      id = R.id.ll_pay_amount;
      LinearLayout llPayAmount = rootView.findViewById(id);
      if (llPayAmount == null) {
        break missingId;
      }

      // Other layouts also use the recycler_view id. findViewById resolves it only within this
      // rootView's tree, so those other screens do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = rootView.findViewById(id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      MoneyView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_name;
      TextView tvCurriculumName = rootView.findViewById(id);
      if (tvCurriculumName == null) {
        break missingId;
      }

      id = R.id.tv_dis_price;
      TextView tvDisPrice = rootView.findViewById(id);
      if (tvDisPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_info;
      TextView tvOpenInfo = rootView.findViewById(id);
      if (tvOpenInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      MoneyView tvPromotion = rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // All twenty-five lookups have succeeded by this point, so every field of the new binding is
      // non-null, matching the NonNull annotations. The cast still needs the root to be a
      // LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, flCoupon, flOpenInfo, flPayType,
          ivCover, ivShopIcon, llAddressInfo, llClassList, llPayAmount, recyclerView, rlAddress,
          tvAddAddress, tvAddress, tvConsignee, tvCoupon, tvCurriculumName, tvDisPrice, tvOpenInfo,
          tvPay, tvPayAmount, tvPayType, tvPhone, tvPrice, tvPromotion, tvShopName, tvTotalPrice);
    }
    // The throw is bind's only other exit, so a binding returned by bind always has every view,
    // and its fields need no null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
