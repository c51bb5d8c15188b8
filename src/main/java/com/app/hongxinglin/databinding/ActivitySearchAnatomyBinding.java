/*
 * Wraps the activity_search_anatomy view tree in one object of typed, final view references. Both
 * inflate overloads build the tree and then hand its root to bind. bind looks up each required
 * view by id in a fixed order and either builds the holder or throws, naming the first id it could
 * not find. The holder keeps no state of its own beyond these references, and they all point into
 * the one tree that getRoot returns.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the activity_search_anatomy layout: back, search field, history tags and the results list.
 */
public final class ActivitySearchAnatomyBinding implements ViewBinding {
  /**
   * Root of the tree, the same object bind was given, cast to LinearLayout; the other fields are
   * views found inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowHistory;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchView searchView;

  /**
   * The constructor only stores the references, and the non-null annotations are lint hints, so
   * building the holder directly skips the checks that bind performs.
   */
  public ActivitySearchAnatomyBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack,
      @NonNull SearchView searchView, @NonNull LinearLayout layoutHistory,
      @NonNull TextView ivDelete, @NonNull TagFlowLayout flowHistory,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.searchView = searchView;
    this.layoutHistory = layoutHistory;
    this.ivDelete = ivDelete;
    this.flowHistory = flowHistory;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAnatomyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAnatomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout params, and it
    // makes inflate return the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_search_anatomy, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAnatomyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null.
    int id;
    // Every failed lookup breaks to the code after this block; the block returns only when all
    // seven views were found.
    missingId: {
      id = R.id.iv_back;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The search field carries iv_search_button, the id SearchAnatomyActivity.onClick expands it
      // for.
      id = R.id.iv_search_button;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.flow_history;
      TagFlowLayout flowHistory = rootView.findViewById(id);
      if (flowHistory == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every id was found.
      return new ActivitySearchAnatomyBinding((LinearLayout) rootView, ivBack, searchView,
          layoutHistory, ivDelete, flowHistory, refreshLayout, recyclerView);
    }
    // getResourceName gives the full package:type/entry name for the message; a layout missing
    // only recycler_view passes the six earlier lookups and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
