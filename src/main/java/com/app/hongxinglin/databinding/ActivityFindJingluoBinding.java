/*
 * Binds the three text views of the activity_find_jingluo layout under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds each view by id in order and throws,
 * naming the first id it cannot find. Only the three-argument inflate exists, so callers pass a
 * parent, or null together with attachToParent false.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

public final class ActivityFindJingluoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public ActivityFindJingluoBinding(@NonNull LinearLayout rootView, @NonNull TextView actionView,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindJingluoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent still supplies layout params. parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_find_jingluo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindJingluoBinding bind(@NonNull View rootView) {
    int id;
    // These ids carry a find_ prefix that the field names lack. A null at any step skips to the
    // throw below, with id left at that step's id.
    missingId: {
      id = R.id.find_action_view;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.find_subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.find_title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityFindJingluoBinding((LinearLayout) rootView, actionView, subtitleView,
          titleView);
    }
    // The id becomes its resource name, so the message names the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
