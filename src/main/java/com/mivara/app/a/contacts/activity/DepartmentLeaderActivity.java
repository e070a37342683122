/*
 * Hosts a SelectDepartmentLeaderFragment under a custom title bar. onCreate sets the layout, adds
 * the fragment to the content container, then replaces the action bar's default content with an
 * inflated view. The bar's back box is the only view wired to onClick, which closes the screen.
 */
package com.mivara.app.a.contacts.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.a.contacts.changecontacts.SelectDepartmentLeaderFragment;
import com.mivara.app.a.std.BaseActivity;
import com.ralledor.app.R;

public class DepartmentLeaderActivity extends BaseActivity implements View.OnClickListener {
	private FragmentManager fm;
	private FragmentTransaction ft;
	private SelectDepartmentLeaderFragment selectDepartmentLeaderFragment;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_department_leader );
		initView();
	}

	private void initView() {
		setFragment();
		configActionBar();
	}

	private void configActionBar() {
		// The default home icon and title are hidden so only the inflated custom view shows; its
		// label and boxes are then looked up inside that view.
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled( true );
		actionbar.setDisplayShowHomeEnabled( false );
		actionbar.setDisplayShowTitleEnabled( false );
		actionbar.setCustomView( R.layout.action_bar_message );
		( ( TextView ) actionbar.getCustomView().findViewById( R.id.msgActionBarLabTitle ) ).setText( "负责人选择" );
		// The plus box of the shared bar layout has no use on this screen.
		actionbar.getCustomView().findViewById( R.id.msgActionBarBoxPlus ).setVisibility( View.GONE );
		actionbar.getCustomView().findViewById( R.id.msgActionBarBoxBack ).setOnClickListener( this );
	}

	private void setFragment() {
		fm = getSupportFragmentManager();
		ft = fm.beginTransaction();
		selectDepartmentLeaderFragment = new SelectDepartmentLeaderFragment();
		// findFragmentByTag needs this same tag string to find the fragment.
		ft.add( R.id.content_department_leader , selectDepartmentLeaderFragment , "部门负责人选择" );
		ft.commit();
	}
	@Override
	public void onClick( View view ) {
		switch ( view.getId() ) {
			case R.id.msgActionBarBoxBack:
				finish();
				break;
			default:
				break;
		}
	}
}
