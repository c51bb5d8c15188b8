/*
 * Maps the fragment_patient1 layout to typed fields, with the included bottom bar wrapped in its
 * own LayoutWriteMedicalBottomBinding. Both inflate methods end in bind. bind finds the bottom bar
 * first and binds it at once, then looks up the remaining ids in order. If any id is missing, bind
 * throws naming that id; otherwise it returns a holder of final fields.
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
 * Binds the fragment_patient1 layout (case step 1): patient chooser and text, consultation date
 * row, bottom bar.
 */
public final class FragmentPatient1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Callers reach the bar's own views through it and its root
   * through its own getRoot.
   */
  @NonNull
  public final LayoutWriteMedicalBottomBinding bottomLayout;

  @NonNull
  public final TextView tvChoose;

  /**
   * Declared LinearLayout, so the view under tv_consultation_time must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvConsultationTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPatient;

  public FragmentPatient1Binding(@NonNull LinearLayout rootView,
        @NonNull LayoutWriteMedicalBottomBinding bottomLayout, @NonNull TextView tvChoose,
        @NonNull LinearLayout tvConsultationTime, @NonNull TextView tvDate,
        @NonNull TextView tvPatient) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.tvChoose = tvChoose;
    this.tvConsultationTime = tvConsultationTime;
    this.tvDate = tvDate;
    this.tvPatient = tvPatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatient1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatient1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets the inflater return the layout root; the parent, if given, only supplies layout
    // params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatient1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. Any exception it throws leaves this method
      // uncaught, ahead of the checks for tv_choose and the ids after it.
      LayoutWriteMedicalBottomBinding binding_bottomLayout =
          LayoutWriteMedicalBottomBinding.bind(bottomLayout);

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_consultation_time;
      LinearLayout tvConsultationTime = rootView.findViewById(id);
      if (tvConsultationTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_patient;
      TextView tvPatient = rootView.findViewById(id);
      if (tvPatient == null) {
        break missingId;
      }

      return new FragmentPatient1Binding((LinearLayout) rootView, binding_bottomLayout, tvChoose,
            tvConsultationTime, tvDate, tvPatient);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
