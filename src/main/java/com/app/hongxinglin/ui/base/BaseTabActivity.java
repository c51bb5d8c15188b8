/*
 * Hosts a set of fragments in a ViewPager with a linked TabLayout, optionally replacing each tab's
 * look with a CustomTab view. initView binds the layout, picks up the tab and pager views,
 * registers a selection listener and, unless autoSetup is false, calls setupViewPager.
 * setupViewPager pulls fragments and titles from the subclass, checks that they match, wires the
 * pager and tabs, then applies custom tabs. The tab listener and getCustomTab read the shared
 * customTabs and titles fields, so those fields must be filled before tab events can reach custom
 * views. onDestroy empties and drops all of them.
 */
package com.app.hongxinglin.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityBaseTabBinding;
import com.google.android.material.tabs.TabLayout;

import app.tabs.CustomTab;
import app.tabs.CustomTabView;
import app.tabs.TabDataSource;
import app.tabs.TabDataUtils;
import com.jess.arms.mvp.IPresenter;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the titles and fragments, and optionally the custom tabs through
 * provideCustomTabs.
 */
public abstract class BaseTabActivity<P extends IPresenter> extends BaseAppActivity<P> implements TabDataSource {
    public ActivityBaseTabBinding binding;
    public List<Fragment> fragments;
    public List<String> titles;
    public List<CustomTab> customTabs;
    public PagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Passed unchanged to TabLayout.setTabMode, which is why initView suppresses the WrongConstant
     * lint check.
     */
    public int tabMode = 1;
    /**
     * Index of the page shown first, and of the custom tab given the selected look during setup.
     */
    public int currentItem = 0;
    /**
     * When false, initView stops after wiring the views and the subclass must call setupViewPager
     * itself.
     */
    public boolean autoSetup = true;

    /**
     * Static helper the tab listener uses to reach getCustomTab on the owning activity.
     */
    public static CustomTab lookupCustomTab(BaseTabActivity context, int position) {
        return context.getCustomTab(position);
    }

