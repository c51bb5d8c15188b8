/*
 * Binds the activity_yin_yang layout, whose root is a ScrollView rather than a LinearLayout. It
 * exposes three question texts, three radio groups, eight radio buttons and the confirm text. bind
 * looks the sixteen views up per question (question text, then its group, then its buttons),
 * covering the second and third questions the same way and sure_tv last. A lookup that returns
 * null ends the labeled block with id set to that view, and a NullPointerException naming it
 * follows, so a returned binding never holds a null.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_yin_yang layout: three questions with their answer radios and the confirm
 * button.
 */
public final class ActivityYinYangBinding implements ViewBinding {
  /**
   * The root is typed as ScrollView, and getRoot returns it with that type.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The buttons are numbered across all three groups, not per group: in bind, first_btn to
   * third_btn follow first_rg, fourth_btn and fifth_btn follow second_rg, and sixth_btn to
   * eighth_btn follow third_rg.
   */
  @NonNull
  public final RadioButton eighthBtn;

  @NonNull
  public final RadioButton fifthBtn;

  @NonNull
  public final RadioButton firstBtn;

  @NonNull
  public final TextView firstQuestionTv;

  @NonNull
  public final RadioGroup firstRg;

  @NonNull
  public final RadioButton fourthBtn;

  @NonNull
  public final RadioButton secondBtn;

  @NonNull
  public final TextView secondQuestionTv;

  @NonNull
  public final RadioGroup secondRg;

  @NonNull
  public final RadioButton seventhBtn;

  @NonNull
  public final RadioButton sixthBtn;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final RadioButton thirdBtn;

  @NonNull
  public final TextView thirdQuestionTv;

  @NonNull
  public final RadioGroup thirdRg;

  /**
   * Arguments come in lookup order, question by question, while the fields are declared
   * alphabetically, so match parameters to fields by name, not position.
   */
  public ActivityYinYangBinding(@NonNull ScrollView rootView, @NonNull TextView firstQuestionTv,
      @NonNull RadioGroup firstRg, @NonNull RadioButton firstBtn, @NonNull RadioButton secondBtn,
      @NonNull RadioButton thirdBtn, @NonNull TextView secondQuestionTv,
      @NonNull RadioGroup secondRg, @NonNull RadioButton fourthBtn, @NonNull RadioButton fifthBtn,
      @NonNull TextView thirdQuestionTv, @NonNull RadioGroup thirdRg, @NonNull RadioButton sixthBtn,
      @NonNull RadioButton seventhBtn, @NonNull RadioButton eighthBtn, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.firstQuestionTv = firstQuestionTv;
    this.firstRg = firstRg;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
    this.thirdBtn = thirdBtn;
    this.secondQuestionTv = secondQuestionTv;
    this.secondRg = secondRg;
    this.fourthBtn = fourthBtn;
    this.fifthBtn = fifthBtn;
    this.thirdQuestionTv = thirdQuestionTv;
    this.thirdRg = thirdRg;
    this.sixthBtn = sixthBtn;
    this.seventhBtn = seventhBtn;
    this.eighthBtn = eighthBtn;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYinYangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYinYangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the ScrollView itself comes back; adding it to parent afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_yin_yang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYinYangBinding bind(@NonNull View rootView) {
    // Holds the current ID, so a break out of the block leaves it naming the first view not found.
    int id;
    missingId: {
      id = R.id.first_question_tv;
      TextView firstQuestionTv = rootView.findViewById(id);
      if (firstQuestionTv == null) {
        break missingId;
      }

      id = R.id.first_rg;
      RadioGroup firstRg = rootView.findViewById(id);
      if (firstRg == null) {
        break missingId;
      }

      id = R.id.first_btn;
      RadioButton firstBtn = rootView.findViewById(id);
      if (firstBtn == null) {
        break missingId;
      }

      // second_btn and third_btn are checked before second_question_tv; for example, a layout
      // missing both third_btn and second_rg reports third_btn.
      id = R.id.second_btn;
      RadioButton secondBtn = rootView.findViewById(id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.third_btn;
      RadioButton thirdBtn = rootView.findViewById(id);
      if (thirdBtn == null) {
        break missingId;
      }

      id = R.id.second_question_tv;
      TextView secondQuestionTv = rootView.findViewById(id);
      if (secondQuestionTv == null) {
        break missingId;
      }

      id = R.id.second_rg;
      RadioGroup secondRg = rootView.findViewById(id);
      if (secondRg == null) {
        break missingId;
      }

      id = R.id.fourth_btn;
      RadioButton fourthBtn = rootView.findViewById(id);
      if (fourthBtn == null) {
        break missingId;
      }

      id = R.id.fifth_btn;
      RadioButton fifthBtn = rootView.findViewById(id);
      if (fifthBtn == null) {
        break missingId;
      }

      id = R.id.third_question_tv;
      TextView thirdQuestionTv = rootView.findViewById(id);
      if (thirdQuestionTv == null) {
        break missingId;
      }

      id = R.id.third_rg;
      RadioGroup thirdRg = rootView.findViewById(id);
      if (thirdRg == null) {
        break missingId;
      }

      id = R.id.sixth_btn;
      RadioButton sixthBtn = rootView.findViewById(id);
      if (sixthBtn == null) {
        break missingId;
      }

      id = R.id.seventh_btn;
      RadioButton seventhBtn = rootView.findViewById(id);
      if (seventhBtn == null) {
        break missingId;
      }

      // eighth_btn is the last button checked; only sure_tv comes after it.
      id = R.id.eighth_btn;
      RadioButton eighthBtn = rootView.findViewById(id);
      if (eighthBtn == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a root of any other type, such as a LinearLayout,
      // throws ClassCastException here.
      return new ActivityYinYangBinding((ScrollView) rootView, firstQuestionTv, firstRg, firstBtn,
          secondBtn, thirdBtn, secondQuestionTv, secondRg, fourthBtn, fifthBtn, thirdQuestionTv,
          thirdRg, sixthBtn, seventhBtn, eighthBtn, sureTv);
    }
    // Reached only through a break, so getResourceName receives an ID that was actually looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
