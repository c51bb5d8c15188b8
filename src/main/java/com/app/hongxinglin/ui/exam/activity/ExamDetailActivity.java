/*
 * Runs a timed exam screen. It loads the exam introduction, then its questions, and shows one
 * ExamFragment per question in a tabbed pager, with a progress label and a countdown. A start time
 * is taken from the server when the exam opens. On submission an end time is fetched first and
 * then the answers are committed, after which the result screen opens. If the introduction already
 * has a submission, the same flow shows the stored time and score instead of starting the
 * countdown.
 */
package com.app.hongxinglin.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityExamDetailBinding;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.exam.fragment.ExamFragment;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;
import com.app.hongxinglin.view.CountDownTextView;
import com.app.hongxinglin.view.MyPopuWindow;
import com.app.hongxinglin.view.SimpleViewPagerChangeListener;

import app.injection.component.DaggerExamStudyComponent;
import app.injection.component.ExamStudyComponent;
import app.api.page.ExamView;
import core.base.app.mvp.listener.ExamFragmentListener;
import core.base.app.mvp.listener.PlayerView;
import app.adapter.DensityUtils;
import app.adapter.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题详情
 */
public class ExamDetailActivity extends BaseTabActivity<StudyCorePresenter> implements ExamView {

    public String currCode;
    public ActivityExamDetailBinding binding;
    public ExamIntroduceBean examIntroduce;
    public int examId;
    public List<ExamBean> examBeans;
    /**
     * Defaults to construction time; onGetServerTime(0) replaces it with the server time when that
     * time is positive.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Zero means no end time is fixed yet, so submitExam fetches one before committing.
     */
    public long endTime;
    /**
     * Passed to both loadExamItems and every ExamFragment, so the question list and pages are
     * built in the same mode.
     */
    public boolean showResults = false;

    private void onBackConfirmClick(View view) {
        submitExam();
    }

    private void onSubmitConfirmClick(View view) {
        mPresenter.submitExam();
    }

    private void onSubmitRetryClick(View view) {
        mPresenter.submitExam();
    }

