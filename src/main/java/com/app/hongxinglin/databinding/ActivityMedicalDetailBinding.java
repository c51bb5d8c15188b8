/*
 * Binds a FrameLayout-rooted screen with two alternative bottom bars. ll_my holds the
 * tv_add_fuzhen and tv_share actions, and ll_other holds view_input. bind requires all five views
 * and stops at the first missing id with a NullPointerException naming it. The holder only exposes
 * the views; which bar is shown is decided by whoever toggles their visibility.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_medical_detail layout: the owner's follow-up and share bar, the visitor's
 * comment bar.
 */
public final class ActivityMedicalDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A container for the tv_add_fuzhen and tv_share actions. Binding needs it present even when it
   * is hidden.
   */
  @NonNull
  public final LinearLayout llMy;

  /**
   * The other bar's container. Both bars are always bound, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvAddFuzhen;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView viewInput;

  /**
   * The arguments follow the alphabetical lookup order in bind. No checks run here, so direct
   * callers must pass non-null views.
   */
  public ActivityMedicalDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMy,
        @NonNull LinearLayout llOther, @NonNull TextView tvAddFuzhen, @NonNull TextView tvShare,
        @NonNull TextView viewInput) {
    this.rootView = rootView;
    this.llMy = llMy;
    this.llOther = llOther;
    this.tvAddFuzhen = tvAddFuzhen;
    this.tvShare = tvShare;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation means a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_medical_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a null result breaks out with id naming the missing view.
      id = R.id.ll_my;
      LinearLayout llMy = rootView.findViewById(id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tv_add_fuzhen;
      TextView tvAddFuzhen = rootView.findViewById(id);
      if (tvAddFuzhen == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_input;
      // view_input is a TextView, not an EditText, so it takes no typed input itself and serves as
      // a tap target.
      TextView viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a FrameLayout for the cast.
      return new ActivityMedicalDetailBinding((FrameLayout) rootView, llMy, llOther, tvAddFuzhen,
            tvShare, viewInput);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
