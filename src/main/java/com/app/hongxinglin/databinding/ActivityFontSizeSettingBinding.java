/*
 * Binds the views of the activity_font_size_setting layout: a confirm button, a radio group with
 * five size buttons, hint and preview text, and an included header held as its own binding. Either
 * inflate builds the tree and passes it to bind. bind finds each view by id in a fixed order,
 * stops at the first one missing and throws with its resource name. The header view is handed to
 * LayoutHeaderBinding.bind, and the binding that call returns is stored in place of the view.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

public final class ActivityFontSizeSettingBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It must be a LinearLayout for bind's cast to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Nested binding for the included header. bind finds its root under the header_detail id.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RadioGroup fontSizeGroup;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RadioButton largeSizeButton;

  @NonNull
  public final RadioButton normalSizeButton;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final RadioButton smallSizeButton;

  @NonNull
  public final RadioButton xlargeSizeButton;

  @NonNull
  public final RadioButton xxlargeSizeButton;

  /**
   * Parameters take the RadioButtons in the order large, normal, small, xlarge, xxlarge, then the
   * two TextViews. bind passes its values in this order, even though the fields are assigned in a
   * different one.
   */
  public ActivityFontSizeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull LayoutHeaderBinding header,
      @NonNull RadioGroup fontSizeGroup, @NonNull RadioButton largeSizeButton,
      @NonNull RadioButton normalSizeButton, @NonNull RadioButton smallSizeButton,
      @NonNull RadioButton xlargeSizeButton, @NonNull RadioButton xxlargeSizeButton,
      @NonNull TextView hintText, @NonNull TextView previewText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.header = header;
    this.fontSizeGroup = fontSizeGroup;
    this.hintText = hintText;
    this.largeSizeButton = largeSizeButton;
    this.normalSizeButton = normalSizeButton;
    this.previewText = previewText;
    this.smallSizeButton = smallSizeButton;
    this.xlargeSizeButton = xlargeSizeButton;
    this.xxlargeSizeButton = xxlargeSizeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its XML layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params only. Attaching happens next by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_font_size_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSizeSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header_detail;
      // Found as a plain View because only the nested binding needs the header's inner views.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the later lookups, so it is created even when a later
      // view is missing and the outer bind then throws.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.font_size_group;
      RadioGroup fontSizeGroup = rootView.findViewById(id);
      if (fontSizeGroup == null) {
        break missingId;
      }

      // Size buttons are looked up in the order large, normal, small, xlarge, xxlarge. If both
      // normal and small are absent, the error names normal_size_button.
      id = R.id.large_size_button;
      RadioButton largeSizeButton = rootView.findViewById(id);
      if (largeSizeButton == null) {
        break missingId;
      }

      id = R.id.normal_size_button;
      RadioButton normalSizeButton = rootView.findViewById(id);
      if (normalSizeButton == null) {
        break missingId;
      }

      id = R.id.small_size_button;
      RadioButton smallSizeButton = rootView.findViewById(id);
      if (smallSizeButton == null) {
        break missingId;
      }

      id = R.id.xlarge_size_button;
      RadioButton xlargeSizeButton = rootView.findViewById(id);
      if (xlargeSizeButton == null) {
        break missingId;
      }

      id = R.id.xxlarge_size_button;
      RadioButton xxlargeSizeButton = rootView.findViewById(id);
      if (xxlargeSizeButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityFontSizeSettingBinding((LinearLayout) rootView, confirmButton,
          binding_header, fontSizeGroup, largeSizeButton, normalSizeButton, smallSizeButton,
          xlargeSizeButton, xxlargeSizeButton, hintText, previewText);
    }
    // Resolves the id to a name of the form package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
