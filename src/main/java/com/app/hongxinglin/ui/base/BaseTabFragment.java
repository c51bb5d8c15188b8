/*
 * Provides the same tab-and-pager setup as the activity base, but for a fragment, with its pages
 * added to the child fragment manager so they are nested inside this fragment. initView(inflater,
 * ...) inflates the binding; initView(View) picks up the tab and pager views, creates the adapter,
 * registers the tab listener and, when autoSetup is true, runs setupViewPager. setupViewPager
 * fetches and checks fragments and titles, wires the pager and tabs, then applies the custom tabs.
 * onDestroyView drops only the view references, so a recreated view is bound again, while
 * onDestroy also empties the lists.
 */
package com.app.hongxinglin.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.FragmentBaseTabBinding;
import com.google.android.material.tabs.TabLayout;

import app.tabs.CustomTab;
import app.tabs.CustomTabView;
import app.tabs.TabDataSource;
import app.tabs.TabDataUtils;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses provide titles and fragments of equal size, and optionally custom tabs.
 */
public abstract class BaseTabFragment<P extends IPresenter> extends BaseAppFragment<P> implements TabDataSource {
    public FragmentBaseTabBinding binding;
    public List<Fragment> fragments;
    public List<String> titles;
    public List<CustomTab> customTabs;
    public PagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Passed unchanged to TabLayout.setTabMode, hence the WrongConstant suppression on initView.
     */
    public int tabMode = 1;
    public int currentItem = 0;

    /**
     * When false, initView stops after wiring and the subclass must call setupViewPager itself.
     */
    public boolean autoSetup = true;

    /**
     * Static helper the tab listener uses to reach getCustomTab on the owning fragment.
     */
    public static CustomTab lookupCustomTab(BaseTabFragment context, int position) {
        return context.getCustomTab(position);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initView(View rootView) {
        super.initView(rootView);
        // Because onDestroyView sets these to null, a recreated view picks up the new binding's
        // views rather than stale ones.
        if (tabLayout == null && binding != null) {
            tabLayout = binding.mainTab;
        }
        if (viewPager == null && binding != null) {
            viewPager = binding.mainViewpager;
        }
        // Created before fragments is assigned; this works because the adapter reads the fields on
        // each call and counts zero pages while fragments is null.
        pagerAdapter = createPagerAdapter();
        // Registered before setupViewPager, so it sees the selections made while the tabs are
        // first built, when customTabs is still null.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CustomTab customTab = lookupCustomTab(BaseTabFragment.this, tab.getPosition());
                if (customTab != null) {
                    customTab.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CustomTab customTab = lookupCustomTab(BaseTabFragment.this, tab.getPosition());
                if (customTab != null) {
                    customTab.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                CustomTab customTab = lookupCustomTab(BaseTabFragment.this, tab.getPosition());
                if (customTab != null) {
                    customTab.onTabReselected(tab);
                }
            }
        });
        if (!autoSetup) {
            //用户自定义处理
            return;
        }
        setupViewPager();
    }

    public void setupViewPager() {
        // Fails fast on null lists or a size mismatch before the views are touched.
        if ((fragments = provideFrags()) == null) {
            throw new RuntimeException("fragments is null please check");
        } else if ((titles = provideTitles()) == null) {
            throw new RuntimeException("titles is null please check");
        } else if (titles.size() != fragments.size()) {
            throw new RuntimeException("titles size not match fragments size please check");
        }
        tabLayout.setTabMode(tabMode);
        // Keeps every child page alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentItem);
        // Custom tabs are applied only after setupWithViewPager has created one tab per page.
        customTabs = provideCustomTabs();
        if (customTabs != null && customTabs.size() > titles.size()) {
            throw new RuntimeException("titles size not match customTabs size please check");
        } else if (customTabs != null && customTabs.size() > 0 && customTabs.size() <= titles.size()) {
            for (int i = 0; i < customTabs.size(); i++) {
                CustomTab tab = customTabs.get(i);
                int position = tab.getTabPosition();
                // An unusable position falls back to the list index, e.g. with 4 titles a tab at
                // index 2 reporting -1 lands on tab 2.
                if (position <= -1 || position >= titles.size()) {
                    position = i;
                }
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                //noinspection ConstantConditions
                tabAt.setCustomView(tab.getView());
                tab.setTitle(titles.get(position));
                if (position == currentItem) {
                    // Gives the first shown tab its selected look, since the listener found no
                    // custom tab when that tab was first selected.
                    tab.onTabSelected(null);
                }
            }
        }
    }

    // Finds the custom tab shown at the given tab position
    public final CustomTab getCustomTab(int position) {
        CustomTab lastTab = null;
        if (customTabs != null) {
            // With one custom tab per title the list index is used directly and getTabPosition is
            // ignored.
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
                // With fewer custom tabs than titles, an explicit position match wins, and the
                // list index is tried only when none matches.
                if (lastTab == null && position < customTabs.size()) {
                    lastTab = customTabs.get(position);
                }
            }
        }
        return lastTab;
    }

    /**
     * Needs titles to be set and a layout whose root is a TextView, because each tab's view is
     * cast to one.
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

    @NonNull
    public final PagerAdapter createPagerAdapter() {
        //noinspection deprecation
        return new FragmentPagerAdapter(getChildFragmentManager(), 0) {
            @Override
            public int getCount() {
                // Zero pages while fragments is null, before setup and after onDestroy.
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
    public void onDestroyView() {
        super.onDestroyView();
        // The lists survive for the next view, but the old views must not be reused.
        tabLayout = null;
        viewPager = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing empties the very lists the providers returned, since the fields hold them
        // directly.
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

    @Override
    public List<CustomTab> provideCustomTabs() {
        return TabDataUtils.collectTitles(this);
    }
}
