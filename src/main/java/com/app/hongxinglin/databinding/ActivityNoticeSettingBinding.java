/*
 * Gives the notification settings screen typed access to its one Switch, switch_notice, alongside
 * the LinearLayout root. Callers inflate or bind once and read switchNotice from then on. A layout
 * without that id makes bind throw.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_notice_setting layout with the push switch.
 */
public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as android.widget.Switch, so the view under switch_notice must be that class or a
   * subclass. Another compound button there would throw ClassCastException during bind.
   */
  @NonNull
  public final Switch switchNotice;

  public ActivityNoticeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchNotice) {
    this.rootView = rootView;
    this.switchNotice = switchNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_notice;
      Switch switchNotice = rootView.findViewById(id);
      if (switchNotice == null) {
        break missingId;
      }

      return new ActivityNoticeSettingBinding((LinearLayout) rootView, switchNotice);
    }
    // Reached only after the single lookup fails, so id is R.id.switch_notice, and getResourceName
    // resolves it to the name printed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
