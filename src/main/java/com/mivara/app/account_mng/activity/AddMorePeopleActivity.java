/*
 * Shows a two-page ViewPager fed by AgainFragmentAdapter, with a SlidingTabLayout above it
 * labelled from titles, under an action bar whose back button closes the screen. onCreate binds
 * the views through ButterKnife before init wires up the adapter, tabs and action bar, because
 * init uses the bound fields.
 */
package com.mivara.app.account_mng.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.account_mng.adapter.AgainFragmentAdapter;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class AddMorePeopleActivity extends BaseActivity implements View.OnClickListener{
	
	
	@BindView(R.id.vp_again)
	ViewPager vp_again;
	@BindView(R.id.tab_again)
	SlidingTabLayout tab_again;
	/**
	 * Tab labels passed to the adapter, one per page.
	 */
	private String[] titles = new String[] { "增加体验人数", "增加体验天数"};
	AgainFragmentAdapter adapter;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	/**
	 * Page count for the adapter; it matches the two entries in titles.
	 */
	private int numfragment = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.experience_again);
		// Must run before init, which uses vp_again and tab_again; without it both are still null.
		ButterKnife.bind(this);
		isFullScreen(findViewById(R.id.rl_title));
		init();
	}
	public void init(){
		adapter = new AgainFragmentAdapter(getSupportFragmentManager(), titles, numfragment);
		vp_again.setAdapter(adapter);
		tab_again.setDistributeEvenly(true);
		tab_again.setSelectedIndicatorColors(getResources().getColor(R.color.themcolor));
		tab_again.setCustomTabView(R.layout.tab_view, R.id.tv_tab);
		// Links the tab strip to the pager after its styling is set, so the tabs are built with
		// that styling.
		tab_again.setViewPager(vp_again);
		configActionBar();
		
	}
	private void configActionBar(){
		((TextView)this.findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_cxty);
		this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;

		default:
		}
	}

	
}
