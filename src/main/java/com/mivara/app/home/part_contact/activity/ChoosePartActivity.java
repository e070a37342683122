/*
 * Lets the user pick one of three department roles and returns the choice to the caller. The
 * "part" extra, a string of 0, 1 or 2, sets the initial highlight through changeRemind.
 * changeRemind also keeps the part code and its label text in step with the visible selection.
 * Commit returns both with result code 1, while back finishes with no result set.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

public class ChoosePartActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Checkmark images and labels for the three rows, listed in the order that matches codes 0, 1
	 * and 2.
	 */
	private ImageView manage_select,practice_manage_select,employee_select;
	private TextView manage_tv,practice_manage_tv,employee_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosepart);
		isFullScreen(findViewById(R.id.rl_title));
		configActionBar();
		init();
	}
	/**
	 * Current selection code and the label text shown for it; commit returns both.
	 */
	private String part,tv_part;
	private void init(){
		Intent intent=getIntent();
		part=intent.getStringExtra("part");
		RelativeLayout manage = (RelativeLayout) findViewById(R.id.manage);
		RelativeLayout practice_manage = (RelativeLayout) findViewById(R.id.practice_manage);
		RelativeLayout employee = (RelativeLayout) findViewById(R.id.employee);

		manage_select = (ImageView) findViewById(R.id.manage_select);
		practice_manage_select = (ImageView) findViewById(R.id.practice_manage_select);
		employee_select = (ImageView) findViewById(R.id.employee_select);

		manage_tv = (TextView) findViewById(R.id.manage_tv);
		practice_manage_tv = (TextView) findViewById(R.id.practice_manage_tv);
		employee_tv = (TextView) findViewById(R.id.employee_tv);

		manage.setOnClickListener(this);
		practice_manage.setOnClickListener(this);
		employee.setOnClickListener(this);
		// The extra must be a decimal integer string, because Integer.parseInt throws on null or
		// other text and the exception would surface during onCreate.
		changeRemind(Integer.parseInt(part));
	}
	private void configActionBar() {
		TextView tvAbTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
		tvAbTitle.setText(R.string.title_bmmrjs);
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		findViewById(R.id.ll_commit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.manage:
				changeRemind(0);
				break;
			case R.id.practice_manage:
				changeRemind(1);
				break;
			case R.id.employee:
				changeRemind(2);
				break;
			case R.id.ll_commit:
				// Result code 1 carries "part" and "parttv"; the class named here does not route
				// the result, since setResult delivers it to whichever activity started this one.
				Intent intent=new Intent(this,AddOrRenameDepartmentActivity.class);
				intent.putExtra("part",part);
				intent.putExtra("parttv",tv_part);
				setResult(1,intent);
				finish();
				break;
			case R.id.msgActionBarBoxBack:
				finish();
				break;


		}
	}

	/**
	 * Resets all three rows to black and unselected, then highlights only row i and records its
	 * code and label. For a code outside 0 to 2 no row is highlighted, and part and tv_part keep
	 * their prior values.
	 */
	private void changeRemind(int i) {
		manage_tv.setTextColor(getResources().getColor(R.color.black));
		practice_manage_tv.setTextColor(getResources().getColor(R.color.black));
		employee_tv.setTextColor(getResources().getColor(R.color.black));

		manage_select.setSelected(false);
		practice_manage_select.setSelected(false);
		employee_select.setSelected(false);
		switch (i) {
			case 0:
				manage_tv.setTextColor(getResources().getColor(R.color.themcolor));
				manage_select.setSelected(true);
				part="0";
				tv_part=manage_tv.getText().toString();
				break;
			case 1:
				practice_manage_tv.setTextColor(getResources().getColor(R.color.themcolor));
				practice_manage_select.setSelected(true);
				part="1";
				tv_part=practice_manage_tv.getText().toString();
				break;
			case 2:
				employee_tv.setTextColor(getResources().getColor(R.color.themcolor));
				employee_select.setSelected(true);
				part="2";
				tv_part=employee_tv.getText().toString();
				break;

		}
	}
}
