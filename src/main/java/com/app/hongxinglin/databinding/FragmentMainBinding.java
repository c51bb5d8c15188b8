/*
 * Gives typed, non-null access to the main screen's container, refresh layout and search text
 * view. An inflate overload loads fragment_main and passes the root to bind. bind resolves all
 * three ids and constructs the instance, or throws naming the first missing one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_main home tab: search entry and the refreshable section container.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchView;

  /**
   * Takes views in the same order bind looks them up; no null checks happen here.
   */
  public FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView searchView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // refresh_layout is also looked up by FragmentBaseListBinding. findViewById searches only
      // rootView and its descendants, so each binding gets the view from its own layout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, llContainer, refreshLayout, searchView);
    }
    // A missing view, for example search_view, ends here with id still holding R.id.search_view,
    // and the thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
