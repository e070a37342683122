/*
 * Supplies the pages of a fragment pager: position 0 gets a MorePeopleFragment and every other
 * position a MoreTimeFragment, with each tab title read from the given array. The page count is
 * fixed by the constructor, so the titles array needs at least that many entries. Returning
 * POSITION_NONE from getItemPosition makes the pager treat every current page as changed whenever
 * notifyDataSetChanged is called.
 */
package com.mivara.app.a.lrf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivara.app.a.lrf.fragment.MorePeopleFragment;
import com.mivara.app.a.lrf.fragment.MoreTimeFragment;

public class AgainFragmentAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private int numfragment;

    public AgainFragmentAdapter(FragmentManager fm,
                                String[] titles, int numfragment) {
        super(fm);
        this.titles = titles;
        this.numfragment = numfragment;
    }


    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. For example, with numfragment 3, positions 1 and 2
        // both get a MoreTimeFragment.
        Fragment Cfragment = null;
        if (position == 0) {
            Cfragment = new MorePeopleFragment();
        } else {
            Cfragment = new MoreTimeFragment();
        }
        return Cfragment;
    }

    @Override
    public String getPageTitle(int position) {
        return titles[position];
    }


    @Override
    public int getCount() {
        return numfragment;
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
