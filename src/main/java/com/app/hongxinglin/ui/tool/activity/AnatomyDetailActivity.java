/*
 * Shows the detail of one muscle: three text sections and a vertical list of its images. The
 * AnatomyMuscleBean arrives serialized under the "detail" key in initArgs. initData fills the
 * texts from it and then calls getData, which splits the bean's image string into list items.
 * Tapping an image opens an ImageBrowser over the whole list starting at that position. No request
 * goes to FindPresenter from this class; the MassageView callbacks only forward to
 * MassageViewHelper.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.databinding.ActivityAnatomyDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.AnatomyMuscleBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.AnotomyImageItemType;
import com.app.hongxinglin.view.photoView.ImageBrowser;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageView;
import app.api.page.MassageViewHelper;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：解剖学详情  => 肌肉组织<br>
 * </p>
 */
public class AnatomyDetailActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    /**
     * Created in initView(Bundle); recyclerView and the three text views are read from it.
     */
    public ActivityAnatomyDetailBinding binding;
    /**
     * Null when the bundle is missing or has no "detail" entry; initView and getData check for
     * null, initData does not.
     */
    public AnatomyMuscleBean muscleBean;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // The cast requires the stored value to be an AnatomyMuscleBean; any other serialized
            // type throws ClassCastException here.
            muscleBean = (AnatomyMuscleBean) bundle.getSerializable("detail");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityAnatomyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The texts are set after the superclass step, and muscleBean must be non-null at this
        // point or these calls throw NullPointerException.
        binding.positionText.setText(muscleBean.getPositionDescs());
        binding.effectText.setText(muscleBean.getEffect());
        binding.problemText.setText(muscleBean.getProblem());
        // getData is called directly, so the images are loaded as part of setup and need no
        // request.
        getData();
    }

    @Override
    public void initPrepare() {
        super.initPrepare();

        // Assigned after the superclass step so it cannot overwrite them; this fixed image list
        // shows neither the empty placeholder nor the end-of-list footer.
        showEmptyPlaceholder = false;
        showNoMoreFooter = false;
    }

    @Override
    public void initView(View view) {
        // recyclerView must be assigned before super.initView(view) so the superclass method works
        // on this list.
        recyclerView = binding.recyclerView;
        super.initView(view);
        if (muscleBean != null)
            setTitle(muscleBean.getMuscleName());
    }


    /**
     * Example: "a.jpg,b.jpg" gives two String items in that order, while an empty string gives one
     * empty item; trailing commas add nothing because String.split drops trailing empty strings,
     * and a null image string throws NullPointerException.
     */
    @Override
    public void getData() {
        // muscle images are stored as one comma-separated string
        if (muscleBean != null)
            onLoadList(Arrays.asList(muscleBean.getMuscleImg().split(",")));
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // The list items are plain Strings, so String.class is the key under which
        // AnotomyImageItemType draws them.
        Map typeBinders = new HashMap<>();
        // Only onItemClick(int) has behaviour of its own in this listener; every other PlayerView2
        // callback is passed unchanged to PlayerViewUtil.
        typeBinders.put(String.class, new AnotomyImageItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(int position) {
                ImageBrowser browser = new ImageBrowser(getActivity());
                // The browser gets the whole dataList and the tapped index, so it opens on that
                // image and can move on to the others.
                browser.setImageList(dataList, position);
                browser.show();
            }

            @Override
            public void onBack() {
                PlayerViewUtil.initPlayer(this);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                PlayerViewUtil.handleItemClick(this, view, item, position);
            }

            @Override
            public void onItemClick(Object item, int position, int type) {
                PlayerViewUtil.handleItemPlay(this, item, position, type);
            }

            @Override
            public void onItemClick(Object item, int position, int type, Boolean selected) {
                PlayerViewUtil.handleItemLongPress(this, item, position, type, selected);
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
            public void onPlay(View view, Object item, int position, int type) {
                PlayerViewUtil.handlePlay(this, view, item, position, type);
            }
        }));
        // Single vertical column of images, one item per String in dataList.
        return AdapterFactory.createAdapter(recyclerView, dataList, typeBinders, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The tool component is built from the app component with this activity as the module's
        // view, then injects this activity.
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectAnatomyDetailActivity(this);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    /**
     * The callbacks from here on add no logic: each passes this activity and its payload to the
     * matching MassageViewHelper method.
     */
    @Override
    public void onGetData(Object data) {
        MassageViewHelper.showData(this, data);
    }

    @Override
    public void onGetData(List data, List data1) {
        MassageViewHelper.showDataPair(this, data, data1);
    }

    @Override
    public void onGetData(List data, int nextPage) {
        MassageViewHelper.showDataWithIndex(this, data, nextPage);
    }

    @Override
    public void onGetMeridianListSuc(List<MeridianBean> list) {
        MassageViewHelper.showMeridianList(this, list);
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean bean) {
        MassageViewHelper.showMassageDetail(this, bean);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        MassageViewHelper.showPatientList(this, data);
    }

    @Override
    public void onRefreshXue(RefreshXueBean data) {
        MassageViewHelper.showRefreshXue(this, data);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean bean) {
        MassageViewHelper.showMeridianDetail(this, bean);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        MassageViewHelper.showVideoSign(this, videoPSignBean);
    }
}
