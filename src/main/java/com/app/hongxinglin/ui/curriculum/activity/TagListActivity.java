/*
 * Shows a paged list whose content depends on the type argument: teachers, recommended live
 * sessions, a curriculum list, or curriculums by system. initArgs reads the query parameters from
 * the bundle, and getData picks the presenter request for the current pageIndex. provideAdapter
 * registers one row type per result bean class. Pay-success events with value 100 or 10 restart
 * the list through loadRefresh.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.curriculum.adapter.TeacherQueryItemType;
import com.app.hongxinglin.ui.main.adapter.LiveListItemType;
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.RecommendLiveBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.app.hongxinglin.ui.presenter.TagListPresenter;
import com.app.hongxinglin.view.MyItemDecortion;

import app.injection.component.DaggerTagListComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.api.view.CourseBaseHelper;
import app.api.view.CourseBaseView;
import app.api.view.CourseNavigator;
import app.listener.CurriculumSelectListener;
import app.adapter.ClassMapEntry;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagListActivity extends BaseAppListActivity<TagListPresenter> implements CourseBaseView {

    public String title;
    public int sourceId;
    public int type;
    public int teacherId;
    public int source;
    public int levelId;
    public String systemCode;

    public Map<String, ClassMapEntry> classMap;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            title = bundle.getString("title");
            sourceId = bundle.getInt("sourceId", 0);
            type = bundle.getInt("type", 0);
            teacherId = bundle.getInt("teacherId", 0);
            source = bundle.getInt("source", 0);
            // A missing levelId defaults to -1, whereas the other numeric arguments default to 0.
            levelId = bundle.getInt("levelId", -1);
            systemCode = bundle.getString("systemCode");
            // A source of 0, whether passed in or missing, is replaced with 2 before any
            // curriculum request uses it.
            if (source == 0) {
                source = 2;
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LiveEvents.paySuccess().observe(this, (IntegerEvent event) -> onRefreshEvent(event));
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        setTitle(title);
        recyclerView.setBackgroundResource(R.color.bg_item_eoe);
        MyItemDecortion decortion = new MyItemDecortion(0, 12, 0, 12);
        recyclerView.addItemDecoration(decortion);
    }

    @Override
    public void getData() {
        // Each type maps to one request: 0 loads teachers by sourceId, 2 loads recommended lives,
        // 1 loads curriculums filtered by sourceId, teacherId and source, and 3 loads curriculums
        // by levelId and systemCode. Any other type requests nothing.
        if (type == 0) {
            mPresenter.loadTeachers(sourceId, pageIndex);
        } else if (type == 2) {
            mPresenter.loadRecommendLives(pageIndex);
        } else if (type == 1) {
            mPresenter.loadCurriculumList(sourceId, pageIndex, teacherId, source);
        } else if (type == 3) {
            mPresenter.loadCurriculumsBySystem(levelId, systemCode, pageIndex);
        }
    }


    @Override
    public MultiTypeAdapter provideAdapter() {
        Map typeMap = new HashMap();
        // The curriculum row type is kept in classItemType so it can still be reached after the
        // adapter is built.
        classItemType = new ClassItemType(this, classMap);
        typeMap.put(CurriculumInfosBean.class, classItemType);
        typeMap.put(TeacherBean.class, new TeacherQueryItemType(this));
        // Tapping a live item opens the curriculum detail by its id and request code; the
        // curriculum code and bean passed in are not used here.
        typeMap.put(RecommendLiveBean.class, new LiveListItemType(this, new CurriculumSelectListener() {
            @Override
            public void onCurriculumSelected(String curriculumCode, String id, int requestCode, CurriculumContentsBean bean) {
                CourseNavigator.navigator.openCurriculumDetail(TagListActivity.this.getActivity(), id, requestCode);
            }
        }));
        return AdapterFactory.createAdapter(recyclerView, dataList, typeMap, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTagListComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public ClassItemType classItemType;





    @Override
    public void onLoadList(List obj) {
        super.onLoadList(obj);
    }

    private void onRefreshEvent(IntegerEvent event){
        if (event.value == 100 || event.value == 10) {
            // Unlike the reload in getData, this goes through the base list's refresh path.
            loadRefresh();
        }
    }

    public void setCountDown() {
        // Countdown setup is delegated to CourseBaseHelper with this activity.
        CourseBaseHelper.init(this);
    }


    /**
     * Bound to the main looper, so item updates run on the UI thread whichever thread posts the
     * message. A message with what 1 redraws the row at position arg1; arg1 3, for example,
     * refreshes the fourth row.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                adapter.notifyItemChanged(msg.arg1);
            }
        }
    };
}
