/*
 * Wraps an inflated search screen so callers reach its keyword field, clear control, tags layout
 * and results list through final fields instead of repeated lookups. Both inflate overloads lead
 * into bind. bind looks up each required id in turn and either builds the binding or throws,
 * naming the first absent id. getRoot hands back the LinearLayout that holds them all.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.SearchHistoryTagsLayout;

/**
 * Binds the activity_merdian_search layout: keyword field with its clear button, searched tags and
 * the results grid.
 */
public final class ActivityMerdianSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchHistoryTagsLayout tagsLayout;

  /**
   * Arguments follow bind's lookup order, so tagsLayout comes before recyclerView even though the
   * fields are declared the other way round. An EditText also fits the ivClear parameter, so
   * swapping etSearch and ivClear would still compile.
   */
  public ActivityMerdianSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView ivClear, @NonNull SearchHistoryTagsLayout tagsLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tagsLayout = tagsLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerdianSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerdianSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, and the returned View is the layout's own root. It is added below only when asked, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_merdian_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerdianSearchBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      TextView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      SearchHistoryTagsLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMerdianSearchBinding((LinearLayout) rootView, etSearch, ivClear,
          tagsLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
