/*
 * Wraps the activity_clock_notice layout, whose root is a ScrollView, with typed references to its
 * three TextViews. bind finds them by id in the order content, time, title, and builds the binding
 * only if all three exist. Otherwise it throws a NullPointerException naming the first missing id.
 * Both inflate methods just inflate the layout and delegate to bind.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_clock_notice layout: notice title, time and content.
 */
public final class ActivityClockNoticeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ActivityClockNoticeBinding(@NonNull ScrollView rootView, @NonNull TextView tvContent,
        @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; parent only supplies layout
    // params. addView attaches it when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_clock_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockNoticeBinding bind(@NonNull View rootView) {
    int id;
    // If tv_time is absent, tv_content has already been found, the break leaves id at tv_time, and
    // that is the name reported.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new ActivityClockNoticeBinding((ScrollView) rootView, tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
