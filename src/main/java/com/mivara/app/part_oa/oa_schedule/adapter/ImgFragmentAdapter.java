/*
 * Pages through image URLs with one PhotoFragment per entry. Each fragment gets its URL, the
 * constructor's type and the isNeedIp field, and the page count follows the list size.
 */
package com.mivara.app.part_oa.oa_schedule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivara.app.part_oa.oa_schedule.fragment.PhotoFragment;

import java.util.ArrayList;

public class ImgFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> urls ;
    private boolean isNeedIp;
    private int type;

     public ImgFragmentAdapter(FragmentManager fm, ArrayList<String > urls,int type) {
        super(fm);
        this.urls = urls;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {

        return  PhotoFragment.newInstance(urls.get(position),type,isNeedIp);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page after notifyDataSetChanged, so edits
        // to the urls list appear.
        return POSITION_NONE;
    }
}
