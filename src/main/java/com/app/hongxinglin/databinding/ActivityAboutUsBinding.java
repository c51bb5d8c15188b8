/*
 * View binding for the about-us layout. inflate builds the views and hands the root to bind, which
 * looks up the four child views by id and wraps them, together with the root, in final fields.
 * bind throws a NullPointerException naming the first id it cannot find, so a layout that matches
 * only in part never yields a binding.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_about_us layout: logo, description web view, phone and copyright texts.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final WebView descWebView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView phoneText;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyrightText,
      @NonNull WebView descWebView,
      @NonNull ImageView logoView,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.copyrightText = copyrightText;
    this.descWebView = descWebView;
    this.logoView = logoView;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have nothing to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds the view
    // that was missing.
    missingId: {
      id = R.id.copyright_text;
      TextView copyrightText = rootView.findViewById(id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.desc_web_view;
      WebView descWebView = rootView.findViewById(id);
      if (descWebView == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, copyrightText, descWebView, logoView, phoneText);
    }
    // getResourceName turns the id into its package:type/name form for the message, for example
    // the phone_text entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
