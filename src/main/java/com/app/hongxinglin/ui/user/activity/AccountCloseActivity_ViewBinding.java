/*
 * Wires the close and back buttons to AccountCloseActivity.onClick with Butter Knife's debouncing
 * listener, which drops rapid repeat clicks. unbind removes both listeners and clears the stored
 * references. Calling unbind a second time throws IllegalStateException, because target is already
 * null.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class  AccountCloseActivity_ViewBinding implements Unbinder {

  public AccountCloseActivity target;

  public View viewAccountClose;

  public View viewBack;

  @UiThread
  public AccountCloseActivity_ViewBinding(final AccountCloseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the button id is absent from source; the text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_account_close, "method 'onClick'");
    viewAccountClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAccountClose.setOnClickListener(null);
    viewAccountClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
