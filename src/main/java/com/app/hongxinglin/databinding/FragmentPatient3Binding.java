/*
 * Maps the fragment_patient3 layout to typed fields, with its bottom bar bound through
 * LayoutWriteMedicalBottomBinding as in step 1. Both inflate methods end in bind. bind looks up
 * each id in order and binds the bottom bar first. It returns a holder of final fields only if
 * every view is present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_patient3 layout (case step 3): TCM diagnosis with example link, disease name,
 * class row,
 * image grid, bottom bar.
 */
public final class FragmentPatient3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the view under bottom_layout, the same class fragment_patient1 uses.
   */
  @NonNull
  public final LayoutWriteMedicalBottomBinding bottomLayout;

  @NonNull
  public final EditText etDiagnosis;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvChineseJudge;

  /**
   * tvChoose is a LinearLayout here but a TextView in FragmentPatient1Binding. Code shared across
   * the two must not assume one type.
   */
  @NonNull
  public final LinearLayout tvChoose;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvMedicalClass;

  /**
   * Seven positional view arguments follow the root. Their order must match the call in bind,
   * since TextView arguments can be swapped without a compile error.
   */
  public FragmentPatient3Binding(@NonNull LinearLayout rootView,
        @NonNull LayoutWriteMedicalBottomBinding bottomLayout, @NonNull EditText etDiagnosis,
        @NonNull RecyclerView rvImages, @NonNull TextView tvChineseJudge,
        @NonNull LinearLayout tvChoose, @NonNull TextView tvDiseaseName,
        @NonNull TextView tvMedicalClass) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etDiagnosis = etDiagnosis;
    this.rvImages = rvImages;
    this.tvChineseJudge = tvChineseJudge;
    this.tvChoose = tvChoose;
    this.tvDiseaseName = tvDiseaseName;
    this.tvMedicalClass = tvMedicalClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatient3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatient3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the optional parent only
    // provides layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_patient3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatient3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup at any step breaks to the throw below; id then holds the id that failed.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind happens immediately after its container is found. Exceptions from it are
      // not caught here and leave bind before et_diagnosis is checked.
      LayoutWriteMedicalBottomBinding binding_bottomLayout =
          LayoutWriteMedicalBottomBinding.bind(bottomLayout);

      id = R.id.et_diagnosis;
      EditText etDiagnosis = rootView.findViewById(id);
      if (etDiagnosis == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_chinese_judge;
      TextView tvChineseJudge = rootView.findViewById(id);
      if (tvChineseJudge == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      // The assignment casts to LinearLayout. If the layout changes tv_choose to another widget,
      // bind throws ClassCastException instead of the missing-view error.
      LinearLayout tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = rootView.findViewById(id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_medical_class;
      TextView tvMedicalClass = rootView.findViewById(id);
      if (tvMedicalClass == null) {
        break missingId;
      }

      return new FragmentPatient3Binding((LinearLayout) rootView, binding_bottomLayout, etDiagnosis,
            rvImages, tvChineseJudge, tvChoose, tvDiseaseName, tvMedicalClass);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
