/*
 * Lists the user's exams: getData asks the injected presenter for the exam list, and each
 * ExamInfoBean in dataList is drawn by MyExamItemType.
 */
package com.app.hongxinglin.ui.exam.activity;

import com.app.hongxinglin.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.exam.adapter.MyExamItemType;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;

import app.injection.component.DaggerExamStudyComponent;
import app.injection.component.ExamStudyComponent;
import app.api.page.ExamView;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyExamActivity extends BaseAppListActivity<StudyCorePresenter> implements ExamView {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection supplies the presenter that getData calls.
        ExamStudyComponent.ExamStudyComponentBuilder builder = DaggerExamStudyComponent.builder();
        builder.appComponent(appComponent);
        builder.examStudyModule(this);
        ExamStudyComponent component = builder.build();
        component.injectMyExamActivity(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(getString(R.string.my_exam_title));
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Maps item classes to item types, so ExamInfoBean is the only class given a view type
        // here; the adapter works on the base class's recyclerView and dataList.
        Map items = new HashMap<>();
        items.put(ExamInfoBean.class, new MyExamItemType(this.getActivity()));
        return AdapterFactory.createAdapter(recyclerView, dataList, items, new LinearLayoutManager(this));
    }

    @Override
    public void getData() {
        mPresenter.loadExamInfoList();
    }

    @Override
    public void onLoadList(List list) {
        // Runs after the base handling on every load and turns off load-more, so the list never
        // asks for a next page; loadExamInfoList takes no paging arguments.
        super.onLoadList(list);
        binding.refreshLayout.setEnableLoadMore(false);
    }
}
