/*
 * Pager adapter whose pages are exactly the given fragments in list order: position n returns
 * fragments.get(n), and a null list yields zero pages, so getItem is never asked for one.
 */
package com.mivara.app.yiqi.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面即传入的 Fragment 列表
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<? extends Fragment> fragments;

    public MFragmentPagerAdapter(FragmentManager fm, Context context, List<? extends Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is used as given, so changing it later changes which fragment each position
        // maps to.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
