/*
 * Wraps the activity_search_name view tree in final references to its back button and search
 * field. Both inflate overloads feed the inflated root into bind, which looks up two ids and
 * throws on the first one it cannot find.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_search_name layout: the back button and the name search field.
 */
public final class ActivitySearchNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final SearchView searchView;

  /**
   * Stores the three references without checking them.
   */
  public ActivitySearchNameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends only its layout params, and attaching is done manually below; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNameBinding bind(@NonNull View rootView) {
    // Holds the current lookup id so that a failure can be reported by name.
    int id;
    // A break here skips the return and falls through to the exception.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivitySearchNameBinding((LinearLayout) rootView, btnBack, searchView);
    }
    // If btn_back is missing, search_view is never looked up, and the message names btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
