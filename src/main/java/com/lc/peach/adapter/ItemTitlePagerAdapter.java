package com.lc.peach.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zcx.helper.fragment.AppV4Fragment;

import java.util.List;

/**
 * Pager of the goods details page: one fragment per tab, each titled by the entry of the same
 * index in titles.
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {

    private List<AppV4Fragment> fragments;
    private String[] titles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<AppV4Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public AppV4Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
