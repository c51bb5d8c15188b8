package com.app.hongxinglin.ui.curriculum.activity;

import com.app.hongxinglin.R;
import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects SearchActivity to its layout. The constructor looks up the search view and the back
 * button in the given root view and stores the SearchView in target.searchView. It gives both
 * views debounced click listeners that call target.onClick. unbind reverses all of this and may be
 * called only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View viewSearch;

  public View viewBack;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", SearchView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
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
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the views, so a repeated call is caught by the check above.
    this.target = null;

    target.searchView = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
