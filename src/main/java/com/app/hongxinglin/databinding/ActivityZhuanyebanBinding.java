/*
 * Gives typed access to the two child views of the activity_zhuanyeban layout. inflate builds the
 * tree and calls bind. bind looks up flow_layout and then recycler_view, and it constructs the
 * binding only when both are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the activity_zhuanyeban layout: type tags and the list.
 */
public final class ActivityZhuanyebanBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityZhuanyebanBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanyebanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanyebanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back. addView then
    // attaches it, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zhuanyeban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanyebanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityZhuanyebanBinding((LinearLayout) rootView, flowLayout, recyclerView);
    }
    // With both ids missing, the message names flow_layout because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
