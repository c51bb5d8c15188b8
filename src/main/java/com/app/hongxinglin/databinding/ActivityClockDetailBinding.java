/*
 * Wraps an inflated activity_clock_detail layout: a root LinearLayout holding a header
 * LinearLayout, a SmartRefreshLayout around a RecyclerView, and a TextView used to add a comment.
 * inflate inflates the layout without attaching, adds it to the parent if requested, and passes
 * the root to bind. bind resolves the four ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.app.hongxinglin.R;

/**
 * Binds the activity_clock_detail layout: header slot, comment list in its refresh layout, comment
 * button.
 */
public final class ActivityClockDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addDiscuss;

  /**
   * Typed as a LinearLayout, so the view under header_layout must be that class or findViewById's
   * cast throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityClockDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addDiscuss,
        @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addDiscuss = addDiscuss;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.activity_clock_detail, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order is add_discuss, header_layout, recycler_view, then refresh_layout. If both list
    // views are missing, the message names recycler_view, since it is checked first.
    missingId: {
      id = R.id.add_discuss;
      TextView addDiscuss = rootView.findViewById(id);
      if (addDiscuss == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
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

      // The cast requires a LinearLayout root; a different root type throws a ClassCastException.
      return new ActivityClockDetailBinding((LinearLayout) rootView, addDiscuss, headerLayout,
            recyclerView, refreshLayout);
    }
    // Runs only after a break; id holds the id whose lookup returned null, and its full resource
    // name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
