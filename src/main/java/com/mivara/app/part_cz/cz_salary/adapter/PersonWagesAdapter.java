/*
 * FragmentPagerAdapter that serves a given list of fragments by position and defines no page
 * titles.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页的 Fragment 适配器：一页一个 Fragment，标签由页面自己设置
 */
public class PersonWagesAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private Context context;

    public PersonWagesAdapter(FragmentManager fm, Context mContext, List<Fragment> fragmentList) {
        super(fm);
        this.context = mContext;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount; a null list reports zero pages.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
