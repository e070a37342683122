/*
 * Builds the pages of a pager for one meeting, each page a ListFragment that receives the same
 * OaMeet and type through its argument Bundle. The "staut" argument tells the page which side of
 * the list to show. ListFragment reads these three keys to choose its participant list. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager drop every page and
 * rebuild it from the current fields. getPageTitle indexes titles directly, so titles needs at
 * least numfragment entries.
 */
package com.mivara.app.a.schedule.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mivara.app.a.schedule.fragment.ListFragment;
import com.mivara.app.a.schedule.vo.OaMeet;

public class ConferenceFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private int numfragment;
    private OaMeet oaMeet;
    private String type;

    public ConferenceFragmentAdapter(FragmentManager fm, String[] titles, int numfragment, OaMeet oaMeet,String type) {
        super(fm);
        this.titles = titles;
        this.numfragment = numfragment;
        this.oaMeet = oaMeet;
        this.type =type;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Only position 0 gets "ok"; every other position gets "no". With three pages, pages 1 and
        // 2 would show the same list.
        if (position == 0) {
            ListFragment listFragment = new ListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("oameet", oaMeet);
            bundle.putString("staut", "ok");
            bundle.putSerializable("type", type);
            listFragment.setArguments(bundle);
            fragment = listFragment;
        } else {
            ListFragment listFragment = new ListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("oameet", oaMeet);
            bundle.putString("staut", "no");
            bundle.putSerializable("type", type);
            listFragment.setArguments(bundle);
            fragment = listFragment;
        }
        return fragment;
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
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }
}
