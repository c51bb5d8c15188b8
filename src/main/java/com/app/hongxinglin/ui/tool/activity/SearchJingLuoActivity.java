/*
 * Runs a meridian search screen inside the base list activity: a search field inflated into the
 * base header, a history tag cloud and a three-column result grid. The keyword field holds the
 * active query. The keyboard search action and history tags set it and call loadRefresh, and
 * getData sends it to FindPresenter only when it is non-empty. Results arrive through onLoadList,
 * which hides the keyboard and history. History is reloaded each time the soft keyboard opens, and
 * the delete button clears it after confirmation.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivitySearchJingluoBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.EmptyItemType;
import com.app.hongxinglin.ui.adapter.common.NoMoreType;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.FindMeridianAcupoint;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.JingLuoItemType;
import com.app.hongxinglin.ui.tool.adapter.JingLuoType;
import com.app.hongxinglin.view.SimpleTextWatcher;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.jess.arms.di.component.AppComponent;
import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.core.base.ui.adapter.ItemViewBinder;
import app.api.page.MassageView;
import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import app.adapter.KeyboardListener;
import app.adapter.KeyboardUtils2;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SearchJingLuoActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    /**
     * Header view binding for this screen; super.binding is the base activity's own binding, which
     * holds the title bar, header, loading and refresh views.
     */
    public ActivitySearchJingluoBinding binding;
    /**
     * Maps each bean class to its item type; provideAdapter rebuilds it.
     */
    public HashMap typeMap = new HashMap();
    public TagAdapter<String> tagAdapter;
    public List<String> tagList = new ArrayList<>();

    public boolean keyboardVisible;


    /**
     * Refilled together with tagList so that a tag's position indexes the same text here.
     */
    public String[] suggestions;
    /**
     * Current query; it stays empty until a search starts, which keeps getData from sending a
     * request.
     */
    public String keyword = "";

    /**
     * Empty so the base class loads nothing on its own; requests start from getData once keyword
     * is set.
     */
    @Override
    public void loadData() {
    }

    /**
     * Pull-to-refresh is disabled again whenever a refresh ends, so new data only comes from a
     * search.
     */
    @Override
    public void finishRefreshing() {
        super.finishRefreshing();
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void getData() {
        if (!TextUtils.isEmpty(keyword))
            mPresenter.searchMeridian(keyword);
    }

    /**
     * Handles only the keyboard's search action. Empty text shows a hint and consumes the event
     * without searching. Otherwise the loading status is shown, keyword takes the text and
     * loadRefresh runs. Other actions return false so the field handles them normally.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(binding.etSearch.getText())) {
                showMessage(getString(R.string.search_class));
                return true;
            }
            super.binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADING);
            keyword = binding.etSearch.getText().toString();
            loadRefresh();
            return true;
        }
        return false;
    }

    /**
     * The header binding is inflated into super.binding.headerLayout with attach true, so it
     * exists before setupTagFlow uses its views. With an empty field the loading layout shows the
     * default tip instead of a list, and both refresh and load-more start disabled.
     */
    @Override
    public void initView(View contentView) {
        setTitle("搜索");
        super.binding.titleBar.getRoot().setBackgroundResource(R.drawable.shape_search_background);
        super.binding.headerLayout.setVisibility(View.VISIBLE);
        binding = ActivitySearchJingluoBinding.inflate(getLayoutInflater(), super.binding.headerLayout, true);
        super.binding.loadingLayout.setDefaultTip(getString(R.string.default_search_course));
        if (TextUtils.isEmpty(binding.etSearch.getText())) {
            super.binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_TIP);
        }
        super.binding.refreshLayout.setEnableLoadMore(false);
        super.binding.refreshLayout.setEnableRefresh(false);
        super.initView(contentView);
        setupTagFlow();
    }

    /**
     * Asks AppPrefs to drop the stored meridian history, then empties the shown tags.
     */
    private void onDeleteClick(View view) {
        AppPrefs.getInstance().saveQuery("delete");
        tagList.clear();
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_text:
                // Clearing the text also hides this button through the text watcher.
                binding.etSearch.setText("");
                break;
            case R.id.iv_delete:
                IssueDialog issueDialog = new IssueDialog(getActivity());
                issueDialog.setMessage("确定删除吗？");
                issueDialog.setConfirmListener(this::onDeleteClick);
                issueDialog.show();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Any loaded list ends the input phase: the keyboard and history are hidden before the base
     * class fills the list. Load-more is turned off after the base call, so results stay one page.
     */
    @Override
    public void onLoadList(List list) {
        KeyboardUtils2.hideKeyboard(binding.etSearch);
        binding.flowHistory.setVisibility(View.GONE);
        binding.layoutHistory.setVisibility(View.GONE);
        super.onLoadList(list);
        super.binding.refreshLayout.setEnableLoadMore(false);
    }


    @Override
    public MultiTypeAdapter provideAdapter() {
        typeMap = new HashMap();
        typeMap.put(FindMeridian.class, new JingLuoType(this));
        typeMap.put(FindMeridianAcupoint.class, new JingLuoItemType(this));

        // Three columns: acupoint cells take one each, so they sit three to a row under their
        // meridian.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // The binder is found from the view type at this position, which lets span size
                // follow the row's bean class.
                ItemViewBinder viewBinder = adapter.getMultiTypeByViewType(adapter.getItemViewType(i));

                // meridian headers and the empty / no-more rows take the full row width
                if (viewBinder instanceof JingLuoType || viewBinder instanceof EmptyItemType || viewBinder instanceof NoMoreType) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        return AdapterFactory.createAdapter(recyclerView, dataList, typeMap, manager);
    }

    public final void setupTagFlow() {
        suggestions = mPresenter.getMeridianSearchHistory();

        tagList.addAll(Arrays.asList(suggestions));

        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_tag,
                        binding.flowHistory, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.flowHistory.setAdapter(tagAdapter);
        binding.flowHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Tag taps skip the text field: keyword is set straight from the history entry and
                // the list is refreshed.
                String text = suggestions[position];
                keyword = text;
                loadRefresh();
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text.
                if (s.length() == 0) {
                    binding.ivClearText.setVisibility(View.GONE);
                } else {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });


        // Each time the keyboard opens, history is reread from the presenter and shown again.
        // Closing it hides nothing, because onLoadList is what hides history.
        new KeyboardListener(this).setOnSoftKeyboardChangeListener(new KeyboardListener.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChanged(boolean visible, int height) {
                keyboardVisible = visible;
                if (keyboardVisible) {
                    binding.layoutHistory.setVisibility(View.VISIBLE);
                    binding.flowHistory.setVisibility(View.VISIBLE);
                    suggestions = mPresenter.getMeridianSearchHistory();
                    tagList.clear();
                    tagList.addAll(Arrays.asList(suggestions));
                    tagAdapter.notifyDataChanged();
                }
            }
        });

        // Both clicks go to onClick, which dispatches on the view id.
        binding.ivDelete.setOnClickListener(this);
        binding.ivClearText.setOnClickListener(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger tool component from the app component and a module made with this
        // activity, then injects into this activity.
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectSearchJingLuoActivity(this);

    }
}
