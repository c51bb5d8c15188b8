/*
 * Wraps an inflated activity_anotomy layout: a nested share-header binding, a search entry
 * TextView, and a loading frame that holds a SmartRefreshLayout around a RecyclerView. inflate
 * inflates the layout with no attachment, adds it to the parent if asked, and then calls bind.
 * bind resolves the header first, then the entry, the loading frame, the refresh layout and the
 * list, and throws on the first id it cannot find.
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
import com.app.hongxinglin.view.LodingFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the activity_anotomy layout: share row, search entry and the muscle list in its loading
 * frame.
 */
public final class ActivityAnotomyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView entryButton;

  @NonNull
  public final LayoutHeaderShareBinding header;

  @NonNull
  public final LodingFrameLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The arguments follow the order bind uses, header first, which differs from the field
   * declaration order; a hand-made instance must follow this parameter list.
   */
  public ActivityAnotomyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderShareBinding header, @NonNull TextView entryButton,
      @NonNull LodingFrameLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.entryButton = entryButton;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnotomyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnotomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach step below stays under this method's control; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_anotomy, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnotomyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is looked up first, so if several views are missing, the message names header
      // before any of the others.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The share header is an included layout; binding it here gives typed access to its own
      // children through the nested binding.
      LayoutHeaderShareBinding binding_header = LayoutHeaderShareBinding.bind(header);

      // The search entry carries btn_help, the id AnatomyActivity.onClick opens the search for.
      id = R.id.btn_help;
      TextView entryButton = rootView.findViewById(id);
      if (entryButton == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityAnotomyBinding((LinearLayout) rootView, binding_header, entryButton,
          loadingLayout, refreshLayout, recyclerView);
    }
    // Reached only through a break; id then names the first view, in lookup order, that
    // findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
