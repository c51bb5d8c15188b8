/*
 * Wires AddPatientActivity's form views to its fields after its layout is inflated. The
 * constructor looks up ten views and gives listeners to the five tappable ones: save, age row,
 * address row, sex row and delete. All five call the activity's single onClick, which switches on
 * the view id. unbind clears every field and listener once, and a second call throws.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class AddPatientActivity_ViewBinding implements Unbinder {
  public AddPatientActivity target;
  /**
   * Each tappable view is kept here so unbind can still remove its listener after the activity's
   * fields are nulled.
   */
  public View viewOk;
  public View viewSelectAge;
  public View viewSelectAddress;
  public View viewSelectSex;
  public View viewDelete;

  @UiThread
  public AddPatientActivity_ViewBinding(AddPatientActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method, if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onClick'");
    target.txtOk = Utils.castView(view, R.id.txt_ok, "field 'txtOk'", TextView.class);
    viewOk = view;
    // The debouncing listener ignores repeat taps within one frame, so a quick double tap saves or
    // opens a picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text-only views get no listener; their contents are read by the activity when the user
    // saves.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_select_age, "field 'rlSelectAge' and method 'onClick'");
    target.rlSelectAge = Utils.castView(view, R.id.rl_select_age, "field 'rlSelectAge'", RelativeLayout.class);
    viewSelectAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    target.editWork = Utils.findRequiredViewAsType(source, R.id.edit_work, "field 'editWork'", EditText.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onClick'");
    target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    viewSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_sex, "field 'rlSelectSex' and method 'onClick'");
    target.rlSelectSex = Utils.castView(view, R.id.rl_select_sex, "field 'rlSelectSex'", RelativeLayout.class);
    viewSelectSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onClick'");
    target.txtDelete = Utils.castView(view, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    viewDelete = view;
    // Delete only opens the activity's confirm dialog; nothing is removed until the user confirms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPatientActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves no view references in the activity once it is torn down.
    target.txtOk = null;
    target.editName = null;
    target.rlSelectAge = null;
    target.txtAge = null;
    target.editWork = null;
    target.txtAddress = null;
    target.rlSelectAddress = null;
    target.txtSex = null;
    target.rlSelectSex = null;
    target.txtDelete = null;

    // Removing each listener drops the anonymous class that holds the activity.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewSelectAge.setOnClickListener(null);
    viewSelectAge = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
    viewSelectSex.setOnClickListener(null);
    viewSelectSex = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
