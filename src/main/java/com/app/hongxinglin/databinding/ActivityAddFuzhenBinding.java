/*
 * Wraps an inflated activity_add_fuzhen layout: two text inputs with their image RecyclerViews, a
 * row of TextViews, a bottom LinearLayout and a nested title-bar binding, all exposed as final
 * fields. inflate always inflates without attaching, adds the root to the parent only on request,
 * and then calls bind. bind resolves twelve child ids one after another in a fixed order and stops
 * at the first gap, naming that id in a NullPointerException. The constructor takes the views in
 * the same order that bind finds them, so a caller building one by hand must follow that parameter
 * order.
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
 * Binds the activity_add_fuzhen layout: follow-up number and date, technique row, plan and effect
 * inputs with their image grids, example links, finish button and the title bar.
 */
public final class ActivityAddFuzhenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLife;

  @NonNull
  public final EditText etEffect;

  @NonNull
  public final EditText etPlan;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvEffectImages;

  @NonNull
  public final RecyclerView rvPlanImages;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvResultvaluable;

  @NonNull
  public final TextView tvValuable;

  @NonNull
  public final TextView tvWay;

  public ActivityAddFuzhenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLife,
        @NonNull EditText etEffect, @NonNull EditText etPlan,
        @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView rvEffectImages,
        @NonNull RecyclerView rvPlanImages, @NonNull TextView tvDate, @NonNull TextView tvFinish,
        @NonNull TextView tvIndex, @NonNull TextView tvResultvaluable, @NonNull TextView tvValuable,
        @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.bottomLife = bottomLife;
    this.etEffect = etEffect;
    this.etPlan = etPlan;
    this.includeTitle = includeTitle;
    this.rvEffectImages = rvEffectImages;
    this.rvPlanImages = rvPlanImages;
    this.tvDate = tvDate;
    this.tvFinish = tvFinish;
    this.tvIndex = tvIndex;
    this.tvResultvaluable = tvResultvaluable;
    this.tvValuable = tvValuable;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFuzhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFuzhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build layout params from
    // the parent without adding the view twice.
    View root = inflater.inflate(R.layout.activity_add_fuzhen, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation, so a true flag with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFuzhenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id and then breaks out on null. For example, if every
    // view up to tv_finish is present but tv_index is absent, the block exits with id equal to
    // R.id.tv_index, and that resource name ends up in the message.
    missingId: {
      id = R.id.bottom_life;
      // findViewById is generic, so its result is cast to the declared type; a view of another
      // class under this id throws a ClassCastException instead of taking the missing-view path.
      LinearLayout bottomLife = rootView.findViewById(id);
      if (bottomLife == null) {
        break missingId;
      }

      id = R.id.et_effect;
      EditText etEffect = rootView.findViewById(id);
      if (etEffect == null) {
        break missingId;
      }

      id = R.id.et_plan;
      EditText etPlan = rootView.findViewById(id);
      if (etPlan == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title root is bound right after it is found, before any later lookups, so a
      // broken include layout fails here even if later views are missing too.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_resultvaluable;
      TextView tvResultvaluable = rootView.findViewById(id);
      if (tvResultvaluable == null) {
        break missingId;
      }

      id = R.id.tv_valuable;
      TextView tvValuable = rootView.findViewById(id);
      if (tvValuable == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = rootView.findViewById(id);
      if (tvWay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only works on layouts whose top element
      // is that type.
      return new ActivityAddFuzhenBinding((LinearLayout) rootView, bottomLife, etEffect, etPlan,
            binding_includeTitle, rvEffectImages, rvPlanImages, tvDate, tvFinish, tvIndex,
            tvResultvaluable, tvValuable, tvWay);
    }
    // This line runs only after a break, with id still holding the failed lookup; a successful
    // bind always returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
