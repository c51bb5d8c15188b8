/*
 * Wires AccountSafeActivity's views to its fields and click handler after its layout is inflated.
 * The constructor fills the four view fields and sends taps on the delete-account text and the
 * bind-phone row to the activity's onClick. unbind clears those fields and listeners and can run
 * only once.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  public AccountSafeActivity target;
  /**
   * Held here because unbind nulls the activity's own fields before it removes the listeners.
   */
  public View viewDeleteAccount;
  public View viewBindPhone;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the layout lacks this id.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'tvDeleteAccount' and method 'onClick'");
    target.tvDeleteAccount = Utils.castView(view, R.id.tv_delete_account, "field 'tvDeleteAccount'", TextView.class);
    viewDeleteAccount = view;
    // The debouncing listener drops repeat taps that arrive before the next main-thread frame, so
    // a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onClick'");
    target.rlBindPhone = Utils.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    viewBindPhone = view;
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
    AccountSafeActivity target = this.target;
    // A second unbind, or one after clearing, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvWechatName = null;
    target.tvDeleteAccount = null;
    target.rlBindPhone = null;

    // Removing the listeners drops the anonymous classes that point back at the activity.
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
  }
}