    @Override
    public abstract void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent);

    /**
     * 清除未读
     */
    public void clearTabBadgeNum(int position) {
        // Only positions past the last tab are skipped, so a call made before the tabs exist does
        // nothing.
        if (position < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            // Keeps the badge on the tab but drops its number.
            tab.getOrCreateBadge().clearNumber();
        }
    }

    public void setupCustomTabs() {
        // Called only from setupViewPager, after titles has been set, so a provider may build tabs
        // from the titles.
        customTabs = provideCustomTabs();
        // More custom tabs than titles is an error; an empty or null list leaves the default tab
        // views in place.
        if (customTabs != null && customTabs.size() > titles.size()) {
            throw new RuntimeException("titles size not match customTabs size please check");
        } else if (customTabs != null && customTabs.size() > 0 && customTabs.size() <= titles.size()) {
            for (int i = 0; i < customTabs.size(); i++) {
                CustomTab tab = customTabs.get(i);
                int position = tab.getTabPosition();
                // A tab with no usable position takes its list index: with 3 titles, a tab at
                // index 1 reporting -1 or 5 is placed on tab 1.
                if (position <= -1 || position >= titles.size()) {
                    position = i;
                }
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                //noinspection ConstantConditions
                tabAt.setCustomView(tab.getView());
                tab.setTitle(titles.get(position));
                // The tabs were already selected during setupWithViewPager while customTabs was
                // still unset, so the listener found no custom tab; this gives the current tab its
                // selected look directly.
                if (position == currentItem) {
                    tab.onTabSelected(null);
                }
            }
        }
    }

    /**
     * Fails fast when the providers return null or lists of unequal size, before any view is
     * touched.
     */
    public void setupViewPager() {
        if ((fragments = provideFrags()) == null) {
            throw new RuntimeException("fragments is null please check");
        } else if ((titles = provideTitles()) == null) {
            throw new RuntimeException("titles is null please check");
        } else if (titles.size() != fragments.size()) {
            throw new RuntimeException("titles size not match fragments size please check");
        }
        // The adapter reads fragments and titles from the fields on each call, so it must not be
        // used before they are assigned above.
        pagerAdapter = createPagerAdapter();
        tabLayout.setTabMode(tabMode);
        // Keeps every page alive instead of rebuilding pages as the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Creates one tab per adapter page once the adapter is set, and keeps tab and pager
        // selection in sync.
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentItem);
        setupCustomTabs();
    }

    // Finds the custom tab shown at the given tab position
    public final CustomTab getCustomTab(int position) {
        CustomTab lastTab = null;
        if (customTabs != null) {
            // When there is one custom tab per title, the list index is taken as the tab position
            // and getTabPosition is not consulted.
            if (customTabs.size() == titles.size()) {
                lastTab = customTabs.get(position);
            } else {
                for (CustomTab item : customTabs) {
                    CustomTab currentTab = item;
                    if (currentTab.getTabPosition() == position) {
                        lastTab = currentTab;
                        break;
                    }
                }
                // Falls back to the list index, matching how setupCustomTabs placed tabs with no
                // usable position: with 3 titles and tabs reporting 2 and -1, position 2 finds the
                // first tab and position 1 gets the second by index.
                if (lastTab == null && position < customTabs.size()) {
                    lastTab = customTabs.get(position);
                }
            }
        }
        return lastTab;
    }

    /**
     * Builds one text tab per title, so titles must already be set; each tab's view is cast to
     * TextView, so the layout it inflates must have a TextView at its root.
     */
    public List<CustomTab> createCustomTabs() {
        List<CustomTab> result = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            result.add(new CustomTabView(tabLayout) {
                @Override
                public int getLayoutRes() {
                    return R.layout.custom_tab_view;
                }

                @Override
                public void setTitle(String text) {
                    TextView titleTV = (TextView) getView();
                    titleTV.setText(text);
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView titleTV = (TextView) getView();
                    // The selected state lets the TextView's selectors change its look.
                    titleTV.setSelected(true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView titleTV = (TextView) getView();
                    titleTV.setSelected(false);
                }
            });
        }
        return result;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The content comes from view binding, so the returned layout id is 0.
        binding = ActivityBaseTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        return TabDataUtils.collectTitles(this);
    }

    @NonNull
    public PagerAdapter createPagerAdapter() {
        //noinspection deprecation
        return new FragmentPagerAdapter(getSupportFragmentManager(), 0) {
            @Override
            public int getCount() {
                // Reports no pages while fragments is null, as it is before setupViewPager and
                // after onDestroy.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields hold the lists the providers returned, so clearing empties those same lists.
        if (customTabs != null) {
            customTabs.clear();
        }
        customTabs = null;
        if (titles != null) {
            titles.clear();
        }
        titles = null;
        if (fragments != null) {
            fragments.clear();
        }
        fragments = null;
        tabLayout = null;
        viewPager = null;
        pagerAdapter = null;
    }

    /**
     * 移除未读
     */
    public void removeTabBadge(int position) {
        // Removes the badge entirely, unlike clearTabBadgeNum.
        if (position < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            tab.removeBadge();
        }
    }

    /**
     * 设置未读数量
     */
    public void setTabBadgeNum(int position, int num) {
        // Creates the badge if the tab has none yet.
        if (position < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            tab.getOrCreateBadge().setNumber(num);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initView(View rootView) {
        super.initView(rootView);
        // A subclass that assigned tabLayout or viewPager before this call keeps its own views;
        // otherwise the bound layout's views are used.
        if (tabLayout == null && binding != null) {
            tabLayout = binding.mainTab;
        }
        if (viewPager == null && binding != null) {
            viewPager = binding.mainViewpager;
        }
        // Registered before setupViewPager, so it also receives the selections made while the tabs
        // are first built.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CustomTab customTab = lookupCustomTab(BaseTabActivity.this, tab.getPosition());
                if (customTab != null) {
                    customTab.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CustomTab customTab = lookupCustomTab(BaseTabActivity.this, tab.getPosition());
                if (customTab != null) {
                    customTab.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                CustomTab customTab = lookupCustomTab(BaseTabActivity.this, tab.getPosition());
                if (customTab != null) {
                    customTab.onTabReselected(tab);
                }
            }
        });
        if (!autoSetup) {
            //用户自定义处理
            return;
        }
        // Requires tabLayout and viewPager to be non-null at this point.
        setupViewPager();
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
    public abstract List<String> provideTitles();

    @Override
    public abstract List<Fragment> provideFrags();
}
