/*
 * Pages through a list of photo or video entries with one fragment per entry, all created up front
 * in the constructor with the same share flag. getItem hands out those prebuilt fragments while
 * getCount follows the entry list. Every page is reported as changed, so the pager rebuilds its
 * pages on each data-set change.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.fragment.PhotoOrVideoFragment;

import java.util.ArrayList;

public class ImgOrVideoFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<PhotoOrVideoFragment> fragments = new ArrayList<>();
    private ArrayList<ChatModle> photoList ;
    public ImgOrVideoFragmentAdapter(FragmentManager fm, ArrayList<ChatModle> photoList,boolean hasShare) {
        super(fm);
        this.photoList = photoList;
        for (int i = 0; i < photoList.size(); i++) {
            PhotoOrVideoFragment fragment = PhotoOrVideoFragment.newInstance(photoList.get(i),hasShare);
            fragments.add(fragment);
        }
    }

    @Override
    public PhotoOrVideoFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    public ArrayList<PhotoOrVideoFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<PhotoOrVideoFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page whenever the adapter is
        // notified of a change.
        return POSITION_NONE;
    }
}
