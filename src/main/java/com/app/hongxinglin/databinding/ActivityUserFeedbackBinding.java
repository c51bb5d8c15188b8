/*
 * Gives typed references to the views of the activity_user_feedback layout, so callers need no
 * lookups of their own. A caller either calls one of the inflate overloads, which always end in
 * bind, or passes an already inflated root straight to bind. bind resolves each required view by
 * ID in a fixed order. It either builds an instance holding all of them or throws for the first
 * one that is absent, so there is never a partial binding.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_user_feedback layout: title bar, text box and counter, image grid and add image, cancel and submit.
 */
public final class ActivityUserFeedbackBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout; getRoot hands back this same
   * reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final RecyclerView recyclerImages;

  /**
   * Not a view but the nested binding of the included header, built by LayoutHeaderBinding.bind
   * over the view found at title_bar.
   */
  @NonNull
  public final LayoutHeaderBinding titleBar;

  @NonNull
  public final TextView txtCount;

  public ActivityUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel,
      @NonNull Button btnSubmit,
      @NonNull EditText etContent,
      @NonNull ImageView imgUpload,
      @NonNull RecyclerView recyclerImages,
      @NonNull LayoutHeaderBinding titleBar,
      @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.imgUpload = imgUpload;
    this.recyclerImages = recyclerImages;
    this.titleBar = titleBar;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout's own root rather
    // than parent, which is the view bind expects; parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a null lookup that breaks out of the labeled block leaves
    // id naming exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = rootView.findViewById(id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.recycler_images;
      RecyclerView recyclerImages = rootView.findViewById(id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The header is wrapped before txt_count is looked up, so an exception from
      // LayoutHeaderBinding.bind propagates ahead of any missing-txt_count error.
      LayoutHeaderBinding binding_titleBar = LayoutHeaderBinding.bind(titleBar);

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // after every lookup has succeeded.
      return new ActivityUserFeedbackBinding((LinearLayout) rootView, btnCancel, btnSubmit, etContent, imgUpload, recyclerImages, binding_titleBar, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
