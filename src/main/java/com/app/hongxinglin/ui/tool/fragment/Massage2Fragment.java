/*
 * Shows the symptom checklist of one step of the massage flow. setData receives the MassageParams
 * and asks FindPresenter for the symptom list; onGetData rebuilds the checkboxes from the answer,
 * and each checkbox writes its state straight into its MassageOptionsBean. The options list is the
 * state shared by the checklist, the 查看表征 button and onNextClick. Moving on or back goes through
 * the ExamView given to setCallback. Without it, 上一步 does nothing and 下一步 only validates and
 * stores symptomIds.
 */
package com.app.hongxinglin.ui.tool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.model.MassageParams;
import com.app.hongxinglin.ui.model.entity.Massage2ListBean;
import com.app.hongxinglin.ui.model.entity.MassageOptionsBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.activity.MassageMoreActivity;
import com.app.hongxinglin.ui.tool.adapter.Rows;
import com.jess.arms.di.component.AppComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.api.page.MassageView;
import app.injection.component.DaggerToolComponent;
import app.listener.ExamView;

/**
 * Step two of the massage tool: the symptoms of the illness chosen in step one, to tick. "下一步"
 * writes the ticked symptom ids into the shared MassageParams and hands them on; "上一步" goes back.
 */
public class Massage2Fragment extends BaseAppFragment<FindPresenter> implements MassageView {
    /**
     * Filled from the "data" argument in initArgs and replaced by setData. onNextClick writes
     * symptomIds into it before passing it on.
     */
    public MassageParams params;
    public ExamView callback;
    /**
     * Rebuilt by every onGetData. The isSelect flags of these beans are the only record of what is
     * ticked.
     */
    public List<MassageOptionsBean> options = new ArrayList<>();
    public LinearLayout optionList;

    public static Massage2Fragment newInstance(MassageParams params) {
        Massage2Fragment fragment = new Massage2Fragment();
        Bundle bundle = new Bundle();
        // Stored under the same "data" key that initArgs reads back.
        bundle.putSerializable("data", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(ExamView callback) {
        this.callback = callback;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerToolComponent.builder().appComponent(appComponent).toolModule(this).build().injectMassage2Fragment(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            params = (MassageParams) bundle.getSerializable("data");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout head = Rows.root(inflater.getContext(), false);
        Rows.wide(head, 16, Rows.TEXT).setText("请选择症状");
        TextView more = Rows.text(head, 13, Rows.ACCENT);
        more.setText("查看表征");
        more.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MassageMoreActivity.class);
            // A new ArrayList of the current beans, with their isSelect flags, is put in the
            // extra; ArrayList itself is Serializable, which this putExtra overload takes.
            intent.putExtra("data", (Serializable) new ArrayList<>(options));
            startActivity(intent);
        });
        root.addView(head);
        ScrollView scroll = new ScrollView(inflater.getContext());
        optionList = Rows.root(inflater.getContext(), true);
        optionList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.addView(optionList);
        // Weight 1 with zero height lets the scroll area take all the space left between the
        // header and the bottom buttons.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bottom = Rows.root(inflater.getContext(), false);
        TextView back = Rows.tag(bottom, Rows.HINT);
        back.setText("上一步");
        back.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPrevious(params);
            }
        });
        // This text view from Rows.wide sits between 上一步 and 下一步 and is never given text.
        Rows.wide(bottom, 14, Rows.TEXT);
        TextView next = Rows.tag(bottom, Rows.ACCENT);
        next.setText("下一步");
        next.setOnClickListener(v -> onNextClick());
        root.addView(bottom);
        return root;
    }

    /**
     * The result of step one (the params with patient and illness); loads that illness's symptoms.
     */
    @Override
    public void setData(@Nullable Object data) {
        // Any other data type is ignored, and the request is sent only when the presenter has been
        // injected.
        if (data instanceof MassageParams) {
            params = (MassageParams) data;
            if (mPresenter != null) {
                mPresenter.getMassage2List(params);
            }
        }
    }

    @Override
    public void onGetData(Object data) {
        // Cleared first so that a second answer replaces the list. An answer that is not a
        // Massage2ListBean, or has a null symptom list, leaves the list empty, and the 暂无症状 hint
        // is shown.
        options.clear();
        if (data instanceof Massage2ListBean && ((Massage2ListBean) data).getSymptomList() != null) {
            options.addAll(((Massage2ListBean) data).getSymptomList());
        }
        optionList.removeAllViews();
        for (MassageOptionsBean option : options) {
            CheckBox box = new CheckBox(getContext());
            box.setText(Rows.orEmpty(option.getName()));
            // Each checkbox starts from its bean's flag and writes every change back, so the beans
            // stay in step with the screen.
            box.setChecked(option.isSelect);
            box.setOnCheckedChangeListener((button, checked) -> option.isSelect = checked);
            optionList.addView(box);
        }
        if (options.isEmpty()) {
            Rows.text(optionList, 14, Rows.HINT).setText("暂无症状");
        }
    }

    private void onNextClick() {
        List<String> ids = new ArrayList<>();
        for (MassageOptionsBean option : options) {
            if (option.isSelect) {
                ids.add(String.valueOf(option.getId()));
            }
        }
        // With nothing ticked, the user gets a message and params is left unchanged.
        if (ids.isEmpty()) {
            showMessage("请选择症状");
            return;
        }
        // Ids are joined in list order with commas; for example, ticked ids 3 and 7 give "3,7".
        params.symptomIds = android.text.TextUtils.join(",", ids);
        if (callback != null) {
            callback.onNext(params);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }
}
