/*
 * Gives typed, non-null access to the 24 child views of the column detail header. These are the
 * cover and arrow images, the normal and signed-up header blocks, the promotion, countdown,
 * time-limit and remaining-count blocks, and the service and shop rows. Inflation and binding
 * follow one path: an inflate overload loads app_fragment_column_detail_header, then bind resolves
 * every id and calls the constructor. Every view is required, so binding fails unless all of them
 * exist in the layout at once. Fields are final and set once per view tree.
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
import com.app.hongxinglin.view.CountDownTextView;

import com.app.hongxinglin.R;

/**
 * Binds the app_fragment_column_detail_header layout: the cover, the normal and signed-up headers,
 * the promotion block, and the service and shop rows.
 */
public final class AppFragmentColumnDetailHeaderBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to LinearLayout, and it is what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final LinearLayout layoutCountDown;

  /**
   * Both header blocks are held at once; this class does not choose between them, it only
   * guarantees both were found.
   */
  @NonNull
  public final LinearLayout layoutNormalHeader;

  @NonNull
  public final LinearLayout layoutPromotion;

  @NonNull
  public final LinearLayout layoutPromotionEnd;

  @NonNull
  public final LinearLayout layoutRemainNum;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final LinearLayout layoutSignedHeader;

  @NonNull
  public final LinearLayout layoutTimeLimit;

  /**
   * Typed as CountDownTextView, so callers reach that class's own methods without a cast. The view
   * with this id in the layout must be a CountDownTextView or a subclass.
   */
  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvCountDownLabel;

  @NonNull
  public final TextView tvCurriculumName;

  @NonNull
  public final TextView tvCurriculumTitle;

  @NonNull
  public final TextView tvEnrollDate;

  @NonNull
  public final TextView tvPromotionPrice;

  @NonNull
  public final TextView tvPromotionType;

  @NonNull
  public final TextView tvRemainNum;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStudyNum;

  /**
   * Parameters follow the same alphabetical order as the fields and as the lookups in bind. With
   * this many TextView neighbours, swapping two arguments still compiles, so positional order
   * matters.
   */
  public AppFragmentColumnDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivRightArrow, @NonNull ImageView ivShopIcon,
      @NonNull LinearLayout layoutCountDown, @NonNull LinearLayout layoutNormalHeader,
      @NonNull LinearLayout layoutPromotion, @NonNull LinearLayout layoutPromotionEnd,
      @NonNull LinearLayout layoutRemainNum, @NonNull LinearLayout layoutService,
      @NonNull LinearLayout layoutShop, @NonNull LinearLayout layoutSignedHeader,
      @NonNull LinearLayout layoutTimeLimit, @NonNull CountDownTextView tvCountDown,
      @NonNull TextView tvCountDownLabel, @NonNull TextView tvCurriculumName,
      @NonNull TextView tvCurriculumTitle, @NonNull TextView tvEnrollDate,
      @NonNull TextView tvPromotionPrice, @NonNull TextView tvPromotionType,
      @NonNull TextView tvRemainNum, @NonNull TextView tvSellPrice, @NonNull TextView tvService,
      @NonNull TextView tvShopName, @NonNull TextView tvStudyNum) {
    // Plain assignments: the constructor neither checks for null nor copies anything, so the
    // fields hold the very views in the tree.
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRightArrow = ivRightArrow;
    this.ivShopIcon = ivShopIcon;
    this.layoutCountDown = layoutCountDown;
    this.layoutNormalHeader = layoutNormalHeader;
    this.layoutPromotion = layoutPromotion;
    this.layoutPromotionEnd = layoutPromotionEnd;
    this.layoutRemainNum = layoutRemainNum;
    this.layoutService = layoutService;
    this.layoutShop = layoutShop;
    this.layoutSignedHeader = layoutSignedHeader;
    this.layoutTimeLimit = layoutTimeLimit;
    this.tvCountDown = tvCountDown;
    this.tvCountDownLabel = tvCountDownLabel;
    this.tvCurriculumName = tvCurriculumName;
    this.tvCurriculumTitle = tvCurriculumTitle;
    this.tvEnrollDate = tvEnrollDate;
    this.tvPromotionPrice = tvPromotionPrice;
    this.tvPromotionType = tvPromotionType;
    this.tvRemainNum = tvRemainNum;
    this.tvSellPrice = tvSellPrice;
    this.tvService = tvService;
    this.tvShopName = tvShopName;
    this.tvStudyNum = tvStudyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout.
    return rootView;
  }

  @NonNull
  public static AppFragmentColumnDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no parent: the root gets no parent layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentColumnDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. That root is what bind expects, and attaching happens afterwards only when asked.
    View root = inflater.inflate(R.layout.app_fragment_column_detail_header, parent, false);
    if (attachToParent) {
      // When attaching, parent must be non-null; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentColumnDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while id
    // keeps the last id tried. Reaching the return inside the block means all 24 lookups
    // succeeded.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      ImageView ivShopIcon = rootView.findViewById(id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.layout_count_down;
      LinearLayout layoutCountDown = rootView.findViewById(id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layout_normal_header;
      LinearLayout layoutNormalHeader = rootView.findViewById(id);
      if (layoutNormalHeader == null) {
        break missingId;
      }

      id = R.id.layout_promotion;
      LinearLayout layoutPromotion = rootView.findViewById(id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.layout_promotion_end;
      LinearLayout layoutPromotionEnd = rootView.findViewById(id);
      if (layoutPromotionEnd == null) {
        break missingId;
      }

      id = R.id.layout_remain_num;
      LinearLayout layoutRemainNum = rootView.findViewById(id);
      if (layoutRemainNum == null) {
        break missingId;
      }

      id = R.id.layout_service;
      LinearLayout layoutService = rootView.findViewById(id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      LinearLayout layoutShop = rootView.findViewById(id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layout_signed_header;
      LinearLayout layoutSignedHeader = rootView.findViewById(id);
      if (layoutSignedHeader == null) {
        break missingId;
      }

      id = R.id.layout_time_limit;
      LinearLayout layoutTimeLimit = rootView.findViewById(id);
      if (layoutTimeLimit == null) {
        break missingId;
      }

      // findViewById's result is cast to the variable's type. A view with this id of another class
      // would throw ClassCastException here rather than take the missing-view path.
      id = R.id.tv_count_down;
      CountDownTextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down_label;
      TextView tvCountDownLabel = rootView.findViewById(id);
      if (tvCountDownLabel == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_name;
      TextView tvCurriculumName = rootView.findViewById(id);
      if (tvCurriculumName == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_title;
      TextView tvCurriculumTitle = rootView.findViewById(id);
      if (tvCurriculumTitle == null) {
        break missingId;
      }

      id = R.id.tv_enroll_date;
      TextView tvEnrollDate = rootView.findViewById(id);
      if (tvEnrollDate == null) {
        break missingId;
      }

      id = R.id.tv_promotion_price;
      TextView tvPromotionPrice = rootView.findViewById(id);
      if (tvPromotionPrice == null) {
        break missingId;
      }

      id = R.id.tv_promotion_type;
      TextView tvPromotionType = rootView.findViewById(id);
      if (tvPromotionType == null) {
        break missingId;
      }

      id = R.id.tv_remain_num;
      TextView tvRemainNum = rootView.findViewById(id);
      if (tvRemainNum == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = rootView.findViewById(id);
      if (tvStudyNum == null) {
        break missingId;
      }

      // Arguments mirror the constructor order exactly. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new AppFragmentColumnDetailHeaderBinding((LinearLayout) rootView, ivCover,
          ivRightArrow, ivShopIcon, layoutCountDown, layoutNormalHeader, layoutPromotion,
          layoutPromotionEnd, layoutRemainNum, layoutService, layoutShop, layoutSignedHeader,
          layoutTimeLimit, tvCountDown, tvCountDownLabel, tvCurriculumName, tvCurriculumTitle,
          tvEnrollDate, tvPromotionPrice, tvPromotionType, tvRemainNum, tvSellPrice, tvService,
          tvShopName, tvStudyNum);
    }
    // Only reached through a break. For example, if everything through layout_time_limit exists
    // but tv_count_down does not, id is R.id.tv_count_down and the message ends in
    // id/tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
