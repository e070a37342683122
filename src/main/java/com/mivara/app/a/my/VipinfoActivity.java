/*
 * Shows the account details of the enterprise stored in the local database: name, account, seat
 * count, users, end date, days left and a member level. Views are bound with ButterKnife in
 * onCreate, and a permission loaded once in init decides whether the upgrade button and the star
 * rows are shown. The details are read again on every resume, so they pick up changes made on
 * screens opened from here. Clicks open the company info, QR code or upgrade screens.
 */
package com.mivara.app.a.my;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.ui.CompanyInfoActivity;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.util.List;

/**
 * VIP会员  vip act
 */
public class VipinfoActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Bound fields are package-private because VipinfoActivity$$ViewBinder assigns them directly.
	 */
	@Bind(R.id.re_company)
	RelativeLayout re_company;
	@Bind(R.id.let_recommend)
	RelativeLayout let_recommend;
	@Bind(R.id.company_nick)
	TextView company_nick;
	@Bind(R.id.company_account)
	TextView company_account;
	@Bind(R.id.company_version)
	TextView company_version;
	@Bind(R.id.staff_account)
	TextView staff_account;
	@Bind(R.id.expire_time)
	TextView expire_time;
	@Bind(R.id.residue_date)
	TextView residue_date;
	@Bind(R.id.start_tv)
	TextView start_tv;
	@Bind(R.id.upgrade_Btn)
	Button upgrade_Btn;
	@Bind(R.id.linear_star)
	LinearLayout linear_star;
	@Bind(R.id.line_star)
	RelativeLayout line_star;


	/**
	 * Loaded once in init; when isScore_myScore is true, the upgrade button and both star rows are
	 * hidden.
	 */
	private AppPermission per; //获取分值权限
	@Bind(R.id.start1)
	ImageView start1;//等级
	@Bind(R.id.start2)
	ImageView start2;
	@Bind(R.id.start3)
	ImageView start3;
	@Bind(R.id.start4)
	ImageView start4;
	@Bind(R.id.start5)
	ImageView start5;
	@Bind(R.id.start6)
	ImageView start6;
	@Bind(R.id.start7)
	ImageView start7;

	private EnterpriseInfo enterprise;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipinfo);
		// Has to follow setContentView, since the views are looked up in that layout, and has to
		// come before init, which uses the bound fields.
		ButterKnife.bind(this);
		configActionBar();
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen comes back to the front, so database and preference changes
		// made elsewhere show without recreating the activity.
		setTextView();
	}

	/** 配置ActionBar */
	private void configActionBar(){
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("VIP会员");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}

	private void init(){
		per=DbManager.getInstance().getPermission(true);
		if(per.isScore_myScore()){
			upgrade_Btn.setVisibility(View.GONE);
			linear_star.setVisibility(View.GONE);
			line_star.setVisibility(View.GONE);
		}else{
			upgrade_Btn.setVisibility(View.VISIBLE);
			linear_star.setVisibility(View.VISIBLE);
			line_star.setVisibility(View.VISIBLE);
		}
		re_company.setOnClickListener(this);
		let_recommend.setOnClickListener(this);
		upgrade_Btn.setOnClickListener(this);
	}

	private void setTextView(){
		DBHelper dbHelper = DBHelper.getInstance();
		try {
			Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao =
					dbHelper.getEnterpriseInfoDao();
			// Reads every enterprise row and keeps the last one in the returned list; there is no
			// filter by enterprise id here.
			List<EnterpriseInfo> entList = mEnterpriseInfoDao.queryForAll();
			if(entList != null && !entList.isEmpty()){
				enterprise = entList.get(entList.size()-1);
			}
			// With no rows, the method returns before touching any view; enterprise keeps whatever
			// it held on an earlier resume.
			if(enterprise == null){
				return;
			}
			company_nick.setText(enterprise.getEnterprisename() != null ?
					enterprise.getEnterprisename() : "");
			company_account.setText(enterprise.getEnterpriseaccount() != null ?
					enterprise.getEnterpriseaccount() : "");
			company_version.setText(enterprise.getLimitcount() != null ?
					enterprise.getLimitcount()+"人版" : "");
			// Combines seat limit and used count; for example, limit "50" and usercount "12" give
			// "50已使用12人". When usercount is null the field is left empty.
			staff_account.setText(enterprise.getUsercount() != null ?
					(enterprise.getLimitcount() != null ? enterprise.getLimitcount() : "")+"已使用"+enterprise.getUsercount()+"人" : "");
			expire_time.setText(enterprise.getAccountenddate() != null ?
					YqDateUtil.changeDateFormat(enterprise.getAccountenddate()) : "");
			// Days from the current time to the account end date, as computed by
			// YqDateUtil.getDaySub and shown with a "天" suffix.
			long requestN = YqDateUtil.getDaySub(YqDateUtil.currentInTime(), enterprise.getAccountenddate());
			residue_date.setText(String.valueOf(requestN)+"天");
			// The level is a string in shared preferences, "0" when absent. "0" and "1" only set
			// the label; a value n from "2" to "8" shows start1 through start(n-1), so "5" shows
			// four stars. Any other value changes nothing.
			String starts= YqApplication.getInstance().spUtilPhone.getString("PERSONSTART","0");
			switch (starts){
				case "0":
					start_tv.setText("会员");
					break;
				case "1":
					start_tv.setText("非会员");
					break;
				case "2":
					// The stars are only ever made visible here; nothing in this method hides one
					// again on a later resume.
					start1.setVisibility(View.VISIBLE);
					break;
				case "3":
					start1.setVisibility(View.VISIBLE);
					start2.setVisibility(View.VISIBLE);
					break;
				case "4":
					start1.setVisibility(View.VISIBLE);
					start2.setVisibility(View.VISIBLE);
					start3.setVisibility(View.VISIBLE);
					break;
				case "5":
					start1.setVisibility(View.VISIBLE);
					start2.setVisibility(View.VISIBLE);
					start3.setVisibility(View.VISIBLE);
					start4.setVisibility(View.VISIBLE);
					break;
				case "6":
					start1.setVisibility(View.VISIBLE);
					start2.setVisibility(View.VISIBLE);
					start3.setVisibility(View.VISIBLE);
					start4.setVisibility(View.VISIBLE);
					start5.setVisibility(View.VISIBLE);
					break;
				case "7":
					start1.setVisibility(View.VISIBLE);
					start2.setVisibility(View.VISIBLE);
					start3.setVisibility(View.VISIBLE);
					start4.setVisibility(View.VISIBLE);
					start5.setVisibility(View.VISIBLE);
					start6.setVisibility(View.VISIBLE);
					break;
				case "8":
					start1.setVisibility(View.VISIBLE);
					start2.setVisibility(View.VISIBLE);
					start3.setVisibility(View.VISIBLE);
					start4.setVisibility(View.VISIBLE);
					start5.setVisibility(View.VISIBLE);
					start6.setVisibility(View.VISIBLE);
					start7.setVisibility(View.VISIBLE);
					break;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (ParseException e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		//查看企业信息
		case R.id.re_company:
			Intent intent = new Intent(this, CompanyInfoActivity.class);
			startActivity(intent);
			break;
		//我的二维码
		case R.id.let_recommend:
			Intent intent2 = new Intent(this, MyCodeActivity.class);
			startActivity(intent2);
			break;
			//升级续费
		case R.id.upgrade_Btn:
			Intent update = new Intent(this, UpgradeActivity.class);
			startActivity(update);
			// Finishing here takes this screen off the back stack, so leaving UpgradeActivity does
			// not return to it.
			finish();
			break;
		}
	}
}
