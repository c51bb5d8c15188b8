/*
 * Searches meridians and acupoints by a typed or tagged keyword and lists the results in a
 * three-column grid. The keyword field holds the current search: the keyboard's search action or a
 * tap on a history tag sets it, and loadData sends it to the presenter only when it is non-empty.
 * Results come back through onGetMeridianListSuc, which flattens each meridian and its acupoints
 * into one list for the base list handling. Other MassageView callbacks are forwarded to
 * MassageViewHelper.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMerdianSearchBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.EmptyItemType;
import com.app.hongxinglin.ui.adapter.common.NoMoreType;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.AcupointBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.AcupointType;
import com.app.hongxinglin.ui.tool.adapter.MeridianType;
import com.app.hongxinglin.view.SimpleTextWatcher;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageViewHelper;
import app.api.page.MassageView;
import app.adapter.AdapterFactory;
import app.adapter.KeyboardUtils2;
import app.adapter.ListUtils;
import app.core.base.ui.adapter.ItemViewBinder;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeridianSearchActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    public ActivityMerdianSearchBinding binding;

    /**
     * The keyword stays empty until the first search, which keeps loadData from calling the
     * presenter before the user has entered anything.
     */
    public String keyword = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        binding = ActivityMerdianSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return 0;
    }

    public final void setupListeners() {

        // The clear icon is shown only while the field has text.
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Returning true consumes the search key; any other editor action returns false and
            // keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // An empty field shows the prompt and stops here, so keyword keeps its previous
                // value.
                if (TextUtils.isEmpty(binding.etSearch.getText())) {
                    showMessage(getString(R.string.find_keyword));
                    return true;
                }

                keyword = binding.etSearch.getText().toString();
                // Each submitted keyword is also added as a tag, which can be tapped later to
                // repeat the search.
                binding.tagsLayout.addTag(keyword);
                KeyboardUtils2.hideKeyboard(binding.etSearch);
                loadData();

                return true;
            }
            return false;
        });

        // A tag tap searches by the tag's name without writing it into the edit field.
        binding.tagsLayout.setListener(tagName -> setKeyword(tagName));

        binding.ivClear.setOnClickListener(view -> clearSearch(view));

    }

    private void setKeyword(String tagName) {
        keyword = tagName;
        loadData();
    }

    /**
     * Only the field is emptied and keyword is untouched, so a later loadData repeats the last
     * search; the text watcher then hides the icon.
     */
    private void clearSearch(View view) {
        binding.etSearch.setText("");
    }

    @Override
    public void loadData() {
        // This guards against the empty initial keyword, and the two empty strings leave the
        // filters unset.
        if (!TextUtils.isEmpty(keyword)) {
            mPresenter.searchMeridians(keyword, "", "");
        }
    }

    @Override
    public void onGetMeridianListSuc(List<MeridianBean> meridianList) {
        List<Object> list = new ArrayList<>();

        if (ListUtils.isNotEmpty(meridianList)) {

            // Each meridian is followed by its acupoints. No letterIndex is set, since this screen
            // has no letter bar.
            for (MeridianBean item : meridianList) {
                list.add(item);
                if (ListUtils.isNotEmpty(item.acupointResults)) {
                    list.addAll(item.acupointResults);
                }
            }
        }

        super.onLoadList(list);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {

        final Map multiTypes = new HashMap<>();
        multiTypes.put(MeridianBean.class, new MeridianType(this));
        multiTypes.put(AcupointBean.class, new AcupointType(this));

        // The grid has three columns. Meridian headers, the no-more footer and the empty view span
        // all 3, and each acupoint takes 1, so acupoints fill rows of three under their meridian.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The binder is looked up from the view type at this position, so the span follows
                // the item's class as registered in multiTypes.
                ItemViewBinder binder = adapter.getMultiTypeByViewType(adapter.getItemViewType(position));
                return binder instanceof MeridianType || binder instanceof NoMoreType || binder instanceof EmptyItemType ? 3 : 1;
            }
        });

        return AdapterFactory.createAdapter(recyclerView, dataList, multiTypes, gridLayoutManager);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectMeridianSearchActivity(this);

    }

    @Override
    public void initView(View view) {

        setTitle("搜索");
        // The list view is assigned before super.initView, so base setup that reads recyclerView
        // sees this layout's list.
        recyclerView = binding.recyclerView;

        super.initView(view);

        // Listeners are attached only after the binding exists and the base list setup has run.
        setupListeners();

    }

    @Override
    public void getData() {}

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    /**
     * Each remaining MassageView callback forwards its data, together with this activity, to the
     * matching MassageViewHelper method.
     */
    @Override
    public void onGetData(List getData, int pageID) {
        MassageViewHelper.showDataWithIndex(this, getData, pageID);
    }

    @Override
    public void onGetData(List getData1, List getData2) {
        MassageViewHelper.showDataPair(this, getData1, getData2);
    }

    @Override
    public void onGetData(Object getData) {
        MassageViewHelper.showData(this, getData);
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean massageDetailBean) {
        MassageViewHelper.showMassageDetail(this, massageDetailBean);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean meridianBean) {
        MassageViewHelper.showMeridianDetail(this, meridianBean);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> medicalPatientList) {
        MassageViewHelper.showPatientList(this, medicalPatientList);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        MassageViewHelper.showVideoSign(this, videoPSignBean);
    }

    @Override
    public void onRefreshXue(RefreshXueBean refreshXueBean) {
        MassageViewHelper.showRefreshXue(this, refreshXueBean);
    }
}
