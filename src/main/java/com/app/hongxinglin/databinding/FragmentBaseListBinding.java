/*
 * Gives typed, non-null access to the shared list screen: a bottom container, the
 * LodingFrameLayout, the SmartRefreshLayout and the RecyclerView. Inflation goes through bind,
 * which resolves the four ids and builds the instance, or throws naming the first one missing.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_base_list layout: the loading frame around the refreshable list, and a bottom container.
 */
public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Typed as LodingFrameLayout, so the layout must use that class under loading_layout, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LodingFrameLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order is bottom container, loading layout, recycler view, refresh layout, matching
   * the lookup order in bind.
   */
  public FragmentBaseListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer,
      @NonNull LodingFrameLayout loadingLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the failing id for the message below.
    // If recycler_view is absent, refresh_layout is never looked up.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LodingFrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh_layout is the same id name FragmentMainBinding looks up. Each binding searches
      // only its own rootView subtree, so the two layouts do not clash.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentBaseListBinding((LinearLayout) rootView, bottomContainer, loadingLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
