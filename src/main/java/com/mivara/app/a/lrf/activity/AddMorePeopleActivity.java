/*
 * Shows a two-page screen: a ViewPager filled by AgainFragmentAdapter from the two tab titles,
 * with a SlidingTabLayout above it that is linked to that pager. onCreate inflates the layout and
 * binds the annotated views, then init builds the pager and the tabs and sets up a custom action
 * bar. The action bar's back control calls into the main activity before this screen closes.
 */
package com.mivara.app.a.lrf.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.lrf.adapter.AgainFragmentAdapter;
import com.mivara.app.a.score.jktask.fragment.RewardTaskFragment;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.view.SlidingTabLayout;
import com.ralledor.app.R;

public class AddMorePeopleActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.tab_again)
    SlidingTabLayout tab_again;

	@Bind(R.id.vp_again)
    ViewPager vp_again;

	AgainFragmentAdapter adapter;

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private RewardTaskFragment rewardTaskFragment;
	/**
	 * These are the titles for the two tabs, and numfragment below is 2, the same as the number of
	 * titles.
	 */
	private String[] titles = { "增加体验人数", "增加体验天数" };

	private int numfragment = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.experience_again);
		// Binding runs after setContentView so the annotated views can be found in the inflated
		// layout.
		ButterKnife.bind(this);
		init();
	}

	public void init() {
		adapter = new AgainFragmentAdapter(getSupportFragmentManager(), titles, numfragment);
		vp_again.setAdapter(adapter);
		tab_again.setDistributeEvenly(true);
		tab_again.setSelectedIndicatorColors(this.getResources().getColor(R.color.themcolor));
		tab_again.setCustomTabView(R.layout.tab_view, R.id.tv_tab);
		// The tab strip is linked to the pager only after the pager has its adapter and the tab
		// styling is set.
		tab_again.setViewPager(vp_again);
		configActionBar();
	}

	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);

		TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		labTitle.setText("重新体验");

		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			// This goes through the static MainActivity.mainActivity reference, so that instance
			// has to be set before the back control is pressed.
			MainActivity.mainActivity.toStarService();
			finish();
			break;
		default:
			break;
		}
	}
}
