/*
 * Runs a keyword search and shows the results in the base list activity. initView inflates a
 * header with the input field and buttons into the base headerLayout, hides the title bar and
 * turns off pull-to-refresh. A search starts from the keyboard search action or the search button:
 * search stores the keyword, shows loading and calls loadRefresh. getData then sends the keyword
 * and pageIndex to the presenter. The searchStudyRecord flag decides both the presenter call and
 * the row type used for courses, and pay-success events with value 100 or 10 reload the list.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import com.app.hongxinglin.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.databinding.ActivitySearchSecondBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.curriculum.adapter.SearchClassType;
import com.app.hongxinglin.ui.curriculum.adapter.TeacherQueryItemType;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.app.hongxinglin.ui.presenter.SearchPresenter;
import com.app.hongxinglin.view.SimpleTextWatcher;

import app.injection.component.DaggerSearchSecondComponent;
import app.injection.component.SearchSecondComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.api.page.SearchView2;
import app.adapter.AdapterFactory;
import app.adapter.KeyboardUtils2;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings(
        { "unchecked", "unused", "deprecation" }
)
public class SearchSecondActivity extends BaseAppListActivity<SearchPresenter> implements SearchView2, View.OnClickListener {
    public ActivitySearchSecondBinding binding;
    // Starts true, so selectClass returns at once unless something first sets this to false.
    public boolean classSelected = true;
    // Copied from the input only in search; text typed later has no effect on paging until the
    // next search.
    public String keyword;
    // Read once in initArgs and defaults to false; provideAdapter and getData both branch on it.
    public boolean searchStudyRecord;

    @Override
    public void initArgs(Bundle bundle) {
        if (bundle != null) {
            searchStudyRecord = bundle.getBoolean("searchStudyRecord", false);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        selectClass();
        // Passing this activity as lifecycle owner means events are delivered only while it is
        // active, and the observer goes away when it is destroyed.
        LiveEvents.paySuccess().observe(this, this::onRefreshEvent);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The tip shown by the STATUS_TIP state that loadData sets while the input is empty.
        super.binding.loadingLayout.setDefaultTip(getString(R.string.search_input_hint));
        // Refresh is turned off here and again in finishRefreshing, so new results come only
        // through search.
        super.binding.refreshLayout.setEnableRefresh(false);
        super.binding.titleBar.getRoot().setVisibility(View.GONE);
        super.binding.headerLayout.setVisibility(View.VISIBLE);
        super.binding.getRoot().setBackgroundResource(R.color.bg_white);

        // With attachToRoot true, the header is added straight into the base headerLayout rather
        // than being set as the content view.
        binding = ActivitySearchSecondBinding.inflate(getLayoutInflater(), super.binding.headerLayout, true);
        binding.classTab.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while there is text; clearing through it fires
                // this watcher again and hides it.
                if (s.length() == 0) {
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.searchInput.setOnEditorActionListener((v, i, keyEvent) -> onEditorAction(v, i, keyEvent));
        // Focus and the keyboard go to the input so the user can type as soon as the screen opens.
        binding.searchInput.requestFocus();
        KeyboardUtils2.showSoftInput(binding.searchInput);
    }

    @Override
    public void loadData() {
        // With an empty input, loadData shows the tip state and sends no request, e.g. when the
        // screen first opens with no keyword.
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            super.binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_TIP);
        } else {
            super.loadData();
        }
    }

    @Override
    public void finishRefreshing() {
        super.finishRefreshing();
        // Turns pull-to-refresh off again after each refresh finishes, so the pull gesture stays
        // disabled.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void getData() {
        if (searchStudyRecord) {
            // A study-record search looks up courses by name; otherwise a general keyword search
            // runs.
            mPresenter.searchCurriculumByName(keyword, pageIndex);
        } else {
            mPresenter.searchKeyword(keyword, pageIndex);
        }
    }

    private boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        // Only the IME search action is handled; other actions return false and get their default
        // handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            //搜索功能
            return search();
        }
        return false;
    }

    public final boolean search() {
        // An empty input gives a message and still returns true, so the keyboard action counts as
        // consumed.
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            showMessage(getString(R.string.search_input_hint));
            return true;
        }
        keyword = binding.searchInput.getText().toString();
        // Loading state is shown before the refresh so old results are not shown as current.
        super.binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADING);
        loadRefresh();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (AdapterFactory.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.clear_button:
                // Setting empty text fires the text watcher, which hides the clear button.
                binding.searchInput.setText("");
                break;
            case R.id.class_tab:
                selectClass();
                break;
            case R.id.search_button:
                search();
                break;
        }
    }

    private void onRefreshEvent(IntegerEvent integer) {
        // Only the values 100 and 10 trigger a reload with the current keyword; other event values
        // are ignored.
        if (integer.value == 100 || integer.value == 10) {
            loadRefresh();
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Rows are mapped by bean class: courses use SearchClassType for study-record searches and
        // ClassItemType otherwise, and teachers always use TeacherQueryItemType.
        Map map = new HashMap();
        if (searchStudyRecord) {
            map.put(CurriculumInfosBean.class, new SearchClassType(this, null));
        } else {
            map.put(CurriculumInfosBean.class, new ClassItemType(this, null));
        }
        map.put(TeacherBean.class, new TeacherQueryItemType(this));

        return AdapterFactory.createAdapter(recyclerView, dataList, map,
                new LinearLayoutManager(this));
    }

    public void selectClass() {
        if (classSelected) {
            return;
        }
        classSelected = true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects the
        // SearchPresenter.
        SearchSecondComponent.SearchSecondComponentBuilder searchSecondComponent = DaggerSearchSecondComponent.builder();
        searchSecondComponent.appComponent(appComponent);
        searchSecondComponent.searchSecondModule(this);
        searchSecondComponent.build().injectSearchSecondActivity(this);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }
}
