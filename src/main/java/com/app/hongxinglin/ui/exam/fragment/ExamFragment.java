/*
 * Shows a single exam question from the ExamBean in its arguments and records the user's answer by
 * changing that bean. Choice questions are drawn by showOptions as one TextView per option and
 * redrawn after each tap; written questions use the EditText. Navigation and submit state belong
 * to the host, which the fragment reaches only through the ExamFragmentListener set with
 * setOnExamListener. While no listener is set, the buttons do nothing.
 */
package com.app.hongxinglin.ui.exam.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamSubjectOptionsListBean;
import com.app.hongxinglin.view.SimpleTextWatcher;

import app.adapter.DensityUtils;
import core.base.app.mvp.listener.ExamFragmentListener;

/**
 * One question of an exam: the stem, then the options (types 1 single choice and 4 true/false pick
 * one, type 2 picks several) or an answer field (types 3 and 5). The choice is written into the
 * question itself; "上一题" / "下一题" (or "交卷" on the last one) go through the listener. When
 * showResults is set the question is shown read-only with the user's answer and the right one.
 */
public class ExamFragment extends Fragment {

    /**
     * Read from the arguments in onViewCreated; option checks and typed answers are set on this
     * object, and it is what the listener calls receive.
     */
    private ExamBean exam;
    private boolean showResults;
    private ExamFragmentListener listener;
    private LinearLayout optionsLayout;

    /**
     * Both values travel in the arguments bundle, so they are there again when the fragment is
     * recreated.
     */
    public static ExamFragment newInstance(ExamBean exam, boolean showResults) {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        args.putSerializable("exam", exam);
        args.putBoolean("showResults", showResults);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnExamListener(ExamFragmentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are filled here, so showOptions and the click handlers rely on onViewCreated
        // having run.
        exam = (ExamBean) requireArguments().getSerializable("exam");
        // The number shown is sort + 1; for example, sort 0 with type 1 titles the question
        // "1．【单选题】 " plus its name, and a null name adds nothing.
        showResults = requireArguments().getBoolean("showResults");
        ((TextView) view.findViewById(R.id.tv_title)).setText((exam.getSort() + 1) + "．" + typeName(exam.getSubjectTypes())
                + " " + (exam.getSubjectName() == null ? "" : exam.getSubjectName()));
        optionsLayout = view.findViewById(R.id.ll_options);
        EditText answer = view.findViewById(R.id.et_answer);
        // Types 3 and 5 take typed text; every other type, including unknown ones, is drawn as
        // options.
        boolean written = exam.getSubjectTypes() == 3 || exam.getSubjectTypes() == 5;
        answer.setVisibility(written ? View.VISIBLE : View.GONE);
        if (written) {
            answer.setText(exam.getAnswer());
            // In result mode the field is read-only but still shows the stored answer.
            answer.setEnabled(!showResults);
            answer.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(@NonNull Editable s) {
                    // The trimmed text replaces the stored answer on every change.
                    exam.setAnswer(s.toString().trim());
                }
            });
        } else {
            showOptions();
        }
        // The result text is built even when hidden; an empty user answer shows as 未作答.
        TextView result = view.findViewById(R.id.tv_result);
        result.setVisibility(showResults ? View.VISIBLE : View.GONE);
        result.setText("你的答案：" + (TextUtils.isEmpty(exam.getUserAnswer()) ? "未作答" : exam.getUserAnswer())
                + "\n正确答案：" + (exam.getAnswer() == null ? "" : exam.getAnswer()));
        TextView prev = view.findViewById(R.id.tv_prev);
        TextView next = view.findViewById(R.id.tv_next);
        // The first question (sort 0) hides the previous button but keeps its space, because
        // INVISIBLE still takes layout room.
        prev.setVisibility(exam.getSort() > 0 ? View.VISIBLE : View.INVISIBLE);
        // On the last question the next button reads 交卷 while answering; in result mode it is
        // hidden, since no question follows.
        next.setText(exam.isLast() && !showResults ? "交卷" : "下一题");
        next.setVisibility(exam.isLast() && showResults ? View.INVISIBLE : View.VISIBLE);
        prev.setOnClickListener(v -> {
            // Both taps hand this question's bean to the listener, so the host decides which page
            // comes next.
            if (listener != null) listener.showExamDetailView(exam);
        });
        next.setOnClickListener(v -> {
            if (listener != null) listener.showExamPreview(exam);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            // Runs on every resume, so the host's submit state follows whichever question page is
            // in front; it is true only in result mode.
            listener.setSubmitEnabled(showResults);
        }
    }

    private void showOptions() {
        // Rows are rebuilt from scratch on every call, so a redraw after a tap never duplicates
        // options.
        optionsLayout.removeAllViews();
        if (exam.getExamSubjectOptionsList() == null) {
            return;
        }
        for (ExamSubjectOptionsListBean option : exam.getExamSubjectOptionsList()) {
            TextView row = new TextView(requireContext());
            row.setText(option.getOptionNumber() + "．" + (option.getOptionContent() == null ? "" : option.getOptionContent()));
            row.setTextSize(15);
            int padding = DensityUtils.dp2px(12);
            row.setPadding(padding, padding, padding, padding);
            // A checked option is drawn white on red; the others are dark grey on light grey.
            row.setTextColor(option.isCheck() ? Color.WHITE : Color.parseColor("#333333"));
            row.setBackgroundColor(option.isCheck() ? Color.parseColor("#C8161D") : Color.parseColor("#F5F5F5"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dp2px(10);
            optionsLayout.addView(row, params);
            // In result mode rows get no click listener, so the choices cannot change.
            if (!showResults) {
                row.setOnClickListener(v -> onOptionClick(option));
            }
        }
    }

    private void onOptionClick(ExamSubjectOptionsListBean picked) {
        // Type 2 toggles only the tapped option. Every other type unchecks all options and checks
        // the tapped one, so tapping B after A leaves only B checked.
        if (exam.getSubjectTypes() == 2) {
            picked.setCheck(!picked.isCheck());
        } else {
            for (ExamSubjectOptionsListBean option : exam.getExamSubjectOptionsList()) {
                // Compared by reference, since the picked object comes from this same list.
                option.setCheck(option == picked);
            }
        }
        showOptions();
    }

    private static String typeName(int subjectTypes) {
        switch (subjectTypes) {
            case 1:
                return "【单选题】";
            case 2:
                return "【多选题】";
            case 3:
                return "【填空题】";
            case 4:
                return "【判断题】";
            // Type 5 and any unknown type are both labelled 【问答题】.
            default:
                return "【问答题】";
        }
    }
}
