/*
 * Supplies a ViewPager with image pages, each an ImageFragment built from the URL at its position
 * plus the context and type given at construction.
 */
package com.mivara.app.a.utilmodel.showimageview;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * @描述: 图片查看器适配用
 */

public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
    private static final String IMAGE_URL = "image";
    private Activity context;
    private List<String> mDatas;
    /**
     * 当前的位置
     */
    private int mPosition;
    private int type;

    public ImageViewPagerAdapter(FragmentManager fm, Activity context, int type, List datas) {
        super(fm);
        this.context = context;
        this.type = type;
        mDatas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        String url = mDatas.get(position);
        Fragment fragment = ImageFragment.newInstance(url, context, type);
        return fragment;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    public void setData(List<String> list) {
        // Only swaps the list reference; getCount and getItem read the new list from then on.
        mDatas = list;
    }
}
