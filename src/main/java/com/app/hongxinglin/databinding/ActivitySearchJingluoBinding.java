/*
 * Wraps the activity_search_jingluo view tree in final references to the search field, its clear
 * button and the history views. The inflate overloads create the tree and pass its root to bind,
 * which resolves five ids in order and throws on the first one that is missing. Nothing is cached
 * or shared between instances; each bind call makes a new holder over the tree it was given.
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
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the activity_search_jingluo layout: search field with its clear button and the history
 * tags.
 */
public final class ActivitySearchJingluoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowHistory;

  @NonNull
  public final TextView ivClearText;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final LinearLayout layoutHistory;

  /**
   * The parameter order differs from the field order, so direct callers must follow this
   * signature; no null checks run here.
   */
  public ActivitySearchJingluoBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView ivClearText, @NonNull LinearLayout layoutHistory,
      @NonNull TextView ivDelete, @NonNull TagFlowLayout flowHistory) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearText = ivClearText;
    this.layoutHistory = layoutHistory;
    this.ivDelete = ivDelete;
    this.flowHistory = flowHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchJingluoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchJingluoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the inflated root is what gets
    // returned and bound.
    View root = inflater.inflate(R.layout.activity_search_jingluo, parent, false);
    // This path needs a non-null parent, or addView throws after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchJingluoBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so that the error after the block can name it.
    int id;
    // A break from any check lands after this block; reaching the return means all five lookups
    // succeeded.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      TextView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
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

      // The cast requires the root view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivitySearchJingluoBinding((LinearLayout) rootView, etSearch, ivClearText,
          layoutHistory, ivDelete, flowHistory);
    }
    // Only the first missing id is reported: if both et_search and flow_history are absent, the
    // message names et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
