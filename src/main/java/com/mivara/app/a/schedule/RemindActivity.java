/*
 * Shows seven reminder-time rows, lets the user mark one, and returns the choice to the activity
 * that started it. init reads the starting code from the "change" extra and marks it through
 * changeRemind. Each row click also calls changeRemind, which keeps remind and tv_remind in step
 * with the highlighted row. Confirm returns both fields with result code 1, and back finishes
 * without a result.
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

//日程提醒activity
public class RemindActivity extends BaseActivity implements android.view.View.OnClickListener  {
	/**不提醒**/
	private RelativeLayout no_remind;
	/**事件开始时**/
	private RelativeLayout remind_start;
	/***5分钟前**/
	private RelativeLayout remind_fivemin;
	/***15分钟前**/
	private RelativeLayout remind_fivethmin;
	/***30分钟前**/
	private RelativeLayout remind_thirtymin;
	/***1小时前**/
	private RelativeLayout remind_onehour;
	/***1天前**/
	private RelativeLayout remind_oneday;
	
	//此控件只用来显示对号
	private ImageView remind_select1,remind_select2,remind_select3
	,remind_select4,remind_select5,remind_select6,remind_select7;
	//这些TextView,用来显示哪个选中状态走的字体颜色
	private TextView remind_tv1,remind_tv2,remind_tv3,remind_tv4,remind_tv5,remind_tv6,remind_tv7;
	
	
	/**
	 * Selected code as a decimal string, "0" to "6" in row order; it starts as the caller's
	 * "change" extra.
	 */
	private String remind;
	
	/**
	 * Text of the selected row, read from its TextView, so it carries any relabeling done in init;
	 * it stays null until changeRemind matches a code.
	 */
	private String tv_remind;
	
	/**
	 * Taken from the "isopen" extra and false when that extra is absent; when true it switches the
	 * list to day-based choices.
	 */
	private boolean isopen;
	
	
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_remind);
	        configActionBar();
	        init();
	}
	
	private void init(){
		
		isopen = getIntent().getBooleanExtra("isopen",false);
		remind = getIntent().getStringExtra("change");
		
		no_remind = (RelativeLayout)findViewById(R.id.no_remind);
		remind_start = (RelativeLayout)findViewById(R.id.remind_start);
		remind_fivemin = (RelativeLayout)findViewById(R.id.remind_fivemin);
		remind_fivethmin = (RelativeLayout)findViewById(R.id.remind_fivethmin);
		remind_thirtymin = (RelativeLayout)findViewById(R.id.remind_thirtymin);
		remind_onehour = (RelativeLayout)findViewById(R.id.remind_onehour);
		remind_oneday = (RelativeLayout)findViewById(R.id.remind_oneday);
		
		remind_select1 = (ImageView)findViewById(R.id.remind_select1);
		remind_select2 = (ImageView)findViewById(R.id.remind_select2);
		remind_select3 = (ImageView)findViewById(R.id.remind_select3);
		remind_select4 = (ImageView)findViewById(R.id.remind_select4);
		remind_select5 = (ImageView)findViewById(R.id.remind_select5);
		remind_select6 = (ImageView)findViewById(R.id.remind_select6);
		remind_select7 = (ImageView)findViewById(R.id.remind_select7);
		
		remind_tv1 = (TextView)findViewById(R.id.remind_tv1);
		remind_tv2 = (TextView)findViewById(R.id.remind_tv2);
		remind_tv3 = (TextView)findViewById(R.id.remind_tv3);
		remind_tv4 = (TextView)findViewById(R.id.remind_tv4);
		remind_tv5 = (TextView)findViewById(R.id.remind_tv5);
		remind_tv6 = (TextView)findViewById(R.id.remind_tv6);
		remind_tv7 = (TextView)findViewById(R.id.remind_tv7);

		// The codes stay the same here. Only rows 5 and 6 disappear and the rows for codes 2 to 4
		// get new labels, so picking code 3 returns tv_remind "2天前 （9:00）" instead of the layout's
		// text.
		if(isopen){
			remind_onehour.setVisibility(View.GONE);
			remind_oneday.setVisibility(View.GONE);
			remind_tv3.setText("1天前 （9:00）");
			remind_tv4.setText("2天前 （9:00）");
			remind_tv5.setText("1周前 （9:00）");
		}
		
		no_remind.setOnClickListener(this);
		remind_start.setOnClickListener(this);
		remind_fivemin.setOnClickListener(this);
		remind_fivethmin.setOnClickListener(this);
		remind_thirtymin.setOnClickListener(this);
		remind_onehour.setOnClickListener(this);
		remind_oneday.setOnClickListener(this);
		
		// "change" must be a decimal integer string or parseInt throws NumberFormatException. A
		// value outside 0 to 6 leaves every row unmarked, remind as passed in and tv_remind null.
		changeRemind(Integer.parseInt(remind));
	}
	
	
	/** 配置标题栏*/
    private void configActionBar() {
    	  // Swaps the default title and home icon for the shared action_bar_message layout, whose
    	  // back and confirm views both route to onClick.
    	  ActionBar actionbar = getSupportActionBar();
          actionbar.setDisplayShowCustomEnabled(true);
	      actionbar.setDisplayShowHomeEnabled(false);
	      actionbar.setDisplayShowTitleEnabled(false);
	      actionbar.setCustomView(R.layout.action_bar_message);// 设置自定义的布局：action_bar_message.xml 
	      TextView tv_title = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
	      tv_title.setText("提醒");
	      actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);//设置返回
	      actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
	      actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
	     
	}

	/**
	 * Confirm returns whatever changeRemind last stored, which is the caller's initial code if the
	 * user tapped no row.
	 */
	@Override
	public void onClick(View v) {
	   switch (v.getId()) {
	   	 //点击返回
	   	 case R.id.msgActionBarBoxBack:
	   		 // There is no setResult here, so the caller receives RESULT_CANCELED with no data.
	   		 finish();
	   	 break;
	   	//点击确定
	   	 case R.id.msgActionBarconfirm:
	   		   //Activity跳转 含返回值
		   	    Intent  intent =  new Intent(RemindActivity.this,AddScheduleActivity.class);
		   	    // The AddScheduleActivity component does not route this Intent; setResult only
		   	    // hands its extras back to the caller.
		   	    intent.putExtra("remind", remind);
		   	    intent.putExtra("remindtv", tv_remind);
		   		// Result code 1 differs from the 2 that RepetitionActivity returns, so the two
		   		// results can be told apart by code.
		   		setResult(1, intent);
		   		finish();
	   	 break;
	   	//不提醒
	   	 case R.id.no_remind:
	   		changeRemind(0);
	   	 break;
	   	//事件开始时
	   	 case R.id.remind_start:
	   		changeRemind(1);
	   	 break;
	   	//5分钟前
	   	 case R.id.remind_fivemin:
	   		changeRemind(2);
	   	 break;
	   	//15分钟前
	   	 case R.id.remind_fivethmin:
	   		changeRemind(3);
	   	 break;
	   	//30分钟前
	   	 case R.id.remind_thirtymin:
	   		changeRemind(4);
	   	 break;
	   	//1小时前
	   	 case R.id.remind_onehour:
	   		changeRemind(5);
	   	 break;
	   	//1天前
	   	 case R.id.remind_oneday:
	   		changeRemind(6);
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
		// Every label goes black and every check mark is cleared first, so after the switch at
		// most one row is highlighted.
		remind_tv1.setTextColor(getResources().getColor(R.color.black));
		remind_tv2.setTextColor(getResources().getColor(R.color.black));
		remind_tv3.setTextColor(getResources().getColor(R.color.black));
		remind_tv4.setTextColor(getResources().getColor(R.color.black));
		remind_tv5.setTextColor(getResources().getColor(R.color.black));
		remind_tv6.setTextColor(getResources().getColor(R.color.black));
		remind_tv7.setTextColor(getResources().getColor(R.color.black));
		
		remind_select1.setSelected(false);
		remind_select2.setSelected(false);
		remind_select3.setSelected(false);
		remind_select4.setSelected(false);
		remind_select5.setSelected(false);
		remind_select6.setSelected(false);
		remind_select7.setSelected(false);
		
		// Each case highlights one row in themcolor, sets its check mark and stores its code and
		// text. For example, change 2 gives remind "2" and sets tv_remind to the text of
		// remind_tv3.
		switch (change) {
		case 0:
			remind_tv1.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select1.setSelected(true);
			remind = "0";
			tv_remind = remind_tv1.getText().toString();
			break;
		case 1:
			remind_tv2.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select2.setSelected(true);
			remind = "1";
			tv_remind = remind_tv2.getText().toString();
			break;
		case 2:
			remind_tv3.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select3.setSelected(true);
			remind = "2";
			tv_remind = remind_tv3.getText().toString();
			break;
		case 3:
			remind_tv4.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select4.setSelected(true);
			remind = "3";
			tv_remind = remind_tv4.getText().toString();
			break;
		case 4:
			remind_tv5.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select5.setSelected(true);
			remind = "4";
			tv_remind = remind_tv5.getText().toString();
			break;
		case 5:
			remind_tv6.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select6.setSelected(true);
			remind = "5";
			tv_remind = remind_tv6.getText().toString();
			break;
			
		case 6:
			remind_tv7.setTextColor(getResources().getColor(R.color.themcolor));
			remind_select7.setSelected(true);
			remind = "6";
			tv_remind = remind_tv7.getText().toString();
			break;
		// Other values only clear the marks and leave remind and tv_remind untouched.
		default:
			break;
		}
	}

}
