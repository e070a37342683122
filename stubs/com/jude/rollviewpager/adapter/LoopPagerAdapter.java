// Stand-in for RollViewPager (not served): a pager adapter that pages round and round over its real pages.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;

public abstract class LoopPagerAdapter extends PagerAdapter {
    private final RollPagerView mViewPager;
    private final ArrayList<View> mViewList = new ArrayList<>();

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.mViewPager = viewPager;
    }

    @Override
    public void notifyDataSetChanged() {
        mViewList.clear();
        super.notifyDataSetChanged();
        mViewPager.onAdapterChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = position % getRealCount();
        View itemView = findViewByPosition(container, realPosition);
        container.addView(itemView);
        return itemView;
    }

    private View findViewByPosition(ViewGroup container, int position) {
        for (View view : mViewList) {
            if (((Integer) view.getTag()) == position && view.getParent() == null) {
                return view;
            }
        }
        View view = getView(container, position);
        view.setTag(position);
        mViewList.add(view);
        return view;
    }

    @Override
    public final int getCount() {
        return getRealCount() <= 0 ? 0 : (getRealCount() == 1 ? 1 : Integer.MAX_VALUE / 2);
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();
}
