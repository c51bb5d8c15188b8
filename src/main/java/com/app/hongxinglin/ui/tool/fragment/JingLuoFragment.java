/*
 * Shows one section of a meridian's detail, picked by an integer type given at creation.
 * newInstance stores the type and a type code in the arguments Bundle. initArgs copies them into
 * fields, and initData asks FindPresenter for the detail by that code. The presenter's result
 * comes back through onGetData(Object), which fills one of three layouts. The other MassageView
 * callbacks are handed to shared helper classes unchanged.
 */
package com.app.hongxinglin.ui.tool.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.FragmentJingluoBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.model.entity.JingLuoDetailBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;

import app.injection.component.DaggerToolComponent;
import app.tabs.TabAdapterUtils;
import app.tabs.TabErrorUtils;
import app.api.page.MassageView;
import app.api.page.MassageViewHelper;
import app.adapter.ImageLoader;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * 经络
 */
public class JingLuoFragment extends BaseAppFragment<FindPresenter> implements MassageView {

    /**
     * Filled in initView; onGetData writes through it, so it must be set before any data arrives.
     */
    public FragmentJingluoBinding binding;
    /**
     * Selects the section: 0 is the tour route, 1 is the symptoms, and any other value is the
     * position song. With no arguments it stays 0.
     */
    public int fragmentType;
    public String typeCode;

    /**
     * The keys "type" and "typeCode" must match the ones initArgs reads back.
     */
    public static JingLuoFragment newInstance(int type, String typeCode) {
        JingLuoFragment fragment = new JingLuoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("typeCode", typeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerToolComponent.builder().appComponent(appComponent).toolModule(this).build().injectJingLuoFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentJingluoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Relies on initArgs having already set typeCode. If it is still null, that null is what
        // goes to the presenter.
        mPresenter.getJingLuoDetail(typeCode);
    }


    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a Bundle without "type" shows the
            // tour route section.
            fragmentType = bundle.getInt("type");
            typeCode = bundle.getString("typeCode");
        }
    }

    @Override
    public void onGetData(Object data) {
        if (data != null) {
            // The presenter's result is assumed to be a JingLuoDetailBean. Any other non-null
            // object makes this cast throw ClassCastException.
            JingLuoDetailBean bean = (JingLuoDetailBean) data;
            if (fragmentType == 0) {
                binding.layoutTourRoute.setVisibility(View.VISIBLE);
                // A null or empty image URL hides only the image view. The explanation text below
                // is still set, so the route text can show without a picture.
                if (bean.getTourRouteImg() != null && !TextUtils.isEmpty(bean.getTourRouteImg())) {
                    ImageLoader.loadImage(mContext, bean.getTourRouteImg(), binding.ivTourRoute);
                } else {
                    binding.ivTourRoute.setVisibility(View.GONE);
                }
                binding.tvTourRouteExplain.setText(bean.getTourRouteExplain());
            } else if (fragmentType == 1) {
                // Only the chosen section is made visible, so the other two layouts keep the
                // visibility they were given in the layout file.
                binding.layoutSymptoms.setVisibility(View.VISIBLE);
                binding.tvMainSymptoms.setText(bean.getMainSymptoms());
                binding.tvMainGovernance.setText(bean.getMainGovernance());
            } else {
                binding.webPositionSong.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                // The explanation is inserted as raw HTML inside a centred div, so any markup it
                // contains is rendered by the WebView. When it is empty, an empty centred div is
                // loaded.
                builder.append("<div style=\"text-align:center\">");
                if (!TextUtils.isEmpty(bean.getPositionSongExplain())) {
                    builder.append(bean.getPositionSongExplain());
                }
                builder.append("</div>");
                String data1 = builder.toString();
                // A null base URL means relative links in the HTML have no page to resolve
                // against.
                binding.webPositionSong.loadDataWithBaseURL(null, data1, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        TabErrorUtils.showError(this, throwable);
    }

    /**
     * This and the callbacks below have no logic of their own. They pass this fragment and the
     * payload to TabAdapterUtils or MassageViewHelper.
     */
    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public void onGetData(List list, int total) {
        MassageViewHelper.showDataWithIndex(this,list,total);
    }

    @Override
    public void onGetData(List t1, List t2) {
        MassageViewHelper.showDataPair(this,t1,t2);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void onGetMeridianListSuc(List meridianBeanList) {
        MassageViewHelper.showMeridianList(this,meridianBeanList);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean bean) {
        MassageViewHelper.showMeridianDetail(this,bean);
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean massageDetailBean) {
        MassageViewHelper.showMassageDetail(this,massageDetailBean);
    }

    @Override
    public void onGetMedicalPatient(List patientInfoBeans) {
        MassageViewHelper.showPatientList(this,patientInfoBeans);
    }

    @Override
    public void onRefreshXue(RefreshXueBean p0) {
        MassageViewHelper.showRefreshXue(this,p0);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean video) {
        MassageViewHelper.showVideoSign(this,video);
    }
}
