/*
 * Binds a layout with a refresh control and two RecyclerViews under one LinearLayout root. inflate
 * creates the tree and hands it to bind. bind looks up img_refresh, info_recycler,
 * logistic_recycler and refresh_icon in that order and stops at the first that is missing. Callers
 * attach adapters to the two recyclers through the returned holder and listen on imgRefresh; the
 * holder itself keeps no state beyond these final references.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_logistic_finded layout: the refresh button, the record list and the tracking
 * list.
 */
public final class ActivityLogisticFindedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a LinearLayout container, not an ImageView. The icon inside it is held separately in
   * refreshIcon.
   */
  @NonNull
  public final LinearLayout imgRefresh;

  @NonNull
  public final RecyclerView infoRecycler;

  @NonNull
  public final RecyclerView logisticRecycler;

  @NonNull
  public final ImageView refreshIcon;

  public ActivityLogisticFindedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgRefresh, @NonNull RecyclerView infoRecycler,
      @NonNull RecyclerView logisticRecycler, @NonNull ImageView refreshIcon) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.infoRecycler = infoRecycler;
    this.logisticRecycler = logisticRecycler;
    this.refreshIcon = refreshIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticFindedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticFindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the view is added with addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_logistic_finded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticFindedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_refresh;
      // findViewById returns the requested type unchecked. If img_refresh were changed to another
      // view type in the layout, this assignment would throw ClassCastException instead of
      // reaching the missing-view path.
      LinearLayout imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.info_recycler;
      RecyclerView infoRecycler = rootView.findViewById(id);
      if (infoRecycler == null) {
        break missingId;
      }

      id = R.id.logistic_recycler;
      // Both recyclers are required. Renaming either id in the layout makes bind throw for the
      // whole screen.
      RecyclerView logisticRecycler = rootView.findViewById(id);
      if (logisticRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      // All four lookups passed, so every field is non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityLogisticFindedBinding((LinearLayout) rootView, imgRefresh, infoRecycler,
          logisticRecycler, refreshIcon);
    }
    // id holds the first id whose lookup failed, which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
