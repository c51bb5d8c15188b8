/*
 * Shows a paged course list filtered by a category id, a sort mode and a course type, with three
 * header buttons that open popups to change those filters. getData sends sourceId, source,
 * pageIndex, sortType and typeIndex to the presenter. Each popup choice updates a header label and
 * one of those fields, then calls loadRefresh so the list is queried again. After a first page
 * arrives, the category tree is requested while classifyList is still empty, and onGetAllClass
 * marks the node matching the incoming sourceId before storing the tree for the category popup.
 * The PlayerView2 callbacks, here and in the popup listeners, forward to PlayerViewUtil.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClassifyListBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.DaggerClassifyComponent;
import app.injection.component.ClassifyComponent;
import app.api.page.ClassView;
import app.api.page.MainViewHelper;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyListActivity extends BaseAppListActivity<ClassifyPresenter> implements ClassView, PlayerView2 {

    /**
     * Labels for the sort popup, filled in initPrepare. Their order matters: position 0 maps to
     * sortType 1 and position 1 to sortType 2 in the sort listener.
     */
    public List sortItems = new ArrayList();
    /**
     * Labels for the type popup. The chosen position is stored as typeIndex and sent to the
     * presenter unchanged, so reordering these labels changes the query values.
     */
    public List typeItems = new ArrayList();
    /**
     * Category tree filled by onGetAllClass and later replaced by the list the category popup
     * returns. While it is empty the category button does nothing.
     */
    public List<ClassifyDataBean> classifyList = new ArrayList<>();
    //排序方式 1/综合排序 2/课程时间
    public int sortType = 1;
    public int typeIndex = 0;
    /**
     * Top-level and second-level positions of the selected category, handed back to showAllPopu so
     * the popup opens on the current selection. They are set by onGetAllClass or by the popup
     * callback.
     */
    public int classifyIndex = 0;
    public int childIndex = 0;
    /**
     * Category id used in every query. It is 0 when the bundle lacks it, and then onGetAllClass
     * skips the preselection search.
     */
    public int sourceId;
    public String sourceName;
    /**
     * Passed to loadCurriculumList as is; 0 when the bundle lacks it.
     */
    public int source;

    @Override
    public void getData() {
        // pageIndex comes from the base list activity; the last argument is always 0 here.
        mPresenter.loadCurriculumList(sourceId, source, pageIndex, sortType, typeIndex, 0);
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        sortItems.add("综合排序");
        sortItems.add("课程时间");
        typeItems.add("全部");
        typeItems.add("单课");
        typeItems.add("专栏");
        typeItems.add("系统学习");
        typeItems.add("面授");
    }

    @Override
    public void initArgs(Bundle data) {
        super.initArgs(data);
        if (data != null) {
            // Missing extras leave both ids at 0 and sourceName null.
            this.sourceId = data.getInt("sourceId", 0);
            this.source = data.getInt("source", 0);
            this.sourceName = data.getString("sourceName");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(R.string.classify_list_title);
        binding.headerLayout.setVisibility(View.VISIBLE);
        // Inflates the filter bar into binding.headerLayout and attaches it there; binding.headerLayout is made visible
        // first so the bar shows.
        classifyListBinding = ActivityClassifyListBinding.inflate(getLayoutInflater(), binding.headerLayout, true);
        // With no name the label keeps its layout text until onGetAllClass finds a match or the
        // user picks a category.
        if (!TextUtils.isEmpty(sourceName))
            classifyListBinding.tvClassName.setText(sourceName);
        recyclerView.setBackgroundResource(R.color.bg_white);
        // All three header views share this activity's onClick, which dispatches on the view id.
        classifyListBinding.tvSort.setOnClickListener(this);
        classifyListBinding.tvClass.setOnClickListener(this);
        classifyListBinding.tvType.setOnClickListener(this);
    }

    public ActivityClassifyListBinding classifyListBinding;

    @Override
    public void onClick(View view) {
        // When AdapterFactory.isFastClick reports a fast click, the tap is dropped and no popup
        // opens.
        if (AdapterFactory.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_sort:
                MyPopuWindow.getInstance().showTimePopu(this, classifyListBinding.tvSort, sortItems, new PlayerView2() {
                    @Override
                    public void onItemClick(int pos) {
                        // Updates the label before refreshing so the UI matches the new query; the
                        // popup anchors on classifyListBinding.tvSort.
                        classifyListBinding.tvSortName.setText(sortItems.get(pos).toString());
                        // Tapping the second label (pos 1) sets sortType 2. Any position other
                        // than 0 or 1 leaves sortType unchanged but still refreshes.
                        if (pos == 0) {
                            sortType = 1;
                        } else if (pos == 1) {
                            sortType = 2;
                        }
                        // Reloads through the base list activity, which calls getData again with
                        // the new sortType.
                        loadRefresh();
                    }

                    // Inside this anonymous listener `this` is the listener, not the activity, so
                    // PlayerViewUtil receives the listener object.
                    @Override
                    public void onItemClick(View v, Object type, int position) {
                        PlayerViewUtil.handleItemClick(this, v, type, position);
                    }

                    @Override
                    public void onItemClick(Object data, int pos, int itemSource) {
                        PlayerViewUtil.handleItemPlay(this, data, pos, itemSource);
                    }

                    @Override
                    public void onItemClick(Object data, int position, int lessonId, Boolean playStatus) {
                        PlayerViewUtil.handleItemLongPress(this, data, position, lessonId, playStatus);
                    }

                    @Override
                    public void onItemDeleteClick(int position) {
                        PlayerViewUtil.handleItemDelete(this, position);
                    }

                    @Override
                    public void onNext() {
                        PlayerViewUtil.handleNext(this);
                    }

                    @Override
                    public void onBack() {
                        PlayerViewUtil.initPlayer(this);
                    }

                    @Override
                    public void onLongClick(int position) {
                        PlayerViewUtil.handleLongClick(this, position);
                    }

                    @Override
                    public void onPlay(View v, Object data, int action, int groupId) {
                        PlayerViewUtil.handlePlay(this, v, data, action, groupId);
                    }
                });
                break;
            case R.id.tv_class:
                // The popup needs the tree, so taps are ignored until onGetAllClass has added
                // entries.
                if (classifyList == null || classifyList.size() == 0)
                    return;
                MyPopuWindow.getInstance().showAllPopu(this, classifyListBinding.tvClass, classifyList, new MyPopuWindow.PopuWindowCallBack() {

                    @Override
                    public void onPopuWindowOkListener(int id, List<ClassifyDataBean> list, String name, int position, int childPos) {
                        // Keeps the popup's positions so reopening it preselects them, and adopts
                        // the returned list as the new classifyList.
                        classifyIndex = position;
                        childIndex = childPos;
                        classifyList = list;
                        // An empty name falls back to the same text as the first type label.
                        if (TextUtils.isEmpty(name))
                            classifyListBinding.tvClassName.setText("全部");
                        else
                            classifyListBinding.tvClassName.setText(name);
                        // The chosen id becomes sourceId, so the refresh below queries that
                        // category.
                        sourceId = id;
                        loadRefresh();
                    }
                }, classifyIndex, childIndex);
                break;
            case R.id.tv_type:
                // The type popup reuses the sort button classifyListBinding.tvSort as its anchor, not classifyListBinding.tvType.
                MyPopuWindow.getInstance().showTimePopu(this, classifyListBinding.tvSort, typeItems, new PlayerView2() {
                    @Override
                    public void onItemClick(int pos) {
                        classifyListBinding.tvTypeName.setText(typeItems.get(pos).toString());
                        // The position is sent as the type value: picking the third label sends
                        // typeIndex 2 on the next getData.
                        typeIndex = pos;
                        loadRefresh();
                    }

                    @Override
                    public void onItemClick(View v, Object type, int position) {
                        PlayerViewUtil.handleItemClick(this, v, type, position);
                    }

                    @Override
                    public void onItemClick(Object data, int pos, int itemSource) {
                        PlayerViewUtil.handleItemPlay(this, data, pos, itemSource);
                    }

                    @Override
                    public void onItemClick(Object data, int position, int lessonId, Boolean playStatus) {
                        PlayerViewUtil.handleItemLongPress(this, data, position, lessonId, playStatus);
                    }

                    @Override
                    public void onItemDeleteClick(int position) {
                        PlayerViewUtil.handleItemDelete(this, position);
                    }

                    @Override
                    public void onNext() {
                        PlayerViewUtil.handleNext(this);
                    }

                    @Override
                    public void onBack() {
                        PlayerViewUtil.initPlayer(this);
                    }

                    @Override
                    public void onLongClick(int position) {
                        PlayerViewUtil.handleLongClick(this, position);
                    }

                    @Override
                    public void onPlay(View v, Object data, int action, int groupId) {
                        PlayerViewUtil.handlePlay(this, v, data, action, groupId);
                    }
                });
                break;
        }
    }

    public void onGetClassList(List<CurriculumInfosBean> list) {
        // The names themselves are shown by MainViewHelper.showClassifyNames.
        MainViewHelper.showClassifyNames(this, list);
    }

    @Override
    public void onItemClick(int viewType) {
        // The argument is used as an adapter position, and the payload 0 asks for a partial rebind
        // of that one row.
        adapter.notifyItemChanged(viewType, 0);
    }

    @Override
    public void onLoadList(List items) {
        // The base class handles the items first. Then, on page 1 only, the tree is requested if
        // it is still empty, so an empty tree result leads to another request on the next
        // first-page load.
        super.onLoadList(items);
        if (pageIndex == 1 && (classifyList == null || classifyList.size() == 0))
            mPresenter.loadAllClasses();
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Only CurriculumInfosBean rows are registered, each bound by a ClassItemType that gets
        // this activity as its listener.
        Map map = new HashMap<>();
        map.put(CurriculumInfosBean.class, new ClassItemType(this, null));
        // dataList and recyclerView come from the base list activity.
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(this));
    }

    @Override
    public void onBack() {
        PlayerViewUtil.initPlayer(this);
    }

    @Override
    public void onGetAllClass(List<ClassifyDataBean> list) {
        // With sourceId 0 nothing is marked, but the tree is still stored below.
        if (sourceId != 0) {
            // 按 sourceId 在三级分类中查找并选中，找到后结束整个查找
            outer:
            for (int i = 0; i < list.size(); i++) {
                // The search goes depth-first over three levels and stops at the first id match. A
                // match at level one sets only classifyIndex. A match at level two or three sets
                // classifyIndex and childIndex, since no third index is kept, and every node on
                // the path is checked. Example: sourceId found at list[1].children[0].children[3]
                // gives classifyIndex 1, childIndex 0, and marks those three nodes.
                if (sourceId == list.get(i).getId()) {
                    classifyIndex = i;
                    list.get(i).setChecked(true);
                    classifyListBinding.tvClassName.setText(list.get(i).getTypeName());
                    // This is the top-level loop, so a plain break ends the search.
                    break;
                } else if (list.get(i).getChildren() != null && list.get(i).getChildren().size() > 0) {
                    for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                        if (sourceId == list.get(i).getChildren().get(j).getId()) {
                            classifyIndex = i;
                            childIndex = j;
                            list.get(i).setChecked(true);
                            list.get(i).getChildren().get(j).setChecked(true);
                            classifyListBinding.tvClassName.setText(list.get(i).getChildren().get(j).getTypeName());
                            break outer;
                        } else if (list.get(i).getChildren().get(j).getChildren() != null && list.get(i).getChildren().get(j).getChildren().size() > 0) {
                            for (int k = 0; k < list.get(i).getChildren().get(j).getChildren().size(); k++) {
                                if (sourceId == list.get(i).getChildren().get(j).getChildren().get(k).getId()) {
                                    classifyIndex = i;
                                    childIndex = j;
                                    list.get(i).setChecked(true);
                                    list.get(i).getChildren().get(j).setChecked(true);
                                    list.get(i).getChildren().get(j).getChildren().get(k).setChecked(true);
                                    classifyListBinding.tvClassName.setText(list.get(i).getChildren().get(j).getChildren().get(k).getTypeName());
                                    break outer;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The tree is appended after marking, so the popup gets the checked flags; entries are
        // added to whatever classifyList already holds.
        classifyList.addAll(list);
    }

    @Override
    public void onItemClick(View v, Object type, int position) {
        PlayerViewUtil.handleItemClick(this, v, type, position);
    }

    @Override
    public void onItemClick(Object data, int position, int onItemClick) {
        PlayerViewUtil.handleItemPlay(this, data, position, onItemClick);
    }

    /**
     * Not an interface override: an extra overload that forwards its five arguments to
     * handleItemSwitch.
     */
    public void onItemClick(Object data, int position, int onItemClick, int arg2, Boolean arg3) {
        PlayerViewUtil.handleItemSwitch(this, data, position, onItemClick, arg2, arg3);
    }

    @Override
    public void onItemClick(Object data, int position, int lessonId, Boolean playStatus) {
        PlayerViewUtil.handleItemLongPress(this, data, position, lessonId, playStatus);
    }

    @Override
    public void onItemDeleteClick(int position) {
        PlayerViewUtil.handleItemDelete(this, position);
    }

    @Override
    public void onLongClick(int position) {
        PlayerViewUtil.handleLongClick(this, position);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public void onPlay(View v, Object data, int action, int groupId) {
        PlayerViewUtil.handlePlay(this, v, data, action, groupId);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component, hands this activity to classifyModule, then
        // injects into this activity.
        ClassifyComponent.Builder builder = DaggerClassifyComponent.builder();
        builder.appComponent(appComponent);
        builder.classifyModule(this);
        builder.build().injectClassifyListActivity(this);
    }

    @Override
    public void killMyself() {
        // killMyself and launchActivity both delegate to ActivityHelper with this activity.
        shared.framework.base.mvp.ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        shared.framework.base.mvp.ActivityHelper.launchActivity(this, intent);
    }
}
