/*
 * Wraps the input field, character counter and two buttons of the app_dialog_column_discuss layout
 * in typed fields. inflate produces the view tree and hands the root to bind. bind finds four ids
 * in order and builds the binding only if all exist, otherwise it throws NullPointerException with
 * the first missing resource name. Only view references are held; nothing here reads etDiscuss or
 * updates showInputTextCount.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the app_dialog_column_discuss layout: the comment input, its counter and the cancel and
 * submit buttons.
 */
public final class AppDialogColumnDiscussBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDiscussCancel;

  @NonNull
  public final TextView btnDiscussSubmit;

  @NonNull
  public final EditText etDiscuss;

  @NonNull
  public final TextView showInputTextCount;

  /**
   * Three TextView parameters sit around the EditText, so swapping cancel, submit or the counter
   * compiles and wires the wrong view.
   */
  public AppDialogColumnDiscussBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDiscussCancel, @NonNull TextView btnDiscussSubmit,
      @NonNull EditText etDiscuss, @NonNull TextView showInputTextCount) {
    this.rootView = rootView;
    this.btnDiscussCancel = btnDiscussCancel;
    this.btnDiscussSubmit = btnDiscussSubmit;
    this.etDiscuss = etDiscuss;
    this.showInputTextCount = showInputTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogColumnDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogColumnDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_column_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogColumnDiscussBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out here so the exit path can name
    // it.
    missingId: {
      id = R.id.btn_discuss_cancel;
      TextView btnDiscussCancel = rootView.findViewById(id);
      if (btnDiscussCancel == null) {
        break missingId;
      }

      id = R.id.btn_discuss_submit;
      TextView btnDiscussSubmit = rootView.findViewById(id);
      if (btnDiscussSubmit == null) {
        break missingId;
      }

      id = R.id.et_discuss;
      EditText etDiscuss = rootView.findViewById(id);
      if (etDiscuss == null) {
        break missingId;
      }

      id = R.id.show_input_text_count;
      TextView showInputTextCount = rootView.findViewById(id);
      if (showInputTextCount == null) {
        break missingId;
      }

      return new AppDialogColumnDiscussBinding((LinearLayout) rootView, btnDiscussCancel,
          btnDiscussSubmit, etDiscuss, showInputTextCount);
    }
    // A layout lacking et_discuss gives a message ending in id/et_discuss, and
    // show_input_text_count is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
