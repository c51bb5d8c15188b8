/*
 * Shows an exam's introduction screen. It asks the injected presenter for the exam, fills the
 * cover, name, deadline, counts and HTML description from the returned bean, and sets the start
 * button's label, colors and enabled state from the remaining time and the user's attempt count.
 * The bean is kept in a field that the click handler reads to share, start or review the exam, or
 * to open the linked course. Pull-to-refresh and returning from the exam or result screen both
 * call loadData again, and hideLoading ends the refresh animation. currCode and examId come from
 * the launching intent and are passed to every screen opened here.
 */
package com.app.hongxinglin.ui.exam.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityExamIntroduceBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;

import app.injection.component.DaggerExamStudyComponent;
import app.api.page.ExamView;
import app.api.view.CourseNavigator;
import com.app.hongxinglin.adapter.CustomWebViewClient;
import app.adapter.PlayIdGenerator;
import app.adapter.ImageLoader;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * <p>Description: 考试介绍</p>
 */
@Route(path = "/hxl/app/examIntroduce")
public class ExamIntroduceActivity extends BaseAppActivity<StudyCorePresenter> implements ExamView {

    public ActivityExamIntroduceBinding binding;
    /**
     * Stays 0 when no extras are read, and is sent unchanged to the presenter, the share link and
     * each child screen.
     */
    public int examId;
    public String currCode;
    /**
     * Latest bean delivered to onGetExamIntroduce; it is null until the first non-null result, and
     * onClick checks for that before using it.
     */
    public ExamIntroduceBean examIntroduce;
    /**
     * Captured from the layout in initView so the start button can be restored after an earlier
     * load grayed it out.
     */
    private ColorStateList startButtonTextColors;
    private Drawable startButtonBackground;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity given to the module and injects it, which
        // supplies the mPresenter that loadData uses.
        DaggerExamStudyComponent.builder()
                .appComponent(appComponent)
                .examStudyModule(this)
                .build()
                .injectExamIntroduceActivity(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("考试介绍");
        binding.titleBar.includedLeftView.setVisibility(View.GONE);
        WebSettings webSettings = binding.descWebView.getSettings();
        // JavaScript is enabled for the description HTML that onGetExamIntroduce loads into this
        // WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.descWebView.setWebViewClient(new CustomWebViewClient());
        // Only pull-to-refresh is used, and a refresh reloads the whole introduction through
        // loadData.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.startExamButton.setOnClickListener(this);
        // Read before any data arrives, so these hold the button's original enabled style.
        startButtonTextColors = binding.startExamButton.getTextColors();
        startButtonBackground = binding.startExamButton.getBackground();
        binding.hiddenButton.setOnClickListener(this);
        binding.detailButton.setOnClickListener(this);
        findViewById(R.id.rankButton).setOnClickListener(this);
        // The share view is hidden but still routed to onClick, whose shareView case needs a
        // loaded bean.
        binding.titleBar.includedShareView.setVisibility(View.GONE);
        binding.titleBar.includedShareView.setOnClickListener(this);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Both values come from the launching intent's extras, but they are read only when the
        // bundle is non-null; otherwise they keep 0 and null.
        if (bundle != null) {
            this.currCode = getIntent().getStringExtra("currCode");
            this.examId = getIntent().getIntExtra("examId", 0);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Every other method reaches its views through binding, so it is created and set as the
        // content here.
        binding = ActivityExamIntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void loadData() {
        // Requests the introduction for this code and id; the views are filled in
        // onGetExamIntroduce.
        mPresenter.loadExamIntroduce(currCode, examId);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner whenever loading ends, whatever started the load.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onGetExamIntroduce(ExamIntroduceBean examIntroduce) {
        // A null result leaves the stored bean and all views as they were.
        if (examIntroduce == null) {
            return;
        }
        // Stored before the exam-info check, so onClick sees the newest bean even when it has no
        // exam info.
        this.examIntroduce = examIntroduce;
        if (examIntroduce.getExamInfo() == null) {
            return;
        }
        ExamInfoBean examInfo = examIntroduce.getExamInfo();
        if (examInfo == null) {
            return;
        }
        ImageLoader.load(this, examInfo.getExamImg(), binding.examCover);
        String paperEndTime = examInfo.getPaperEndTime();
        binding.paperEndText.setText(String.format("考试截止日期:%s", paperEndTime));
        binding.examNameText.setText(examInfo.getExamName());
        binding.examStatText.setText(String.format("%d人参加考试", examInfo.getExamUserNumber()));
        binding.examTimeText.setText(String.format("%d", examInfo.getExamTimeLong()));
        binding.examStatText.setText(String.format("%d", examInfo.getSubjectNumber()));
        binding.scoreText.setText(String.format("%d", examInfo.getExamScore()));
        binding.participantsText.setText(String.format("%d人参加考试", examInfo.getExamUserNumber()));
        String examDescs = examInfo.getExamDescs();
        // Description is loaded as HTML text with a null base URL and utf-8 encoding.
        binding.descWebView.loadDataWithBaseURL(null, examDescs, "text/html", "utf-8", null);
        // A positive surplus time means the exam has not started yet, so the button shows a
        // countdown and is grayed out and disabled.
        if (examInfo.getExamSurplusTime() > 0) {
            String time = PlayIdGenerator.formatDuration(examInfo.getExamSurplusTime(), false);
            binding.startExamButton.setText(String.format("距考试开始%s", time));
            binding.startExamButton.setTextColor(getActivity().getResources().getColor(R.color.colorGray80));
            binding.startExamButton.setBackgroundResource(R.drawable.shape_gray_button);
            binding.startExamButton.setEnabled(false);
        } else {
            // Restores the original style first, so a button grayed out by an earlier load becomes
            // usable again.
            binding.startExamButton.setTextColor(startButtonTextColors);
            binding.startExamButton.setBackground(startButtonBackground);
            binding.startExamButton.setEnabled(true);
            // Status 4 uses getExamDetailsTo() only when it is present, like the branch below.
            if (examInfo.getFabuStatus() == 4 && examInfo.getExamDetailsTo() != null) {
                // 是否参加考试
                if (examInfo.getExamDetailsTo().getUserTryNumber() == 0) {
                    // For status 4, zero attempts gives a gray, disabled "开始考试" button, while for
                    // example 2 attempts keeps it enabled with the result label.
                    binding.startExamButton.setTextColor(getActivity().getResources().getColor(R.color.colorGray80));
                    binding.startExamButton.setBackgroundResource(R.drawable.shape_gray_button);
                    binding.startExamButton.setEnabled(false);
                }
                binding.startExamButton.setText(examInfo.getExamDetailsTo().getUserTryNumber() != 0 ? "已参加考试,查看考试结果" : "开始考试");
            } else if (examInfo.getExamDetailsTo() != null) {
                // 是否参加考试
                binding.startExamButton.setText(examInfo.getExamDetailsTo().getUserTryNumber() != 0 ? "已参加考试,查看考试结果" : "开始考试");
            }
        }
        // These two views are hidden whenever exam info is present.
        binding.hiddenLabel.setVisibility(View.GONE);
        binding.hiddenButton.setVisibility(View.GONE);
        // Without curriculum info, the course cover and names keep their earlier values.
        if (examInfo.getCurriculumInfo() == null) {
            return;
        }
        ImageLoader.load(this, examInfo.getCurriculumInfo().getCurriculumCover(), binding.curriculumCover);
        // 课程名称
        binding.curriculumNameText.setText(examInfo.getCurriculumInfo().getCurriculumName());
        // 当前课程名称
        binding.curriculumContentText.setText(examInfo.getCurriculumInfo().getDefaultContent() == null ? "" : examInfo.getCurriculumInfo().getDefaultContent().getContentName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareView:
                // For example, examId 12 and currCode "A1" give the share URL
                // "examIndex?examId=12&currCode=A1".
                if (this.examIntroduce == null || this.examIntroduce.getExamInfo() == null) return;
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.setShareTitle(this.examIntroduce.getExamInfo().getExamName());
                shareDialog.setShareUrl("examIndex?examId=" + examId + "&currCode=" + currCode);
                shareDialog.setShareIcon(this.examIntroduce.getExamInfo().getExamImg());
                shareDialog.setShareDesc(this.examIntroduce.getExamInfo().getExamDescs());
                shareDialog.show();
                break;
            case R.id.startExamButton:
                if (this.examIntroduce == null || this.examIntroduce.getExamInfo() == null || this.examIntroduce.getExamInfo().getExamDetailsTo() == null)
                    return;
                // 未考试开始考试,已考试查看考试结果
                Intent intent1;
                // With zero attempts it opens the detail screen and passes the whole bean;
                // otherwise it opens the result screen, which gets only the code and id.
                if (this.examIntroduce.getExamInfo().getExamDetailsTo().getUserTryNumber() == 0) {
                    intent1 = new Intent(this, ExamDetailActivity.class);
                    intent1.putExtra("exam", this.examIntroduce);
                } else {
                    intent1 = new Intent(this, ExamResultActivity.class);
                }
                intent1.putExtra("currCode", currCode);
                intent1.putExtra("examId", examId);
                // Request code 1 makes onActivityResult reload the data when that screen returns,
                // so the attempt count and the button label update.
                startActivityForResult(intent1, 1);
                break;
            case R.id.detailButton:
                if (this.examIntroduce == null || this.examIntroduce.getExamInfo() == null || this.examIntroduce.getExamInfo().getCurriculumInfo() == null)
                    return;
                // Opens the linked course by its code and category.
                CourseNavigator.navigator.openCurriculumDetail(this,
                        this.examIntroduce.getExamInfo().getCurriculumInfo().getCurriculumCode(),
                        this.examIntroduce.getExamInfo().getCurriculumInfo().getCurriculumCategory());
                break;
            case R.id.rankButton:
                // The rank screen needs no loaded bean and is started without a request code, so
                // returning from it does not reload.
                Intent intent = new Intent(this, ExamRankActivity.class);
                intent.putExtra("currCode", currCode);
                intent.putExtra("examId", examId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, from the start button, triggers a reload; resultCode is not
        // checked, so any return from that screen refreshes.
        switch (requestCode) {
            case 1:
                // 重新刷新数据
                loadData();
                break;
            default:
                break;
        }
    }
}
