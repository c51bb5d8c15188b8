/*
 * Gives typed access to the acupoint detail screen: a header handled through its own
 * LayoutHeaderBinding, plus two RecyclerViews. bind resolves title_bar first and wraps it, then
 * resolves the two lists. It constructs the binding only when all three are present.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_meridian_acupoint_detail layout: header (with the filter button), content
 * list and section tabs.
 */
public final class ActivityMeridianAcupointDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final LayoutHeaderBinding titleBar;

  public ActivityMeridianAcupointDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderBinding titleBar, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rvContent = rvContent;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeridianAcupointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeridianAcupointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meridian_acupoint_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeridianAcupointDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the absent view.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The header view is wrapped by LayoutHeaderBinding.bind before the lists are checked, so
      // anything that call throws surfaces ahead of a missing rv_content or rv_tab.
      LayoutHeaderBinding binding_titleBar = LayoutHeaderBinding.bind(titleBar);

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root would throw
      // ClassCastException here, after every child had been found.
      return new ActivityMeridianAcupointDetailBinding((LinearLayout) rootView, binding_titleBar,
          rvContent, rvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
