/*
 * Wraps the activity_three_zhen view tree in final references to the radio group, the type chooser
 * and the next button. inflate builds the tree and calls bind, which resolves the three ids in
 * order and throws on the first one that is missing.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_three_zhen layout: position radios, type chooser and the next button.
 */
public final class ActivityThreeZhenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chooseType;

  @NonNull
  public final TextView next;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The radio group comes first here, unlike in the field order; nothing is checked.
   */
  public ActivityThreeZhenBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull TextView chooseType, @NonNull TextView next) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.chooseType = chooseType;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeZhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeZhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params, since attaching is done separately;
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_three_zhen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeZhenBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and ends in the exception.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.choose_type;
      TextView chooseType = rootView.findViewById(id);
      if (chooseType == null) {
        break missingId;
      }

      // The id is named next, as is the field, and it is the last lookup.
      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityThreeZhenBinding((LinearLayout) rootView, radioGroup, chooseType, next);
    }
    // Only the first missing id is reported: if radio_group and next are both absent, the message
    // names radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
