/*
 * Holds typed references to every view of the activity_config_setting layout, so a screen can read
 * and write them without doing its own lookups. Callers get an instance in one of two ways:
 * inflate builds the layout and then calls bind, or bind is called on a view tree they already
 * have. bind checks all twelve ids in a fixed order and runs the constructor only after every one
 * is found, so a returned binding never holds a null view. The object keeps no state beyond these
 * final references.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_config_setting debug layout: mock user inputs and buttons, live mode group, build info texts, crash report switch and H5 url.
 */
public final class ActivityConfigSettingBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view handed to bind; bind throws ClassCastException if
   * that view is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnOpenH5;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveToPrefs;

  @NonNull
  public final EditText editH5Url;

  @NonNull
  public final EditText editHuid;

  @NonNull
  public final EditText editToken;

  @NonNull
  public final RadioGroup groupLiveMode;

  /**
   * Typed as the platform Switch, so the layout must use that class (or a subclass) at this id, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch switchBuglyDebugReport;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDeviceToken;

  @NonNull
  public final TextView tvTinkerTag;

  /**
   * Stores the views as given, with no checks; only bind guarantees that none is null, so calling
   * this directly leaves that duty to the caller.
   */
  public ActivityConfigSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClear,
      @NonNull Button btnOpenH5,
      @NonNull Button btnSave,
      @NonNull Button btnSaveToPrefs,
      @NonNull EditText editH5Url,
      @NonNull EditText editHuid,
      @NonNull EditText editToken,
      @NonNull RadioGroup groupLiveMode,
      @NonNull Switch switchBuglyDebugReport,
      @NonNull TextView tvChannel,
      @NonNull TextView tvDeviceToken,
      @NonNull TextView tvTinkerTag) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOpenH5 = btnOpenH5;
    this.btnSave = btnSave;
    this.btnSaveToPrefs = btnSaveToPrefs;
    this.editH5Url = editH5Url;
    this.editHuid = editHuid;
    this.editToken = editToken;
    this.groupLiveMode = groupLiveMode;
    this.switchBuglyDebugReport = switchBuglyDebugReport;
    this.tvChannel = tvChannel;
    this.tvDeviceToken = tvDeviceToken;
    this.tvTinkerTag = tvTinkerTag;
  }

  /**
   * Returns the same LinearLayout that was passed in, which is the view to show for this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and comes back
   * detached.
   */
  @NonNull
  public static ActivityConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies LayoutParams, then adds
   * the view itself when attachToParent is true; that case needs a non-null parent because
   * parent.addView is called unchecked.
   */
  @NonNull
  public static ActivityConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Each step breaks out of this labelled block on the first null; if it never breaks, the
    // method returns from inside the block.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_open_h5;
      Button btnOpenH5 = rootView.findViewById(id);
      if (btnOpenH5 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_to_prefs;
      Button btnSaveToPrefs = rootView.findViewById(id);
      if (btnSaveToPrefs == null) {
        break missingId;
      }

      id = R.id.edit_h5_url;
      EditText editH5Url = rootView.findViewById(id);
      if (editH5Url == null) {
        break missingId;
      }

      id = R.id.edit_huid;
      EditText editHuid = rootView.findViewById(id);
      if (editHuid == null) {
        break missingId;
      }

      id = R.id.edit_token;
      EditText editToken = rootView.findViewById(id);
      if (editToken == null) {
        break missingId;
      }

      id = R.id.group_live_mode;
      RadioGroup groupLiveMode = rootView.findViewById(id);
      if (groupLiveMode == null) {
        break missingId;
      }

      id = R.id.switch_bugly_debug_report;
      Switch switchBuglyDebugReport = rootView.findViewById(id);
      if (switchBuglyDebugReport == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_device_token;
      TextView tvDeviceToken = rootView.findViewById(id);
      if (tvDeviceToken == null) {
        break missingId;
      }

      id = R.id.tv_tinker_tag;
      TextView tvTinkerTag = rootView.findViewById(id);
      if (tvTinkerTag == null) {
        break missingId;
      }

      // Arguments go in constructor order; the cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityConfigSettingBinding((LinearLayout) rootView, btnClear, btnOpenH5, btnSave, btnSaveToPrefs, editH5Url, editHuid, editToken, groupLiveMode, switchBuglyDebugReport, tvChannel, tvDeviceToken, tvTinkerTag);
    }
    // getResourceName turns the int id into its full name, so a missing tv_channel makes the
    // message end in the form package:id/tv_channel.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids therefore fails here at bind time, not later at the view's
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
