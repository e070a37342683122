/*
 * Shows a pie chart of one employee's reward or deduction score breakdown, with a four-row legend,
 * using data fetched from the server. init binds the views, sets up the action bar and requests
 * reward data (type "1") for the employee id passed in the launching Intent, with an empty period.
 * The two tab clicks switch scoretype and refetch, and the filter button opens
 * RewardChartCycleActivity, whose result sets starttime, endtime and month before another fetch.
 * Each normal response replaces bingList, and generateData redraws the chart and the legend. One
 * HintDialog field is shown before each request and dismissed in the callbacks.
 */
package com.mivara.app.a.score.myscore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.StatisBing;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RewardChartActivity extends BaseActivity implements View.OnClickListener{
	private PieChartView pcv_scorechart;
	private PieChartData data;
	/**
	 * Set by generateData: true once a non-empty list is drawn and false for the placeholder
	 * chart. setLegendData uses it to choose between real rows and "no data" rows.
	 */
	private boolean haveData;
	private HintDialog dialog;
	private RelativeLayout rl_rewardchart,rl_deduction;
	private TextView tv_rewardchart,tv_deduction;
	private TextView tv_scoretitle;
	private TextView tv_typetitle1,tv_typetitle2,tv_typetitle3,tv_typetitle4;
	private TextView tv_typetitleratio1,tv_typetitleratio2,tv_typetitleratio3,tv_typetitleratio4;
	private LinearLayout ll_rewardchartline,ll_deductionline;
	private LinearLayout ll_typechart1,ll_typechart2,ll_typechart3,ll_typechart4;
	/**
	 * Holds the last list returned by the server. It becomes null when a response carries no data,
	 * and generateData treats null like an empty list.
	 */
	private List<StatisBing> bingList = new ArrayList<StatisBing>();
	/**
	 * Colour resources for the slices, picked by position. Index 4 also colours the single
	 * placeholder slice drawn when there is no data.
	 */
	private int[] sliceColors = { R.color.pie_chart_rank_1, R.color.pie_chart_rank_2,
			R.color.pie_chart_rank_3, R.color.pie_chart_rank_4, R.color.pie_chart_rank_5 };
	/**
	 * "1" requests reward scores and "2" requests deduction scores, as the tab handlers set it.
	 * setCharTitle also uses it to pick the label in the title.
	 */
	private String scoretype="1";
	/**
	 * The period filters start empty. setCharTitle treats all three as empty as the last-30-days
	 * case, and onActivityResult replaces them with the values from the filter screen.
	 */
	private String starttime="";
	private String endtime="";
	private String month="";
	private String title="";
	private boolean isEmployee;
	private String employeeid;
	private String employeename;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_chart);
		init();
	}
	public void init(){
		employeeid=this.getIntent().getStringExtra("employeeid");
		employeename=this.getIntent().getStringExtra("employeename");
		isEmployee = DbManager.getInstance().getPermission(true).isScore_myScore();
		rl_rewardchart=(RelativeLayout) findViewById(R.id.rl_rewardchart);
		rl_deduction=(RelativeLayout) findViewById(R.id.rl_deduction);
		tv_scoretitle=(TextView) findViewById(R.id.tv_scoretitle);
		tv_rewardchart=(TextView) findViewById(R.id.tv_rewardchart);
		tv_deduction=(TextView) findViewById(R.id.tv_deduction);
		tv_typetitle1=(TextView) findViewById(R.id.tv_typetitle1);
		tv_typetitle2=(TextView) findViewById(R.id.tv_typetitle2);
		tv_typetitle3=(TextView) findViewById(R.id.tv_typetitle3);
		tv_typetitle4=(TextView) findViewById(R.id.tv_typetitle4);
		tv_typetitleratio1=(TextView) findViewById(R.id.tv_typetitleratio1);
		tv_typetitleratio2=(TextView) findViewById(R.id.tv_typetitleratio2);
		tv_typetitleratio3=(TextView) findViewById(R.id.tv_typetitleratio3);
		tv_typetitleratio4=(TextView) findViewById(R.id.tv_typetitleratio4);
		ll_rewardchartline=(LinearLayout) findViewById(R.id.ll_rewardchartline);
		ll_deductionline=(LinearLayout) findViewById(R.id.ll_deductionline);
		ll_typechart1=(LinearLayout) findViewById(R.id.ll_typechart1);
		ll_typechart2=(LinearLayout) findViewById(R.id.ll_typechart2);
		ll_typechart3=(LinearLayout) findViewById(R.id.ll_typechart3);
		ll_typechart4=(LinearLayout) findViewById(R.id.ll_typechart4);
		pcv_scorechart = (PieChartView) findViewById(R.id.pcv_scorechart);
		rl_rewardchart.setOnClickListener(this);
		rl_deduction.setOnClickListener(this);
		this.configActionBar();
		// The dialog is kept in a field so each later request can show it again and the callbacks
		// can dismiss it.
		dialog=new HintDialog(this);
		dialog.setText("数据获取中...");
		dialog.show();
		// The first request passes empty period strings, which match the field defaults, so the
		// data and the title built next describe the same period.
		getOtherRewardChat(scoretype, "", "", "", employeeid);
		this.setCharTitle(scoretype);
	}
	/**
	 * Builds the heading as employee name, then period, then type label. For example, with all
	 * period fields empty and type "2", it reads as the name, the last-30-days text and the
	 * deduction-chart label. When month is set, the month text takes the period's place.
	 */
	private void setCharTitle(String scoretype){
		title="";
		//员工姓名
		title+=employeename;
		if(month.equals("") && starttime.equals("") && endtime.equals("")){
			title+="最近30天";
		}else if(month.equals("")){
			title+=starttime+"到"+endtime;
		}else{
			//月份
			title+=month;
		}
		//积分类型
		if(scoretype.equals("1")){
			title+="综合表现奖分图表";
		}else{
			title+="综合表现扣分图表";
		}
		tv_scoretitle.setText(title);
	}
	/**
	 * Swaps in a custom action bar layout that hides the plus box, shows the filter box, and sends
	 * back and filter taps to onClick.
	 */
	private void configActionBar() {
		final ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("奖扣图表");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.VISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);
	}
	/**
	 * 获取自己的奖扣图表
	 * @param scoreType 扣分类型：2扣分 1奖分
	 */
	private void getRewardChat(String scoreType) {
		// Requests the current user's own chart using only the score type, with no period and no
		// employee id. The result goes into bingList, but generateData is not called here, so the
		// pie is not redrawn.
		YqApiClient apiClient = new YqApiClient();
		JfQueryRank jfRank = new JfQueryRank();
		jfRank.setScotype(scoreType);
		apiClient.getRewardChart(jfRank,new Callback<ReturnVo<List<StatisBing>>>() {
			@Override
			public void success(ReturnVo<List<StatisBing>> returnVo, Response response) {
				// Status 999 shows a log-in-again dialog. Status 1999 clears the stored token and
				// resets the application token before setNotWork. Neither branch reads chart data.
				if (returnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(RewardChartActivity.this, returnVo.getMessage());
				} else if (returnVo.getStatusCode() == 1999) {
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(), RewardChartActivity.this);
				}else{
					if(returnVo == null || returnVo.getStatusCode() != 0 || returnVo.getData() == null || returnVo.getData().isEmpty()){
						Toast.makeText(RewardChartActivity.this, "暂无图表数据", Toast.LENGTH_SHORT).show();
					}
					dialog.dismiss();
					bingList=returnVo.getData();
				}
			}
			@Override
			public void failure(RetrofitError error) {
				dialog.dismiss();
				Toast.makeText(RewardChartActivity.this, "图表数据获取失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	private void getOtherRewardChat(String scoreType,String starttime,String endtime,String mouth,String empid){
		YqApiClient apiClient=new YqApiClient();
		JfQueryRank jfRank=new JfQueryRank();
		jfRank.setScotype(scoreType);
		jfRank.setStarttime(starttime);
		jfRank.setEndtime(endtime);
		jfRank.setMounth(mouth);
		jfRank.setEmpid(empid);
		// The callback dismisses the dialog before anything else, so the dialog closes on every
		// outcome, including the 999 and 1999 branches.
		apiClient.getOtherRewardChart(jfRank,new Callback<ReturnVo<List<StatisBing>>>() {
			@Override
			public void success(ReturnVo<List<StatisBing>> returnVo, Response response) {
				dialog.dismiss();
				if (returnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(RewardChartActivity.this, returnVo.getMessage());
				} else if (returnVo.getStatusCode() == 1999) {
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(), RewardChartActivity.this);
				}else{
					// A non-zero status or an empty list only triggers a "no chart data" toast.
					// The list is still stored, and generateData then draws the placeholder for an
					// empty or null list.
					if(returnVo == null || returnVo.getStatusCode() != 0 || returnVo.getData() == null || returnVo.getData().isEmpty()){
						Toast.makeText(RewardChartActivity.this, "暂无图表数据", Toast.LENGTH_SHORT).show();
					}
					bingList=returnVo.getData();
					generateData();
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				dialog.dismiss();
				Toast.makeText(RewardChartActivity.this, "图表数据获取失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Turns bingList into pie slices and legend percentages. Shares are computed from values
	 * truncated to int, while slices use the float value.
	 */
	private void generateData() {
		if(bingList!=null && !bingList.isEmpty()){
			clearLegendData();
			int total=0;
			int bingCount=0;
			// A first pass is needed because every share is divided by the total, and the total is
			// only known after all items are summed.
			for(StatisBing bing : bingList){
				total+=bing.getValue().intValue();
				bingCount+=1;
			}
			BigDecimal bdTotal=new BigDecimal(total);
			List<SliceValue> values = new ArrayList<SliceValue>();
			BigDecimal remainData=new BigDecimal(100);
			for (int i = 0;i < bingCount; i++) {
				StatisBing bing=bingList.get(i);
				BigDecimal per;
				// Items with a value of zero or less get no slice but still take a legend row and
				// a share.
				if(bing.getValue().intValue()>0){
					// The slice colour is chosen by list position, cycling through sliceColors.
					SliceValue sliceValue = new SliceValue(bing.getValue().floatValue(),getResources().getColor(sliceColors[i % sliceColors.length]));
					values.add(sliceValue);
				}
				haveData=true;
				// Example: values 1, 1, 1 give a total of 3. The first two rows show 33.3% each
				// (100/3, rounded half up to one place), and the last row shows 100 − 33.3 − 33.3
				// = 33.4%, so the computed shares add up to 100.
				if(i==bingCount-1){//最后一个用剩于数据代替
					// Only indexes 0 to 3 have legend rows, and setLegendData does nothing for
					// higher ones. Their shares are still subtracted from the remainder given to
					// the last item.
					setLegendData(i, bing, remainData,haveData);
				}else{
					// When every value is zero, the total is zero, so the share is set to 0.0 to
					// avoid dividing by zero.
					per=total==0 ? new BigDecimal("0.0") : new BigDecimal(bing.getValue().intValue()*100).divide(bdTotal, 1, BigDecimal.ROUND_HALF_UP);
					setLegendData(i, bing, per,haveData);
					remainData=remainData.subtract(per);
				}
			}
			data = new PieChartData(values);
			pcv_scorechart.setPieChartData(data);
		}else{
			// With no data, a single full slice stands in for the chart, and all four legend rows
			// show the no-data text with 0.0%.
			List<SliceValue> values = new ArrayList<SliceValue>();
			SliceValue sliceValue = new SliceValue(100,getResources().getColor(sliceColors[4]));
			values.add(sliceValue);
			data = new PieChartData(values);
			pcv_scorechart.setPieChartData(data);
			haveData=false;
			for(int i=0;i<4;i++){//设置所有图例数据
				setLegendData(i,null,null,haveData);
			}
		}
	}
	/**
	 * Hides and blanks all four rows, so rows left from a longer earlier list disappear when the
	 * new list is shorter. setLegendData makes each row it fills visible again.
	 */
	private void clearLegendData(){
		ll_typechart1.setVisibility(View.INVISIBLE);
		ll_typechart2.setVisibility(View.INVISIBLE);
		ll_typechart3.setVisibility(View.INVISIBLE);
		ll_typechart4.setVisibility(View.INVISIBLE);
		tv_typetitle1.setText("");
		tv_typetitleratio1.setText("");
		tv_typetitle2.setText("");
		tv_typetitleratio2.setText("");
		tv_typetitle3.setText("");
		tv_typetitleratio3.setText("");
		tv_typetitle4.setText("");
		tv_typetitleratio4.setText("");
	}
	/**
	 * Fills the row for index 0 to 3 with the item's name and its percentage followed by a percent
	 * sign. When haveData is false, bing and per are not read, so they may be null. Any other
	 * index matches no case.
	 */
	private void setLegendData(int index,StatisBing bing,BigDecimal per,boolean haveData){
		switch (index) {
		case 0:
			if(haveData){
				tv_typetitle1.setText(bing.getName());
				tv_typetitleratio1.setText(per.toString()+"%");
			}else{
				tv_typetitle1.setText("暂无数据");
				tv_typetitleratio1.setText("0.0%");
			}
			ll_typechart1.setVisibility(View.VISIBLE);
			break;
		case 1:
			if(haveData){
				tv_typetitle2.setText(bing.getName());
				tv_typetitleratio2.setText(per.toString()+"%");
			}else{
				tv_typetitle2.setText("暂无数据");
				tv_typetitleratio2.setText("0.0%");
			}
			ll_typechart2.setVisibility(View.VISIBLE);
			break;
		case 2:
			if(haveData){
				tv_typetitle3.setText(bing.getName());
				tv_typetitleratio3.setText(per.toString()+"%");
			}else{
				tv_typetitle3.setText("暂无数据");
				tv_typetitleratio3.setText("0.0%");
			}
			ll_typechart3.setVisibility(View.VISIBLE);
			break;
		case 3:
			if(haveData){
				tv_typetitle4.setText(bing.getName());
				tv_typetitleratio4.setText(per.toString()+"%");
			}else{
				tv_typetitle4.setText("暂无数据");
				tv_typetitleratio4.setText("0.0%");
			}
			ll_typechart4.setVisibility(View.VISIBLE);
			break;
		}
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.msgActionBarBoxFilter:
			intent=new Intent(this,RewardChartCycleActivity.class);
			// onActivityResult checks for request code 0 before it reads the filter extras.
			startActivityForResult(intent, 0);
			break;
		// Each tab sets scoretype, rebuilds the title, moves the blue underline to itself and
		// refetches with the current period filters, so the chosen period survives a tab switch.
		case R.id.rl_rewardchart:
			dialog.show();
			scoretype="1";
			setCharTitle(scoretype);
			ll_rewardchartline.setBackgroundResource(R.drawable.underline_blue);
			ll_deductionline.setBackgroundResource(R.drawable.underline_gray);
			getOtherRewardChat(scoretype, starttime, endtime, month, employeeid);
			break;
		case R.id.rl_deduction:
			dialog.show();
			scoretype="2";
			setCharTitle(scoretype);
			ll_deductionline.setBackgroundResource(R.drawable.underline_blue);
			ll_rewardchartline.setBackgroundResource(R.drawable.underline_gray);
			getOtherRewardChat(scoretype, starttime, endtime, month, employeeid);
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The period is updated only when both the request code and the result code are 0 and the
		// Intent is not null. The dialog text is set again before the dialog is shown.
		if(requestCode==0&&resultCode==0){
			if(data!=null){
				starttime=data.getStringExtra("starttime");
				endtime=data.getStringExtra("endtime");
				month=data.getStringExtra("month");
				dialog.setText("数据获取中...");
				dialog.show();
				setCharTitle(scoretype);
				getOtherRewardChat(scoretype, starttime, endtime, month, employeeid);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
}
