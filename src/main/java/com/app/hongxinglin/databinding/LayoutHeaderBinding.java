/*
 * Collects the title bar views of layout_header under a FrameLayout root: a back frame, a back
 * arrow, a title and two text actions. inflate creates the tree and calls bind, which looks up
 * five ids in order. It then reuses the root itself as the header field rather than searching for
 * it. The holder is built only when all five lookups succeed, and the first one that fails is
 * named in a NullPointerException.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the layout_header title bar: back frame and arrow, title, and the share and right-hand texts (hidden until a screen shows them).
 */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  /**
   * Always the same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtTitle;

  public LayoutHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnBack,
      @NonNull FrameLayout header,
      @NonNull ImageView ivBack,
      @NonNull TextView tvRight,
      @NonNull TextView txtShare,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.ivBack = ivBack;
    this.tvRight = tvRight;
    this.txtShare = txtShare;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is btn_back, iv_back, tv_right, txt_share, txt_title; when several are
      // absent, the earliest in that order is the one reported.
      id = R.id.btn_back;
      FrameLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // No lookup is made for header, so it can never be the id named in the missing-view message.
      FrameLayout header = (FrameLayout) rootView;

      // The same root fills the first two arguments; both casts require the layout's top element
      // to be a FrameLayout.
      return new LayoutHeaderBinding((FrameLayout) rootView, btnBack, header, ivBack, tvRight, txtShare, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
