/*
 * Wraps an inflated activity_base_list layout: a root LinearLayout with a nested header binding,
 * two FrameLayout slots, two LinearLayouts, and a loading frame around a SmartRefreshLayout and
 * its RecyclerView. inflate inflates the layout unattached, adds it to the parent only on request,
 * and passes the root to bind. bind resolves eight ids in alphabetical field order and reports the
 * first missing one through a NullPointerException. The constructor takes the same nine references
 * in that order and stores them as they are.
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
 * Binds the activity_base_list layout: title bar, top and bottom containers, and the loading frame around the refreshable list.
 */
public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Declared as a LinearLayout, so the view under fl_bottom must be that class; findViewById casts
   * its result to this type and throws a ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout flBottom;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LodingFrameLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutHeaderBinding titleBar;

  /**
   * Nothing is checked here; the non-null promise on each field holds only because bind returns
   * before this call if any lookup yields null.
   */
  public ActivityBaseListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull LinearLayout flBottom,
      @NonNull FrameLayout headerLayout,
      @NonNull LinearLayout llRight,
      @NonNull LodingFrameLayout loadingLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutHeaderBinding titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flBottom = flBottom;
    this.headerLayout = headerLayout;
    this.llRight = llRight;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the parent is passed so that its layout params apply to
    // the new root.
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. For example, if refresh_layout and title_bar are both absent,
    // the block breaks at refresh_layout, since it comes first, and that name is the one reported.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      LinearLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The title bar is looked up last, so any missing plain view earlier in the list is reported
      // before a missing title bar.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the included header here turns its root view into a LayoutHeaderBinding with its
      // own typed children.
      LayoutHeaderBinding binding_titleBar = LayoutHeaderBinding.bind(titleBar);

      // The root must be a LinearLayout; any other layout root throws a ClassCastException on this
      // cast.
      return new ActivityBaseListBinding((LinearLayout) rootView, contentLayout, flBottom, headerLayout, llRight, loadingLayout, recyclerView, refreshLayout, binding_titleBar);
    }
    // Only reached after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