    private void onSelectExamClick(View view) {
        // Anchored at the bottom bar; choosing an item jumps straight to that question's page with
        // no scroll animation.
        MyPopuWindow.getInstance().showExamSelect(this, binding.layoutBottom, examBeans, new PlayerView() {

            @Override
            public void onItemClick(int position) {
                viewPager.setCurrentItem(position, false);
            }

        });
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Tabs are built later by setupViewPager in onGetExamItems, because provideFrags and
        // provideTitles iterate examBeans, which is still null here.
        autoSetup = false;
        if (bundle != null) {
            examIntroduce = (ExamIntroduceBean) bundle.getSerializable("exam");
            examId = bundle.getInt("examId", 0);
            currCode = bundle.getString("currCode", "");
            showResults = bundle.getBoolean("showResults", false);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityExamDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void loadData() {
        mPresenter.loadExamIntroduce(currCode,examId);
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing is loaded or the exam is already submitted; otherwise the
        // dialog's listener submits the exam before leaving.
        if (examIntroduce == null || examIntroduce.getExamStudySubmit() != null) {
            super.onBackPressed();
        } else {
            IssueDialog dialog = new IssueDialog(getActivity());
            dialog.setMessage(getString(R.string.exam_back_message));
            dialog.setCancelListener(v -> onBackConfirmClick(v));
            dialog.show();
        }
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean bean) {
        Intent intent = new Intent(this, ExamResultActivity.class);
        intent.putExtra("examId", examId);
        // Reads the code from the loaded introduction, falling back to an empty string when the
        // exam or curriculum info is missing, so the result screen gets the same code used here.
        intent.putExtra("currCode", examIntroduce.getExamInfo() != null && examIntroduce.getExamInfo().getCurriculumInfo() != null
                ? examIntroduce.getExamInfo().getCurriculumInfo().getCurriculumCode() : "");
        startActivity(intent);
        // RESULT_OK lets the calling screen know a submission happened before this screen
        // finishes.
        setResult(Activity.RESULT_OK);
        finish();

    }

    @Override
    public void onGetExamIntroduce(ExamIntroduceBean bean) {
        if (bean == null) {
            return;
        }
        examIntroduce = bean;
        // Replaces the code from the launch arguments with the one the introduction carries, so
        // question loading and commit use a matching code.
        currCode = examIntroduce.getExamInfo() != null&&examIntroduce.getExamInfo().getCurriculumInfo() != null ? examIntroduce.getExamInfo().getCurriculumInfo().getCurriculumCode() : "";
        mPresenter.loadExamItems(currCode,examId, showResults);
        // Questions are still loaded for a submitted exam, but no start time is requested, so the
        // countdown is never started.
        if (examIntroduce.getExamStudySubmit() != null) {
            // 已提交 查看考试结果
            return;
        }

        // 保存时间  开始考试
        mPresenter.loadServerTime(0);
    }

    @Override
    public void onGetExamItems(List<ExamBean> beans) {
        if (examIntroduce.getExamStudySubmit() != null) {
            // 考试成绩
            binding.tvTime.setText(examIntroduce.getExamStudySubmit().getExamUseTime());
            // The submitted exam's use time and score take the places of the countdown and the
            // progress label.
            binding.tvProgress.setText(String.format("得分%d", examIntroduce.getExamStudySubmit().getExamFraction()));
        } else {
            // 设置考试时间
            binding.tvTime.start(examIntroduce.getExamInfo().getExamTimeLong() * 60 * 1000);
            // 当前答题进度
            binding.tvProgress.setText((viewPager.getCurrentItem() + 1) + "/" + examIntroduce.getExamInfo().getSubjectNumber());
        }
        // 设置答题界面
        examBeans = beans;
        // Called only after examBeans is set, since building the tabs reads that list.
        setupViewPager();
    }

    @Override
    public void onGetServerTime(int requestMode, Long serverTime) {
        // Mode 0 is the request from onGetExamIntroduce and fixes the start time. Any other mode
        // comes from submitExam, which is then run again now that endTime is set.
        if (requestMode == 0) {
            startTime = serverTime != null && serverTime > 0 ? serverTime : System.currentTimeMillis();
        } else {
            endTime = serverTime != null && serverTime > 0 ? serverTime : System.currentTimeMillis();
            submitExam();
        }
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < examBeans.size(); i++) {
            ExamFragment fragment = ExamFragment.newInstance(examBeans.get(i), showResults);
            fragment.setOnExamListener(new ExamFragmentListener() {

                @Override
                public void setSubmitEnabled(boolean visible) {
                    // true hides the bottom bar and false shows it.
                    if (visible) {
                        binding.layoutBottom.setVisibility(View.GONE);
                    } else {
                        binding.layoutBottom.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void showExamPreview(ExamBean examBean) {
                    // 替换数据
                    examBeans.set(examBean.getSort(), examBean);


                    // 当前指向的位置
                    int pos = viewPager.getCurrentItem();
                    // Moves forward only when this is not the last page; a bean flagged last also
                    // triggers submission.
                    if (pos < examBeans.size() - 1) {
                        viewPager.setCurrentItem(pos + 1);
                    }
                    if (examBean.isLast()) {
                        submitExam();
                    }
                }

                @Override
                public void showExamDetailView(ExamBean examBean) {

                    // 替换数据
                    examBeans.set(examBean.getSort(), examBean);


                    // 当前指向的位置
                    int pos = viewPager.getCurrentItem();
                    // Moves back one page unless already on the first.
                    if (pos > 0) {
                        viewPager.setCurrentItem(pos - 1);
                    }
                }

            });
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public List<String> provideTitles() {
        List<String> titles = new ArrayList<>();
        for (ExamBean exam : examBeans) {
            // Each tab title is the question's current user answer.
            titles.add(exam.getUserAnswer());
        }
        return titles;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        ExamStudyComponent.Builder builder = DaggerExamStudyComponent.builder();
        builder.appComponent(appComponent);
        builder.examStudyModule(this);
        builder.build().injectExamDetailActivity(this);
    }

    @Override
    public void showConfirmDialog(List list) {
        // Both dialogs call the presenter's submitExam on their listener; only the message
        // differs, chosen by whether the list has entries.
        if (list.size() > 0) {
            IssueDialog dialog = new IssueDialog(getActivity());
            dialog.setMessage(getString(R.string.exam_submit_message));
            dialog.setCancelListener(view -> onSubmitConfirmClick(view));
            dialog.show();
        } else {
            IssueDialog dialog = new IssueDialog(getActivity());
            dialog.setMessage(getString(R.string.exam_submit_confirm_message));
            dialog.setCancelListener(view -> onSubmitRetryClick(view));
            dialog.show();
        }
    }


    public final void submitExam() {
        // 还没有结束时间  先取服务器时间
        if (endTime <= 0) {
            mPresenter.loadServerTime(1);
            return;
        }
        // 没有题目  不提交
        if (examBeans == null || examBeans.size() == 0) return;

        mPresenter.commitExam(examBeans,currCode,examId,startTime, endTime);
    }

    @Override
    public void initView(View rootView) {
        // Both pager fields are filled from the binding before super.initView runs, so the base
        // class runs with them already set.
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        super.initView(rootView);

        StatusBarUtils.setStatusBarColor(this, DensityUtils.getColor(R.color.color_222222));
        viewPager.addOnPageChangeListener(new SimpleViewPagerChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 刷新做题的进度显示
                if (examIntroduce != null && examIntroduce.getExamInfo() != null) {
                    // Shows the page being scrolled as a one-based count, e.g. position 2 of 20
                    // questions gives "3/20".
                    binding.tvProgress.setText(String.format("%d/%d", position + 1, examIntroduce.getExamInfo().getSubjectNumber()));
                }
            }
        });
        binding.tvTime.setFormatter(new CountDownTextView.CountDownFormatter() {

            @Override
            public CharSequence format(int hms) {
                // 正在计时
                return mPresenter.formatDuration(hms);
            }

            @Override
            public CharSequence formatFinish() {
                // Returns an empty label and shows no dialog when the screen is already closing.
                if (isDestroyed() || isFinishing()) {
                    return "";
                }
                // 停止计时
                IssueDialog dialog = new IssueDialog(getActivity());
                dialog.setMessage(getString(R.string.exam_time_finish));
                dialog.setConfirmVisible(false);
                dialog.configCanceledOnTouchOutside(false);
                // The dialog cannot be dismissed by touch or back, so its single listener is the
                // only way out.
                dialog.configCancelable(false);
                dialog.setCancelListener(view -> {
                    // The end time is the start time plus the full exam length, e.g. 30 minutes
                    // adds 1,800,000 ms. Because it is positive, submitExam commits at once
                    // without asking for server time.
                    endTime = startTime + examIntroduce.getExamInfo().getExamTimeLong() * 60 * 1000;
                    submitExam();
                });
                dialog.show();
                return getString(R.string.exam_time_player);
            }
        });
        binding.tvSelect.setOnClickListener(this::onSelectExamClick);
    }
}
