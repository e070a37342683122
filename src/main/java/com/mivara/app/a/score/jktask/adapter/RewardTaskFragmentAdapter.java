/*
 * Supplies the pages of a fragment pager: position 0 gets a rank fragment with no arguments,
 * position 1 gets a score fragment, and every higher position gets a task fragment. The last two
 * receive the current empid under the key "empid". Because getItemPosition always answers
 * POSITION_NONE, each notifyDataSetChanged makes the pager rebuild its pages, so a value passed to
 * setEmpid reaches the fragments created afterwards.
 */
package com.mivara.app.a.score.jktask.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mivara.app.a.score.jktask.fragment.RewardRankFragment;
import com.mivara.app.a.score.jktask.fragment.RewardScoreFragment;
import com.mivara.app.a.score.jktask.fragment.RewardTaskFragment;

public class RewardTaskFragmentAdapter extends FragmentStatePagerAdapter {
	private int numfragment;
	private String []titles;
	private String empid;
	public RewardTaskFragmentAdapter(FragmentManager fm,String []titles,int numfragment,String empid) {
		super(fm);
		this.titles = titles;
		this.numfragment=numfragment;
		this.empid=empid;
	}

	@Override
	public Fragment getItem(int position) {
		
		if(position == 0){
			return new RewardRankFragment();
		}else if(position == 1){
			RewardScoreFragment rewardScoreFragment=new RewardScoreFragment();
			Bundle bundle=new Bundle();
			bundle.putString("empid", empid);
			rewardScoreFragment.setArguments(bundle);
			return rewardScoreFragment;
		}else{
			RewardTaskFragment rewardTaskFragment=new RewardTaskFragment();
			Bundle bundle=new Bundle();
			bundle.putString("empid", empid);
			rewardTaskFragment.setArguments(bundle);
			return rewardTaskFragment;
		}
	}

	@Override
	public String getPageTitle(int position) {
		// titles needs at least numfragment entries, because getCount never looks at the array's
		// length.
		return titles[position ];
	}

	@Override
	public int getCount() {
			return numfragment;
		
	}
	@Override
	public int getItemPosition(Object object) {
		  return POSITION_NONE;
	}
	public void setEmpid(String empid){
		this.empid=empid;
	}
	
}
