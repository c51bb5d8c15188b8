/*
 * Maps the fragment_patient4 layout to typed fields: two inputs, two image lists, two LinearLayout
 * rows, four TextViews, and the included bottom bar as a LayoutWriteMedicalNextBinding. Both
 * inflate methods end in bind. bind checks each id in a fixed order, binding the bottom bar as
 * soon as its view is found. Any missing id aborts the whole bind with an exception that names it;
 * otherwise it returns a holder whose fields are final.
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
 * Binds the fragment_patient4 layout (case step 4): technique row, operation and effect inputs with
 * example
 * links and image grids, activity row with its arrow, bottom bar.
 */
public final class FragmentPatient4Binding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView rather than an image view; it is found by the activity_arrow id and held only as a
   * reference.
   */
  @NonNull
  public final TextView activityArrow;

  @NonNull
  public final EditText etDiagnosisEffect;

  @NonNull
  public final EditText etSpecificOperation;

  /**
   * Same nested binding class as in fragment_patient2. Its inner views are reached through this
   * object, not through fields of this holder.
   */
  @NonNull
  public final LayoutWriteMedicalNextBinding layoutBottom;

  @NonNull
  public final LinearLayout layoutChooseActivity;

  @NonNull
  public final LinearLayout layoutMedicalWay;

  /**
   * There are two separate RecyclerViews. Each keeps its own adapter and layout manager, which
   * callers must set on each one.
   */
  @NonNull
  public final RecyclerView rvEffectImages;

  @NonNull
  public final RecyclerView rvPlanImages;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvEffectExample;

  @NonNull
  public final TextView tvMedicalWay;

  @NonNull
  public final TextView tvPlanExample;

  /**
   * Parameter order follows the field order and must match the final call in bind. TextView,
   * EditText, LinearLayout and RecyclerView each appear more than once, so a swap within a type
   * compiles but mislabels fields.
   */
  public FragmentPatient4Binding(@NonNull LinearLayout rootView, @NonNull TextView activityArrow,
        @NonNull EditText etDiagnosisEffect, @NonNull EditText etSpecificOperation,
        @NonNull LayoutWriteMedicalNextBinding layoutBottom,
        @NonNull LinearLayout layoutChooseActivity, @NonNull LinearLayout layoutMedicalWay,
        @NonNull RecyclerView rvEffectImages, @NonNull RecyclerView rvPlanImages,
        @NonNull TextView tvActivityTitle, @NonNull TextView tvEffectExample,
        @NonNull TextView tvMedicalWay, @NonNull TextView tvPlanExample) {
    this.rootView = rootView;
    this.activityArrow = activityArrow;
    this.etDiagnosisEffect = etDiagnosisEffect;
    this.etSpecificOperation = etSpecificOperation;
    this.layoutBottom = layoutBottom;
    this.layoutChooseActivity = layoutChooseActivity;
    this.layoutMedicalWay = layoutMedicalWay;
    this.rvEffectImages = rvEffectImages;
    this.rvPlanImages = rvPlanImages;
    this.tvActivityTitle = tvActivityTitle;
    this.tvEffectExample = tvEffectExample;
    this.tvMedicalWay = tvMedicalWay;
    this.tvPlanExample = tvPlanExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatient4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; getRoot must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatient4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, with the parent used only for
    // layout params. The explicit addView below then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatient4Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. After a break, it identifies exactly the view that
    // was missing.
    missingId: {
      id = R.id.activity_arrow;
      TextView activityArrow = rootView.findViewById(id);
      if (activityArrow == null) {
        break missingId;
      }

      id = R.id.et_diagnosis_effect;
      EditText etDiagnosisEffect = rootView.findViewById(id);
      if (etDiagnosisEffect == null) {
        break missingId;
      }

      id = R.id.et_specific_operation;
      EditText etSpecificOperation = rootView.findViewById(id);
      if (etSpecificOperation == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The bottom bar is bound here, before layout_choose_activity and the later ids are checked.
      // An exception from the nested bind escapes this method uncaught.
      LayoutWriteMedicalNextBinding binding_layoutBottom =
          LayoutWriteMedicalNextBinding.bind(layoutBottom);

      id = R.id.layout_choose_activity;
      LinearLayout layoutChooseActivity = rootView.findViewById(id);
      if (layoutChooseActivity == null) {
        break missingId;
      }

      id = R.id.layout_medical_way;
      LinearLayout layoutMedicalWay = rootView.findViewById(id);
      if (layoutMedicalWay == null) {
        break missingId;
      }

      // Both image lists are required. A layout that drops either one makes bind throw and report
      // rv_effect_images or rv_plan_images.
      id = R.id.rv_effect_images;
      RecyclerView rvEffectImages = rootView.findViewById(id);
      if (rvEffectImages == null) {
        break missingId;
      }

      id = R.id.rv_plan_images;
      RecyclerView rvPlanImages = rootView.findViewById(id);
      if (rvPlanImages == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_effect_example;
      TextView tvEffectExample = rootView.findViewById(id);
      if (tvEffectExample == null) {
        break missingId;
      }

      id = R.id.tv_medical_way;
      TextView tvMedicalWay = rootView.findViewById(id);
      if (tvMedicalWay == null) {
        break missingId;
      }

      id = R.id.tv_plan_example;
      TextView tvPlanExample = rootView.findViewById(id);
      if (tvPlanExample == null) {
        break missingId;
      }

      // Reached only after all eleven view lookups and the nested bind succeed, so no argument is
      // null.
      return new FragmentPatient4Binding((LinearLayout) rootView, activityArrow, etDiagnosisEffect,
            etSpecificOperation, binding_layoutBottom, layoutChooseActivity, layoutMedicalWay,
            rvEffectImages, rvPlanImages, tvActivityTitle, tvEffectExample, tvMedicalWay,
            tvPlanExample);
    }
    // id holds the first failed lookup, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
