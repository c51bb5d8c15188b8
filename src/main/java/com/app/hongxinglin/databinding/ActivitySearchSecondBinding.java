/*
 * Wraps the activity_search_second view tree in final references to the back, clear and search
 * buttons, the text input and the category tab. The inflate overloads create the tree and call
 * bind, which resolves five ids one after another and throws on the first absent view, so a holder
 * always carries all five.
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
 * Binds the activity_search_second layout: the search bar with back, clear and search buttons, and
 * the category tab.
 */
public final class ActivitySearchSecondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView classTab;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchInput;

  /**
   * Direct construction performs no lookups and no null checks; bind is the checked way to obtain
   * an instance.
   */
  public ActivitySearchSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull TextView classTab, @NonNull TextView clearButton, @NonNull TextView searchButton,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.classTab = classTab;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only provides layout params, because attaching is done separately;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSecondBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value after a break is the id that failed.
    int id;
    // Failed lookups break to the code after this block, and the block itself returns only when
    // all views are found.
    missingId: {
      // Lookups run in the same order as the constructor's view parameters, from back_button to
      // search_input, and that order decides which id is reported first.
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.class_tab;
      TextView classTab = rootView.findViewById(id);
      if (classTab == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySearchSecondBinding((LinearLayout) rootView, backButton, classTab,
          clearButton, searchButton, searchInput);
    }
    // getResourceName expands the numeric id into its resource name; a layout missing only
    // search_input reports that name after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
