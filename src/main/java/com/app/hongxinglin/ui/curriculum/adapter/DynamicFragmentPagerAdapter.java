/*
 * Lets a ViewPager show a list of fragments that can be replaced at run time. updateData swaps the
 * list contents, and getItemId keys each page by the fragment's hashCode. getItemPosition returns
 * POSITION_NONE for fragments no longer listed, so after notifyDataSetChanged the pager destroys
 * dropped pages and asks instantiateItem for new ones. instantiateItem adds the listed fragment
 * itself when the FragmentManager holds a different one, and destroyItem removes unlisted
 * fragments outright. Both use the constructor's FragmentManager with commitNowAllowingStateLoss.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态删减 FragmentPagerAdapter;
 */
public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * fragments and titles are parallel by index, and updateData refills both together.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public FragmentManager fragmentManager;

    @SuppressWarnings("all")
    public DynamicFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        fragmentManager = fm;
    }

    /**
     * A null fragments list leaves both lists untouched. titles is not null-checked, so null
     * titles with non-null fragments throws NullPointerException in addAll. Passing isnotify as
     * false changes the data without refreshing the pager.
     */
    public void updateData(List<Fragment> fragments,List<String> titles,boolean isnotify) {
        if (null != fragments){
            this.fragments.clear();
            this.fragments.addAll(fragments);
            this.titles.clear();
            this.titles.addAll(titles);
        }
        if (isnotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment=(Fragment) object;
        if (fragments.contains(fragment)) {
            // 说明是我们的缓存fragment 走正常流程
            super.destroyItem(container, position, fragment);
        } else {
            // 说明是我们需要销毁的多余的fragment
            // 直接从FragmentManager的事务中去除该fragment就好，不能调用 super 方法
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss();
        }

    }

    @Override
    public int getCount() {
        return fragments==null?0: fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 正常的FragmentPagerAdapter 这个方法返回position，意味着每个fragment的item都不同，
     * 需要每次都 instantiateItem 下
     * 我们可以通过给每个 Fragment 分配 唯一的 id 来起到复用的效果
     */
    @Override
    public long getItemId(int position) {
        // The id follows the fragment instance, not its slot. For example, a fragment that moves
        // from position 2 to 0 keeps the same id, so super.instantiateItem finds the instance the
        // FragmentManager already holds under it.
        return fragments.get(position).hashCode();
    }

    /**
     * 正常 FragmentPagerAdapter 这个方法始终返回的是 POSITION_UNCHANGED
     * 为复用的关键方法，没有该方法始终不刷新，有了该方法我们就能自定义是重新刷新还是继续复用 item 了
     */
    @Override
    public int getItemPosition(Object object) {
        // Example: if updateData drops the fragment at index 1, that fragment is no longer
        // contained and gets POSITION_NONE, so the pager destroys it. A kept fragment now at index
        // 0 returns 0. Fragments not yet added also get POSITION_NONE.
        if (((Fragment)object).isAdded() && fragments.contains(object) ) {
            return fragments.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title yields an empty string instead of an exception, for example position 3
        // when only three titles exist.
        if(titles==null||position>titles.size()-1){
            return "";
        }
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment the FragmentManager already holds under getItemId(position),
        // or creates one through getItem.
        Fragment fragmentShow = (Fragment) super.instantiateItem(container, position);
        Fragment fragmentItem = fragments.get(position);

        if (fragmentShow == fragmentItem) {
            // 说明 FragmentManager 缓存的 fragment 为期望的正确fragment 直接返回
            return fragmentShow;
        } else {
            // 否则则是我们需要显示的新的 fragment，添加我们期望的
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Adds the expected fragment to the pager's container and commits at once, so it is
            // attached before being returned to the pager.
            ft.add(container.getId(), fragmentItem);
            ft.commitNowAllowingStateLoss();

            return fragmentItem;
        }
    }

}
