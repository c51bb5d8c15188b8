/*
 * Binds the activity_collect_success layout to its LinearLayout root and its single required
 * TextView with id btn_to_curriculum. inflate delegates to bind. bind throws a
 * NullPointerException naming that id if it is absent, or a ClassCastException from the casts if
 * the root or the view has another type.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_collect_success layout: the button back to the course.
 */
public final class ActivityCollectSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnToCurriculum;

  public ActivityCollectSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToCurriculum) {
    this.rootView = rootView;
    this.btnToCurriculum = btnToCurriculum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView attaches the root when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_collect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only ever report btn_to_curriculum.
    missingId: {
      id = R.id.btn_to_curriculum;
      TextView btnToCurriculum = rootView.findViewById(id);
      if (btnToCurriculum == null) {
        break missingId;
      }

      return new ActivityCollectSuccessBinding((LinearLayout) rootView, btnToCurriculum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
