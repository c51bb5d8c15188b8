/*
 * Loads a patient's health report through the injected FindPresenter and draws it as two pie
 * charts, a histogram and text labels bound through view binding. initData sends the patientId
 * extra to the presenter, and onGetData casts whatever it receives to HealthReportBean. Each
 * section is filled on its own: a missing or empty pie list shows its empty-state view instead,
 * and the histogram is hidden whenever its own data or the right pie chart's data is absent.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityHealthReportBinding;
import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageView;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.HealthReportBean;
import com.app.hongxinglin.ui.model.entity.MassageBean;
import com.app.hongxinglin.ui.model.entity.PieChartBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class HealthReportActivity extends BaseAppActivity<FindPresenter> implements MassageView {
    /**
     * Read from the intent in initData; a missing extra is passed to the presenter as null.
     */
    public String patientId;

    public ActivityHealthReportBinding binding;
    /**
     * Color resource ids handed to PieChartBean.setColor; slices take them in order and wrap after
     * five.
     */
    public int[] pieColors = {R.color.colorFF7027, R.color.colorFFB470, R.color.color41B1FF, R.color.color26CD8E, R.color.color9C51C8};

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.tool_health_report_str));
        patientId = getIntent().getStringExtra("patientId");
        mPresenter.getHealthReport(patientId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout comes from view binding and is set here directly, so 0 is returned instead of
        // a layout id.
        binding = ActivityHealthReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetData(Object data) {
        // A null report leaves the screen as inflated, with neither empty-state view shown.
        if (data == null) {
            return;
        }
        HealthReportBean healthReportBean = (HealthReportBean) data;
        if (healthReportBean.getPatientInfo() != null) {
            // Sex 0 shows 男 and any other value shows 女, so a name, sex 1 and age 30 give "name 女
            // 30岁".
            binding.labelView.setText(healthReportBean.getPatientInfo().getPatientName() + " " + (healthReportBean.getPatientInfo().getSex() == 0 ? "男" : "女") + " " + healthReportBean.getPatientInfo().getAge() + "岁");
        }

        binding.noteView.setText(healthReportBean.getMedicalMonthNumber());
        binding.footerView.setText(healthReportBean.getMedicalReportNumber());
        if (healthReportBean.getMedicalReportList() != null && healthReportBean.getMedicalReportList().size() > 0) {
            List<PieChartBean> pieChartBeans = new ArrayList<>();
            // s totals every valueInfo count and becomes the denominator for each slice's
            // percentage.
            int s = 0;
            for (int i = 0; i < healthReportBean.getMedicalReportList().size(); i++) {
                s+= healthReportBean.getMedicalReportList().get(i).getValueInfo();
            }
            for (int i = 0; i < healthReportBean.getMedicalReportList().size(); i++) {
                PieChartBean pieChartBean = new PieChartBean();
                // Each slice is its share in percent: counts 3 and 1 give s = 4, so 75.0 and 25.0;
                // if every count is 0, the double division 0.0/0 yields NaN.
                double value = (double) healthReportBean.getMedicalReportList().get(i).getValueInfo() / s * 100f;
                // i % 5 cycles the palette, so a sixth entry reuses the first color.
                pieChartBean.setColor(pieColors[i % pieColors.length]);
                pieChartBean.setAngle((float) value);
                // Legend text is the label, a space, the raw count and 次.
                pieChartBean.setValuer(healthReportBean.getMedicalReportList().get(i).getLabelInfo() + " " + healthReportBean.getMedicalReportList().get(i).getValueInfo() + "次");
                pieChartBeans.add(pieChartBean);

            }
            binding.leftFanChart.setDate(pieChartBeans);
        } else {
            binding.firstEmptyState.getRoot().setVisibility(View.VISIBLE);
        }

        binding.valueView.setText(healthReportBean.getMassageMonthNumber());
        binding.subtitleView.setText(healthReportBean.getMassageReportNumber());
        // Records whether the right pie chart had data; the histogram below is drawn only when it
        // did.
        boolean flag = false;
        if (healthReportBean.getMassagePresentationReportList() != null && healthReportBean.getMassagePresentationReportList().size() > 0) {
            flag = true;
            List<PieChartBean> pieChartBeans = new ArrayList<>();
            int s = 0;
            for (int i = 0; i < healthReportBean.getMassagePresentationReportList().size(); i++) {
                s+= healthReportBean.getMassagePresentationReportList().get(i).getValueInfo();
            }
            for (int i = 0; i < healthReportBean.getMassagePresentationReportList().size(); i++) {
                PieChartBean pieChartBean = new PieChartBean();
                // Same percentage math as the left chart, over this list's own total.
                double value = (double) healthReportBean.getMassagePresentationReportList().get(i).getValueInfo() / s * 100f;
                pieChartBean.setColor(pieColors[i % pieColors.length]);
                pieChartBean.setAngle((float) value);
                pieChartBean.setValuer(healthReportBean.getMassagePresentationReportList().get(i).getLabelInfo() + " " + healthReportBean.getMassagePresentationReportList().get(i).getValueInfo() + "次");
                pieChartBeans.add(pieChartBean);

            }
            binding.rightFanChart.setDate(pieChartBeans);
        } else {
            binding.secondEmptyState.getRoot().setVisibility(View.VISIBLE);
        }

        // Needs both non-empty surface data and flag; otherwise the chart and list containers are
        // both hidden, even when surface data exists.
        if (healthReportBean.getMassageSurfacesReportList() != null && healthReportBean.getMassageSurfacesReportList().size() > 0 && flag) {
            List<MassageBean> massageBeans = new ArrayList<>();
            for (int i = 0; i < healthReportBean.getMassageSurfacesReportList().size(); i++) {
                MassageBean bean = new MassageBean();
                bean.setName(healthReportBean.getMassageSurfacesReportList().get(i).getLabelInfo());
                // Bars take the raw counts, not percentages.
                bean.setCount(healthReportBean.getMassageSurfacesReportList().get(i).getValueInfo());
                massageBeans.add(bean);
            }
            binding.histogramView.setData(massageBeans);
        } else {
            binding.chartContainer.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
        }
        // Each # in the tips becomes a line break.
        binding.titleView.setText(healthReportBean.getTips().replace("#", "\n"));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the tool component with this activity as the module argument and injects it,
        // which supplies mPresenter.
        ToolComponent.Builder builder = DaggerToolComponent.builder();
            builder.appComponent(appComponent);
            builder.toolModule(this);
            builder.build().injectHealthReportActivity(this);
    }
}
