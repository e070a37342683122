/*
 * Offers six repeat intervals, marks one, and returns the choice to the activity that started it.
 * init reads the starting code from the "change" extra and marks it via changeRemind. Each row
 * click also calls changeRemind, which keeps repetition and tv_repetition matched to the
 * highlighted row. Confirm returns both values with result code 2, and back finishes without a
 * result.
 */
package com.mivara.app.a.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.ralledor.app.R;

//重复提醒activity
public class RepetitionActivity extends BaseActivity implements android.view.View.OnClickListener  {
	/**不重复**/
	private RelativeLayout no_remind;
	/**每天**/
	private RelativeLayout remind_start;
	/***每周**/
	private RelativeLayout remind_fivemin;
	/***每两周**/
	private RelativeLayout remind_fivethmin;
	/***每月**/
	private RelativeLayout remind_thirtymin;
	/***每年**/
	private RelativeLayout remind_onehour;
	
	//此控件只用来显示对号
	private ImageView remind_select1,remind_select2,remind_select3
	,remind_select4,remind_select5,remind_select6;
	//这些TextView,用来显示哪个选中状态走的字体颜色
	private TextView remind_tv1,remind_tv2,remind_tv3,remind_tv4,remind_tv5,remind_tv6;
	
	
	/**
	 * Selected code as a decimal string, "0" to "5" in row order; it starts as the caller's
	 * "change" extra.
	 */
	private String repetition;
	
