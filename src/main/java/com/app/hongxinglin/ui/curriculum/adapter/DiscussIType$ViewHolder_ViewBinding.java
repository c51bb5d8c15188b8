/*
 * Binds the rlDiscuss RelativeLayout of a DiscussIType holder from the row view. In unbind it
 * clears that field and the target, and the target check makes a repeat unbind throw.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class DiscussIType$ViewHolder_ViewBinding implements Unbinder {
  public DiscussIType.ViewHolder target;

  @UiThread
  public DiscussIType$ViewHolder_ViewBinding(DiscussIType.ViewHolder target, View source) {
    this.target = target;

    target.rlDiscuss = Utils.findRequiredViewAsType(source, R.id.rl_discuss, "field 'rlDiscuss'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussIType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDiscuss = null;
  }
}
