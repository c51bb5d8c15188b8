/*
 * Gives typed references to the fragment_valvoza_live_list layout. This is a LinearLayout root
 * holding a tip bar with a "more" text, and a LodingFrameLayout around a SmartRefreshLayout and
 * RecyclerView. Both inflate overloads end in bind, which requires all five children and throws on
 * the first absent one. The binding holds references only.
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
import com.app.hongxinglin.view.LodingFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_valvoza_live_list layout: tip bar with its more entry, and the loading frame around the refreshable list.
 */
public final class FragmentValvozaLiveListBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LodingFrameLayout loadingLayout;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tipContainer;

  /**
   * Parameters arrive in the order bind looks the views up, which matches the field order.
   */
  public FragmentValvozaLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull LodingFrameLayout loadingLayout,
      @NonNull TextView moreView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout tipContainer) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tipContainer = tipContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValvozaLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent: the root stays detached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValvozaLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_valvoza_live_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValvozaLiveListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup lands after this block, carrying the id of the view that was not
    // found.
    missingId: {
      id = R.id.loading_layout;
      LodingFrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip_container;
      LinearLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field of the new holder is non-null.
      return new FragmentValvozaLiveListBinding((LinearLayout) rootView, loadingLayout, moreView, recyclerView, refreshLayout, tipContainer);
    }
    // The message names the missing resource, for example the entry refresh_layout if the refresh
    // container was removed from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
