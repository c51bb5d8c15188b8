/*
 * Binds SingleContentFragment's recyclerView from the inflated view and clears it on unbind; the
 * target field doubles as the bound state.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class SingleContentFragment_ViewBinding implements Unbinder {
  public SingleContentFragment target;

  @UiThread
  public SingleContentFragment_ViewBinding(SingleContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, naming
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_curriculum, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleContentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
