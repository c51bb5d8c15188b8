/*
 * Runs an anatomy search screen with a search box above a history tag cloud and a refreshable
 * list. Typing non-empty text asks FindPresenter for muscle-name suggestions. Submitting, tapping
 * a history tag or tapping a suggestion row runs the full anatomy search through doSearch. Results
 * come back through onGetData, whose from code decides whether the history panel is hidden or the
 * search box loses focus. Clearing the text swaps the list for freshly loaded history, and the
 * delete button wipes that history after a confirm dialog.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivitySearchAnatomyBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.MuscleNameBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.AnatomyType;
import com.app.hongxinglin.ui.tool.adapter.MuscleItemType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.jess.arms.di.component.AppComponent;
import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.base.core.api.listener.ItemActionListener;
import app.api.page.MassageView;
import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import app.adapter.KeyboardHeightWatcher;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAnatomyActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    public TagAdapter<String> tagAdapter;
    public List<String> tagList = new ArrayList<>();
    /**
     * Same history array that fills tagList; tag clicks index into it by position, so the two are
     * refilled together.
     */
    public String[] suggestions;
    public ActivitySearchAnatomyBinding binding;

    /**
     * Kept as a field so query changes can push the typed keyword into the suggestion rows.
     */
    public MuscleItemType muscleItemType;

    /**
     * Updated by the keyboard watcher set up in setupTagFlow and read before the delete dialog
     * opens.
     */
    public boolean keyboardVisible;

    /**
     * Confirm handler of the delete dialog: asks AppPrefs to drop the stored anatomy history, then
     * empties the shown tags; suggestions keeps its old entries, but with no tags left none of
     * them can be tapped.
     */
    private void onDeleteClick(View view) {
        AppPrefs.getInstance().saveQueryAnatomy("delete");
        tagList.clear();
        tagAdapter.notifyDataChanged();
    }

    /**
     * Switches off both pull-to-refresh and load-more every time loading ends, so the list only
     * changes through new searches.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // toggleSoftInput flips the keyboard's state, so calling it while keyboardVisible
                // is true closes the keyboard before the dialog appears.
                if (keyboardVisible) {
                    showKeyboard();
                }
                IssueDialog issueDialog = new IssueDialog(getActivity());
                issueDialog.setMessage("确定删除吗？");
                issueDialog.setConfirmListener(this::onDeleteClick);
                issueDialog.show();
                break;
            case R.id.iv_search_button:
                binding.searchView.onActionViewExpanded();
                break;
        }
    }

    /**
     * from selects the reaction: 2 hides history and shows the list, 1 drops focus from the search
     * box, and any other code only loads the list.
     */
    @Override
    public void onGetData(List list, int from) {
        if (from == 2) {
            binding.layoutHistory.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else if (from == 1) {
            binding.searchView.clearFocus();
        }
        onLoadList(list);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Content comes from the generated binding, which all later code reaches through the
        // binding field.
        binding = ActivitySearchAnatomyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    /**
     * Left empty because loads here are started by search text, not by the base class asking for
     * data.
     */
    @Override
    public void getData() {

    }

    @Override
    public void initView(View contentView) {
        // The base list fields are pointed at this layout's views before super.initView.
        // setupTagFlow runs after it because it uses refreshLayout and the presenter.
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        super.initView(contentView);
        setupTagFlow();
        binding.ivDelete.setOnClickListener(this);
        binding.searchView.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    /**
     * Maps each row bean class to its item type: MuscleNameBean rows are suggestions whose click
     * runs the full search for that muscle name, and AnatomyBean rows show results. The list is a
     * vertical LinearLayoutManager over the shared dataList.
     */
    @Override
    public MultiTypeAdapter provideAdapter() {

        Map map = new HashMap();
        muscleItemType = new MuscleItemType(this, new ItemActionListener() {
            @Override
            public void onItemClick(Object item, int pos, int position) {
                MuscleNameBean nameBean = (MuscleNameBean) item;
                doSearch(nameBean.getMuscleName());
            }
        });
        map.put(MuscleNameBean.class, muscleItemType);
        map.put(AnatomyBean.class, new AnatomyType(this));
        return AdapterFactory.createAdapter(recyclerView, dataList,
                map,
                new LinearLayoutManager(this));
    }

    /**
     * Toggles rather than forces the soft keyboard, so the effect depends on its current state.
     */
    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger tool component from the app component and a module made with this
        // activity, then injects into this activity.
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectSearchAnatomyActivity(this);
    }

    /**
     * Loads stored history into the tag cloud, wires tag clicks and the query listener, and starts
     * tracking keyboard visibility; it runs once from initView.
     */
    public final void setupTagFlow() {
        suggestions = mPresenter.getAnatomySearchHistory();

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

                // position matches the suggestions index because tagList was filled from this same
                // array.
                String text = suggestions[position];
                // submit=false only fills the box; the search itself runs through doSearch on the
                // next line.
                binding.searchView.setQuery(text, false);
                doSearch(text);
                return false;
            }
        });

        // Expands the search view at once so the text field shows without tapping the icon.
        binding.searchView.setIconified(false);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                doSearch(query);
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text, for example after the box is cleared: history is reread and shown,
                // and the result list is hidden.
                if (newText.length() == 0) {
                    binding.layoutHistory.setVisibility(View.VISIBLE);
                    suggestions = mPresenter.getAnatomySearchHistory();
                    tagList.clear();
                    tagList.addAll(Arrays.asList(suggestions));
                    tagAdapter.notifyDataChanged();
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    // The keyword goes to the item type before the request, so rows bound from the
                    // new results already see the current text; the list shows the suggestions.
                    muscleItemType.setKeyword(newText);
                    refreshLayout.setVisibility(View.VISIBLE);
                    mPresenter.searchMuscleName(newText);
                }
                // Returning false leaves the SearchView's own handling of the change in place.
                return false;
            }
        });
        // Only records visibility; onClick reads it before opening the delete dialog.
        KeyboardHeightWatcher.attach(getActivity(), new KeyboardHeightWatcher.KeyboardHeightListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                keyboardVisible = false;
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

                keyboardVisible = true;
            }
        });
    }

    /**
     * Shared by submit, tag taps and suggestion taps: it hides history, shows the list and asks
     * the presenter for anatomy results.
     */
    public final void doSearch(String search) {
        binding.layoutHistory.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        mPresenter.searchAnatomy(search);
    }
}
