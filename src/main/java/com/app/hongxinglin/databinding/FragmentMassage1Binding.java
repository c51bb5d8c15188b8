/*
 * Maps the fragment_massage1 layout to typed view fields, so callers reach its views without
 * repeated lookups. Callers either inflate the layout through one of the inflate methods, which
 * always end in bind, or pass an already inflated root to bind. bind looks up each required id
 * once, in a fixed order. It then either builds the holder, whose fields are all final, or throws
 * an exception that names the first id it could not find.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_massage1 layout: patient row with switch and manager buttons, illness grid and
 * the next button.
 */
public final class FragmentMassage1Binding implements ViewBinding {
  /**
   * The layout root, which getRoot also returns. bind casts the given view to LinearLayout, so the
   * layout's top element must be one or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPatientManager;

  @NonNull
  public final TextView ivSwitchPatient;

  @NonNull
  public final RecyclerView rvIllness;

  @NonNull
  public final TextView tvPatientInfo;

  public FragmentMassage1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvPatientInfo,
      @NonNull TextView ivSwitchPatient, @NonNull TextView btnPatientManager,
      @NonNull RecyclerView rvIllness, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.tvPatientInfo = tvPatientInfo;
    this.ivSwitchPatient = ivSwitchPatient;
    this.btnPatientManager = btnPatientManager;
    this.rvIllness = rvIllness;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMassage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMassage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root rather than the
    // parent. The parent is still used to build layout params, and the root is added to it by hand
    // below. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_massage1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMassage1Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path. Because id
    // always holds the last id tried, the message names the first missing view in lookup order.
    missingId: {
      id = R.id.tv_patient_info;
      TextView tvPatientInfo = rootView.findViewById(id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      // These three ids keep the numbers Massage1Fragment.onClick switches on (pinned in
      // public_area4.xml and public_area3.xml).
      id = R.id.massage_switch_patient;
      TextView ivSwitchPatient = rootView.findViewById(id);
      if (ivSwitchPatient == null) {
        break missingId;
      }

      id = R.id.massage_patient_manager;
      TextView btnPatientManager = rootView.findViewById(id);
      if (btnPatientManager == null) {
        break missingId;
      }

      id = R.id.rv_illness;
      RecyclerView rvIllness = rootView.findViewById(id);
      if (rvIllness == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentMassage1Binding((LinearLayout) rootView, tvPatientInfo, ivSwitchPatient,
          btnPatientManager, rvIllness, btnNext);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
