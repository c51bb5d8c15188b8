/*
 * Wraps the activity_search_zhuanti view tree in final references to the history block, its delete
 * text, the tag flow, the refresh container and the list. inflate creates the tree and passes its
 * root to bind, which resolves the five ids in order and throws on the first missing one. The
 * holder shares no state with other instances.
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

import com.app.hongxinglin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the activity_search_zhuanti layout: history tags with their clear button and the topic
 * list.
 */
public final class ActivitySearchZhuantiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * The parameter order, with history views first and then refresh and list, differs from the
   * field order; direct callers must follow it, and nothing is checked.
   */
  public ActivitySearchZhuantiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyLayout, @NonNull TextView deleteTv,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.deleteTv = deleteTv;
    this.tagFlowLayout = tagFlowLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchZhuantiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchZhuantiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned; a given parent only
    // supplies layout params, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search_zhuanti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchZhuantiBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out, and the id variable then names the view that was not found.
    missingId: {
      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // refresh_layout is resolved before recycler_view, so a layout missing both reports
      // refresh_layout.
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

      // The cast to LinearLayout throws if the root is of another type.
      return new ActivitySearchZhuantiBinding((LinearLayout) rootView, historyLayout, deleteTv,
          tagFlowLayout, refreshLayout, recyclerView);
    }
    // The exception carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
