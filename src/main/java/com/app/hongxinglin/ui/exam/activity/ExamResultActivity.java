/*
 * Shows a submitted exam result. The caller passes a course code and exam id, loadData asks the
 * injected presenter for the exam introduction, and onGetExamIntroduce fills the header and score
 * views and caches the bean. All three clickable views act on that cached bean, so taps before it
 * arrives do nothing. The date view either shows a blocking message or offers a dialog that
 * reopens ExamDetailActivity without the old submission. The summary view opens the same screen
 * with results, and the note view requests a certificate whose reply lands in
 * onGetCertificateDetail.
 */
package com.app.hongxinglin.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityExamResultBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.clock.activity.ClockCertificateActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.ExamResultInfoBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;

import app.injection.component.DaggerExamStudyComponent;
import app.injection.component.ExamStudyComponent;
import app.api.page.ExamView;
import app.adapter.StatusBarUtils;
import app.adapter.ImageLoader;
import com.jess.arms.di.component.AppComponent;

public class ExamResultActivity extends BaseAppActivity<StudyCorePresenter> implements ExamView {
    public ActivityExamResultBinding binding;
    /**
     * Null until the presenter replies; every click path checks it before use.
     */
    public ExamIntroduceBean examIntroduce;
    public String currCode;
    public int examId;

    @Override
    public void initArgs(@Nullable Bundle bundle) {
        super.initArgs(bundle);
        // With no bundle, currCode stays null and examId stays 0; with a bundle, missing keys give
        // an empty code and id 0.
        if (bundle != null) {
            currCode = bundle.getString("currCode", "");
            examId = bundle.getInt("examId", 0);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityExamResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills the presenter that loadData and the certificate click call.
        ExamStudyComponent.ExamStudyComponentBuilder builder = DaggerExamStudyComponent.builder();
        builder.appComponent(appComponent);
        builder.examStudyModule(this);
        ExamStudyComponent component = builder.build();
        component.injectExamResultActivity(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(getString(R.string.exam_result_title));
        ((TextView) findViewById(R.id.toolBar)).setTextColor(getResources().getColor(R.color.bg_white));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.appColor));
        binding.noteView.setOnClickListener(this);
        binding.dateView.setOnClickListener(this);
        binding.summaryView.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        mPresenter.loadExamIntroduce(currCode, examId);
    }

    @Override
    public void onGetExamIntroduce(ExamIntroduceBean examIntroduce) {
        // A null reply leaves the previous bean and views untouched.
        if (examIntroduce == null) return;
        this.examIntroduce = examIntroduce;
        ExamInfoBean examInfo = examIntroduce.getExamInfo();
        if (examInfo != null) {
            binding.actionView.setText(String.format("总分%d", examInfo.getExamScore()));
            binding.timeView.setText(examInfo.getExamName());
            binding.titleView.setText(examInfo.getCurriculumInfo() != null ? examInfo.getCurriculumInfo().getCurriculumName() : "");
            binding.subtitleView.setText(String.format("%d题", examInfo.getSubjectNumber()));
            // Hidden first and shown only when the detail allows a try and has a make-up count
            // above zero: a count of 2 shows the note with 2, while 0 keeps it hidden.
            binding.noteView.setVisibility(View.GONE);
            if (examInfo.getExamDetailsTo() != null && examInfo.getExamDetailsTo().isHaveTry() && examInfo.getExamDetailsTo().getMakeUpExamNumber() > 0) {
                binding.noteView.setVisibility(View.VISIBLE);
                binding.noteView.setText(getString(R.string.exam_make_up_note, examIntroduce.getExamInfo().getExamDetailsTo().getMakeUpExamNumber()));
            }
        }
        ExamResultInfoBean examResultInfo = examIntroduce.getExamStudySubmit();
        // Without a submission the header is filled but the score, date, avatar and name views
        // keep whatever they held.
        if (examResultInfo == null) return;
        binding.scoreView.setText(examResultInfo.getRightNumber() + "题");
        // Only the text before the first space is shown, so a value of the form "day time" keeps
        // the day; a value with no space is shown whole.
        binding.countView.setText(examResultInfo.getCreateDate().split(" ")[0]);
        ImageLoader.loadImage(this, examResultInfo.getHeadImg(), binding.resultImage);
        binding.detailView.setText(examResultInfo.getNickName());
        binding.messageView.setText(String.valueOf(examResultInfo.getExamFraction()));
    }

    /**
     * Serves as the dialog's cancel listener. Clearing the submission changes the cached bean
     * itself before it is sent, so ExamDetailActivity gets the exam without a prior result;
     * finish() closes this screen.
     */
    private void openExamDetail(View v) {
        Intent intent = new Intent(this, ExamDetailActivity.class);
        examIntroduce.setExamStudySubmit(null);
        intent.putExtra("exam", examIntroduce);
        intent.putExtra("currCode", currCode);
        intent.putExtra("examId", examId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dateView:
                if (examIntroduce == null) return;
                // Status 4 only shows a message with no listener. Any other status shows the
                // remaining make-up count when details exist, and opens the detail screen through
                // openExamDetail when the dialog's cancel action fires.
                if (examIntroduce.getExamInfo() != null && examIntroduce.getExamInfo().getFabuStatus() == 4) {
                    IssueDialog dialog = new IssueDialog(getActivity());
                    dialog.setMessage("考试已经结束,不能再重新考试了");
                    dialog.show();
                } else {
                    IssueDialog dialog = new IssueDialog(getActivity());
                    ExamInfoBean info = examIntroduce.getExamInfo();
                    if (info != null && info.getExamDetailsTo() != null) {
                        dialog.setMessage("考试还有" + info.getExamDetailsTo().getMakeUpExamNumber() + "次机会");
                    }
                    dialog.setCancelListener(this::openExamDetail);
                    dialog.show();
                }
                break;
            case R.id.summaryView:
                if (examIntroduce == null) return;
                // Unlike openExamDetail, the submission is kept and showResults is set.
                Intent intent = new Intent(this, ExamDetailActivity.class);
                intent.putExtra("exam", examIntroduce);
                intent.putExtra("currCode", currCode);
                intent.putExtra("examId", examId);
                intent.putExtra("showResults", true);
                startActivity(intent);
                finish();
                break;
            case R.id.noteView:
                // Requested only for a submitted exam, with the id sent as a string and a fixed 1.
                if (examIntroduce != null && examIntroduce.getExamStudySubmit() != null) {
                    mPresenter.loadCertificate(examId + "", 1);
                }
                break;
        }
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean data) {

        // A null reply or empty link opens the placeholder screen; otherwise the link goes to the
        // certificate viewer as imgUrl.
        if (data == null || TextUtils.isEmpty(data.getUserReceiveLink())) {
            NoDataActivity.startActivity(getActivity(), "考试证书生成中，请耐心等待", "考试证书");
        } else {
            Intent intent = new Intent(this, ClockCertificateActivity.class);
            intent.putExtra("imgUrl", data.getUserReceiveLink());
            intent.putExtra("title", "考试证书");
            startActivity(intent);
        }

    }
}
