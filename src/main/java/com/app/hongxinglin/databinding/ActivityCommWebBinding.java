/*
 * Gives typed access to the activity_comm_web layout beneath its FrameLayout root, including the
 * BridgeWebView. Both inflate methods end in bind, which looks up six views by id and throws a
 * NullPointerException naming the first absent id. The seventh field, contentLayout, has no id of
 * its own: bind sets it to the root itself, so contentLayout and getRoot() are the same object.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.app.hongxinglin.view.jsbridge.BridgeWebView;

import com.app.hongxinglin.R;

/**
 * Binds the activity_comm_web layout: the web view under a tool bar with back, close, title and share, and a progress bar.
 */
public final class ActivityCommWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView closeButton;

  /**
   * Same object as rootView when built by bind, so views added here go directly into the root.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Assigns only. Passing a contentLayout other than the root here gives up the sameness with
   * rootView that bind keeps.
   */
  public ActivityCommWebBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backButton,
      @NonNull TextView closeButton,
      @NonNull FrameLayout contentLayout,
      @NonNull ProgressBar progressBar,
      @NonNull TextView shareButton,
      @NonNull TextView titleText,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. addView attaches it when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_comm_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is back_button, close_button, progress_bar, share_button, title_text, web_view.
    // For example, a layout without web_view passes five lookups and reports web_view.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A view under web_view that is not a BridgeWebView makes this assignment throw
      // ClassCastException instead of taking the break.
      BridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this step can never trigger the missing-id
      // exception.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // The root argument and contentLayout come from the same cast, so a root that is not a
      // FrameLayout has already failed on the line above.
      return new ActivityCommWebBinding((FrameLayout) rootView, backButton, closeButton, contentLayout, progressBar, shareButton, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
