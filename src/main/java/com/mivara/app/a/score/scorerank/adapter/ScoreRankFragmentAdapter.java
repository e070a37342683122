/*
 * Pages a ViewPager with a score list at position 0 and a chart at every other position, keeping a
 * reference to the live fragment of each kind. getItem builds new fragments, while instantiateItem
 * records whichever instance the pager actually attaches, including ones restored from saved
 * state. setjfRank then forwards one ranking query to both fragments.
 */
package com.mivara.app.a.score.scorerank.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.mivara.app.a.score.scorerank.fragment.ChartFragment;
import com.mivara.app.a.score.scorerank.fragment.ScoreRankFragment;
import com.mivara.app.a.yiqi.entity.JfQueryRank;

/**
 * Pages a ViewPager: position 0 is the score list and every other position is the chart. The last
 * fragment created or restored for each kind is kept so that setjfRank can reach both.
 */
public class ScoreRankFragmentAdapter extends FragmentStatePagerAdapter {
	/**
	 * Page count reported by getCount; titles must hold at least this many entries because
	 * getPageTitle indexes it directly.
	 */
	private int numfragment;
	private String[] titles;
	private ScoreRankFragment scoreRankFragment;
	private ChartFragment chartFragment;
	
	public ScoreRankFragmentAdapter(FragmentManager fm, String[] titles, int numfragment) {
		super(fm);
		this.titles=titles;
		this.numfragment=numfragment;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		if(position == 0){
			// getItem only runs when no saved fragment exists for this position, so the field set
			// here can be replaced in instantiateItem.
			scoreRankFragment = new ScoreRankFragment();
			fragment= scoreRankFragment;
		}else{
			chartFragment = new ChartFragment();
			fragment= chartFragment;
		}
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// super returns either a fragment restored from saved state or a new one from getItem;
		// reassigning here keeps the fields on the attached instance.
		Object item = super.instantiateItem(container, position);
		if(item instanceof ScoreRankFragment){
			scoreRankFragment = (ScoreRankFragment) item;
		}else if(item instanceof ChartFragment){
			chartFragment = (ChartFragment) item;
		}
		return item;
	}

	@Override
	public String getPageTitle(int position) {		
		return titles[position];
	}
	
	@Override
	public int getCount() {
		return numfragment;
	}
	public void setjfRank(JfQueryRank jfRank,String company_department,String stage,String timeDetail){

		// Both pages must have been instantiated first, or the field for the missing kind is still
		// null.
		scoreRankFragment.setjfRank(jfRank,company_department,stage,timeDetail);
		chartFragment.setjfRank(jfRank,company_department,stage,timeDetail);
	}
	
	
	

}
