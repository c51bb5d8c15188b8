/*
 * Maps the fragment_patient2 layout to typed fields: eight EditText inputs, the included bottom
 * bar as a LayoutWriteMedicalNextBinding, a LinearLayout, a RecyclerView and ten TextViews.
 * inflate always ends in bind. bind performs twenty-one lookups in a fixed order and binds the
 * bottom bar the moment its view is found. Every lookup must succeed, or bind throws naming the
 * first missing id. The holder's fields are final, so views swapped in later are not reflected.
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
 * Binds the fragment_patient2 layout (case step 2): the history and examination inputs with their
 * example
 * links, report image grid, the fold-out of optional histories, bottom bar.
 */
public final class FragmentPatient2Binding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etChineseMedicine;

  @NonNull
  public final EditText etComplaint;

  @NonNull
  public final EditText etFamilyHistory;

  @NonNull
  public final EditText etIllnessHistory;

  @NonNull
  public final EditText etIllnessReport;

  @NonNull
  public final EditText etMcHistory;

  @NonNull
  public final EditText etPersonalHistory;

  @NonNull
  public final EditText etWesternMedicine;

  /**
   * Wraps the view under layout_bottom in a LayoutWriteMedicalNextBinding, a different class from
   * the bottom binding used in fragment_patient1 and fragment_patient3.
   */
  @NonNull
  public final LayoutWriteMedicalNextBinding layoutBottom;

  /**
   * Only the reference is held; nothing here sets its visibility or content.
   */
  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Ten TextView fields follow with numbered names. Their order in the constructor and in bind
   * must stay in step, since the types alone cannot catch a swap.
   */
  @NonNull
  public final TextView tvOne1;

  @NonNull
  public final TextView tvOne2;

  @NonNull
  public final TextView tvTwo1;

  @NonNull
  public final TextView tvTwo2;

  @NonNull
  public final TextView tvTwo3;

  @NonNull
  public final TextView tvTwo4;

  @NonNull
  public final TextView tvTwo5;

  @NonNull
  public final TextView tvTwo6;

  @NonNull
  public final TextView tvTwo7;

  @NonNull
  public final TextView tvTwo8;

  /**
   * The parameter order matches the field order and the final call in bind. With eight EditText
   * and ten TextView parameters, any swap compiles but assigns the wrong view.
   */
  public FragmentPatient2Binding(@NonNull LinearLayout rootView,
        @NonNull EditText etChineseMedicine, @NonNull EditText etComplaint,
        @NonNull EditText etFamilyHistory, @NonNull EditText etIllnessHistory,
        @NonNull EditText etIllnessReport, @NonNull EditText etMcHistory,
        @NonNull EditText etPersonalHistory, @NonNull EditText etWesternMedicine,
        @NonNull LayoutWriteMedicalNextBinding layoutBottom, @NonNull LinearLayout layoutMore,
        @NonNull RecyclerView rvImages, @NonNull TextView tvOne1, @NonNull TextView tvOne2,
        @NonNull TextView tvTwo1, @NonNull TextView tvTwo2, @NonNull TextView tvTwo3,
        @NonNull TextView tvTwo4, @NonNull TextView tvTwo5, @NonNull TextView tvTwo6,
        @NonNull TextView tvTwo7, @NonNull TextView tvTwo8) {
    this.rootView = rootView;
    this.etChineseMedicine = etChineseMedicine;
    this.etComplaint = etComplaint;
    this.etFamilyHistory = etFamilyHistory;
    this.etIllnessHistory = etIllnessHistory;
    this.etIllnessReport = etIllnessReport;
    this.etMcHistory = etMcHistory;
    this.etPersonalHistory = etPersonalHistory;
    this.etWesternMedicine = etWesternMedicine;
    this.layoutBottom = layoutBottom;
    this.layoutMore = layoutMore;
    this.rvImages = rvImages;
    this.tvOne1 = tvOne1;
    this.tvOne2 = tvOne2;
    this.tvTwo1 = tvTwo1;
    this.tvTwo2 = tvTwo2;
    this.tvTwo3 = tvTwo3;
    this.tvTwo4 = tvTwo4;
    this.tvTwo5 = tvTwo5;
    this.tvTwo6 = tvTwo6;
    this.tvTwo7 = tvTwo7;
    this.tvTwo8 = tvTwo8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatient2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatient2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; the parent only shapes layout
    // params. Attaching needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_patient2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatient2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup walks the view tree from rootView, and findViewById also matches rootView
    // itself. Every failure breaks to the single throw after the block.
    missingId: {
      id = R.id.et_chinese_medicine;
      EditText etChineseMedicine = rootView.findViewById(id);
      if (etChineseMedicine == null) {
        break missingId;
      }

      id = R.id.et_complaint;
      EditText etComplaint = rootView.findViewById(id);
      if (etComplaint == null) {
        break missingId;
      }

      id = R.id.et_family_history;
      EditText etFamilyHistory = rootView.findViewById(id);
      if (etFamilyHistory == null) {
        break missingId;
      }

      id = R.id.et_illness_history;
      EditText etIllnessHistory = rootView.findViewById(id);
      if (etIllnessHistory == null) {
        break missingId;
      }

      id = R.id.et_illness_report;
      EditText etIllnessReport = rootView.findViewById(id);
      if (etIllnessReport == null) {
        break missingId;
      }

      id = R.id.et_mc_history;
      EditText etMcHistory = rootView.findViewById(id);
      if (etMcHistory == null) {
        break missingId;
      }

      id = R.id.et_personal_history;
      EditText etPersonalHistory = rootView.findViewById(id);
      if (etPersonalHistory == null) {
        break missingId;
      }

      id = R.id.et_western_medicine;
      EditText etWesternMedicine = rootView.findViewById(id);
      if (etWesternMedicine == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found. If a later lookup such as
      // layout_more fails, this binding is discarded along with the rest, and any exception from
      // the nested bind propagates unchanged.
      LayoutWriteMedicalNextBinding binding_layoutBottom =
          LayoutWriteMedicalNextBinding.bind(layoutBottom);

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      // From here on, each of the ten numbered TextViews is required. If, say, tv_two5 is absent,
      // id holds tv_two5 at the break and the message names it.
      id = R.id.tv_one1;
      TextView tvOne1 = rootView.findViewById(id);
      if (tvOne1 == null) {
        break missingId;
      }

      id = R.id.tv_one2;
      TextView tvOne2 = rootView.findViewById(id);
      if (tvOne2 == null) {
        break missingId;
      }

      id = R.id.tv_two1;
      TextView tvTwo1 = rootView.findViewById(id);
      if (tvTwo1 == null) {
        break missingId;
      }

      id = R.id.tv_two2;
      TextView tvTwo2 = rootView.findViewById(id);
      if (tvTwo2 == null) {
        break missingId;
      }

      id = R.id.tv_two3;
      TextView tvTwo3 = rootView.findViewById(id);
      if (tvTwo3 == null) {
        break missingId;
      }

      id = R.id.tv_two4;
      TextView tvTwo4 = rootView.findViewById(id);
      if (tvTwo4 == null) {
        break missingId;
      }

      id = R.id.tv_two5;
      TextView tvTwo5 = rootView.findViewById(id);
      if (tvTwo5 == null) {
        break missingId;
      }

      id = R.id.tv_two6;
      TextView tvTwo6 = rootView.findViewById(id);
      if (tvTwo6 == null) {
        break missingId;
      }

      id = R.id.tv_two7;
      TextView tvTwo7 = rootView.findViewById(id);
      if (tvTwo7 == null) {
        break missingId;
      }

      id = R.id.tv_two8;
      TextView tvTwo8 = rootView.findViewById(id);
      if (tvTwo8 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null views, so every constructor
      // argument is non-null as its annotation states.
      return new FragmentPatient2Binding((LinearLayout) rootView, etChineseMedicine, etComplaint,
            etFamilyHistory, etIllnessHistory, etIllnessReport, etMcHistory, etPersonalHistory,
            etWesternMedicine, binding_layoutBottom, layoutMore, rvImages, tvOne1, tvOne2, tvTwo1,
            tvTwo2, tvTwo3, tvTwo4, tvTwo5, tvTwo6, tvTwo7, tvTwo8);
    }
    // The resource name, rather than the raw int, is put in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
