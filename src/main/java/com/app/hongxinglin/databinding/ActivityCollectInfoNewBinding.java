/*
 * Gives typed access to the five required views of the activity_collect_info_new layout beneath a
 * LinearLayout root. The inflate methods inflate and then delegate to bind. bind checks each id in
 * order and throws a NullPointerException with the name of the first missing one. The empty-state
 * container and the scroll view with its content container are bound side by side; deciding which
 * is visible is left to the caller, since nothing here touches visibility.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_collect_info_new layout: the scrolling form container, the empty state and
 * the save button.
 */
public final class ActivityCollectInfoNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores the views unchecked; only bind verifies that they exist.
   */
  public ActivityCollectInfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout llContent,
      @NonNull ScrollView scrollView, @NonNull TextView tvEmpty, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.tvEmpty = tvEmpty;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only to get layout params. addView attaches it when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectInfoNewBinding bind(@NonNull View rootView) {
    int id;
    // If ll_content is missing, layout_empty was found first, id is left at R.id.ll_content, and
    // the message names it.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and otherwise throws ClassCastException.
      return new ActivityCollectInfoNewBinding((LinearLayout) rootView, layoutEmpty, llContent,
          scrollView, tvEmpty, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
