/*
 * Feeds fragments to a tabbed ViewPager by index. The page count comes from the title list, so the
 * fragment list must have at least as many entries as there are titles.
 */
package com.peltetra.kecheng.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> tabTitles;
    FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabTitles) {
        super(fm);
        this.fragments = fragments;
        this.tabTitles = tabTitles;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the list. For example, 3 titles and position 4 give
        // title 1. Positions normally stay below getCount, though.
        return tabTitles.get(position % tabTitles.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Super is not called, so fragments that leave the offscreen range are neither detached nor
     * destroyed and keep their views.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
