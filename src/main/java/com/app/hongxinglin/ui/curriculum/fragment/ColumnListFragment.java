/*
 * Shows a course's table of contents as a list filled from setCurriculumInfo, not from its own
 * loading: getData only marks the loading layout as loaded. provideAdapter maps
 * CurriculumContentsBean rows to ColumnListItemType and ToDiscussBean rows to DiscussIType,
 * keeping the first in itemAdapter so the selected item can be highlighted later. A tap on an
 * item, once CourseNavigator allows it, opens image-text or video content and refreshes the
 * highlight at once, or asks the presenter to check a live session, whose success callback
 * refreshes the highlight.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import app.adapter.AdapterFactory;
import app.adapter.ChannelUtils;
import app.listener.PlayerView2;
import app.api.page.CoursePlayView;
import app.api.view.CourseNavigator;
import app.injection.component.ActivityComponent;
import app.injection.component.DaggerActivityComponent;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumIntroduceActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnListItemType;
import com.app.hongxinglin.ui.curriculum.adapter.DiscussIType;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.ToDiscussBean;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;

import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 课程列表
 */
public class ColumnListFragment extends BaseAppListFragment<ColumnSuggestPresenter>
        implements CoursePlayView, PlayerView2 {

    /**
     * Created in provideAdapter; setCurriculumInfo does nothing until it exists.
     */
    public ColumnListItemType itemAdapter;
    /**
     * Set on each allowed container tap; refreshContent writes it into both the bean and the item
     * adapter.
     */
    public CurriculumContentsBean selectedContent;
    public CurriculumInfosBean curriculumInfo;

    public static ColumnListFragment newInstance() {
        return new ColumnListFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void getData() {
        // Nothing is fetched here; marking the list loaded and clearing the flag lets it show
        // whatever setCurriculumInfo supplied.
        binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADED);
        loading = false;
    }

    /**
     * Input that is null, arrives while detached, or comes before the adapter exists is dropped
     * without being kept.
     */
    public void setCurriculumInfo(@Nullable Object object) {
        if (object == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (itemAdapter == null) {
            return;
        }
        if (object instanceof CurriculumInfosBean) {
            curriculumInfo = (CurriculumInfosBean) object;
            itemAdapter.setCurriculum(curriculumInfo);
            if (curriculumInfo.getDefaultContent() != null) {
                itemAdapter.setSelectedContent(curriculumInfo.getDefaultContent());
            }
            //是否展示课程
            if (curriculumInfo.getIsShow() != 1 || curriculumInfo.getCurriculumContents() == null) {
                // A hidden course or a null contents list is passed on as null.
                onLoadList(null);
            } else {
                onLoadList(curriculumInfo.getCurriculumContents());

                // 渠道不同于 defaultChannel 时追加前往答疑项
                if (curriculumInfo.getShowStatus() == 4 && !Objects.equals(ChannelUtils.defaultChannel, ChannelUtils.getChannel(getActivity()))) {
                    ToDiscussBean toDiscussBean = new ToDiscussBean();
                    dataList.add(toDiscussBean);
                    adapter.refreshData(dataList);
                }
            }
        }
    }

    public final void refreshContent() {
        // Assumes curriculumInfo and itemAdapter are set, which the tap path checks before calling
        // it.
        curriculumInfo.setDefaultContent(selectedContent);
        itemAdapter.setSelectedContent(selectedContent);
        adapter.refreshData(dataList);
    }

    @Override
    public void onGetLiveInfoSuc(LiveInfoStatusBean data) {
        // Live content gets its highlight only after the presenter reports success, unlike
        // image-text and video, which refresh right after opening.
        refreshContent();
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        if (view == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.layout_introduce:
                if (curriculumInfo != null) {
                    Intent intent = new Intent(getActivity(), CurriculumIntroduceActivity.class);
                    intent.putExtra("code", curriculumInfo.getCurriculumCode());
                    intent.putExtra("vpSelectIndex", 1);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.layout_container:
                if (curriculumInfo == null || object == null
                    || !isAdded() || !(object instanceof CurriculumContentsBean)) {
                    return;
                }

                CourseNavigator navigator = CourseNavigator.navigator;
                // If the navigator refuses entry, selectedContent keeps its previous value.
                if (!navigator.canEnterContent(mContext, curriculumInfo, (CurriculumContentsBean) object)) {
                    return;
                }
                selectedContent = (CurriculumContentsBean) object;

                // Type 1 opens image-text, type 3 opens video with getIsTry() == 1 as the trial
                // flag, type 4 goes through the presenter; any other type still updates
                // selectedContent but refreshes nothing.
                if (selectedContent.getContentType() == 1) {
                    navigator.openImgTxtContent(requireContext(), selectedContent.getContentCode(),
                        curriculumInfo.getCurriculumCode());
                    refreshContent();
                } else if (selectedContent.getContentType() == 3) {
                    navigator.openVideoContent(requireContext(), selectedContent.getContentCode(),
                        curriculumInfo.getCurriculumCode(), selectedContent.getIsTry() == 1);
                    refreshContent();
                } else if(selectedContent.getContentType() == 4) {
                    mPresenter.checkLiveStatus(curriculumInfo.getCurriculumCode(), selectedContent);
                }
                break;
            default:
        }
    }

    @Override
    public void onLoadList(List data) {
        super.onLoadList(data);
        // Load more is turned off after every load because the whole list comes from the bean at
        // once.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Row holders are looked up by the class of each item in dataList.
        Map map = new HashMap<>();

        //课程目录
        itemAdapter = new ColumnListItemType(mContext, this);
        map.put(CurriculumContentsBean.class, itemAdapter);

        //前往答疑
        map.put(ToDiscussBean.class, new DiscussIType(mContext, this));
        return AdapterFactory.createAdapter(recyclerView,
                dataList, map, new LinearLayoutManager(mContext));
    }
}