	/**
	 * Fixed label for the selected code, set in changeRemind rather than read from the row's
	 * TextView; it stays null until a code in range is marked.
	 */
	private String tv_repetition;
	
	
	
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_reprtition);
	        configActionBar();
	        init();
	}
	
	private void init(){
		// A missing extra gives null, which makes the parseInt call at the end of init throw.
		repetition = getIntent().getStringExtra("change");
		
		no_remind = (RelativeLayout)findViewById(R.id.no_remind);
		remind_start = (RelativeLayout)findViewById(R.id.remind_start);
		remind_fivemin = (RelativeLayout)findViewById(R.id.remind_fivemin);
		remind_fivethmin = (RelativeLayout)findViewById(R.id.remind_fivethmin);
		remind_thirtymin = (RelativeLayout)findViewById(R.id.remind_thirtymin);
		remind_onehour = (RelativeLayout)findViewById(R.id.remind_onehour);
		
		remind_select1 = (ImageView)findViewById(R.id.remind_select1);
		remind_select2 = (ImageView)findViewById(R.id.remind_select2);
		remind_select3 = (ImageView)findViewById(R.id.remind_select3);
		remind_select4 = (ImageView)findViewById(R.id.remind_select4);
		remind_select5 = (ImageView)findViewById(R.id.remind_select5);
		remind_select6 = (ImageView)findViewById(R.id.remind_select6);
		
		remind_tv1 = (TextView)findViewById(R.id.remind_tv1);
		remind_tv2 = (TextView)findViewById(R.id.remind_tv2);
		remind_tv3 = (TextView)findViewById(R.id.remind_tv3);
		remind_tv4 = (TextView)findViewById(R.id.remind_tv4);
		remind_tv5 = (TextView)findViewById(R.id.remind_tv5);
		remind_tv6 = (TextView)findViewById(R.id.remind_tv6);

		
		// Unlike the reminder screen there is no mode flag here, so all six rows stay visible and
		// keep their layout text.
		no_remind.setOnClickListener(this);
		remind_start.setOnClickListener(this);
		remind_fivemin.setOnClickListener(this);
		remind_fivethmin.setOnClickListener(this);
		remind_thirtymin.setOnClickListener(this);
		remind_onehour.setOnClickListener(this);
		
		// Marks the incoming code. A non-numeric string throws NumberFormatException, and a number
		// outside 0 to 5 leaves all rows unmarked with tv_repetition null.
		changeRemind( Integer.parseInt(repetition));
	}
	
	
	/** 配置标题栏*/
    private void configActionBar() {
    	  // Uses the same shared action_bar_message layout as the reminder screen, titled for
    	  // repetition, with back and confirm routed to onClick.
    	  ActionBar actionbar = getSupportActionBar();
          actionbar.setDisplayShowCustomEnabled(true);
	      actionbar.setDisplayShowHomeEnabled(false);
	      actionbar.setDisplayShowTitleEnabled(false);
	      actionbar.setCustomView(R.layout.action_bar_message);// 设置自定义的布局：action_bar_message.xml 
	      TextView tv_title = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
	      tv_title.setText("重复");
	      actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);//设置返回
	      actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
	      actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
	     
	}

	/**
	 * Row clicks only move the selection; nothing leaves this screen until confirm or back is
	 * tapped.
	 */
	@Override
	public void onClick(View v) {
	   switch (v.getId()) {
	   	 //点击返回
	   	 case R.id.msgActionBarBoxBack:
	   		 // Back sets no result, so the caller gets RESULT_CANCELED and no extras.
	   		 finish();
	   	 break;
	   	//点击确定
	   	 case R.id.msgActionBarconfirm:
	   		   //Activity跳转 含返回值
		   	    Intent  intent =  new Intent(RepetitionActivity.this,AddScheduleActivity.class);
		   	    // The extras go under "repetition" and "repetitiontv"; the AddScheduleActivity
		   	    // component plays no part in returning them.
		   	    intent.putExtra("repetition", repetition);
		   	    intent.putExtra("repetitiontv", tv_repetition);
		   		// Result code 2 sets this answer apart from the 1 that RemindActivity returns.
		   		setResult(2, intent);
		   		finish();
	   	 break;
	   	//不重复
	   	 case R.id.no_remind:
	   		changeRemind(0);
	   	 break;
	   	//每天
	   	 case R.id.remind_start:
	   		changeRemind(1);
	   	 break;
	   	//每周
	   	 case R.id.remind_fivemin:
	   		changeRemind(2);
	   	 break;
	   	//每2个周
	   	 case R.id.remind_fivethmin:
	   		changeRemind(3);
	   	 break;
	   	//每个月
	   	 case R.id.remind_thirtymin:
	   		changeRemind(4);
	   	 break;
	   	//每年
	   	 case R.id.remind_onehour:
	   		changeRemind(5);
	   	 break;
	   	 
	 	 default:
	 		 break;
	   }
	   
	}
	
	/**
	 * 改变选中效果
	 * @param change 那种选中状态
	 */
	private void changeRemind(int change){
		// All labels are reset to black and all check marks cleared before the switch, so only the
		// matched row ends up highlighted.
		remind_tv1.setTextColor(getResources().getColor(R.color.black));
		remind_tv2.setTextColor(getResources().getColor(R.color.black));
		remind_tv3.setTextColor(getResources().getColor(R.color.black));
		remind_tv4.setTextColor(getResources().getColor(R.color.black));
		remind_tv5.setTextColor(getResources().getColor(R.color.black));
		remind_tv6.setTextColor(getResources().getColor(R.color.black));
		
		remind_select1.setSelected(false);
		remind_select2.setSelected(false);
		remind_select3.setSelected(false);
		remind_select4.setSelected(false);
		remind_select5.setSelected(false);
		remind_select6.setSelected(false);
		
		// Each case highlights one row, sets its check mark and stores the code with a hard-coded
		// label. For example, change 4 stores "4" and "每月" whatever remind_tv5 displays.
		switch (change) {
		case 0:
			remind_tv1.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select1.setSelected(true);
			repetition = "0";
			tv_repetition = "不重复";
			break;
		case 1:
			remind_tv2.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select2.setSelected(true);
			repetition = "1";
			tv_repetition = "每天";
			break;
		case 2:
			remind_tv3.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select3.setSelected(true);
			repetition = "2";
			tv_repetition = "每周";
			break;
		case 3:
			remind_tv4.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select4.setSelected(true);
			repetition = "3";
			tv_repetition = "每两周";
			break;
		case 4:
			remind_tv5.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select5.setSelected(true);
			repetition = "4";
			tv_repetition = "每月";
			break;
		case 5:
			remind_tv6.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select6.setSelected(true);
			repetition = "5";
			tv_repetition = "每年";
			break;
		// Out-of-range codes leave the previous repetition and tv_repetition values in place.
		default:
			break;
		}
	}

}
