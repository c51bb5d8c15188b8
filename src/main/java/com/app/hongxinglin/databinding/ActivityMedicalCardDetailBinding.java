/*
 * Binds a details layout showing a picture and four text fields under a LinearLayout root. bind
 * looks up can_use_times_text, contact_name_text, expiration_date_text, image_view and
 * receive_time_text in that order and stops at the first that is missing. Callers fill the texts
 * and load the image through the returned fields; the holder keeps no other state. inflate is the
 * usual entry point, and bind serves when the tree already exists.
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
 * Binds the activity_medical_card_detail layout: card picture and its four texts.
 */
public final class ActivityMedicalCardDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView canUseTimesText;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView expirationDateText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView receiveTimeText;

  /**
   * The parameters are in the same alphabetical order as the lookups in bind. The constructor does
   * no checks of its own, so a caller passing views directly must supply all five.
   */
  public ActivityMedicalCardDetailBinding(@NonNull LinearLayout rootView,
        @NonNull TextView canUseTimesText, @NonNull TextView contactNameText,
        @NonNull TextView expirationDateText, @NonNull ImageView imageView,
        @NonNull TextView receiveTimeText) {
    this.rootView = rootView;
    this.canUseTimesText = canUseTimesText;
    this.contactNameText = contactNameText;
    this.expirationDateText = expirationDateText;
    this.imageView = imageView;
    this.receiveTimeText = receiveTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_medical_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalCardDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null lookup breaks out of the block, leaves id pointing at that view and skips
      // every later lookup.
      id = R.id.can_use_times_text;
      TextView canUseTimesText = rootView.findViewById(id);
      if (canUseTimesText == null) {
        break missingId;
      }

      id = R.id.contact_name_text;
      TextView contactNameText = rootView.findViewById(id);
      if (contactNameText == null) {
        break missingId;
      }

      id = R.id.expiration_date_text;
      TextView expirationDateText = rootView.findViewById(id);
      if (expirationDateText == null) {
        break missingId;
      }

      id = R.id.image_view;
      // image_view must be an ImageView in the layout. A different type fails this assignment with
      // ClassCastException, not the missing-view error.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.receive_time_text;
      TextView receiveTimeText = rootView.findViewById(id);
      if (receiveTimeText == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout for the cast.
      return new ActivityMedicalCardDetailBinding((LinearLayout) rootView, canUseTimesText,
            contactNameText, expirationDateText, imageView, receiveTimeText);
    }
    // id holds the failed lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
