/*
 * Supplies pages for a ViewPager: position 0 gets a MorePeopleFragment and every other position
 * gets a MoreTimeFragment. Tab titles come from the given array, and the page count is fixed by
 * the constructor.
 */
package com.mivara.app.account_mng.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivara.app.account_mng.fragment.MorePeopleFragment;
import com.mivara.app.account_mng.fragment.MoreTimeFragment;

/**
 * 我的更多页面的Adapter
 */
public class AgainFragmentAdapter extends FragmentPagerAdapter {


    private String[] titles;
    private int numfragment;

    public AgainFragmentAdapter(FragmentManager fm, String[] titles, int numfragment) {
        super(fm);
        this.titles = titles;
        this.numfragment = numfragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            MorePeopleFragment  morepeople  =new MorePeopleFragment();
            return morepeople;
        } else {
            MoreTimeFragment  moretime  =new MoreTimeFragment();
            return moretime;
        }
    }

    @Override
    public String getPageTitle(int position) {
        // titles must hold at least numfragment entries, or asking for a tab past its end throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return numfragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so it rebuilds them.
        return POSITION_NONE;
    }
}
