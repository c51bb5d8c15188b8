/*
 * Binds the activity_imagetext_detail layout: a RecyclerView content list, plus an included bottom
 * bar and an included header, each held as its own binding. Either inflate builds the tree and
 * passes it to bind. bind finds views by id in order and throws with the resource name of the
 * first missing id.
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

import com.app.hongxinglin.R;

public final class ActivityImagetextDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding that bind builds from the view under bottom_bar.
   */
  @NonNull
  public final LayoutContentBottomBarBinding bottomBar;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LayoutHeaderDetailBindingBinding headerDetail;

  /**
   * bottomBar and headerDetail arrive as nested bindings that bind has already built.
   */
  public ActivityImagetextDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull LayoutContentBottomBarBinding bottomBar,
      @NonNull LayoutHeaderDetailBindingBinding headerDetail,
      @NonNull RecyclerView contentList) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentList = contentList;
    this.headerDetail = headerDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagetextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its XML layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagetextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens next by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_imagetext_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagetextDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the throw below names the view that was missing.
    int id;
    missingId: {
      // A missing frame_container stops bind here, before either nested binding is built.
      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // Found as a plain View and passed to LayoutContentBottomBarBinding.bind. The field stores
      // that binding, not the view.
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      LayoutContentBottomBarBinding binding_bottomBar = LayoutContentBottomBarBinding.bind(bottomBar);

      id = R.id.header_detail;
      View headerDetail = rootView.findViewById(id);
      if (headerDetail == null) {
        break missingId;
      }
      // The view under header_detail is bound here as a LayoutHeaderDetailBindingBinding.
      LayoutHeaderDetailBindingBinding binding_headerDetail = LayoutHeaderDetailBindingBinding.bind(headerDetail);

      id = R.id.content_list;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityImagetextDetailBinding((LinearLayout) rootView, frameContainer,
          binding_bottomBar, binding_headerDetail, contentList);
    }
    // Resolves the id to a name of the form package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
