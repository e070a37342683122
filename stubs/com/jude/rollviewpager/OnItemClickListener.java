// Stand-in for RollViewPager (not served): tap on a page of a RollPagerView.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
