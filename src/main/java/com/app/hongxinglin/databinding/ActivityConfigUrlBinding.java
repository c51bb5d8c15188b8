/*
 * Gives typed access to the views of activity_config_url, where a password panel and a config
 * panel sit inside one LinearLayout. inflate creates the layout and hands it to bind, which looks
 * up the seven views one by one and builds the binding only if all of them exist. This class only
 * holds the references; which panel shows and what the buttons do is up to the caller.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_config_url debug layout: password step, then the environment group and its buttons.
 */
public final class ActivityConfigUrlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCheckPassword;

  @NonNull
  public final Button btnMoreSettings;

  @NonNull
  public final Button btnSwitchEnv;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final RadioGroup groupEnv;

  /**
   * Both step containers, this one and layoutPassword, are bound, so the visibility of either can
   * be changed through this object.
   */
  @NonNull
  public final LinearLayout layoutConfig;

  @NonNull
  public final LinearLayout layoutPassword;

  public ActivityConfigUrlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckPassword,
      @NonNull Button btnMoreSettings,
      @NonNull Button btnSwitchEnv,
      @NonNull EditText editPassword,
      @NonNull RadioGroup groupEnv,
      @NonNull LinearLayout layoutConfig,
      @NonNull LinearLayout layoutPassword) {
    this.rootView = rootView;
    this.btnCheckPassword = btnCheckPassword;
    this.btnMoreSettings = btnMoreSettings;
    this.btnSwitchEnv = btnSwitchEnv;
    this.editPassword = editPassword;
    this.groupEnv = groupEnv;
    this.layoutConfig = layoutConfig;
    this.layoutPassword = layoutPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is returned without being attached.
   */
  @NonNull
  public static ActivityConfigUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws NullPointerException because parent
   * is not checked.
   */
  @NonNull
  public static ActivityConfigUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigUrlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order, so if several ids are absent only the first one met is
    // named, e.g. btn_check_password before btn_more_settings.
    missingId: {
      id = R.id.btn_check_password;
      Button btnCheckPassword = rootView.findViewById(id);
      if (btnCheckPassword == null) {
        break missingId;
      }

      id = R.id.btn_more_settings;
      Button btnMoreSettings = rootView.findViewById(id);
      if (btnMoreSettings == null) {
        break missingId;
      }

      id = R.id.btn_switch_env;
      Button btnSwitchEnv = rootView.findViewById(id);
      if (btnSwitchEnv == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.group_env;
      RadioGroup groupEnv = rootView.findViewById(id);
      if (groupEnv == null) {
        break missingId;
      }

      id = R.id.layout_config;
      LinearLayout layoutConfig = rootView.findViewById(id);
      if (layoutConfig == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new ActivityConfigUrlBinding((LinearLayout) rootView, btnCheckPassword, btnMoreSettings, btnSwitchEnv, editPassword, groupEnv, layoutConfig, layoutPassword);
    }
    // id holds a real R.id value here because it was last set just before the failing lookup,
    // which getResourceName requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
