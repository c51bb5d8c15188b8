/*
 * Binds a LinearLayout-rooted screen whose only required child is an included title bar, exposed
 * as its own LayoutMedicalRankTitleBinding. bind finds the include by title_bar and hands it to
 * LayoutMedicalRankTitleBinding.bind before building this holder. A missing include throws a
 * NullPointerException naming title_bar. Title widgets are reached through titleBar's fields,
 * never from this class directly.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_medical_rank layout: the rank screen's own title bar.
 */
public final class ActivityMedicalRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included layout. Its views are reached through this object rather
   * than by lookups on the root.
   */
  @NonNull
  public final LayoutMedicalRankTitleBinding titleBar;

  public ActivityMedicalRankBinding(@NonNull LinearLayout rootView,
        @NonNull LayoutMedicalRankTitleBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added after inflation, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_medical_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      // The include tag's id finds the included root. A null result breaks out before any nested
      // binding is created.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates as is, without passing through this method's
      // missing-id message.
      LayoutMedicalRankTitleBinding binding_titleBar = LayoutMedicalRankTitleBinding.bind(titleBar);

      // The root must be a LinearLayout for the cast.
      return new ActivityMedicalRankBinding((LinearLayout) rootView, binding_titleBar);
    }
    // Reached only when title_bar was absent, so id names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
