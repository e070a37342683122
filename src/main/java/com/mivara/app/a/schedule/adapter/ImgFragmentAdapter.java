/*
 * Pages through a list of image URLs, one PhotoFragment per URL, each built by
 * PhotoFragment.newInstance from the URL at its position and the shared type. The count follows
 * urls.size(). POSITION_NONE makes notifyDataSetChanged recreate every page, so edits to the
 * shared list appear.
 */
package com.mivara.app.a.schedule.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mivara.app.a.schedule.fragment.PhotoFragment;

import java.util.ArrayList;

public class ImgFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> urls;
    private int type;


    public ImgFragmentAdapter(FragmentManager fm, ArrayList<String> urls, int type) {
        super(fm);
        this.urls = urls;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        PhotoFragment photoFragment = PhotoFragment.newInstance(urls.get(position),type);
        return photoFragment;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
