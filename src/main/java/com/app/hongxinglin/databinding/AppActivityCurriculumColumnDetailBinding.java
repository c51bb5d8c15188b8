/*
 * Binds the app_activity_curriculum_column_detail layout into typed fields, including a
 * LayoutColumnActionBinding for the included action block. inflate creates the tree and delegates
 * to bind. bind looks up eleven ids in field order and builds the nested binding right after
 * include_action is found. The first null lookup breaks to a shared exit that throws
 * NullPointerException naming that id, so a returned binding has every view present.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.google.android.material.tabs.TabLayout;

import com.app.hongxinglin.R;

/**
 * Binds the app_activity_curriculum_column_detail layout: the loading frame around the header,
 * actions, tabs and pages, the assistant button and the bottom buy bar.
 */
public final class AppActivityCurriculumColumnDetailBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here. The field, getRoot and the cast in bind must change together
   * if the layout's root type changes, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Wraps the view found at include_action. It is created before iv_ta and the later ids are
   * checked, and it is discarded with everything else if a later lookup fails.
   */
  @NonNull
  public final LayoutColumnActionBinding includeAction;

  @NonNull
  public final ImageView ivTa;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LodingFrameLayout lodingLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScribingPrice;

  @NonNull
  public final TextView tvSetState;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the field order, which is also bind's lookup order. Four TextView parameters
   * sit side by side, so a swapped argument compiles without warning.
   */
  public AppActivityCurriculumColumnDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LayoutColumnActionBinding includeAction,
      @NonNull ImageView ivTa, @NonNull LinearLayout llBottom,
      @NonNull LodingFrameLayout lodingLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFree, @NonNull TextView tvPrice, @NonNull TextView tvScribingPrice,
      @NonNull TextView tvSetState, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeAction = includeAction;
    this.ivTa = ivTa;
    this.llBottom = llBottom;
    this.lodingLayout = lodingLayout;
    this.tabLayout = tabLayout;
    this.tvFree = tvFree;
    this.tvPrice = tvPrice;
    this.tvScribingPrice = tvScribingPrice;
    this.tvSetState = tvSetState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCurriculumColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCurriculumColumnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_curriculum_column_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCurriculumColumnDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path below knows which one was null.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_action;
      View includeAction = rootView.findViewById(id);
      if (includeAction == null) {
        break missingId;
      }
      // Runs only after a non-null include_action, so the nested bind always gets a real view.
      LayoutColumnActionBinding binding_includeAction = LayoutColumnActionBinding.bind(includeAction);

      id = R.id.iv_ta;
      ImageView ivTa = rootView.findViewById(id);
      if (ivTa == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loding_layout;
      // findViewById searches the root and all its descendants, so nesting depth does not matter.
      // If two views share an id, the first one found is used. The assignment also casts to
      // LodingFrameLayout, so a view of another class at this id fails with ClassCastException.
      LodingFrameLayout lodingLayout = rootView.findViewById(id);
      if (lodingLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_scribing_price;
      TextView tvScribingPrice = rootView.findViewById(id);
      if (tvScribingPrice == null) {
        break missingId;
      }

      id = R.id.tv_set_state;
      TextView tvSetState = rootView.findViewById(id);
      if (tvSetState == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppActivityCurriculumColumnDetailBinding((FrameLayout) rootView, contentLayout,
          binding_includeAction, ivTa, llBottom, lodingLayout, tabLayout, tvFree, tvPrice,
          tvScribingPrice, tvSetState, viewPager);
    }
    // A layout missing tv_price yields a message ending in id/tv_price. tv_scribing_price and the
    // later ids are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
