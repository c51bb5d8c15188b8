/*
 * Binds activity_wuxing_detail, whose player area is an included layout exposed as a
 * LayoutSuperPlayerBinding rather than as a plain view. bind finds layout_player and wraps it,
 * then finds title_layout, rv_acupoint and rv_detail. A missing view stops the lookup and raises a
 * NullPointerException carrying that view's resource name. The inflate overloads only inflate the
 * layout and pass its root to bind.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_wuxing_detail layout: video block, and the acupoint and detail lists below it.
 */
public final class ActivityWuxingDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the included player view; the views inside it are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutSuperPlayerBinding layoutPlayer;

  @NonNull
  public final RecyclerView rvAcupoint;

  @NonNull
  public final RecyclerView rvDetail;

  /**
   * A NestedScrollView found at title_layout, not a text or header view.
   */
  @NonNull
  public final NestedScrollView titleLayout;

  public ActivityWuxingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSuperPlayerBinding layoutPlayer, @NonNull NestedScrollView titleLayout,
      @NonNull RecyclerView rvAcupoint, @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.layoutPlayer = layoutPlayer;
    this.titleLayout = titleLayout;
    this.rvAcupoint = rvAcupoint;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuxingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuxingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's top view; attaching, if asked for,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wuxing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuxingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_player;
      View layoutPlayer = rootView.findViewById(id);
      if (layoutPlayer == null) {
        break missingId;
      }
      // The nested bind runs before title_layout is looked up, so an exception it throws ends this
      // bind before the remaining checks.
      LayoutSuperPlayerBinding binding_layoutPlayer = LayoutSuperPlayerBinding.bind(layoutPlayer);

      id = R.id.title_layout;
      NestedScrollView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_acupoint;
      RecyclerView rvAcupoint = rootView.findViewById(id);
      if (rvAcupoint == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActivityWuxingDetailBinding((LinearLayout) rootView, binding_layoutPlayer,
          titleLayout, rvAcupoint, rvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
