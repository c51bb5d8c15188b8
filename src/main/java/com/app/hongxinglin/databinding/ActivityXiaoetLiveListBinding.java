/*
 * Wraps the activity_xiaoet_live_list layout, whose only required view is the FrameLayout found at
 * containerMain. inflate always ends in bind, which returns the binding or throws a
 * NullPointerException naming containerMain when it is absent.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_xiaoet_live_list layout with the container the live list fragment goes into.
 */
public final class ActivityXiaoetLiveListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The single child this binding requires; its ID is spelled containerMain exactly.
   */
  @NonNull
  public final FrameLayout containerMain;

  public ActivityXiaoetLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerMain) {
    this.rootView = rootView;
    this.containerMain = containerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoetLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoetLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout's own root; attaching happens afterwards only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xiaoet_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoetLiveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerMain;
      FrameLayout containerMain = rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException.
      return new ActivityXiaoetLiveListBinding((LinearLayout) rootView, containerMain);
    }
    // Only containerMain can be missing here, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
