/*
 * Supplies a fixed two-page pager from a fragment list given by the caller, and builds the
 * matching custom tab views. getCount always reports 2, so the list must hold at least two
 * fragments, and pages past index 1 are never requested.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralledor.app.R;

import java.util.List;

public class MonthlyPayTabAdapter extends FragmentPagerAdapter {
	private Context context;
	private List<Fragment> fragmentList;

	public MonthlyPayTabAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
		super(fm);
		this.context = context;
		this.fragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {

		return fragmentList.get(position);
	}

	/**
	 * 返回PagerItem的view
	 * 
	 * @param position
	 */
	public View getCustomView(int position) {
		// Inflated with no parent; the caller attaches the returned view.
		View customTab = LayoutInflater.from(context).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
		ImageView imgView =(ImageView) customTab.findViewById(R.id.tab_iv);
		TextView tabView=(TextView) customTab.findViewById(R.id.tab_tv);
		// Positions other than 0 and 1 return the layout with no icon or label set.
		switch (position) {
		case 0:
			imgView.setImageDrawable(context.getResources().getDrawable(R.drawable.month_pay_tab_detail));
			tabView.setText("工资明细");
			break;
		case 1:
			imgView.setImageDrawable(context.getResources().getDrawable(R.drawable.month_pay_tab_kind));
			tabView.setText("分类汇总");
			break;
		}

		return customTab;
	}

	@Override
	public int getCount() {

		return 2;
	}
}
