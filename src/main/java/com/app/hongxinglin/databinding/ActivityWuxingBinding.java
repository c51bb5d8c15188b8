/*
 * Collects the views of the activity_wuxing layout: a loading frame, a SmartRefreshLayout with its
 * RecyclerView, and the last, next, btn_next and submit controls. inflate always ends in bind.
 * bind finds the seven views in the order of the constructor's parameters. It returns a binding
 * holding all of them or throws a NullPointerException naming the first one missing.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the activity_wuxing layout: tiered list in its loading frame and the bottom bar (label,
 * next, submit).
 */
public final class ActivityWuxingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView last;

  /**
   * LodingFrameLayout comes from the app's view package; the view at loading_layout must be of
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LodingFrameLayout loadingLayout;

  /**
   * The FrameLayout found at next, separate from btnNext, the TextView found at btn_next; both are
   * required and must not be swapped.
   */
  @NonNull
  public final FrameLayout next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView submit;

  /**
   * Parameters come in lookup order rather than field declaration order; assignment is by name, so
   * only the call at the end of bind has to match this order.
   */
  public ActivityWuxingBinding(@NonNull LinearLayout rootView,
      @NonNull LodingFrameLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView last, @NonNull FrameLayout next,
      @NonNull TextView btnNext, @NonNull TextView submit) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.last = last;
    this.next = next;
    this.btnNext = btnNext;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout's own root; when attachToParent is true it is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wuxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuxingBinding bind(@NonNull View rootView) {
    // Lookups run top to bottom, so when several views are missing only the first in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.loading_layout;
      LodingFrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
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

      id = R.id.last;
      TextView last = rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      FrameLayout next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityWuxingBinding((LinearLayout) rootView, loadingLayout, refreshLayout,
          recyclerView, last, next, btnNext, submit);
    }
    // Reached only through a break, with id holding the missing view's ID; getResourceName turns
    // it into its full qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
