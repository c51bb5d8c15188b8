/*
 * Wraps an inflated layout in a holder that gives callers a typed reference to its single Button,
 * so they need no repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds btn_wechat_login under the root, or throws a NullPointerException naming that
 * id. getRoot returns the root so an activity can set it as its content view.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_login layout: the WeChat login button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnWechatLogin;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnWechatLogin) {
    this.rootView = rootView;
    this.btnWechatLogin = btnWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added afterwards by hand, so passing attachToParent
    // as true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Falling out of it
    // only happens through a break.
    missingId: {
      id = R.id.btn_wechat_login;
      Button btnWechatLogin = rootView.findViewById(id);
      if (btnWechatLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException even when the button exists.
      return new ActivityLoginBinding((LinearLayout) rootView, btnWechatLogin);
    }
    // id still holds the id whose lookup returned null, so the message names exactly the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
