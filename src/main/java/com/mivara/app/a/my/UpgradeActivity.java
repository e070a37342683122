/*
 * Shows a renewal quote for the current enterprise's account and lets the user change the seat
 * count and the number of years before paying. On create, the enterprise row is read from the
 * local database and its seat count and end date are sent with a three-year term to the server's
 * price call. The reply fills in the price, new end date and remaining days, and is kept in
 * renewVersionon. The two picker screens return through onActivityResult, and each change asks for
 * a fresh quote. The pay button forwards the last quote to the payment screen.
 */
package com.mivara.app.a.my;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.RenewVersion;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.sql.SQLException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *
 * 
 * 升级续费 
 *
 */
public class UpgradeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Points at the most recently created instance; onCreate assigns it and nothing here clears
	 * it.
	 */
	public static UpgradeActivity upgradeActivity;
	private TextView upgrade_scheme,upgrade_time,upgrade_money,residue_date,expire_time;
	private RelativeLayout choose_time,upgrade_version;
	private Button renew_Btn;
	
	/**
	 * Renewal term in years: 3 at start, then the value returned by RenewTimeActivity.
	 */
	private int time;
	/**
	 * Last successful quote from the server; it stays null until the first status-0 reply, and the
	 * term picker and pay button ignore clicks until then.
	 */
	private RenewVersion renewVersionon;
	/**
	 * Seat count as a string: first from the database row, then from RenewVersionActivity.
	 */
	private String people;
	/**
	 * Database row for the logged-in enterprise; its account end date is the base of every quote.
	 */
	private EnterpriseInfo enterprise;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade);
		upgradeActivity = this;
		configActionBar();
		init();
	}

	/** 配置ActionBar */
	private void configActionBar(){
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("升级续费");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}

	private void init(){
		choose_time = (RelativeLayout) findViewById(R.id.choose_time);
		upgrade_version = (RelativeLayout) findViewById(R.id.upgrade_version);
		upgrade_scheme = (TextView) findViewById(R.id.upgrade_scheme);
		upgrade_time = (TextView) findViewById(R.id.upgrade_time);
		upgrade_money = (TextView) findViewById(R.id.upgrade_money);
		residue_date = (TextView) findViewById(R.id.residue_date);
		expire_time = (TextView) findViewById(R.id.expire_time);
		renew_Btn = (Button) findViewById(R.id.renew_Btn);
		
		time = 3;
		upgrade_time.setText("3年");
		
		choose_time.setOnClickListener(this);
		upgrade_version.setOnClickListener(this);
		renew_Btn.setOnClickListener(this);
		setTextView();
	}
	
	private void showDialog(String mess) {
		final AlertDialog alertDialog = new AlertDialog(this);
		alertDialog.setTitle("提示");
		alertDialog.setMessage(mess);
		alertDialog.setNegativeButton("", false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// Confirming the message both closes the dialog and finishes the activity, so any
		// unexpected server status ends this screen.
		alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				finish();
			}
		});
	}
	
	private void setTextView(){
		DBHelper dbHelper = DBHelper.getInstance();
		try {
			Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao = 
					dbHelper.getEnterpriseInfoDao();
			// Filters on the enterprise id held by YqApplication and takes the first matching row.
			enterprise = mEnterpriseInfoDao.queryBuilder()
					.where().eq("enterpriseid", YqApplication.getEnterprise()
							.getEnterpriseid()).query().get(0);
			people = enterprise.getLimitcount();
			upgrade_scheme.setText(enterprise.getLimitcount() != null ?
					enterprise.getLimitcount()+"人版" : "");
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (ParseException e) {
		}
		// The term is passed as the literal 3, matching the initial value of time set in init.
		getMoney(enterprise.getLimitcount(), 3, enterprise.getAccountenddate());
	}
	
	/**
	 * Sends seats, years and end date to the server asynchronously; the result only reaches the
	 * screen through the callback, so fields read right after this call still hold the previous
	 * quote.
	 */
	private void getMoney(String people, int time, String endtime){
		YqApiClient apiClient = new YqApiClient();
		RenewVersion renewVersion = new RenewVersion();
		renewVersion.setPeoples(people);
		renewVersion.setYears(time);
		renewVersion.setEnttime(endtime);
		apiClient.getMoney(renewVersion, new Callback<ReturnVo<RenewVersion>>() {

			@Override
			public void success(ReturnVo<RenewVersion> returnVo,
					Response response) {
				// 999 asks the user to log in again, 1999 clears the stored token and installs an
				// empty SysToken, 0 is success, and any other code shows the server's message in a
				// dialog that closes the screen.
				if(returnVo.getStatusCode() == 999){//重新登录
					YqBizHelper.loginAgainDialog(UpgradeActivity.this,returnVo.getMessage());
				}else if(returnVo.getStatusCode()==1999){//session失效
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(),UpgradeActivity.this);
				}else if(null != returnVo && returnVo.getStatusCode() == 0){
					// Stored so that the term picker and the pay button can use the price and end
					// date of this quote.
					renewVersionon = returnVo.getData();
					Log.i("RenewVersion", renewVersionon.toString());
					upgrade_money.setText(renewVersionon.getYfmoney()+"元");
					expire_time.setText(renewVersionon.getEnttime() != null ?
							YqDateUtil.changeDateFormat(renewVersionon.getEnttime()) : "");
					residue_date.setText(renewVersionon.getDays()+"天");
				}else{
					showDialog(returnVo.getMessage());
				}
			}

			@Override
			public void failure(RetrofitError arg0) {
				Toast.makeText(getApplicationContext(), 
						arg0.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		//修改版本人数
		case R.id.upgrade_version:
			Intent version = new Intent(this, RenewVersionActivity.class);
			version.putExtra("limitcount", people);
			startActivityForResult(version, 1);
			break;
			//修改年限
		case R.id.choose_time:
			if (renewVersionon == null) break;
			Intent timeIntent = new Intent(this, RenewTimeActivity.class);
			timeIntent.putExtra("time", time);
			// The picker receives the current years and the quote's money value, so it can only
			// open once a quote exists.
			timeIntent.putExtra("money", renewVersionon.getMoney());
			startActivityForResult(timeIntent, 2);
			break;
			//跳转支付
		case R.id.renew_Btn:
			if (renewVersionon == null) break;
			Intent renewIntent = new Intent(this, RenewPaymentModeActivity.class);
			// Passes the quote's new end date, the amount to pay and the seat count, all taken
			// from the last successful reply.
			renewIntent.putExtra("time", renewVersionon.getEnttime());
			renewIntent.putExtra("money", renewVersionon.getYfmoney());
			renewIntent.putExtra("peoples", renewVersionon.getPeoples());
			startActivity(renewIntent);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			// Request 1 is the seat picker; any other OK result is treated as the term picker
			// (request 2). Both re-quote from the stored end date, not from the end date of the
			// previous quote. For example, picking 5 years sets time to 5, shows "5年" and requests
			// a quote for people, 5 years and the database end date.
			if(requestCode == 1){
				people = data.getStringExtra("people");
				upgrade_scheme.setText(people+"人版");
				getMoney(people, time, enterprise.getAccountenddate());
			}else{
				time = data.getIntExtra("time", 3);
				upgrade_time.setText(time+"年");
				getMoney(people, time, enterprise.getAccountenddate());
			}
		}
	}

}
