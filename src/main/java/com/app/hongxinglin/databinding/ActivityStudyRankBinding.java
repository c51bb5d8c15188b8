/*
 * Wraps the activity_study_rank view tree in typed final references, one of which is a nested
 * LayoutHeaderBinding for the title bar. bind resolves each id in order, binds the title bar view
 * through LayoutHeaderBinding.bind before moving on, and throws naming the first id it cannot
 * find.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_study_rank header: its own title bar, avatar, rank and study time.
 */
public final class ActivityStudyRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * A nested binding object rather than a View, so the header's views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutHeaderBinding titleBar;

  @NonNull
  public final TextView txtSort;

  @NonNull
  public final TextView txtTime;

  /**
   * Accepts an already-built header binding and performs no checks on any argument.
   */
  public ActivityStudyRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHead,
      @NonNull LayoutHeaderBinding titleBar,
      @NonNull TextView txtSort,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.titleBar = titleBar;
    this.txtSort = txtSort;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because attaching happens below; attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_study_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyRankBinding bind(@NonNull View rootView) {
    // Holds the current lookup id so that the error after the block can name it.
    int id;
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a plain View because it is only passed on to LayoutHeaderBinding.bind, not stored.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before txt_sort and txt_time are checked, so any failure inside the header's bind
      // comes before a missing rank or time view is reported.
      LayoutHeaderBinding binding_titleBar = LayoutHeaderBinding.bind(titleBar);

      id = R.id.txt_sort;
      TextView txtSort = rootView.findViewById(id);
      if (txtSort == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStudyRankBinding((LinearLayout) rootView, imgHead, binding_titleBar, txtSort, txtTime);
    }
    // Reports the first id whose lookup returned null, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
