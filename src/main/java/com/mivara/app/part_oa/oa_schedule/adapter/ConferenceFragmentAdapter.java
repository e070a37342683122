/*
 * Serves a pager of meeting list pages. Each page is a fresh ListFragment whose arguments carry
 * the same OaMeet and type. Pages differ only in the "staut" flag, so the ListFragment at one
 * position can list the "ok" group and another the rest. The constructor fixes the page count and
 * titles.
 */
package com.mivara.app.part_oa.oa_schedule.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.fragment.ListFragment;

public class ConferenceFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private int numfragment;
    private OaMeet oaMeet;
    private String type;

    public ConferenceFragmentAdapter(FragmentManager fm, String[] titles, int numfragment, OaMeet oaMeet, String type) {
        super(fm);
        this.titles = titles;
        this.numfragment = numfragment;
        this.oaMeet=oaMeet;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gets "ok". Every other position gets "no", so with numfragment above 2
        // all later pages share the same arguments.
        if (position == 0) {
            ListFragment listFragment = new ListFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("oameet", oaMeet);
            arguments.putString("staut", "ok");
            arguments.putSerializable("type", type);
            listFragment.setArguments(arguments);
            return listFragment;
        } else {
            ListFragment listFragment = new ListFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("oameet", oaMeet);
            arguments.putString("staut", "no");
            arguments.putSerializable("type", type);
            listFragment.setArguments(arguments);
            return listFragment;
        }
    }

    @Override
    public String getPageTitle(int position) {
        // titles must hold at least numfragment entries, or asking for a later page's title
        // throws.
        return titles[position];
    }

    @Override
    public int getCount() {
        return numfragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild its pages on notifyDataSetChanged, so new
        // constructor data would show.
        return POSITION_NONE;
    }
}
