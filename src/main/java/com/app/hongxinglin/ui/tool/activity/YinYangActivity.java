/*
 * Presents three multiple-choice questions loaded for a tool code and passes the chosen answers on
 * to WuXingDetailActivity. initData asks the presenter for the question list, and onGetData stores
 * it in beans and labels each question and its radio buttons from the matching WuXingBean. Each
 * RadioGroup listener turns the checked button into the id of the StudyPulse entry at the same
 * position and keeps it in firstChoice, secondChoice or thirdChoice. The confirm button opens the
 * detail screen only once all three are set, and it passes the three ids joined by commas.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityYinYangBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;

import app.api.page.MassageView;
import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class YinYangActivity extends BaseAppActivity<FindPresenter> implements MassageView{
    private ActivityYinYangBinding binding;

    private String toolCode;
    /**
     * Raw list of WuXingBean from onGetData, where index 0, 1 and 2 hold the first, second and
     * third question. It stays null until the data arrives, so the radio listeners ignore any
     * check made before then.
     */
    private List beans;
    /**
     * Chosen StudyPulse ids as strings. Each stays null until its group is checked, and onClick
     * treats null as unanswered.
     */
    private String firstChoice;
    private String secondChoice;
    private String thirdChoice;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sure_tv:
                // The checks run in question order and return on the first gap, so each tap shows
                // at most one prompt.
                if (TextUtils.isEmpty(firstChoice)){
                    showMessage(getString(R.string.s_seven_one));
                    return;
                }
                if (TextUtils.isEmpty(secondChoice)){
                    showMessage(getString(R.string.s_seven_three));
                    return;
                }
                if (TextUtils.isEmpty(thirdChoice)){
                    showMessage(getString(R.string.s_six_nineteen));
                    return;
                }
                Intent intent = new Intent(getActivity(), WuXingDetailActivity.class);
                intent.putExtra("studyCode",toolCode);
                // The ids are joined in question order, so picks with ids 4, 7 and 9 send "4,7,9".
                intent.putExtra("symptom",firstChoice + "," + secondChoice + "," + thirdChoice);
                intent.putExtra("title",getString(R.string.s_six_twenty_four));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        toolCode = getIntent().getStringExtra("toolCode");
        // The list comes back through onGetData, which fills both the labels and the beans that
        // the radio listeners read.
        mPresenter.getToolList(toolCode);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityYinYangBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Returns 0 because the content view is already set from the binding instead of from a
        // layout id.
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View root) {
        super.initView(root);
        setTitle(getString(R.string.s_six_twenty_four));
        binding.sureTv.setText(R.string.s_sure);
        binding.sureTv.setOnClickListener(this);

        binding.firstRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (beans == null || beans.size() == 0)
                    return;
                // Buttons map by position: first_btn, second_btn and third_btn pick StudyPulse
                // entries 0, 1 and 2 of the first bean. Each id becomes a string through
                // concatenation with "".
                WuXingBean bean = (WuXingBean) beans.get(0);
                switch (i) {
                    case R.id.first_btn:
                        firstChoice = bean.getStudyPulse().get(0).getId() + "";
                        break;
                    case R.id.second_btn:
                        firstChoice = bean.getStudyPulse().get(1).getId() + "";
                        break;
                    case R.id.third_btn:
                        firstChoice = bean.getStudyPulse().get(2).getId() + "";
                        break;
                }
            }
        });
        binding.secondRg.setOnCheckedChangeListener((radioGroup, i) -> {
            if (beans == null || beans.size() == 0)
                return;
            // The second question has two options, and fourth_btn and fifth_btn map to entries 0
            // and 1 of beans.get(1).
            WuXingBean bean1 = (WuXingBean) beans.get(1);
            switch (i) {
                case R.id.fourth_btn:
                    secondChoice = bean1.getStudyPulse().get(0).getId() + "";
                    break;
                case R.id.fifth_btn:
                    secondChoice = bean1.getStudyPulse().get(1).getId() + "";
                    break;
            }
        });
        binding.thirdRg.setOnCheckedChangeListener((radioGroup, i) -> {
            if (beans == null || beans.size() == 0)
                return;
            // sixth_btn, seventh_btn and eighth_btn map to entries 0, 1 and 2 of the third bean.
            WuXingBean bean2 = (WuXingBean) beans.get(2);
            switch (i){
                case R.id.sixth_btn:
                    thirdChoice = bean2.getStudyPulse().get(0).getId() + "";
                    break;
                    case R.id.seventh_btn:
                    thirdChoice = bean2.getStudyPulse().get(1).getId() + "";
                    break;
                case R.id.eighth_btn:
                    thirdChoice = bean2.getStudyPulse().get(2).getId() + "";
                    break;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetData(List beans, int state) {
        this.beans = beans;
        // A question is labeled only if the list reaches its index. Its buttons are labeled only
        // if StudyPulse has enough entries, which is three for questions one and three and two for
        // question two; otherwise the views keep their layout text.
        if (beans != null && beans.size() > 0){
            WuXingBean bean = (WuXingBean) beans.get(0);
            binding.firstQuestionTv.setText(bean.getTypeName());
            if (bean.getStudyPulse() != null && bean.getStudyPulse().size() > 2){
                binding.firstBtn.setText(bean.getStudyPulse().get(0).getPulseValue());
                binding.secondBtn.setText(bean.getStudyPulse().get(1).getPulseValue());
                binding.thirdBtn.setText(bean.getStudyPulse().get(2).getPulseValue());
            }
        }
        if (beans != null && beans.size() > 1){
            WuXingBean bean = (WuXingBean) beans.get(1);
            binding.secondQuestionTv.setText(bean.getTypeName());
            if (bean.getStudyPulse() != null && bean.getStudyPulse().size() > 1){
                binding.fourthBtn.setText(bean.getStudyPulse().get(0).getPulseValue());
                binding.fifthBtn.setText(bean.getStudyPulse().get(1).getPulseValue());
            }
        }
        if (beans != null && beans.size() > 2){
            WuXingBean bean = (WuXingBean) beans.get(2);
            // The third question shows getTypeExplain, while the first two show getTypeName.
            binding.thirdQuestionTv.setText(bean.getTypeExplain());
            if (bean.getStudyPulse() != null && bean.getStudyPulse().size() > 2){
                binding.sixthBtn.setText(bean.getStudyPulse().get(0).getPulseValue());
                binding.seventhBtn.setText(bean.getStudyPulse().get(1).getPulseValue());
                binding.eighthBtn.setText(bean.getStudyPulse().get(2).getPulseValue());
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger ToolComponent from the app component and this view, then injects the
        // activity so that mPresenter is available.
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectYinYangActivity(this);
    }
}
