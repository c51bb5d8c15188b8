/*
 * Binds activity_zhuanti_detail: the included player layout as a LayoutSuperPlayerBinding, a
 * NestedScrollView at content_layout, a RecyclerView and the tv_careful_matter text. It has the
 * same flow as the other bindings here. The layout is inflated detached and optionally attached,
 * then passed to bind. bind resolves the views in order and throws a NullPointerException with the
 * first missing view's resource name.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_zhuanti_detail layout: video block, acupoint strip and cautions.
 */
public final class ActivityZhuantiDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * Nested binding for the included player view; its inner views are reached through it.
   */
  @NonNull
  public final LayoutSuperPlayerBinding playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCarefulMatter;

  /**
   * Parameter order follows bind's lookup order; fields are assigned by name, so only bind's
   * constructor call must match it.
   */
  public ActivityZhuantiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSuperPlayerBinding playerLayout, @NonNull NestedScrollView contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCarefulMatter) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.tvCarefulMatter = tvCarefulMatter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuantiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuantiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own top view; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zhuanti_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuantiDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_layout;
      View playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }
      // player_layout is found as a plain View and wrapped before content_layout is checked, so an
      // exception from the nested bind surfaces first.
      LayoutSuperPlayerBinding binding_playerLayout = LayoutSuperPlayerBinding.bind(playerLayout);

      id = R.id.content_layout;
      NestedScrollView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so this finds the recycler_view
      // inside this layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_careful_matter;
      TextView tvCarefulMatter = rootView.findViewById(id);
      if (tvCarefulMatter == null) {
        break missingId;
      }

      // All lookups passed; the root must still be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityZhuantiDetailBinding((LinearLayout) rootView, binding_playerLayout,
          contentLayout, recyclerView, tvCarefulMatter);
    }
    // id names the view whose lookup failed, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
